// Stand-in for the billing library's processor (shortened name c.b.a.a.a.c_2), talking to the
// store's billing service stand-in.
package c.b.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.List;

public class c_2 {
    public final Context a;
    /** The store's billing service, once bound */
    public IInAppBillingService b;
    /** The package name */
    public final String c_4;
    /** The licence key */
    public final String d;
    /** Owned products */
    public final b_2 e = new b_2();
    /** Owned subscriptions */
    public final b_2 f = new b_2();
    public final c_3 g;
    public final String merchantId;
    /** Subscriptions are supported */
    public boolean i;
    public ServiceConnection j;

    public c_2(Context context, String licenseKey, String merchantId, c_3 handler, boolean bindImmediately) {
        this.a = context.getApplicationContext();
        this.c_4 = a.getPackageName();
        this.d = licenseKey;
        this.merchantId = merchantId;
        this.g = handler;
        if (bindImmediately) {
            c();
        }
    }

    /** The store's billing service is on this device */
    public static boolean a(Context context) {
        return true;
    }

    /** Binds the store's billing service; once it connects, loads owned purchases and tells the handler */
    public void c() {
        j = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Built from the context here, ignoring the binder; the AIDL interface comes from
                // IInAppBillingService.Stub.asInterface(service).
                b = new IInAppBillingService(a);
                e();
                if (g != null) {
                    g.a();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                b = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        a.bindService(intent, j, Context.BIND_AUTO_CREATE);
    }

    /** The billing service is bound */
    public boolean d() {
        return b != null;
    }

    private SharedPreferences preferences() {
        return a.getSharedPreferences(b(), Context.MODE_PRIVATE);
    }

    public String a(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    /** The key prefix of stored values */
    public String b() {
        return c_4 + "_preferences";
    }

    /** Keeps the payload of the purchase in progress */
    public void c(String payload) {
        preferences().edit().putString(b() + ".purchase.last.v2_6", payload).apply();
    }

    /** Reports an error to the handler */
    public void a(int errorCode, Throwable error) {
        if (g != null) {
            g.a(errorCode, error);
        }
    }

    /** The subscription is owned */
    public boolean b(String productId) {
        return f.a(productId);
    }

    /** Loads owned products and subscriptions from the billing service */
    public void e() {
        load("inapp", e);
        load("subs", f);
    }

    private void load(String type, b_2 cache) {
        try {
            Bundle owned = b.getPurchases(3, c_4, type, null);
            List<String> ids = owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            List<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            List<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            cache.clear();
            for (int index = 0; index < ids.size(); index++) {
                cache.a(ids.get(index), data.get(index), signatures.get(index));
            }
        } catch (RemoteException e) {
            Log.e("iabv3", "Error loading owned purchases", e);
        }
    }

    /** The details of a purchase held in the cache, or null */
    public g a(String productId, b_2 cache) {
        e_2 info = cache.get(productId);
        return info == null ? null : new g(info);
    }

    /** The subscription's details, or null */
    public g a(String productId) {
        return a(productId, f);
    }

    /** The purchase's order id belongs to the merchant (any purchase when no merchant id is set) */
    public boolean a(g purchase) {
        return merchantId == null
                || purchase != null && purchase.e.c_4 != null && purchase.e.c_4.a.startsWith(merchantId + ".");
    }

    public interface c_3 {
        /** A product was purchased */
        void a(String productId, g purchase);

        /** Billing failed with the error code (1: cancelled by the user) */
        void a(int errorCode, Throwable error);

        /** Billing is initialised */
        void a();

        /** The purchase history was restored */
        void b();
    }
}
