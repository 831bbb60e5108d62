/*
 * Receives two billing callbacks for the payment screen. When the first reports status 1, it
 * refreshes the shown prices from the list and asks the billing client for purchases, passing a
 * fresh listener for the same fragment. When the second reports status 0 with a non-empty list, it
 * saves the purchases and posts the purchased state to the fragment's main handler.
 */
package app.payment;

import billing.AdConfig;

import app.billing.ProductQueryCallback;
import app.billing.PurchaseHistoryCallback;

import com.android.messenger.color.app.extensions.InAppExtKt;
import com.android.messenger.color.app.fragments.payment.PaymentFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentBillingListener implements PurchaseHistoryCallback, ProductQueryCallback {
    public final PaymentFragment fragment;

    public PaymentBillingListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseHistoryLoaded(int status, ArrayList purchases) {
        int initialState = PaymentFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        if (status == 1) {
            PaymentFragment paymentFragment = this.fragment;
            paymentFragment.updatePrices(purchases);
            AdConfig adConfig = paymentFragment.appBillingClient;
            if (adConfig != null) {
                // appBillingClient must be set before this callback runs; if it is null an
                // uninitialized-property exception is thrown, and the throw null after it is never
                // reached.
                adConfig.queryPurchases(new PaymentBillingListener(paymentFragment));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appBillingClient");
                throw null;
            }
        }
    }

    @Override
    public void onProductsQueried(int status, int extra, ArrayList purchases) {
        int initialState = PaymentFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        if (status == 0 && !purchases.isEmpty()) {
            InAppExtKt.saveHistoryPurchase(purchases);
            PaymentFragment paymentFragment = this.fragment;
            // Posting defers showPurchased to the main handler's thread instead of running it
            // inside the callback.
            paymentFragment.getMainHandler().post(paymentFragment::showPurchased);
        }
    }
}
