/*
 * Carries out the app's startup and subscription work: it builds a billing processor whose
 * callbacks tell an InitializationListener whether a subscription is active, starts a subscription
 * purchase, and saves a remote config flag, country values and a deep-link SKU into UserPrefs.
 * setupInApp must run before launchBilling or isSubscribed, since it sets the shared billing and
 * listener fields they read. The SKU travels from a deferred deep link's sub parameter through
 * UserPrefs into the purchase request and the ownership check. Country, config and deep-link
 * results arrive after their methods return, and most steps also send analytics events.
 */
package app.horoscope.presenter;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import b.w.a0;

import com.facebook.applinks.AppLinkData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.DropFetchResponseContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.NullResultContinuation;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCallable;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.horoscope.listener.InitializationListener;

import app.horoscope.AppLog;
import app.horoscope.UserPrefs;
import app.horoscope.net.TaskExecutor;
import app.horoscope.net.UrlFetchTask;

import com.rennolix.horoscope.R;
import com.yandex.metrica.YandexMetrica;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BillingPresenter extends HoroscopePresenter {

    /**
     * Set only when setupInApp builds a new processor; launchBilling checks it for null before
     * using it to report an existing subscription.
     */
    public InitializationListener listener;
    //Init billing
    public c.b.a.a.a.c_2 billing;

    //Firebase
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void setupInApp(Context context, InitializationListener listener) {
        AppLog.debug("setupInApp");

        // When c_2.a(context) is false the listener hears false at once and no processor is built,
        // leaving billing null.
        if (!c.b.a.a.a.c_2.a(context)) {
            AppLog.debug("setupInApp - onInitializationFinished - false");
            listener.onInitializationFinished(false);
            return;
        }

        // A repeat call while billing exists and its d() is true returns without storing or
        // calling the new listener, so that listener never hears a result.
        if (billing != null && billing.d()) {
            return;
        }
        // Stored before the processor is built so launchBilling can later go straight to
        // onPayComplete for an existing subscriber.
        this.listener = listener;

        // Inside the callback, listener resolves to BillingCallback's inherited field, which holds
        // the same object passed to this method.
        billing = new c.b.a.a.a.c_2(context, context.getString(R.string.license_key), null, new BillingCallback(listener) {
            @Override
            public void a(String productId, c.b.a.a.a.g purchase) {
                // Any purchase reported here counts as success; productId and the purchase object
                // are not checked.
                AppLog.debug("onPurchasesUpdated - BillingResponseCode.OK");
                YandexMetrica.reportEvent("Старт Подписки - подписка осуществлена");
                listener.onPayComplete();
            }

            @Override
            public void a(int errorCode, Throwable error) {
                // Only error code 1 reaches onUserCanceled; every other code is just logged and
                // reported, and the listener is not called.
                if (errorCode == 1) {
                    AppLog.debug("onPurchasesUpdated - BillingResponseCode.USER_CANCELED");
                    listener.onUserCanceled();
                } else {
                    AppLog.debug("onPurchasesUpdated - errorCode: " + errorCode);
                    YandexMetrica.reportEvent("Старт Подписки - ошибка подписки " + errorCode);
                }
            }

            @Override
            public void a() {
                AppLog.debug("onBillingInitialized");
                YandexMetrica.reportEvent("onBillingInitialized");
                // The value passed to onInitializationFinished is whether any owned or stored SKU
                // counts as subscribed, not whether setup itself worked.
                if (isSubscribed(context)) {
                    AppLog.debug("onBillingSetupFinished - isSubscribed - true");
                    listener.onInitializationFinished(true);
                } else {
                    AppLog.debug("onBillingSetupFinished - isSubscribed - false");
                    listener.onInitializationFinished(false);
                }
            }

            @Override
            public void b() {
                // Restored history only gets a log line; the subscription state is not rechecked
                // here.
                AppLog.debug("onPurchaseHistoryRestored");
            }
        }, false);

        // c() is invoked only after the processor and its callback both exist.
        billing.c();
    }

    /** The billing handler, with the listener that MainActivity tells of a verified purchase. */
    public abstract static class BillingCallback implements c.b.a.a.a.c_2.c_3 {
        /**
         * Final, so each callback keeps the listener it was created with.
         */
        public final InitializationListener listener;

        public BillingCallback(InitializationListener listener) {
            this.listener = listener;
        }
    }

    @Override
    public void detectCountry(Context context) {
        AppLog.debug("getCountry");

        // The lookup URL can be overridden with the horoscope.country.url system property; the
        // response must be a JSON object.
        UrlFetchTask task = new UrlFetchTask(System.getProperty("horoscope.country.url", "http://ip-api.com/json/?fields=country"), new UrlFetchTask.Listener() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // optString returns an empty string when the key is missing, so an empty site
                    // country can be saved.
                    String country = json.optString("country");
                    UserPrefs.getInstance().setSiteCountry(context, country);
                    AppLog.debug("getCountry - CountryBySite: " + country);
                    // The device country is saved only after the response parses; on a
                    // JSONException neither value changes.
                    String deviceCountry = a0.deviceCountry(context);
                    UserPrefs.getInstance().setDeviceCountry(context, deviceCountry);
                    AppLog.debug("getCountry - CountryByDevice: " + deviceCountry);
                } catch (JSONException e) {
                    AppLog.logError(e);
                }
            }
        });
        // Runs on the shared TaskExecutor, so this method returns before either country is saved.
        TaskExecutor.INSTANCE.executor.execute(task);
    }

    @Override
    public void setupRemoteConfig(Activity activity) {
        AppLog.debug("setupRemoteConfig");

        // Takes the remote config instance for the "firebase" namespace from the app's component
        // runtime; checkNotDeleted throws if the default app was deleted.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).get("firebase");

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.minimumFetchInterval = 3600L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
        FirebaseRemoteConfig settingsTarget = remoteConfig;
        // Tasks.call applies the settings on the config executor without waiting, so the fetch
        // below may read metadata written before this call.
        Tasks.call(settingsTarget.executor, new SetConfigSettingsCallable(settingsTarget, settings));

        // Defaults come from the bundled remote_config_defaults XML (key/value entries)
        FirebaseRemoteConfig defaultsTarget = remoteConfig;
        Context configContext = defaultsTarget.context;
        Map<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // Walks the XML as events: a start tag records the element name, text under key or
                // value is kept, and an entry's end tag commits the pair; for example an entry
                // with key k and value v adds k mapped to v.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry missing its key or value is dropped with a warning; a repeated
                        // key overwrites the earlier value because put replaces it.
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Reset so one entry's key cannot pair with the next entry's value.
                            key = null;
                            value = null;
                        }
                        // Text that follows any end tag is ignored until the next start tag sets
                        // tag again.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = parser.getText();
                                break;
                            case "value":
                                value = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                parser.close();
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse failure keeps any pairs collected before it; they are still stored as
            // defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ConfigContainer defaultsContainer = null;
        try {
            ConfigContainer.Builder containerBuilder = ConfigContainer.newBuilder();
            // The map becomes the container's configs JSON; a JSONException leaves
            // defaultsContainer null and nothing is stored.
            containerBuilder.builderConfigsJson = new JSONObject(defaults);
            defaultsContainer = containerBuilder.build();
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        if (defaultsContainer != null) {
            // Storing into the defaults cache runs as a task that is not awaited here.
            defaultsTarget.defaultConfigsCache.put(defaultsContainer).onSuccessTask(NullResultContinuation.INSTANCE);
        }

        // Read right away, before the fetch below finishes, so it reflects values already active
        // or the defaults; getBoolean gives false when the key has neither.
        boolean canShowSubscribeLogic = remoteConfig.getBoolean("can_show_subscribe_logic");
        // The flag is saved now and saved again after a successful fetch.
        UserPrefs.getInstance().setBypassCheck(canShowSubscribeLogic);
        AppLog.debug("setupRemoteConfig - canShowSubscribeLogic " + canShowSubscribeLogic);

        // Fetch (no minimum interval in developer mode), then activate
        FirebaseRemoteConfig fetchTarget = remoteConfig;
        ConfigFetchHandler fetchHandler = fetchTarget.fetchHandler;
        // The stored minimum falls back to the handler's default constant; for example with 3600
        // stored and developer mode off, fetchInterval is 3600.
        long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        long fetchInterval = fetchHandler.frcMetadata.frcMetadata.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumFetchInterval;
        Task fetchTask = fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, cachedTask -> ConfigFetchHandler.fetchIfCacheExpiredAndNotThrottled(fetchHandler, fetchInterval, cachedTask));
        DropFetchResponseContinuation fetchContinuation = DropFetchResponseContinuation.INSTANCE;

        // The fetch response is dropped on the main thread and activation runs on the config
        // executor; bound to activity, the listener is removed when that activity stops.
        fetchTask.onSuccessTask(TaskExecutors.MAIN_THREAD, fetchContinuation)
                .onSuccessTask(fetchTarget.executor, new ActivateContinuation(fetchTarget))
                .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {

                        AppLog.debug("onComplete");

                        // Only a successful chain updates the preference; on failure the value
                        // saved before the fetch stays.
                        if (task.isSuccessful()) {
                            AppLog.debug("onComplete - isSuccessful - true");
                            boolean canShowSubscribeLogic = remoteConfig.getBoolean("can_show_subscribe_logic");
                            UserPrefs.getInstance().setBypassCheck(canShowSubscribeLogic);
                            AppLog.debug("onComplete - canShowSubscribeLogic fetch - " + canShowSubscribeLogic);
                        } else {
                            AppLog.debug("onComplete - isSuccessful - false");
                        }
                    }
                });
    }

    @Override
    public void setupDeeplinkLogic(Context context) {
        AppLog.debug("setupDeeplinkLogic");

        // The handler receives null when there is no deferred link, and may run after this method
        // returns.
        AppLinkData.fetchDeferredAppLinkData(context, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {

                AppLog.debug("setupDeeplinkLogic - appLinkData: " + appLinkData);

                if (appLinkData != null) {
                    YandexMetrica.reportEvent("Deeplink");

                    Pair<String, String> deeplink = parseDeepLink(appLinkData.getTargetUri());
                    // Only a non-empty sub parameter replaces the stored subscription SKU, which
                    // launchBilling and isSubscribed then use; the time value is not read.
                    if (deeplink != null && !TextUtils.isEmpty(deeplink.first)) {
                        AppLog.debug("setupDeeplinkLogic - subscription: " + deeplink.first);
                        UserPrefs.getInstance().setSubscription(context, deeplink.first);
                    }
                }
            }
        });
    }

    private Pair<String, String> parseDeepLink(Uri uri) {
        Pair<String, String> paramsPair = null;
        try {
            // Missing parameters come back null and appear as the text null in the strings below.
            String strRef = uri.getQueryParameter("ref");
            String strBuyer = uri.getQueryParameter("buyer");
            String strGeo = uri.getQueryParameter("geo");
            String strSub = uri.getQueryParameter("sub");
            String strTime = uri.getQueryParameter("time");

            // Nests the values for analytics; for example ref=a, buyer=b, geo=c, sub=d gives
            // {"a":{"b":{"c": "d"}}}.
            String jsonRef = "{\"" + strRef + "\":{\"" + strBuyer + "\":{\"" + strGeo + "\": \"" + strSub + "\"}}}";

            AppLog.debug("parseDeepLink: " + jsonRef);
            YandexMetrica.reportEvent("Параметры диплинка Ref", jsonRef);

            // The same four values in two more nestings, keyed first by sub and then by buyer,
            // each sent as its own event.
            String jsonSub = "{\"" + strSub + "\":{\"" + strBuyer + "\":{\"" + strGeo + "\": \"" + strRef + "\"}}}";
            YandexMetrica.reportEvent("Параметры диплинка Sub", jsonSub);

            String jsonBuyer = "{\"" + strBuyer + "\":{\"" + strSub + "\":{\"" + strGeo + "\": \"" + strRef + "\"}}}";
            YandexMetrica.reportEvent("Параметры диплинка Buyer", jsonBuyer);

            // Pair of sub and time; the caller reads only the first.
            paramsPair = new Pair<>(strSub, strTime);

        } catch (Exception e) {
            // Any failure, including a null uri, is logged and the method returns null.
            AppLog.logError(e);
        }

        return paramsPair;
    }

    @Override
    public void setBackground(View view, int resId) {
        AppLog.debug("setBackground");
        view.setBackgroundResource(resId);
    }

    @Override
    public void launchBilling(Activity activity) {
        AppLog.debug("launchBilling");

        // The SKU is whatever the deep link stored; when it is empty no purchase starts below.
        String subscription = UserPrefs.getInstance().getSubscription(activity);

        // An existing subscriber skips the purchase flow; isSubscribed uses billing, so setupInApp
        // must have built it.
        if ((listener != null) && isSubscribed(activity)) {
            listener.onPayComplete();
        } else {
            // Subscription support is checked once and cached on the billing processor
            boolean subscriptionUpdateSupported = true;
            // Only a true result is kept in billing.i; a false one is not, so the query runs again
            // on each call until it returns 0, and on RemoteException i stays false and so does
            // the result.
            if (!billing.i) {
                try {
                    if (billing.b.isBillingSupported(5, billing.c_4, "subs") != 0) {
                        subscriptionUpdateSupported = false;
                    }
                    billing.i = subscriptionUpdateSupported;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                subscriptionUpdateSupported = billing.i;
            }

            // When unsupported the method only logs; the listener hears nothing.
            if (subscriptionUpdateSupported) {
                AppLog.debug("isSubscriptionUpdateSupported - true");

                YandexMetrica.reportEvent("Старт Подписки - " + subscription);

                AppLog.debug("launchBilling - skuId: " + subscription);

                // Needs billing.d() true and a non-empty SKU; otherwise the call ends without any
                // callback.
                if (billing.d() && !TextUtils.isEmpty(subscription) && !TextUtils.isEmpty("subs")) {
                    try {
                        // The payload joins the type and SKU, for example SKU sku1 gives
                        // subs:sku1; it goes to billing.c before the buy intent is requested.
                        String developerPayload = "subs:" + subscription;
                        billing.c(developerPayload);
                        Bundle buyIntentBundle = billing.b.getBuyIntent(3, billing.c_4, subscription, "subs", developerPayload);

                        // A null bundle ends the call with no callback.
                        if (buyIntentBundle == null) {
                            return;
                        }

                        int response = buyIntentBundle.getInt("RESPONSE_CODE");
                        // Response 0 starts the buy flow; its result returns to the activity's
                        // onActivityResult with request code 32459.
                        if (response == 0) {
                            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                            if (activity != null && pendingIntent != null) {
                                activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                                        32459, new Intent(), 0, 0, 0);
                            } else {
                                // A missing activity or pending intent leads to billing.a(103,
                                // null).
                                billing.a(103, null);
                            }
                        } else if (response == 7) {
                            // For response 7, when both e.a(subscription) and b(subscription) are
                            // false, e() runs before the purchase is read from e.
                            if (!billing.e.a(subscription)) {
                                if (!billing.b(subscription)) {
                                    billing.e();
                                }
                            }

                            c.b.a.a.a.g purchase = billing.a(
                                    subscription, billing.e);

                            // When billing.a(purchase) is false, billing.a(104, null) is called;
                            // otherwise g receives the purchase, or billing.a(subscription) when
                            // none was found.
                            if (!billing.a(purchase)) {
                                Log.i("iabv3", "Invalid or tampered merchant id!");
                                billing.a(104, null);
                            } else if (billing.g == null) {
                                // No purchase handler registered
                            } else {
                                c.b.a.a.a.g response_purchase = purchase;
                                if (purchase == null) {
                                    response_purchase = billing.a(subscription);
                                }
                                billing.g.a(subscription, response_purchase);
                            }
                        } else {
                            // Every other response code leads to billing.a(101, null); exceptions
                            // below lead to 110 with the cause.
                            billing.a(101, null);
                        }
                    } catch (Exception e) {
                        Log.e("iabv3", "Error in purchase", e);
                        billing.a(110, e);
                    }
                }
            } else {
                AppLog.debug("isSubscriptionUpdateSupported - false");
            }
        }
    }

    @Override
    public void getScreenDensity(Context context) {
        AppLog.debug("getScreenDensity");

        // The screen_density string resource is logged alongside the bucket measured below.
        String screen_density = context.getString(R.string.screen_density);
        AppLog.debug("getScreenDensity - Res " + screen_density);

        int density = context.getResources().getDisplayMetrics().densityDpi;

        String DENSITY;

        // Maps densityDpi to its bucket name; a value without a case, such as 420, is logged as
        // the number; the result is only logged, never returned or stored.
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                DENSITY = "ldpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                DENSITY = "mdpi";
                break;
            case DisplayMetrics.DENSITY_TV:
                DENSITY = "tv";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                DENSITY = "hdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                DENSITY = "xhdpi";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                DENSITY = "xxhdpi";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                DENSITY = "xxxhdpi";
                break;
            default:
                DENSITY = String.valueOf(density);
                break;
        }

        AppLog.debug("getScreenDensity DENSITY: " + DENSITY);
    }

    public boolean isSubscribed(Context context) {
        // billing.e() is called before any SKU is read from billing.f.
        billing.e();

        AppLog.debug("isSubscribed");

        String skuId = UserPrefs.getInstance().getSubscription(context);

        AppLog.debug("isSubscribed skuId: " + skuId);

        List listOwnedSubscriptions = billing.f.d();

        AppLog.debug("isSubscribed listOwnedSubscriptions: " + listOwnedSubscriptions);

        // A set merges the owned SKUs with the stored one, so a stored SKU that is already owned
        // is checked once; iteration order is unspecified.
        Set<String> setListOwnedSubscriptions = new HashSet<>(listOwnedSubscriptions);

        setListOwnedSubscriptions.add(skuId);

        for (String sku: setListOwnedSubscriptions) {

            c.b.a.a.a.g purchase = billing.a(sku, billing.f);

            // Each step of the e, c_4, e chain is null-checked, so a missing purchase logs null
            // and autoRenewing false.
            c.b.a.a.a.e_2 purchaseData = purchase != null ? purchase.e : null;
            c.b.a.a.a.d_2 purchaseDetails = purchaseData != null ? purchaseData.c_4 : null;
            c.b.a.a.a.f_2 purchaseState = purchaseDetails != null ? purchaseDetails.e : null;

            AppLog.debug("isSubscribed - purchaseState: " + (purchaseState != null ? purchaseState.name() : "null") + " skuId " + skuId);

            boolean autoRenewing = purchaseDetails != null && purchaseDetails.h;
            AppLog.debug("isSubscribed - autoRenewing: " + autoRenewing + " skuId " + skuId);

            // Only billing.b(sku) decides the result; purchase state and autoRenewing are logged
            // but not used.
            boolean isSubscribedResult = billing.b(sku);
            AppLog.debug("isSubscribed - isSubscribed: " + isSubscribedResult + " skuId " + skuId);

            // Analytics go out only when purchase details exist; productId is always the stored
            // SKU, not the SKU being checked.
            if (purchaseDetails != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("purchaseData.orderId", purchaseDetails.a);
                params.put("purchaseData.developerPayload", purchaseDetails.f);
                params.put("purchaseData.purchaseTime", purchaseDetails.d);
                params.put("purchaseData.purchaseState", purchaseDetails.e);
                params.put("purchaseData.autoRenewing", purchaseDetails.h);

                params.put("purchaseInfo.signature", purchaseData.b);

                params.put("productId", skuId);
                params.put("isSubscribed", isSubscribedResult);

                YandexMetrica.reportEvent("isSubscribed", params);
            }

            // Returns at the first SKU that passes, so later SKUs are neither checked nor
            // reported; false comes only after all fail.
            if (isSubscribedResult) {
                AppLog.debug("isSubscribed - true: " + skuId);
                return true;
            }
        }

        AppLog.debug("isSubscribed - false");
        return false;
    }
}
