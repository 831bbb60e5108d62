/*
 * Holds a BiometricIdTab root and a MyButton child, both passed in by the caller with no lookup
 * done here; getRoot returns the tab as the view to attach.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.BiometricIdTab;
import com.android.messenger.color.core.ui.views.MyButton;

public final class BiometricIdBinding implements ViewBinding {

    @NonNull
    public final BiometricIdTab rootView;

    @NonNull
    public final MyButton button;

    public BiometricIdBinding(@NonNull BiometricIdTab rootView, @NonNull MyButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
