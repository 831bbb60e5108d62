/*
 * Navigation action from the payment screen to a web view screen, carrying a title and a URL. Both
 * values are held in a map and copied into a Bundle as strings when arguments are requested.
 * Equality compares the map's keys and values, and the fixed action id is folded into the hash.
 */
package app.payment;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public final class ActionPaymentToWebView implements NavDirections {
    public final HashMap args;

    /**
     * Both keys are always stored, even for null values, so containsKey is true for every instance
     * built here.
     */
    public ActionPaymentToWebView(String title, String url) {
        HashMap map = new HashMap();
        this.args = map;
        map.put("title", title);
        map.put("url", url);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap map = this.args;
        // A key stored with a null value still goes into the Bundle, as a null string.
        if (map.containsKey("title")) {
            bundle.putString("title", (String) map.get("title"));
        }
        if (map.containsKey("url")) {
            bundle.putString("url", (String) map.get("url"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return ResourceIds.action_paymentFragment_to_webViewFragment;
    }

    public String getTitle() {
        return (String) this.args.get("title");
    }

    public String getUrl() {
        return (String) this.args.get("url");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionPaymentToWebView.class != obj.getClass()) {
            return false;
        }
        ActionPaymentToWebView actionPaymentToWebView = (ActionPaymentToWebView) obj;
        // Instances differ if one holds a key the other lacks; values are then compared
        // null-safely, title first and URL second.
        if (this.args.containsKey("title") != actionPaymentToWebView.args.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? actionPaymentToWebView.getTitle() != null : !getTitle().equals(actionPaymentToWebView.getTitle())) {
            return false;
        }
        if (this.args.containsKey("url") != actionPaymentToWebView.args.containsKey("url")) {
            return false;
        }
        if (getUrl() == null ? actionPaymentToWebView.getUrl() == null : getUrl().equals(actionPaymentToWebView.getUrl())) {
            return true;
        }
        return false;
    }

    /**
     * With both values null the hash is ((0 + 31) * 31 + 0) * 31 = 29791, plus the action id.
     */
    public int hashCode() {
        return ((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getUrl() != null ? getUrl().hashCode() : 0)) * 31
                + ResourceIds.action_paymentFragment_to_webViewFragment;
    }

    public String toString() {
        return "ActionPaymentFragmentToWebViewFragment(actionId=" + ResourceIds.action_paymentFragment_to_webViewFragment + "){title=" + getTitle() + ", url=" + getUrl() + "}";
    }
}
