/*
 * An onboarding step that opens a date picker on today's month and day eighteen years back, maps
 * each picked date to a ZodiacSign, and passes that sign to UserPrefs. Picking a date enables the
 * next button. Tapping next replaces the shared fragment container with MaritalStatusFragment and
 * adds the change to the back stack, so back returns here. A screen event is reported to
 * YandexMetrica each time the view is created.
 */
package app.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.horoscope.UserPrefs;
import app.horoscope.model.ZodiacSign;
import com.rennolix.horoscope.R;
import com.yandex.metrica.YandexMetrica;

import java.util.Date;
import java.util.Objects;

public class BirthdayFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_birthday, container, false);
        // Declared final so that the date listener below can enable it.
        final Button nextButton = v.findViewById(R.id.base_button_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws NullPointerException if the fragment is no longer attached
                // to an activity when the button is tapped.
                FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right);
                transaction.replace(R.id.a_main_fragment_container, new MaritalStatusFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        Date startDate = new Date();
        DatePicker datePicker = v.findViewById(R.id.f_birthday_data_picker);
        // Date.getYear() counts from 1900, and getMonth() is zero-based like the picker's month,
        // so adding 1900 and subtracting 18 opens the picker on the same month and day eighteen
        // years ago.
        datePicker.init(startDate.getYear() + 1900 - 18,
                startDate.getMonth(), startDate.getDate(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker delivers a zero-based month, and shifting it to 1–12 lets the ranges
                // below use calendar month numbers: month index 2 with day 21 becomes month 3, day
                // 21, which matches Aries.
                month +=1;
                // Every day a calendar month can hold lies in exactly one of the ranges below, so
                // Unknown remains only for month or day values outside them, and the order of the
                // branches does not change the result.
                ZodiacSign sign = ZodiacSign.Unknown;
                if ((month == 3 && dayOfMonth >= 20 && dayOfMonth <= 31) || (       //Aries
                        month == 4 && dayOfMonth >= 1 && dayOfMonth <= 19
                )){
                    sign = ZodiacSign.Aries;
                } else if ((month == 4 && dayOfMonth >= 20 && dayOfMonth <= 30) || (       //Taurus
                        month == 5 && dayOfMonth >= 1 && dayOfMonth <= 20
                )){
                    sign = ZodiacSign.Taurus;
                } else if ((month == 5 && dayOfMonth >= 21 && dayOfMonth <= 31) || (       //Gemini
                        month == 6 && dayOfMonth >= 1 && dayOfMonth <= 20
                )){
                    sign = ZodiacSign.Gemini;
                } else if ((month == 6 && dayOfMonth >= 21 && dayOfMonth <= 30) || (       //Cancer
                        month == 7 && dayOfMonth >= 1 && dayOfMonth <= 22
                )){
                    sign = ZodiacSign.Cancer;
                } else if ((month == 7 && dayOfMonth >= 23 && dayOfMonth <= 31) || (       //Leo
                        month == 8 && dayOfMonth >= 1 && dayOfMonth <= 22
                )){
                    sign = ZodiacSign.Leo;
                } else if ((month == 8 && dayOfMonth >= 23 && dayOfMonth <= 31) || (       //Virgo
                        month == 9 && dayOfMonth >= 1 && dayOfMonth <= 22
                )){
                    sign = ZodiacSign.Virgo;
                } else if ((month == 9 && dayOfMonth >= 23 && dayOfMonth <= 30) || (       //Libra
                        month == 10 && dayOfMonth >= 1 && dayOfMonth <= 22
                )){
                    sign = ZodiacSign.Libra;
                } else if ((month == 10 && dayOfMonth >= 23 && dayOfMonth <= 31) || (       //Scorpio
                        month == 11 && dayOfMonth >= 1 && dayOfMonth <= 21
                )){
                    sign = ZodiacSign.Scorpio;
                } else if ((month == 12 && dayOfMonth >= 22 && dayOfMonth <= 31) || (       //Capricorn
                        month == 1 && dayOfMonth >= 1 && dayOfMonth <= 19
                )){
                    sign = ZodiacSign.Capricorn;
                } else if ((month == 1 && dayOfMonth >= 20 && dayOfMonth <= 31) || (       //Aquarius
                        month == 2 && dayOfMonth >= 1 && dayOfMonth <= 17
                )){
                    sign = ZodiacSign.Aquarius;
                } else if ((month == 2 && dayOfMonth >= 18 && dayOfMonth <= 29) || (       //Pisces
                        month == 3 && dayOfMonth >= 1 && dayOfMonth <= 19
                )){
                    sign = ZodiacSign.Pisces;
                } else if ((month == 11 && dayOfMonth >= 22 && dayOfMonth <= 30) || (       //Sagittarius
                        month == 12 && dayOfMonth >= 1 && dayOfMonth <= 21
                )){
                    sign = ZodiacSign.Sagittarius;
                }
                if (sign != ZodiacSign.Unknown) {
                    // getContext() is wrapped in requireNonNull, so a change delivered after the
                    // fragment detaches throws instead of passing null.
                    UserPrefs.getInstance().setZodiac(Objects.requireNonNull(getContext()), sign);
                }
                // This runs on any date change, including one that left the sign Unknown and saved
                // nothing.
                nextButton.setEnabled(true);
            }
        });

        // The event is reported on each view creation, so coming back to this screen counts again.
        YandexMetrica.reportEvent("Экран День Рождения");
        return v;
    }
}
