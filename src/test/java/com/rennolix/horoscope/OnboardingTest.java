/*
 * Walks a new user through the onboarding screens, checks the sign given on each side of every
 * birthday boundary, and follows the policy link to the policy screen and its text. Each test
 * starts from a fresh launch with nothing stored, so the welcome screen comes first.
 */
package com.rennolix.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.horoscope.main.HoroscopeMainFragment;
import app.horoscope.model.ZodiacSign;
import app.ui.onboarding.BirthdayFragment;
import app.ui.onboarding.GenderFragment;
import app.ui.onboarding.MaritalStatusFragment;
import app.ui.onboarding.NameFragment;
import app.ui.onboarding.WelcomeFragment;

import com.rennolix.horoscope.ui.MainActivity;
import com.rennolix.horoscope.ui.PolicyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OnboardingTest extends AppTestSupport {

    @Test
    public void newUserGoesThroughEachStepToTheMainScreen() {
        MainActivity activity = launch();
        assertTrue(screen(activity) instanceof WelcomeFragment);
        click(activity, R.id.base_button_next);

        assertTrue(screen(activity) instanceof NameFragment);
        // On each step, Next stays disabled until that step has an answer: a name, a gender, a
        // birthday or a marital status.
        assertFalse(activity.findViewById(R.id.base_button_next).isEnabled());
        ((EditText) activity.findViewById(R.id.f_name_input)).setText("Ann");
        assertTrue(activity.findViewById(R.id.base_button_next).isEnabled());
        click(activity, R.id.base_button_next);

        assertTrue(screen(activity) instanceof GenderFragment);
        // Back from the gender step must restore the name step with its text and its enabled
        // button.
        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof NameFragment);
        assertEquals("Ann", ((EditText) activity.findViewById(R.id.f_name_input)).getText().toString());
        assertTrue(activity.findViewById(R.id.base_button_next).isEnabled());
        click(activity, R.id.base_button_next);
        assertFalse(activity.findViewById(R.id.base_button_next).isEnabled());
        ((android.view.ViewGroup) activity.findViewById(R.id.f_gender_radio_group)).getChildAt(0).performClick();
        assertTrue(activity.findViewById(R.id.base_button_next).isEnabled());
        click(activity, R.id.base_button_next);

        assertTrue(screen(activity) instanceof BirthdayFragment);
        DatePicker picker = activity.findViewById(R.id.f_birthday_data_picker);
        assertFalse(activity.findViewById(R.id.base_button_next).isEnabled());
        // DatePicker months count from 0, so this picks a day in August and the next call a day in
        // January. The sign is updated as soon as the date changes.
        picker.updateDate(1990, 7, 10);
        assertEquals(ZodiacSign.Leo, prefs().getZodiac(activity));
        picker.updateDate(2000, 0, 5);
        assertEquals(ZodiacSign.Capricorn, prefs().getZodiac(activity));
        click(activity, R.id.base_button_next);

        assertTrue(screen(activity) instanceof MaritalStatusFragment);
        assertFalse(activity.findViewById(R.id.base_button_next).isEnabled());
        click(activity, R.id.f_marital_status_married);
        assertTrue(activity.findViewById(R.id.base_button_next).isEnabled());
        assertTrue(((RadioButton) activity.findViewById(R.id.f_marital_status_married)).isChecked());
        click(activity, R.id.base_button_next);

        assertTrue(screen(activity) instanceof HoroscopeMainFragment);
        assertEquals("Capricorn", ((TextView) activity.findViewById(R.id.f_main_horoscope_sign_name)).getText().toString());
        // The back stack is empty on reaching the main screen, so back can't return into
        // onboarding.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void birthdayRangesGiveTheSignOnEachSideOfEveryBoundary() {
        MainActivity activity = launch();
        // The birthday step is put into the container directly, skipping the earlier steps.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.a_main_fragment_container, new BirthdayFragment()).commit();
        idle();
        DatePicker picker = activity.findViewById(R.id.f_birthday_data_picker);
        // The first day of each sign as a 1-based month and a day, in the order of signs; 2000 is
        // a leap year. Example: index 0 sets month index 2, day 20 for Aries, then day 19, which
        // must give Pisces, the sign at (0 + 11) % 12.
        int[][] firstDays = {{3, 20}, {4, 20}, {5, 21}, {6, 21}, {7, 23}, {8, 23}, {9, 23}, {10, 23}, {11, 22},
                {12, 22}, {1, 20}, {2, 18}};
        ZodiacSign[] signs = {ZodiacSign.Aries, ZodiacSign.Taurus, ZodiacSign.Gemini, ZodiacSign.Cancer, ZodiacSign.Leo,
                ZodiacSign.Virgo, ZodiacSign.Libra, ZodiacSign.Scorpio, ZodiacSign.Sagittarius, ZodiacSign.Capricorn,
                ZodiacSign.Aquarius, ZodiacSign.Pisces};
        for (int index = 0; index < signs.length; index++) {
            picker.updateDate(2000, firstDays[index][0] - 1, firstDays[index][1]);
            assertEquals(signs[index], prefs().getZodiac(activity));
            picker.updateDate(2000, firstDays[index][0] - 1, firstDays[index][1] - 1);
            assertEquals(signs[(index + 11) % 12], prefs().getZodiac(activity));
        }
    }

    @Test
    public void policyLinkOpensThePolicyScreen() throws Exception {
        MainActivity activity = launch();
        TextView policy = activity.findViewById(R.id.f_welcome_policy_link);
        URLSpan[] links = ((android.text.Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class);
        // The text holds two spans with app-specific schemes, and the first is followed below.
        assertEquals("com.rennolix.horoscope.pp://", links[0].getURL());
        assertEquals("com.rennolix.horoscope.eula://", links[1].getURL());

        links[0].onClick(policy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The started intent must resolve to PolicyActivity through the package manager, as a tap
        // on the link would.
        assertEquals(PolicyActivity.class.getName(),
                activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        PolicyActivity policyScreen = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        // The WebView is the first child of the content view, and it loads from the app's assets.
        WebView web = (WebView) ((android.view.ViewGroup) policyScreen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/html/pp.htm", shadowOf(web).getLastLoadedUrl());
        String policyText = new String(context().getAssets().open("html/pp.htm").readAllBytes(), "UTF-8");
        // The policy text itself must name the zodiac sign and must not mention gender or marital
        // status.
        assertTrue(policyText.contains("only your zodiac sign"));
        assertFalse(policyText.contains("gender") || policyText.contains("marital"));
    }
}
