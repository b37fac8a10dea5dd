package app.horoscope.detail;

import android.content.Context;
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

import e.a.h.a.a_2;
import e.a.n.b_2;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * One pager page that loads the horoscope for a timespan (0 today, 1 tomorrow, 2 week, 3 month)
 * and a sign id.
 */
public class HoroscopeFragment extends MvpFragment implements HoroscopeView {
    public HoroscopeTextAdapter adapter;
    public TextView errorView;
    public ProgressBar progressBar;
    public int timespan;
    public int zodiacSign;

    @Override
    public BasePresenter createPresenter() {
        return new HoroscopePresenter();
    }

    /**
     * Does nothing while errorView is null. 8 is View.GONE.
     */
    public void hideError() {
        TextView textView = this.errorView;
        if (textView != null) {
            textView.setVisibility(8);
        }
    }

    public void hideProgress() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
    }

    /**
     * 0 is View.VISIBLE. Like hideError, this does nothing while errorView is null.
     */
    public void showError() {
        TextView textView = this.errorView;
        if (textView != null) {
            textView.setVisibility(0);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        // Without arguments both fields stay 0, so the page loads today's text for sign id 0.
        if (bundle2 != null) {
            this.timespan = bundle2.getInt("arg_timespan");
            this.zodiacSign = getArguments().getInt("arg_zodiac_sign");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_horoscope, viewGroup, false);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.f_horoscope_progress_bar);
        this.errorView = (TextView) inflate.findViewById(R.id.f_horoscope_error);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.f_horoscope_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        this.adapter = new HoroscopeTextAdapter(new ArrayList());
        recyclerView.setAdapter(this.adapter);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BasePresenter basePresenter = this.presenter;
        Context context = getContext();
        int i = this.timespan;
        int i2 = this.zodiacSign;
        HoroscopePresenter horoscopePresenter = (HoroscopePresenter) basePresenter;
        // The presenter may have no view reference yet, or a cleared one. The progress bar is
        // shown only when a view is attached, and that view is assumed to be a HoroscopeFragment.
        WeakReference<HoroscopeView> viewReference = horoscopePresenter.viewReference;
        MvpView mvpView;
        if (viewReference == null) {
            mvpView = null;
        } else {
            mvpView = viewReference.get();
        }
        if (mvpView != null) {
            HoroscopeFragment horoscopeFragment = (HoroscopeFragment) mvpView;
            horoscopeFragment.hideError();
            ProgressBar progressBar = horoscopeFragment.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(0);
            }
        }
        String str = null;
        // The shared repository is created on first use
        if (a0.c_4 == null) {
            a0.c_4 = new HoroscopeRepositoryImpl();
        }
        HoroscopeRepository horoscopeRepository = a0.c_4;
        // A timespan outside 0 to 3 leaves str null, and it still reaches getHoroscopes.
        if (i != 0) {
            if (i == 1) {
                // Tomorrow's key is year-month-weekOfMonth-day after adding one day (5 is
                // Calendar.DATE). On a month's last day the key rolls into the next month, and at
                // year end into the next year.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-WW-dd", Locale.ENGLISH);
                Calendar instance = Calendar.getInstance(Locale.GERMANY);
                // 2 is Calendar.MONDAY.
                instance.setFirstDayOfWeek(2);
                instance.add(5, 1);
                str = simpleDateFormat.format(instance.getTime());
            } else if (i == 2) {
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-WW", Locale.ENGLISH);
                Calendar instance2 = Calendar.getInstance(Locale.GERMANY);
                instance2.setFirstDayOfWeek(2);
                // Sets DAY_OF_WEEK (7) to Monday within the current week. Because weeks start on
                // Monday, a Sunday moves back six days, not forward one.
                instance2.set(7, 2);
                str = simpleDateFormat2.format(instance2.getTime());
            } else if (i == 3) {
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
                Calendar instance3 = Calendar.getInstance(Locale.GERMANY);
                instance3.setFirstDayOfWeek(2);
                str = simpleDateFormat3.format(instance3.getTime());
            }
        } else {
            SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM-WW-dd", Locale.ENGLISH);
            Calendar instance4 = Calendar.getInstance(Locale.GERMANY);
            instance4.setFirstDayOfWeek(2);
            str = simpleDateFormat4.format(instance4.getTime());
        }
        ((HoroscopeRepositoryImpl) horoscopeRepository).getHoroscopes(context, str, i, i2).b(b_2.a()).a(a_2.a()).a(new HoroscopeObserver(horoscopePresenter));
    }
}
