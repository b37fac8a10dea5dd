/*
 * Hosts the app's single fragment container and decides which screen fills it. onCreate shows a
 * splash background and asks the presenter to set up deep links, country, density, remote config
 * and in-app billing. It then swaps fragments from the InitializationListener callbacks.
 * onActivityResult first lets the presenter's billing object process purchase-flow results,
 * verifying and storing each purchase and notifying the registered callback, and then forwards
 * every result to the Facebook callback registry. The casts in onActivityResult and onDestroy hold
 * because createPresenter always returns a BillingPresenter.
 */
package com.rennolix.horoscope.ui;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import b.w.a0;

import c.b.a.a.a.c_2;
import c.b.a.a.a.e_2;
import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;

import app.horoscope.listener.InitializationListener;
import app.horoscope.AppLog;
import app.horoscope.UserPrefs;
import app.horoscope.presenter.BillingPresenter;
import app.horoscope.presenter.HoroscopePresenter;
import app.horoscope.presenter.HoroscopeView;
import app.horoscope.presenter.Toggleable;
import app.horoscope.main.HoroscopeMainFragment;
import app.ui.subscribe.SubscribeFirstFragment;
import app.ui.subscribe.SubscribeSecondFragment;
import app.ui.onboarding.WelcomeFragment;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.rennolix.horoscope.R;
import com.yandex.metrica.YandexMetrica;

import org.json.JSONObject;

public class MainActivity extends MvpActivity<HoroscopeView, HoroscopePresenter> implements HoroscopeView {

    /**
     * Assigned in onCreate. onActivityResult casts it to CallbackManagerImpl and looks up
     * callbacks by request code without a null check, so it must be set before any result arrives.
     */
    public CallbackManager resultRegistry;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The cast holds because createPresenter always returns a BillingPresenter.
        BillingPresenter presenter = (BillingPresenter) getPresenter();
        c_2 billing = presenter.billing;

        // When billing is null, both the purchase branch and super.onActivityResult are skipped,
        // and only the Facebook registry below sees the result.
        if (billing!= null) {
            boolean dataHandled = false;
            // Result of the purchase flow started by the billing processor
            if (32459 == requestCode) {
                if (data == null) Log.e("iabv3", "handleActivityResult: data is null!");
                else {
                    // A missing RESPONSE_CODE extra defaults to 0, so the success test below also
                    // depends on resultCode.
                    int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                    Log.d("iabv3", String.format("resultCode = %d, responseCode = %d", resultCode, responseCode));

                    // Only a RESULT_OK result with response code 0 is parsed. Any other
                    // combination passes responseCode to billing.a and still counts as handled.
                    if (RESULT_OK == resultCode && 0 == responseCode) {
                        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");

                        try {
                            // Null or malformed purchaseData makes JSONObject throw, which lands
                            // in the outer catch and reports 110 through billing.a.
                            JSONObject purchase = new JSONObject(purchaseData);
                            String productId = purchase.getString("productId");
                            boolean verified = false;

                            try {
                                // With a non-empty billing.d, the product id, data and signature
                                // go through a0.a. With an empty one, verified is set true without
                                // that call. An exception from a0.a counts as not verified.
                                if (!TextUtils.isEmpty(billing.d))
                                    verified = a0.a(
                                            productId,
                                            billing.d,
                                            purchaseData,
                                            signature
                                    );
                                else
                                    verified = true;
                            } catch (Exception e) {
                                verified = false;
                            }

                            if (verified) {
                                // Reads the value stored under billing.b() plus
                                // ".purchase.last.v2_6", with null as the default.
                                String lastPurchase = billing.a(billing.b() + ".purchase.last.v2_6", (String) null);
                                // && binds tighter than ||, so this reads as (stored value
                                // non-empty and starting with "subs") or (JSON has autoRenewing).
                                // For example, an empty stored value and JSON without autoRenewing
                                // yields "inapp".
                                String type = !TextUtils.isEmpty(lastPurchase) && lastPurchase.startsWith("subs") || purchase.has("autoRenewing") ? "subs" : "inapp";

                                // Subscriptions are stored through billing.f and one-time
                                // purchases through billing.e, both keyed by product id.
                                if (!type.equals("subs"))
                                    billing.e.a(productId, purchaseData, signature);
                                else
                                    billing.f.a(productId, purchaseData, signature);

                                c_2.c_3 handler = billing.g;
                                // Without a registered handler the purchase is still stored, but
                                // no listener fires and the screen stays as it is.
                                if (handler != null) {
                                    new c.b.a.a.a.g(new e_2(purchaseData, signature));

                                    // Purchase handler registered by the presenter
                                    BillingPresenter.BillingCallback billingCallback = (BillingPresenter.BillingCallback) handler;
                                    AppLog.debug("onPurchasesUpdated - BillingResponseCode.OK");
                                    YandexMetrica.reportEvent("\u0421\u0442\u0430\u0440\u0442 \u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 - \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u043e\u0441\u0443\u0449\u0435\u0441\u0442\u0432\u043b\u0435\u043d\u0430");

                                    // Notifies the InitializationListener held by the presenter's
                                    // callback that payment succeeded.
                                    billingCallback.listener.onPayComplete();
                                }
                            } else {
                                Log.e("iabv3", "Public key signature doesn't match!");
                                billing.a(102, null);
                            }
                        } catch (Exception e) {
                            Log.e("iabv3", "Error in handleActivityResult", e);
                            billing.a(110, e);
                        }

                        // Follows the try/catch, so it runs after a verified purchase, a failed
                        // signature check and a parse exception alike.
                        billing.c(null);
                    } else {
                        billing.a(responseCode, null);
                    }
                    // dataHandled stays false only when the request code differs or data is null,
                    // and only then does the result reach super.onActivityResult.
                    dataHandled = true;
                }
            }

            if (!dataHandled) super.onActivityResult(requestCode, resultCode, data);
        }

        // Runs for every result, whatever the billing branch did. A callback registered for this
        // request code takes priority, then the static callback for that code. If neither exists,
        // nothing here handles it.
        CallbackManagerImpl registry = (CallbackManagerImpl) resultRegistry;
        CallbackManagerImpl.Callback callback = registry.callbacks.get(requestCode);
        if (null != callback) {
            callback.onActivityResult(resultCode, data);
        }else{
            CallbackManagerImpl.Callback result = CallbackManagerImpl.getStaticCallback(Integer.valueOf(requestCode));
            if (result != null){
                result.onActivityResult(resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        AppLog.debug("MainActivity - onBackPressed");

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.a_main_fragment_container);

        // A Toggleable fragment that reports isEnabled() absorbs the back press. Any other
        // fragment, or an empty container, gets the default back behaviour.
        if (!(fragment instanceof Toggleable && ((Toggleable) fragment).isEnabled())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        final FrameLayout fragmentContainer = findViewById(R.id.a_main_fragment_container);

        // The splash background stays until the delayed runnable in onInitializationFinished
        // switches to the main background.
        presenter.setBackground(fragmentContainer, R.drawable.splash_background);

        presenter.setupDeeplinkLogic(this);
        presenter.detectCountry(this);
        presenter.getScreenDensity(this);
        presenter.setupRemoteConfig(this);

        resultRegistry = new CallbackManagerImpl();

        // Captured before billing setup so the splash lasts at least 1500 ms in total, however
        // quickly initialization finishes.
        final long startTime = System.currentTimeMillis();

        presenter.setupInApp(this, new InitializationListener() {

            @Override
            public void onPayComplete() {
                AppLog.debug("MainActivity - onPayComplete");

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Uses commit(), which throws IllegalStateException if the activity state has
                // already been saved, unlike the delayed commitAllowingStateLoss below.
                fragmentTransaction.replace(R.id.a_main_fragment_container, new HoroscopeMainFragment());
                fragmentTransaction.commit();
            }

            @Override
            public void onInitializationFinished(final boolean isSubscribed) {
                AppLog.debug("MainActivity - onInitializationFinished - isSubscribed: " + isSubscribed);

                long endTime = System.currentTimeMillis();
                // Remaining splash time: if initialization took 400 ms the swap waits 1100 ms; if
                // it took 2000 ms, max clamps the delay to 0.
                long splashDelay = Math.max(0, 1500 - (endTime - startTime));

                // A Handler built with no looper binds to the calling thread's looper, so this
                // callback must be invoked on a thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.setBackground(fragmentContainer, R.drawable.main_background);

                        Fragment appFragment;

                        // Checked in order: subscribed users get the main screen, completed and
                        // allowed users get the first subscribe screen, completed but not allowed
                        // users get the main screen, and everyone else starts at the welcome
                        // screen.
                        if (isSubscribed) {
                            appFragment = new HoroscopeMainFragment();
                        } else if (UserPrefs.getInstance().isCompleted(MainActivity.this) && UserPrefs.getInstance().isAllowed(MainActivity.this)) {
                            appFragment = new SubscribeFirstFragment();
                        } else if (UserPrefs.getInstance().isCompleted(MainActivity.this)) {
                            appFragment = new HoroscopeMainFragment();
                        } else {
                            appFragment = new WelcomeFragment();
                        }

                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.a_main_fragment_container, appFragment);
                        // Lets the delayed swap go through even if the activity state was saved
                        // before the timer fired.
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }, splashDelay);
            }

            @Override
            public void onUserCanceled() {
                AppLog.debug("MainActivity - onUserCanceled");

                // Cancelling from the second subscribe screen falls through to onPayComplete and
                // opens the main screen. Cancelling from any other screen shows the second
                // subscribe screen.
                Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.a_main_fragment_container);
                if (curFragment instanceof SubscribeSecondFragment) {
                    YandexMetrica.reportEvent("\u0421\u0442\u0430\u0440\u0442 \u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 - \u042d\u043a\u0440\u0430\u043d \u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 2 - \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043d\u0430\u0436\u0430\u043b \u043d\u0430\u0437\u0430\u0434");
                    onPayComplete();

                    return;
                }

                YandexMetrica.reportEvent("\u0421\u0442\u0430\u0440\u0442 \u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 - \u042d\u043a\u0440\u0430\u043d \u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 1 - \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043d\u0430\u0436\u0430\u043b \u043d\u0430\u0437\u0430\u0434");

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.a_main_fragment_container, new SubscribeSecondFragment());
                fragmentTransaction.commit();
            }
        });
    }


    @Override
    public HoroscopePresenter createPresenter() {
        // The declared return type is HoroscopePresenter, but onActivityResult and onDestroy cast
        // to this exact subclass.
        return new BillingPresenter();
    }

    @Override
    public void onDestroy() {
        c_2 billing = ((BillingPresenter) getPresenter()).billing;
        // Unbinding happens only when billing.d() is true and a connection exists.
        if (billing != null && billing.d()) {
            ServiceConnection serviceConnection = billing.j;
            if (serviceConnection != null) {
                // A failure is only logged, so super.onDestroy still runs.
                try {
                    billing.a.unbindService(serviceConnection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                billing.b = null;
            }
        }
        super.onDestroy();
    }
}
