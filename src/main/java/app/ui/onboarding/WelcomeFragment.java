/*
 * The entry screen of onboarding. It turns the first "PP" and the first "EULA" in the policy text
 * into links with custom-scheme URIs, and it enables next at once because nothing needs to be
 * entered. Tapping next replaces the shared container with NameFragment and adds the change to the
 * back stack.
 */
package app.ui.onboarding;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.horoscope.AppLog;
import com.rennolix.horoscope.R;
import com.yandex.metrica.YandexMetrica;

import java.util.Objects;

public class WelcomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_welcome, container, false);
        TextView policyLink = v.findViewById(R.id.f_welcome_policy_link);
        try {
            SpannableString ss = new SpannableString(policyLink.getText());
            String text = policyLink.getText().toString();
            // indexOf gives -1 when a word is missing, and the > 0 tests below also skip a match
            // at the very start of the text.
            int ppIndex = text.indexOf("PP");
            int eulaIndex = text.indexOf("EULA");
            if (ppIndex > 0) {
                // The end offset is the start plus the word length, 2 here and 4 for EULA, so only
                // the word itself is clickable.
                ss.setSpan(new URLSpan("com.rennolix.horoscope.pp://"), ppIndex, ppIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (eulaIndex > 0) {
                ss.setSpan(new URLSpan("com.rennolix.horoscope.eula://"), eulaIndex, eulaIndex + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            policyLink.setText(ss);
        } catch (Exception e) {
            // On any failure the error is logged and the view keeps its plain text.
            AppLog.logError(e);
        }
        // Without LinkMovementMethod the URLSpans would not respond to taps; this is set outside
        // the try so it applies even after a failure.
        policyLink.setMovementMethod(LinkMovementMethod.getInstance());

        Button nextButton = v.findViewById(R.id.base_button_next);
        nextButton.setEnabled(true);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right);
                transaction.replace(R.id.a_main_fragment_container, new NameFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        YandexMetrica.reportEvent("Экран Welcome");
        return v;
    }
}
