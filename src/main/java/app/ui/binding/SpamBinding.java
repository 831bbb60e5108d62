/*
 * Holds the spam settings screen's toolbar, its auto-detect row and that row's check box under a
 * RelativeLayout root. It offers only a constructor and getRoot, so the views must be found
 * elsewhere and passed in non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the spam settings screen: its toolbar and the auto-detect-spam row with its check
 * box.
 */
public final class SpamBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialToolbar autoDetectSpamToolbar;

    /**
     * The row is kept apart from the check box it contains, so the row and the box can each be
     * given their own listeners or state.
     */
    @NonNull
    public final RelativeLayout rlAutoDetectSpam;

    @NonNull
    public final CheckBox settingsAutoDetectSpam;

    public SpamBinding(@NonNull RelativeLayout rootView, @NonNull MaterialToolbar autoDetectSpamToolbar, @NonNull RelativeLayout rlAutoDetectSpam, @NonNull CheckBox settingsAutoDetectSpam) {
        this.rootView = rootView;
        this.autoDetectSpamToolbar = autoDetectSpamToolbar;
        this.rlAutoDetectSpam = rlAutoDetectSpam;
        this.settingsAutoDetectSpam = settingsAutoDetectSpam;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
