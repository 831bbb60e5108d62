package navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the web view destination: the page title and the url to load. Both keys are
 * required, as the actions that lead there always put them.
 */
public final class WebViewArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static WebViewArgs fromBundle(Bundle bundle) {
        WebViewArgs args = new WebViewArgs();
        bundle.setClassLoader(WebViewArgs.class.getClassLoader());
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        args.arguments.put("title", bundle.getString("title"));
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        args.arguments.put("url", bundle.getString("url"));
        return args;
    }

    public String getTitle() {
        return (String) arguments.get("title");
    }

    public String getUrl() {
        return (String) arguments.get("url");
    }
}
