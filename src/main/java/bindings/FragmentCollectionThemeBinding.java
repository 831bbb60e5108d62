/*
 * Holds a sample conversation card and seven of its views, so theme code can reach them through
 * typed fields. The constructor stores each view as given, and nothing here looks anything up.
 * getRoot returns the card itself.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.android.messenger.color.core.ui.views.MyTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_collection_theme: one sample conversation of the first-run theme choice,
 * with the views its theme colours are applied to.
 */
public final class FragmentCollectionThemeBinding implements ViewBinding {

    /**
     * The root is a MaterialCardView, the same type as cvInputMessage and cvMessageAttachment. The
     * first three constructor arguments can therefore be swapped without a compile error, which
     * would bind the wrong card to each field.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cvInputMessage;

    @NonNull
    public final MaterialCardView cvMessageAttachment;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ImageView imageBackgroundHolder;

    @NonNull
    public final ImageView ivReadMessage;

    @NonNull
    public final MyTextView messageReceiver3;

    @NonNull
    public final MyTextView messageSend2;

    public FragmentCollectionThemeBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvInputMessage, @NonNull MaterialCardView cvMessageAttachment, @NonNull AppCompatImageView icon, @NonNull ImageView imageBackgroundHolder, @NonNull ImageView ivReadMessage, @NonNull MyTextView messageReceiver3, @NonNull MyTextView messageSend2) {
        this.rootView = rootView;
        this.cvInputMessage = cvInputMessage;
        this.cvMessageAttachment = cvMessageAttachment;
        this.icon = icon;
        this.imageBackgroundHolder = imageBackgroundHolder;
        this.ivReadMessage = ivReadMessage;
        this.messageReceiver3 = messageReceiver3;
        this.messageSend2 = messageSend2;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
