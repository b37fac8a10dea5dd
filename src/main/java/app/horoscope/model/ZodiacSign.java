/*
 * Lists the twelve signs plus an Unknown placeholder, each with a numeric id, a month.day date
 * range and drawable and view resource IDs for its icon.
 */
package app.horoscope.model;

import com.rennolix.horoscope.R;

public enum ZodiacSign {
    /**
     * Unknown carries id 0, no date range and 0 for both resource IDs.
     */
    Unknown(0, "Unknown", 0, 0),
    Aries(1, "03.21 - 04.20", R.drawable.ic_aries, R.id.iv_aries),
    Taurus(2, "04.21 - 05.20", R.drawable.ic_taurus, R.id.iv_taurus),
    Gemini(3, "05.21 - 06.21", R.drawable.ic_gemini, R.id.iv_gemini),
    Cancer(4, "06.22 - 07.22", R.drawable.ic_cancer, R.id.iv_cancer),
    Leo(5, "07.23 - 08.23", R.drawable.ic_leo, R.id.iv_leo),
    Virgo(6, "08.24 - 09.23", R.drawable.ic_virgo, R.id.iv_virgo),
    Libra(7, "09.24 - 10.23", R.drawable.ic_libra, R.id.iv_libra),
    Scorpio(8, "10.24 - 11.22", R.drawable.ic_scorpio, R.id.iv_scorpio),
    Sagittarius(9, "11.23 - 12.21", R.drawable.ic_sagittarius, R.id.iv_sagittarius),
    /**
     * Only Capricorn's range crosses the year end: its start, 12.22, sorts after its end, 01.20.
     */
    Capricorn(10, "12.22 - 01.20", R.drawable.ic_capricorn, R.id.iv_capricorn),
    Aquarius(11, "01.21 - 02.18", R.drawable.ic_aquarius, R.id.iv_aquarius),
    Pisces(12, "02.19 - 03.20", R.drawable.ic_pisces, R.id.iv_pisces);

    ZodiacSign(int id, String dates, int drawableRes, int viewId) {
        this.id = id;
        this.dates = dates;
        this.drawableRes = drawableRes;
        this.viewId = viewId;
    }

    public int id;
    public int drawableRes;
    public String dates;
    public int viewId;

}
