/*
 * An onboarding step for choosing a gender. Selecting any option in the radio group enables the
 * next button. Tapping next replaces the shared container with BirthdayFragment and adds the
 * change to the back stack, so back returns here. A screen event is reported to YandexMetrica on
 * each view creation.
 */
package app.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rennolix.horoscope.R;
import com.yandex.metrica.YandexMetrica;

import java.util.Objects;

public class GenderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gender, container, false);
        // Declared final so the radio listener can enable it; its starting enabled state is not
        // set in this code.
        final Button nextButton = v.findViewById(R.id.base_button_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same transition sequence as the other onboarding steps, including addToBackStack(null)
                // before commit(); keep the four animation ids in this order so the steps match.
                FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right);
                transaction.replace(R.id.a_main_fragment_container, new BirthdayFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        RadioGroup radioGroup = v.findViewById(R.id.f_gender_radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is not read here, so any selection, including a switch from one
                // option to another, only enables next.
                nextButton.setEnabled(true);
            }
        });

        YandexMetrica.reportEvent("Экран Пол");
        return v;
    }
}
