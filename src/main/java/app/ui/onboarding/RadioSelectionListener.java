/*
 * A click listener shared by the marital status buttons: a tap checks the tapped button, unchecks
 * every other button in the fragment's radioButtons list by comparing view ids, and enables next.
 */
package app.ui.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

public class RadioSelectionListener implements View.OnClickListener {

    public final MaritalStatusFragment fragment;
    public final Button nextButton;

    public RadioSelectionListener(MaritalStatusFragment maritalStatusFragment, Button nextButton) {
        this.fragment = maritalStatusFragment;
        this.nextButton = nextButton;
    }

    @Override
    public void onClick(View v) {
        for (RadioButton r : fragment.radioButtons) {
            r.setChecked(r.getId() == v.getId());
        }
        nextButton.setEnabled(true);
    }
}
