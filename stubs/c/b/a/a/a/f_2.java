// Stand-in for the billing library's PurchaseState (shortened name c.b.a.a.a.f_2), in the store's
// order of purchase states.
package c.b.a.a.a;

public enum f_2 {
    PurchasedSuccessfully,
    Canceled,
    Refunded,
    SubscriptionExpired
}
