/*
 * Abstract presenter contract on the Mosby MVP base, tied to HoroscopeView; BillingPresenter
 * implements every method, so callers holding this type get the startup and subscription work done
 * by that subclass.
 */
package app.horoscope.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.horoscope.listener.InitializationListener;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public abstract class HoroscopePresenter extends MvpBasePresenter<HoroscopeView> {
    public abstract void setupInApp(Context context, InitializationListener listener);
    public abstract void launchBilling(Activity activity);
    public abstract void setBackground(View view, int resId);
    public abstract void detectCountry(Context context);
    public abstract void setupDeeplinkLogic(Context context);
    public abstract void setupRemoteConfig(Activity activity);
    public abstract void getScreenDensity(Context context);
}
