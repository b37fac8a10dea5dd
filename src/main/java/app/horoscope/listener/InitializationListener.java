/*
 * Receives the results of billing setup, of a finished payment and of a cancelled one.
 */
package app.horoscope.listener;

/** Billing events for the activity. */
public interface InitializationListener {
    void onInitializationFinished(boolean isSubscribed);

    void onPayComplete();

    void onUserCanceled();
}
