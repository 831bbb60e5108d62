package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the fragment web view layout: a toolbar above the web view in a LinearLayout root.
 */
public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final WebView webview;

    public FragmentWebViewBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbar, @NonNull WebView webview) {
        this.root = root;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
