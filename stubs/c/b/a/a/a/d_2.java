// Stand-in for the billing library's PurchaseData (shortened name c.b.a.a.a.d_2).
package c.b.a.a.a;

import java.util.Date;

public class d_2 {
    /** The order id */
    public String a;
    /** The purchase time */
    public Date d;
    /** The purchase state */
    public f_2 e;
    /** The developer payload */
    public String f;
    /** Renews automatically */
    public boolean h;
}
