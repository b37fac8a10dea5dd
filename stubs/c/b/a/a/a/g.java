// Stand-in for the billing library's TransactionDetails (shortened name c.b.a.a.a.g).
package c.b.a.a.a;

public class g {
    public final e_2 e;

    public g(e_2 purchaseInfo) {
        this.e = purchaseInfo;
    }
}
