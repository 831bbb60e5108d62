/*
 * Holds a PinTab root and a second PinTab reference, both passed in by the caller; getRoot returns
 * rootView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.PinTab;

public final class PinTabBinding implements ViewBinding {

    @NonNull
    public final PinTab rootView;

    @NonNull
    public final PinTab pinTab;

    public PinTabBinding(@NonNull PinTab rootView, @NonNull PinTab pinTab) {
        this.rootView = rootView;
        this.pinTab = pinTab;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
