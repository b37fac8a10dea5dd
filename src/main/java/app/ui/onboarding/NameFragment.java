/*
 * The first input step of onboarding. The next button is enabled once the name field holds any
 * text, and tapping it replaces the shared container with GenderFragment, adding the change to the
 * back stack. The entered text is only checked for emptiness here. A screen event goes to
 * YandexMetrica on each view creation.
 */
package app.ui.onboarding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.horoscope.ui.SimpleTextWatcher;
import com.rennolix.horoscope.R;
import com.yandex.metrica.YandexMetrica;

import java.util.Objects;

public class NameFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_name, container, false);
        final Button nextButton = v.findViewById(R.id.base_button_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws NullPointerException if the button is tapped after the
                // fragment detaches.
                FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right);
                // Pressing back pops this transaction and shows the name step again.
                transaction.replace(R.id.a_main_fragment_container, new GenderFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        EditText userInput = v.findViewById(R.id.f_name_input);
        userInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                // The button is only ever enabled here, never disabled, so it stays enabled if the
                // field is later cleared.
                if (!TextUtils.isEmpty(name)) {
                    nextButton.setEnabled(true);
                }
            }
        });

        YandexMetrica.reportEvent("Экран Name");

        return v;
    }
}
