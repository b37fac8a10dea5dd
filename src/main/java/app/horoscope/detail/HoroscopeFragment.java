/*
 * Shows one page of horoscope text for a sign and a timespan read from the fragment arguments.
 * When the view is created, the fragment shows the progress bar and builds a date key for the
 * timespan. It then asks the shared repository for horoscopes on an io thread. The result comes
 * back on the main thread to a HoroscopeObserver, which, through the presenter, either fills the
 * list adapter or shows the error view. onCreateView must run before any result arrives, because
 * the load callback uses the adapter it creates.
 */
package app.horoscope.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.w.a0;

import app.horoscope.data.HoroscopeRepository;
import app.horoscope.data.HoroscopeRepositoryImpl;
import app.horoscope.main.list.HoroscopeTextAdapter;

import app.mvp.lib.base.BasePresenter;
import app.mvp.lib.base.MvpFragment;
import app.mvp.lib.base.MvpView;

import com.rennolix.horoscope.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class HoroscopeFragment extends MvpFragment implements HoroscopeView {
    public HoroscopeTextAdapter adapter;
    public TextView errorView;
    public ProgressBar progressBar;
    /**
     * Page index from HoroscopePagerAdapter. The key is built from the current day for 0, the next
     * day for 1, the week's Monday for 2 and the month for 3.
     */
    public int timespan;
    /**
     * Sign id taken from ZodiacSign.id by the pager adapter and passed to the repository
     * unchanged.
     */
    public int zodiacSign;

    @Override
    public BasePresenter createPresenter() {
        // onViewCreated casts the presenter back to HoroscopePresenter, so this return type and
        // that cast must stay in step.
        return new HoroscopePresenter();
    }

    /**
     * Does nothing while errorView is null.
     */
    public void hideError() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Like hideError, this does nothing while errorView is null.
     */
    public void showError() {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getInt returns 0 for a missing key, so with no arguments both fields stay 0 and the
        // today key is used.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.timespan = arguments.getInt("arg_timespan");
            this.zodiacSign = arguments.getInt("arg_zodiac_sign");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_horoscope, viewGroup, false);
        this.progressBar = inflate.findViewById(R.id.f_horoscope_progress_bar);
        this.errorView = inflate.findViewById(R.id.f_horoscope_error);
        RecyclerView recyclerView = inflate.findViewById(R.id.f_horoscope_recycler_view);
        // The list's own size does not depend on its contents, so changes to the adapter do not
        // make it remeasure itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        // Starts empty; HoroscopeLoadCallback later swaps in the loaded list and notifies the
        // adapter.
        this.adapter = new HoroscopeTextAdapter(new ArrayList());
        recyclerView.setAdapter(this.adapter);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HoroscopePresenter horoscopePresenter = (HoroscopePresenter) presenter;
        WeakReference<HoroscopeView> viewReference = horoscopePresenter.viewReference;
        MvpView mvpView;
        // If the reference is missing or cleared, the loading state is not shown, but the request
        // below still starts.
        if (viewReference == null) {
            mvpView = null;
        } else {
            mvpView = viewReference.get();
        }
        if (mvpView != null) {
            HoroscopeFragment horoscopeFragment = (HoroscopeFragment) mvpView;
            horoscopeFragment.hideError();
            if (horoscopeFragment.progressBar != null) {
                horoscopeFragment.progressBar.setVisibility(View.VISIBLE);
            }
        }
        String date = null;
        // The shared repository is created on first use
        if (a0.repository == null) {
            a0.repository = new HoroscopeRepositoryImpl();
        }
        HoroscopeRepository horoscopeRepository = a0.repository;
        // A timespan outside 0 to 3 leaves date null, and it still reaches getHoroscopes.
        if (timespan != 0) {
            if (timespan == 1) {
                // Tomorrow's key is year-month-weekOfMonth-day after adding one day. On a month's
                // last day the key rolls into the next month, and at year end into the next year.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-WW-dd", Locale.ENGLISH);
                // The formatter formats with its own calendar for Locale.ENGLISH. This calendar's
                // locale and Monday week start only choose which instant is formatted, not how WW
                // is counted.
                Calendar calendar = Calendar.getInstance(Locale.GERMANY);
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.add(Calendar.DATE, 1);
                date = dateFormat.format(calendar.getTime());
            } else if (timespan == 2) {
                // The week key has no day, so all days of one week share the key taken from that
                // week's Monday, including its month when the Monday falls in the previous month.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-WW", Locale.ENGLISH);
                Calendar calendar = Calendar.getInstance(Locale.GERMANY);
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                // Sets the day of the week to Monday within the current week. Because weeks start on
                // Monday, a Sunday moves back six days, not forward one.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                date = dateFormat.format(calendar.getTime());
            } else if (timespan == 3) {
                // Month key with the year and two-digit month only; nothing is set or added, so
                // the week start has no effect here.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
                Calendar calendar = Calendar.getInstance(Locale.GERMANY);
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                date = dateFormat.format(calendar.getTime());
            }
        } else {
            // For timespan 0, the key is built from the current day, in the same shape as the
            // tomorrow key.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-WW-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance(Locale.GERMANY);
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            date = dateFormat.format(calendar.getTime());
        }
        // subscribeOn runs the repository work on the io scheduler, and observeOn delivers the
        // outcome on the Android main thread, where HoroscopeObserver updates the views.
        horoscopeRepository.getHoroscopes(getContext(), date, timespan, zodiacSign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HoroscopeObserver(horoscopePresenter));
    }
}
