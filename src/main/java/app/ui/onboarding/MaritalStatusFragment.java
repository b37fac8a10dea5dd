/*
 * The final onboarding step: four radio buttons, listed by id in maritalStatusIds, share one
 * RadioSelectionListener, which keeps a single option checked through the radioButtons list and
 * enables next. Tapping next clears the whole back stack and then shows SubscribeFirstFragment or
 * HoroscopeMainFragment, depending on UserPrefs.isAllowed. That transaction is not added to the
 * back stack, so back from there cannot reach the onboarding steps.
 */
package app.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.horoscope.UserPrefs;
import app.horoscope.main.HoroscopeMainFragment;
import app.ui.subscribe.SubscribeFirstFragment;
import com.rennolix.horoscope.R;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MaritalStatusFragment extends Fragment {

    /**
     * The order here sets the order of radioButtons, which RadioSelectionListener walks on each
     * click.
     */
    public static final Integer[] maritalStatusIds = {
            R.id.f_marital_status_single,
            R.id.f_marital_status_married,
            R.id.f_marital_status_broke,
            R.id.f_marital_status_civil_union
    };

    /**
     * Created once on the first pass of the loop and shared by every button; it keeps a reference
     * to this fragment.
     */
    public View.OnClickListener radioClickListener;

    /**
     * RadioSelectionListener reads this list to uncheck the buttons that were not tapped.
     */
    public final List<RadioButton> radioButtons = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_marital_status, container, false);
        final Button nextButton = v.findViewById(R.id.base_button_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment next;
                // Runs before the destination is chosen and before a new transaction is built; this one
                // gets no addToBackStack(null) call, unlike earlier steps.
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // popBackStack is queued in the same way as commit(), so the pop runs before the
                // replace below.
                if (UserPrefs.getInstance().isAllowed(Objects.requireNonNull(getContext()))) {
                    next = new SubscribeFirstFragment();
                } else {
                    next = new HoroscopeMainFragment();
                }

                FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right);
                transaction.replace(R.id.a_main_fragment_container, next);
                transaction.commit();
            }
        });

        for (Integer id : maritalStatusIds) {
            // findViewById returns null if the inflated layout lacks one of these ids, and
            // setOnClickListener below would then throw.
            RadioButton r = v.findViewById(id);
            if(radioClickListener == null) {
                radioClickListener = new RadioSelectionListener(this, nextButton);
            }
            r.setOnClickListener(radioClickListener);
            radioButtons.add(r);
        }
        YandexMetrica.reportEvent("Экран Семейный Статус");

        return v;
    }

}
