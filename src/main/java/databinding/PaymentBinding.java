/*
 * Groups twelve views of the payment page, root included, into one object so page code can reach
 * them without lookups. Instances come only from the public constructor, which stores each
 * reference as passed, and getRoot returns the RelativeLayout root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the remove-ads payment page (fragment_payment): the views the page changes as the
 * product loads and the purchase goes on.
 */
public final class PaymentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView ivClose;
    /**
     * This is the one field PaymentDialogFragmentBinding does not have; all the other fields
     * appear in both payment bindings.
     */
    @NonNull
    public final View line;
    @NonNull
    public final RelativeLayout loadingViewPayment;
    @NonNull
    public final TextView priceDiscount;
    @NonNull
    public final TextView pricesOriginal;
    @NonNull
    public final TextView purchaseSuccess;
    @NonNull
    public final TextView retrieveStore;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final TextView tvTermsOfServiceAmpPrivacyPolicy;
    @NonNull
    public final LinearLayout viewPrice;

    /**
     * Arguments follow field order. Most of them are TextView, so swapping two still compiles and
     * only shows up as the wrong text on screen.
     */
    public PaymentBinding(@NonNull RelativeLayout root, @NonNull ImageView ivClose, @NonNull View line,
            @NonNull RelativeLayout loadingViewPayment, @NonNull TextView priceDiscount, @NonNull TextView pricesOriginal,
            @NonNull TextView purchaseSuccess, @NonNull TextView retrieveStore, @NonNull TextView tvConfirm,
            @NonNull TextView tvContinue, @NonNull TextView tvTermsOfServiceAmpPrivacyPolicy, @NonNull LinearLayout viewPrice) {
        this.root = root;
        this.ivClose = ivClose;
        this.line = line;
        this.loadingViewPayment = loadingViewPayment;
        this.priceDiscount = priceDiscount;
        this.pricesOriginal = pricesOriginal;
        this.purchaseSuccess = purchaseSuccess;
        this.retrieveStore = retrieveStore;
        this.tvConfirm = tvConfirm;
        this.tvContinue = tvContinue;
        this.tvTermsOfServiceAmpPrivacyPolicy = tvTermsOfServiceAmpPrivacyPolicy;
        this.viewPrice = viewPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
