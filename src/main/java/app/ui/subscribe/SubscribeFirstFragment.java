package app.ui.subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.horoscope.presenter.Toggleable;
import com.rennolix.horoscope.R;
import com.rennolix.horoscope.ui.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.Objects;

/**
 * Subscription offer screen; its isEnabled replaces it with SubscribeSecondFragment, so this offer
 * is always followed by the second one.
 */
public class SubscribeFirstFragment extends Fragment implements Toggleable {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_subscribe_a, container, false);
        v.findViewById(R.id.base_button_try_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported before the presenter call, so the tap is counted even if getActivity() is null or
                // its result is not a MainActivity and the cast throws.
                YandexMetrica.reportEvent("Экран Подписка 1 - Нажатие на Подписку");

                ((MainActivity) Objects.requireNonNull(getActivity())).getPresenter().launchBilling(getActivity());
            }
        });

        YandexMetrica.reportEvent("Экран Подписка 1");
        return v;
    }

    @Override
    public boolean isEnabled() {
        YandexMetrica.reportEvent("Экран Подписка 1 - Нажатие Назад");

        // Always returns true; unlike the onboarding steps, no addToBackStack(null) call comes before commit().
        FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right);
        transaction.replace(R.id.a_main_fragment_container, new SubscribeSecondFragment());
        transaction.commit();
        return true;
    }
}
