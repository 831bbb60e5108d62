/*
 * Navigation directions from home to a web view, carrying a title and a URL, either of which may
 * be null. Both keys are always stored, so getArguments always writes both strings and equals
 * checks presence and value for each. hashCode folds in title, URL and the action id in that
 * order.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.resources2.ResourceIds;

import java.util.HashMap;

public final class HomeToWebViewAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public HomeToWebViewAction(String title, String url) {

        // Each branch stores the same value; what matters is that the key exists even for null.
        if (title == null) {
            arguments.put("title", null);
        } else {
            arguments.put("title", title);

        }

        // Same rule for the URL: the key is stored whether or not the value is null.
        if (url == null) {
            arguments.put("url", null);
        } else {
            arguments.put("url", url);

        }
    }

    public final String getTitle() {
        return (String) arguments.get("title");

    }

    public final String getUrl() {
        return (String) arguments.get("url");
    }

    @Override public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("title")) {
            // A null value is written as a null string under its key rather than left out.
            __result.putString("title", (String) arguments.get("title"));
        }
        if (arguments.containsKey("url")) {
            __result.putString("url", (String) arguments.get("url"));
        }
        return __result;
    }

    @Override public int getActionId() {
        return ResourceIds.action_homeFragment_to_webViewFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeToWebViewAction that = (HomeToWebViewAction) object;
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        // The title is checked before the URL; each comparison treats two nulls as equal.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Example: with a null title and a null URL the steps give 31, then 961, then 29791 plus
        // the action id.
        __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
        __result = 31 * __result + (getUrl() != null ? getUrl().hashCode() : 0);
        __result = 31 * __result + ResourceIds.action_homeFragment_to_webViewFragment;
        return __result;
    }

    @Override
    public String toString() {
        return "ActionHomeFragmentToWebViewFragment(actionId="
                + ResourceIds.action_homeFragment_to_webViewFragment
                + "){title=" + getTitle()
                + ", url=" + getUrl()
                + "}";
    }
}
