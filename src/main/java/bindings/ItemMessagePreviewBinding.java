/*
 * Holds the views of one already inflated row as final fields. The constructor stores each
 * reference unchanged, and getRoot returns the ConstraintLayout that a caller adds to a parent or
 * hands to an adapter.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.android.messenger.color.core.ui.views.MyTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_message_preview: a sample conversation row (avatar, name, text, time, pin and draft marks).
 */
public final class ItemMessagePreviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MyTextView content;

    @NonNull
    public final MyTextView draft;

    @NonNull
    public final AppCompatImageView icPin;

    @NonNull
    public final ImageView im;

    @NonNull
    public final MyTextView name;

    @NonNull
    public final MyTextView time;

    @NonNull
    public final View view;

    /**
     * Parameters follow alphabetical field order rather than screen order; content and draft, and
     * likewise name and time, are neighbouring MyTextView arguments, so swapping either pair still
     * compiles and only shows as text in the wrong place.
     */
    public ItemMessagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView content, @NonNull MyTextView draft, @NonNull AppCompatImageView icPin, @NonNull ImageView im, @NonNull MyTextView name, @NonNull MyTextView time, @NonNull View view) {
        this.rootView = rootView;
        this.content = content;
        this.draft = draft;
        this.icPin = icPin;
        this.im = im;
        this.name = name;
        this.time = time;
        this.view = view;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
