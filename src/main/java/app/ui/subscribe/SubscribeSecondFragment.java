/*
 * A subscription screen whose try-it button reports an event and asks the presenter of the hosting
 * MainActivity to launch billing. isEnabled, from Toggleable, reports a different event and swaps
 * this screen for HoroscopeMainFragment in the shared container.
 */
package app.ui.subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.horoscope.main.HoroscopeMainFragment;
import app.horoscope.presenter.Toggleable;
import com.rennolix.horoscope.R;
import com.rennolix.horoscope.ui.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.Objects;

public class SubscribeSecondFragment extends Fragment implements Toggleable {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_subscribe_b, container, false);
        v.findViewById(R.id.base_button_try_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported before the cast to MainActivity, so the tap is counted
                // even when that cast or requireNonNull throws.
                YandexMetrica.reportEvent("Экран Подписка 2 - Нажатие на Подписку");

                ((MainActivity) Objects.requireNonNull(getActivity())).getPresenter().launchBilling(getActivity());
            }
        });

        // This event is reported on every view creation.
        YandexMetrica.reportEvent("Экран Подписка 2");
        return v;
    }

    @Override
    public boolean isEnabled() {
        YandexMetrica.reportEvent("Экран Подписка 2 - Нажатие Назад");
        // Returns true unconditionally; the main screen replaces this one with no addToBackStack(null) call,
        // as in SubscribeFirstFragment.
        FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right);
        // A new HoroscopeMainFragment is created on each call, and it replaces whatever the
        // container currently holds.
        transaction.replace(R.id.a_main_fragment_container, new HoroscopeMainFragment());
        transaction.commit();
        return true;
    }
}
