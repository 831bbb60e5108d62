/*
 * Receives billing setup events: a service disconnect, or initialization finished with a response
 * code.
 */
package app.billing;

public interface BillingInitListener {
    void onBillingServiceDisconnected();

    void onInitBillingFinished(int responseCode);
}
