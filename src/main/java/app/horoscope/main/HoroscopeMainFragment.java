/*
 * Main horoscope screen: a header for the stored sign and a four-page pager of HoroscopeFragment
 * pages for that sign. Inflating it sets the completed flag in UserPrefs to true. With no stored
 * sign, it swaps itself for ZodiacChoiceFragment without a back-stack entry, so a pick there
 * replaces it with a fresh instance. Tapping the sign area opens the picker with a back-stack
 * entry instead. Each page change is reported as an analytics event.
 */
package app.horoscope.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.horoscope.model.ZodiacSign;
import app.horoscope.detail.HoroscopeFragment;
import app.horoscope.detail.ZodiacChoiceFragment;
import app.horoscope.UserPrefs;
import app.horoscope.ui.PageChangeListener;

import com.rennolix.horoscope.R;
import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.yandex.metrica.YandexMetrica;

import java.util.Objects;

public class HoroscopeMainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_main_horoscope, viewGroup, false);
        UserPrefs.getInstance().setCompleted(getContext(), true);
        ZodiacSign zodiac = UserPrefs.getInstance().getZodiac(getContext());
        if (zodiac != ZodiacSign.Unknown) {
            ((ImageView) inflate.findViewById(R.id.f_main_horoscope_sign_image)).setImageResource(zodiac.drawableRes);
            ((TextView) inflate.findViewById(R.id.f_main_horoscope_sign_name)).setText(zodiac.name());
            ((TextView) inflate.findViewById(R.id.f_main_horoscope_sign_date)).setText(zodiac.dates);
        } else {
            // The code below still runs, so the pager is built with Unknown's id.
            showZodiacChoice(false);
        }
        inflate.findViewById(R.id.f_main_horoscope_zodiac_choice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HoroscopeMainFragment.this.showZodiacChoice(true);
            }
        });
        ViewPager viewPager = inflate.findViewById(R.id.f_main_horoscope_view_pager);
        // The pager's own state is not saved or restored along with its parent's.
        viewPager.setSaveFromParentEnabled(false);
        // Uses the activity's fragment manager, not this fragment's child manager, so the pages
        // are held by the activity.
        HoroscopePagerAdapter pagerAdapter = new HoroscopePagerAdapter(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), zodiac.id);
        viewPager.setAdapter(pagerAdapter);
        ((NavigationTabStrip) inflate.findViewById(R.id.f_main_horoscope_navigation_tab)).setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String event;
                switch (position) {
                    case 0:
                        event = "Экран Гороскоп - сегодня";
                        break;
                    case 1:
                        event = "Экран Гороскоп - завтра";
                        break;
                    case 2:
                        event = "Экран Гороскоп - неделя";
                        break;
                    case 3:
                        event = "Экран Гороскоп - месяц";
                        break;
                    // Positions beyond the four pages send no event.
                    default:
                        return;
                }
                YandexMetrica.reportEvent(event);
            }
        });
        // The first page is shown without a page-selected callback, so its event is sent here.
        YandexMetrica.reportEvent("Экран Гороскоп - сегодня");
        return inflate;
    }

    /**
     * Replaces the main container with ZodiacChoiceFragment using slide animations. openedByUser is
     * true only when the user taps the sign area.
     */
    public final void showZodiacChoice(boolean openedByUser) {
        FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.a_main_fragment_container, new ZodiacChoiceFragment());
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Only the user-opened picker gets a back-stack entry, which lets ZodiacChoiceFragment pop
        // back here. Without an entry, the picker replaces itself with a new main fragment.
        if (openedByUser) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Builds one HoroscopeFragment per page, passing the page index as its timespan and the sign
     * id through arguments that HoroscopeFragment.onCreate reads.
     */
    public static final class HoroscopePagerAdapter extends FragmentStatePagerAdapter {
        public int zodiacSign;

        @Override
        public int getCount() {
            // Fixed at four pages, one for each timespan from 0 to 3 that HoroscopeFragment builds
            // a date key for.
            return 4;
        }

        public HoroscopePagerAdapter(FragmentManager fragmentManager, int zodiacSign) {
            // Only the visible page is resumed; the other pages go no further than started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.zodiacSign = zodiacSign;
        }

        @Override
        public Fragment getItem(int position) {
            HoroscopeFragment page = new HoroscopeFragment();
            page.setArguments(new Bundle());
            page.getArguments().putInt("arg_timespan", position);
            page.getArguments().putInt("arg_zodiac_sign", zodiacSign);
            return page;
        }
    }
}
