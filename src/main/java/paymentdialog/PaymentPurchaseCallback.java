package paymentdialog;

import app.billing.ProductQueryCallback;
import app.billing.PurchaseHistoryCallback;

import com.android.messenger.color.app.extensions.InAppExtKt;
import com.android.messenger.color.app.fragments.payment_dialog.PaymentDialogFragment;

import java.util.ArrayList;

/**
 * The payment sheet's billing answers: the loaded products show their price and lead to a query of
 * the user's purchases; a purchase found there is kept in the history and the sheet shows it.
 */
public final class PaymentPurchaseCallback implements PurchaseHistoryCallback, ProductQueryCallback {
    public final PaymentDialogFragment fragment;

    public PaymentPurchaseCallback(PaymentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseHistoryLoaded(int status, ArrayList products) {
        // Only status 1 (in-app products) proceeds, as on the payment page.
        if (status == 1) {
            fragment.loadProductPrice(products);
            fragment.appBillingClient.queryPurchases(new PaymentPurchaseCallback(fragment));
        }
    }

    @Override
    public void onProductsQueried(int status, int type, ArrayList purchases) {
        if (status == 0 && !purchases.isEmpty()) {
            InAppExtKt.saveHistoryPurchase(purchases);
            fragment.getHandler().post(fragment::showPurchased);
        }
    }
}
