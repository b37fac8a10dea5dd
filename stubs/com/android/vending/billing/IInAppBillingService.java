// Stand-in for the app store's billing service. It owns nothing and answers unpaid: a buy intent
// only opens the store's purchase screen, and a purchase is owned only when a test's own call adds
// it to owned.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the store's billing interface, which the app gets by binding to the store's service, this
 * stub is a plain class built on a Context.
 */
public class IInAppBillingService {
    /** Owned purchases: {type, productId, purchaseData, signature} */
    public static final List<String[]> owned = new ArrayList<>();

    private final Context context;

    public IInAppBillingService(Context context) {
        this.context = context;
    }

    public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
        return "subs".equals(type) || "inapp".equals(type) ? 0 : 3;
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException {
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE")
                .setPackage("com.android.vending")
                .putExtra("packageName", packageName)
                .putExtra("sku", sku)
                .putExtra("type", type)
                .putExtra("developerPayload", developerPayload);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /**
     * Ignores apiVersion, packageName and continuationToken and never returns a continuation
     * token, where the store pages long purchase lists.
     */
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] purchase : owned) {
            if (purchase[0].equals(type)) {
                ids.add(purchase[1]);
                data.add(purchase[2]);
                signatures.add(purchase[3]);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }
}
