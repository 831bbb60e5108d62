/*
 * Binds the payment sheet. inflate builds payment_dialog_fragment, optionally attaches it to the
 * parent, looks up ten children by id in one loop, and casts each one to its field type before
 * calling the constructor. The first id not found aborts with a NullPointerException naming it, so
 * a returned binding has every field filled.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout;
import app.resources2.ResourceIds;

/**
 * Binding for the remove-ads payment sheet (payment_dialog_fragment), the same views as the payment
 * page.
 */
public final class PaymentDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView ivClose;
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

    public PaymentDialogFragmentBinding(@NonNull RelativeLayout root, @NonNull ImageView ivClose,
            @NonNull RelativeLayout loadingViewPayment, @NonNull TextView priceDiscount, @NonNull TextView pricesOriginal,
            @NonNull TextView purchaseSuccess, @NonNull TextView retrieveStore, @NonNull TextView tvConfirm,
            @NonNull TextView tvContinue, @NonNull TextView tvTermsOfServiceAmpPrivacyPolicy, @NonNull LinearLayout viewPrice) {
        this.root = root;
        this.ivClose = ivClose;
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

    @NonNull
    public static PaymentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false lets the parent provide layout params; the addView below does the
        // attaching, once, when asked.
        View root = inflater.inflate(Layout.payment_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Ten ids in constructor order: 0 is the close icon, 1 the loading view, 2 to 8 the text
        // views from the discount price to the terms link, and 9 the price row. Adding a view
        // means inserting its id at the right index and shifting every later index at the return.
        int[] ids = {ResourceIds.iv_close, ResourceIds.loading_view_payment, ResourceIds.price_discount,
                ResourceIds.prices_original, ResourceIds.purchase_success, ResourceIds.retrieve_store,
                ResourceIds.tv_confirm, ResourceIds.tv_continue, ResourceIds.tv_terms_of_service_amp_privacy_policy,
                ResourceIds.view_price};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry name, so the message states
                // exactly which id the layout lacked, for example the purchase-success text when
                // index 4 is null.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Every cast is unchecked. A layout that gives one of these ids to a different widget type
        // throws ClassCastException here, and the root itself must be a RelativeLayout.
        return new PaymentDialogFragmentBinding((RelativeLayout) root, (ImageView) views[0], (RelativeLayout) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6],
                (TextView) views[7], (TextView) views[8], (LinearLayout) views[9]);
    }
}
