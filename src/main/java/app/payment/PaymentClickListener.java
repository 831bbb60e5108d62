/*
 * Handles clicks on the payment screen's buttons, with the index choosing the behavior. Index 0
 * logs a close event and goes back, and 1 goes back silently. Indexes 2 and 3 log an event and
 * open the terms or privacy page in a web view, and any other index starts the lifetime purchase.
 * That path logs the app run count and shows the loading view. It launches billing only when the
 * fragment's billing client is set and not already purchasing, and hides the view again if the
 * launch returns non-zero.
 */
package app.payment;

import android.content.Context;
import android.view.View;

import billing.AdConfig;

import com.android.messenger.color.app.extensions.InAppExtKt;
import com.android.messenger.color.app.fragments.payment.PaymentFragment;
import com.android.messenger.color.core.common.configs.BaseConfig;
import com.android.messenger.color.core.common.configs.BaseConfigKt;
import com.android.messenger.color.core.utility.extensions.ExtentionsKt;
import com.android.messenger.color.core.utility.extensions.ScreenNaviExtKt;

import databinding.PaymentBinding;

import androidx.navigation.fragment.NavHostFragment;

import app.resources2.StringIds;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickListener implements View.OnClickListener {
    // Selects which button of the payment screen this listener handles.
    public final int index;
    public final PaymentFragment fragment;

    public PaymentClickListener(PaymentFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseConfig baseConfig;
        switch (this.index) {
            case 0: {
                int initialState = PaymentFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                PaymentFragment paymentFragment = this.fragment;
                paymentFragment.pushActionEvent("click", "btn_close_payment");
                ScreenNaviExtKt.goBack(paymentFragment);
                return;
            }
            // Unlike index 0, no analytics event is pushed before leaving.
            case 1: {
                int initialState = PaymentFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ScreenNaviExtKt.goBack(this.fragment);
                return;
            }
            case 2: {
                int initialState = PaymentFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                PaymentFragment paymentFragment = this.fragment;
                paymentFragment.pushActionEvent("click", "btn_term_of_use");
                // The title comes from a string resource and the address is a fixed terms-of-use
                // page; safeNavigate opens it through the fragment's nav controller.
                ActionPaymentToWebView actionPaymentToWebView = new ActionPaymentToWebView(paymentFragment.getString(StringIds.term_of_use), "https://pages.example/terms-of-use");
                ScreenNaviExtKt.safeNavigate(NavHostFragment.findNavController(this.fragment), actionPaymentToWebView);
                return;
            }
            case 3: {
                int initialState = PaymentFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                PaymentFragment paymentFragment = this.fragment;
                paymentFragment.pushActionEvent("click", "btn_policy");
                // Same flow as index 2, with the privacy-policy title and page.
                ActionPaymentToWebView actionPaymentToWebView = new ActionPaymentToWebView(paymentFragment.getString(StringIds.privacy_policies), "https://pages.example/privacy-policy");
                ScreenNaviExtKt.safeNavigate(NavHostFragment.findNavController(this.fragment), actionPaymentToWebView);
                return;
            }
            default: {
                int initialState = PaymentFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Context context = this.fragment.getContext();
                // appRunCount stays null when the fragment has no context or no base config, so
                // the event becomes "btn_continue_payment_null"; a run count of 3 gives
                // "btn_continue_payment_3".
                Integer appRunCount = null;
                if (!(context == null || (baseConfig = BaseConfigKt.getBaseConfig(context)) == null)) {
                    appRunCount = baseConfig.getAppRunCount();
                }
                PaymentFragment paymentFragment = this.fragment;
                paymentFragment.pushActionEvent("click", "btn_continue_payment_" + appRunCount);
                ((PaymentBinding) this.fragment.getBinding()).loadingViewPayment.setVisibility(View.VISIBLE);
                AdConfig adConfig = this.fragment.appBillingClient;
                if (adConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appBillingClient");
                    throw null;
                } else if (!adConfig.isPurchasing()) {
                    // The field is read again and checked for null a second time before launching.
                    AdConfig currentClient = this.fragment.appBillingClient;
                    if (currentClient != null) {
                        // The product is looked up by the "config_price_lifetime" config key; any
                        // non-zero return counts as a failed start, and on 0 the method returns
                        // with the loading view still shown.
                        if (currentClient.launchPurchase(this.fragment.requireActivity(), InAppExtKt.getStringConfigPriceInApp("config_price_lifetime")) != 0) {
                            ExtentionsKt.showToast(this.fragment, "start billing error!!");
                            ((PaymentBinding) this.fragment.getBinding()).loadingViewPayment.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("appBillingClient");
                    throw null;
                } else {
                    return;
                }
            }
        }
    }
}
