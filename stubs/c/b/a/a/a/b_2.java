// Stand-in for the billing library's purchase cache (shortened name c.b.a.a.a.b_2).
package c.b.a.a.a;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class b_2 {
    private final Map<String, e_2> purchases = new LinkedHashMap<>();

    /** Keeps a purchase */
    public void a(String productId, String purchaseData, String signature) {
        purchases.put(productId, new e_2(purchaseData, signature));
    }

    /** Holds the product */
    public boolean a(String productId) {
        return purchases.containsKey(productId);
    }

    public e_2 get(String productId) {
        return purchases.get(productId);
    }

    public void clear() {
        purchases.clear();
    }

    /** The product ids held */
    public List<String> d() {
        return new ArrayList<>(purchases.keySet());
    }
}
