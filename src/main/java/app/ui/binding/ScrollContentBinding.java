/*
 * Pairs a ScrollView root with a LinearLayout, contentLayout, both supplied by the caller; getRoot
 * returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    public ScrollContentBinding(@NonNull ScrollView rootView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
