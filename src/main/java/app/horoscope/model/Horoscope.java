/*
 * Holds one horoscope text for a date and zodiac id, and orders horoscopes by where their subType
 * falls in a fixed category list.
 */
package app.horoscope.model;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class Horoscope {

    public long id;
    public String date;
    public int zodiacId;

    public int type;
    public String subType;
    public String content;

    /**
     * Fixed order of categories; a subType's position in this list is its sort key in
     * CATEGORY_ORDER.
     */
    public static final List<String> CATEGORIES = Arrays.asList("general", "love", "wellness", "career");

    public static List getCategories() {
        return CATEGORIES;
    }

    public static Comparator<Horoscope> CATEGORY_ORDER = new Comparator() {

        @Override
        public int compare(Object o1, Object o2) {

            Horoscope horoscope1 = (Horoscope) o1;
            Horoscope horoscope2 = (Horoscope) o2;

            // Compares list positions, so general sorts before love, wellness, then career (0 to
            // 3); a subType not in the list, including null, gets -1 and sorts first.
            return Integer.compare(getCategories().indexOf(horoscope1.subType),
                    getCategories().indexOf(horoscope2.subType));
        }
    };

    @Override
    public String toString() {
        return "Horoscope{" +
                "id=" + id +
                ", date=" + date +
                ", zodiacId=" + zodiacId +
                ", type=" + type +
                ", subType='" + subType + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
