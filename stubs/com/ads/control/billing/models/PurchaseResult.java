// Stand-in for the private billing wrapper com.ads.control (not published anywhere): one completed
// purchase as the store reports it. The app keeps a list of them as JSON (Gson) and compares them.
package com.ads.control.billing.models;

import java.util.Objects;

public class PurchaseResult {
    private final String orderId;
    private final String productId;
    private final String purchaseToken;
    private final long purchaseTime;

    public PurchaseResult(String orderId, String productId, String purchaseToken, long purchaseTime) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurchaseResult)) return false;
        PurchaseResult that = (PurchaseResult) o;
        return purchaseTime == that.purchaseTime && Objects.equals(orderId, that.orderId)
                && Objects.equals(productId, that.productId) && Objects.equals(purchaseToken, that.purchaseToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderId, productId, purchaseToken, purchaseTime);
    }
}
