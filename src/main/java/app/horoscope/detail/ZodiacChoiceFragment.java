/*
 * Lets the user pick a zodiac sign from a set of views, each mapped to a ZodiacSign through its
 * viewId. On the first pick, when no sign is stored yet, the sign goes to UserPrefs.setZodiac;
 * later picks go to cacheZodiac instead. Navigation afterwards depends on how the picker was
 * opened. HoroscopeMainFragment adds the picker to the back stack only when the user asked for it,
 * so a pop returns there. A first-run picker has no back-stack entry and is replaced by a new main
 * fragment. The back button and isEnabled pop only when a sign was already stored.
 */
package app.horoscope.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.horoscope.model.ZodiacSign;
import app.horoscope.presenter.Toggleable;
import app.horoscope.main.HoroscopeMainFragment;
import app.horoscope.UserPrefs;

import com.rennolix.horoscope.R;
import com.yandex.metrica.YandexMetrica;

import java.util.Objects;

public class ZodiacChoiceFragment extends Fragment implements Toggleable {

    /**
     * Sign stored when the view was built. Unknown marks the first run and decides the save call,
     * the hidden back button and the result of isEnabled.
     */
    public ZodiacSign selectedSign;
    public View.OnClickListener zodiacClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // A view id that matches no sign leaves Unknown, which is then reported and passed on
            // as it is.
            ZodiacSign sign = ZodiacSign.Unknown;
            for (ZodiacSign zodiacSign : ZodiacSign.values()) {
                if (zodiacSign.viewId == id) {
                    sign = zodiacSign;
                    break;
                }
            }
            YandexMetrica.reportEvent("Экран Выбор Знака Зодиака - нажатие на знак - " + sign.name());
            if (ZodiacChoiceFragment.this.selectedSign == ZodiacSign.Unknown) {
                UserPrefs.getInstance().setZodiac(Objects.requireNonNull(ZodiacChoiceFragment.this.getContext()), sign);
            } else {
                UserPrefs.getInstance().cacheZodiac(sign);
            }
            int backStackEntryCount = Objects.requireNonNull(ZodiacChoiceFragment.this.getFragmentManager()).getBackStackEntryCount();
            // A zero count (an empty back stack) makes a new HoroscopeMainFragment replace the
            // picker. Otherwise popBackStack() is called.
            if (backStackEntryCount == 0) {
                FragmentTransaction a2 = ZodiacChoiceFragment.this.getFragmentManager().beginTransaction();
                a2.replace(R.id.a_main_fragment_container, new HoroscopeMainFragment());
                a2.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                a2.commit();
                return;
            }
            Objects.requireNonNull(ZodiacChoiceFragment.this.getFragmentManager()).popBackStack();
        }
    };


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_zodiac_choice, viewGroup, false);
        for (ZodiacSign zodiacSign : ZodiacSign.values()) {
            // Unknown gets no listener; only the other signs' viewIds are looked up in the layout.
            if (zodiacSign != ZodiacSign.Unknown) {
                inflate.findViewById(zodiacSign.viewId).setOnClickListener(this.zodiacClickListener);
            }
        }
        this.selectedSign = UserPrefs.getInstance().getZodiac(getContext());
        Button button = inflate.findViewById(R.id.base_button_back);
        if (this.selectedSign == ZodiacSign.Unknown) {
            button.setVisibility(View.GONE);
        } else {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YandexMetrica.reportEvent("Экран Выбор зодиака - нажатие на 'BACK'");
                    Objects.requireNonNull(ZodiacChoiceFragment.this.getFragmentManager()).popBackStack();
                }
            });
        }
        YandexMetrica.reportEvent("Экран Выбор Знака Зодиака");
        return inflate;
    }

    @Override
    public boolean isEnabled() {
        YandexMetrica.reportEvent("Экран Выбор зодиака - нажатие на 'BACK'");
        if (this.selectedSign == ZodiacSign.Unknown) {
            return false;
        }
        Objects.requireNonNull(getFragmentManager()).popBackStack();
        return true;
    }
}
