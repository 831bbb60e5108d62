/*
 * Receives the outcome of a purchase: cancelled, a delivered PurchaseResult, failed, or restored.
 */
package app.billing;

import com.ads.control.billing.models.PurchaseResult;

public interface PurchaseCallback {
    void onPurchaseCancelled();
    void onPurchaseResult(PurchaseResult purchaseResult);
    void onPurchaseFailed();

    void onPurchaseRestored();
}
