/*
 * Binds a fingerprint settings tab. bind requires four children found by id, checked in this
 * order: an image, a label, a lock title and a settings text. It throws a NullPointerException
 * naming the first one that is absent. The root, cast to FingerprintTab, is stored as both
 * rootView and tabPrimary, so when the binding is built through bind those two fields refer to the
 * same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.core.ui.views.FingerprintTab;
import com.android.messenger.color.core.ui.views.MyTextView;

import app.resources2.ResourceIds;

public final class FingerprintSettingsBinding implements ViewBinding {

    @NonNull
    public final FingerprintTab rootView;

    @NonNull
    public final MyTextView label;

    /**
     * When built through bind, this is the same FingerprintTab instance as rootView.
     */
    @NonNull
    public final FingerprintTab tabPrimary;

    @NonNull
    public final MyTextView settingsText;

    public FingerprintSettingsBinding(@NonNull FingerprintTab rootView, @NonNull MyTextView label, @NonNull FingerprintTab tabPrimary, @NonNull MyTextView settingsText) {
        this.rootView = rootView;
        this.label = label;
        this.tabPrimary = tabPrimary;
        this.settingsText = settingsText;
    }

    @NonNull
    public static FingerprintSettingsBinding bind(@NonNull View rootView) {
        // The image is required; if it is missing, bind fails here before any other lookup runs.
        ImageView fingerprintImage = ViewBindings.findChildViewById(rootView, ResourceIds.fingerprint_image);
        if (fingerprintImage != null) {
            MyTextView label = ViewBindings.findChildViewById(rootView, ResourceIds.fingerprint_label);
            if (label != null) {
                // This cast runs after the image and label are found but before the last two
                // lookups. A root that is not a FingerprintTab therefore fails with
                // ClassCastException before a missing lock title or settings text could be
                // reported.
                FingerprintTab tabPrimary = (FingerprintTab) rootView;
                // The lock title is required as well; if it is absent, bind ends with its id in
                // the message.
                MyTextView fingerprintLockTitle = ViewBindings.findChildViewById(rootView, ResourceIds.fingerprint_lock_title);
                if (fingerprintLockTitle != null) {
                    MyTextView settingsText = ViewBindings.findChildViewById(rootView, ResourceIds.fingerprint_settings);
                    if (settingsText != null) {
                        // The same view is passed twice, so getRoot and tabPrimary hand back one
                        // object.
                        return new FingerprintSettingsBinding(tabPrimary, label, tabPrimary, settingsText);
                    } else {
                        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ResourceIds.fingerprint_settings));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ResourceIds.fingerprint_lock_title));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ResourceIds.fingerprint_label));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ResourceIds.fingerprint_image));
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
