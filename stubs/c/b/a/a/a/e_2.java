// Stand-in for the billing library's PurchaseInfo (shortened name c.b.a.a.a.e_2): the store's
// purchase data, its signature and the parsed data.
package c.b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class e_2 {
    public final String a;
    /** The signature */
    public final String b;
    /** The parsed purchase data, or null when it is not JSON */
    public final d_2 c_4;

    public e_2(String responseData, String signature) {
        this.a = responseData;
        this.b = signature;
        this.c_4 = parse(responseData);
    }

    private static d_2 parse(String responseData) {
        try {
            JSONObject json = new JSONObject(responseData);
            d_2 details = new d_2();
            details.a = json.optString("orderId");
            details.d = new Date(json.optLong("purchaseTime"));
            details.e = f_2.values()[json.optInt("purchaseState", 1)];
            details.f = json.optString("developerPayload");
            details.h = json.optBoolean("autoRenewing");
            return details;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
