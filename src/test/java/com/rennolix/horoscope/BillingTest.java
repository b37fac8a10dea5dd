/*
 * Checks the subscription offer around the app's billing: when the offer shows, what the try
 * button sends to the store, how a rejected purchase result and cancellations move the screens,
 * and that leaving the app unbinds billing. Each test launches with onboarding done, Leo as the
 * sign, a chosen subscription id, and the remote flag in a system property.
 */
package com.rennolix.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.horoscope.main.HoroscopeMainFragment;
import app.horoscope.model.ZodiacSign;
import app.horoscope.presenter.BillingPresenter;
import app.ui.subscribe.SubscribeFirstFragment;
import app.ui.subscribe.SubscribeSecondFragment;

import com.android.vending.billing.IInAppBillingService;
import com.rennolix.horoscope.ui.MainActivity;

import c.b.a.a.a.c_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class BillingTest extends AppTestSupport {

    private MainActivity launchCompleted(String subscription, boolean remoteFlag) {
        // Set before launch so the activity reads the flag as it starts.
        System.setProperty("horoscope.remote.config", "can_show_subscribe_logic=" + remoteFlag);
        prefs().setCompleted(context(), true);
        prefs().setZodiac(context(), ZodiacSign.Leo);
        prefs().setSubscription(context(), subscription);
        return launch();
    }

    /**
     * Builds the result intent a store would send back, carrying only the response code.
     */
    private static Intent storeAnswer(int responseCode) {
        return new Intent().putExtra("RESPONSE_CODE", responseCode);
    }

    @Test
    public void remoteFlagShowsTheOfferWhichStartsTheStoreAndMovesOnWhenCancelled() throws Exception {
        MainActivity activity = launchCompleted("weekly_sub", true);
        assertTrue(screen(activity) instanceof SubscribeFirstFragment);

        click(activity, R.id.base_button_try_it);
        // The try button must have started an IntentSender with request code 32459. send() fires
        // it, and the activity it starts must carry the product id as sku.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(32459, request.requestCode);
        request.send();
        assertEquals("weekly_sub", shadowOf(context()).getNextStartedActivity().getStringExtra("sku"));

        String purchase = "{\"orderId\":\"GPA.1\",\"productId\":\"weekly_sub\",\"purchaseTime\":1,"
                + "\"purchaseState\":0,\"autoRenewing\":true}";
        // A result with purchase data and a signature that the app's check is expected to reject:
        // an error is logged and the first offer stays on screen.
        activity.onActivityResult(32459, Activity.RESULT_OK, storeAnswer(0)
                .putExtra("INAPP_PURCHASE_DATA", purchase).putExtra("INAPP_DATA_SIGNATURE", "c2lnbmVk"));
        idle();
        assertTrue(logged("AppMetrica", "ошибка подписки 102"));
        assertFalse(((BillingPresenter) activity.getPresenter()).billing.b("weekly_sub"));
        assertTrue(screen(activity) instanceof SubscribeFirstFragment);

        // Each cancellation moves one step: from the first offer to the second, then from the
        // second offer to the main screen.
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, storeAnswer(1));
        idle();
        assertTrue(screen(activity) instanceof SubscribeSecondFragment);
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, storeAnswer(1));
        idle();
        assertTrue(screen(activity) instanceof HoroscopeMainFragment);
    }

    @Test
    public void backOnTheFirstOfferShowsTheSecondThenTheMainScreen() {
        MainActivity activity = launchCompleted("weekly_sub", true);
        // Back follows the same steps as cancelling, and the activity keeps running at the main
        // screen.
        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof SubscribeSecondFragment);
        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof HoroscopeMainFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingTheAppUnbindsTheBillingService() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // idle runs pending main-thread work before the first check on billing.
        idle();
        c_2 billing = ((BillingPresenter) controller.get().getPresenter()).billing;
        assertTrue(billing.d());
        // Going through pause, stop and destroy must pass billing.j to unbindService.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(context()).getUnboundServiceConnections().contains(billing.j));
        assertFalse(billing.d());
    }

    @Test
    public void startShowsTheMainScreenWhenSubscribedOrNoOfferIsAllowed() {
        // With the flag on but no subscription id, isAllowed is false and the offer is skipped.
        assertTrue(screen(launchCompleted(null, true)) instanceof HoroscopeMainFragment);
        // An owned weekly_sub subscription makes the same launch skip the offer, even though it
        // would be allowed.
        IInAppBillingService.owned.add(new String[] {"subs", "weekly_sub", "{\"autoRenewing\":true}", "signature"});
        assertTrue(screen(launchCompleted("weekly_sub", true)) instanceof HoroscopeMainFragment);
    }
}
