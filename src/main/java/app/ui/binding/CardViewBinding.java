/*
 * Wraps a single view whose concrete type depends on kind. bind produces the ImageView variant
 * with kind 2, and getRoot casts the stored view to the type that kind implies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardViewBinding implements ViewBinding {

    // Layout variant: 0 and 1 wrap a MaterialCardView, any other value an ImageView
    public final int kind;
    @NonNull
    public final View rootView;

    public CardViewBinding(@NonNull View rootView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
    }

    @NonNull
    public static CardViewBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if view is not an ImageView; kind 2 then sends
        // getRoot to its default ImageView branch.
        return new CardViewBinding((ImageView) view, 2);
    }

    @NonNull
    public MaterialCardView getRootView() {
        switch (kind) {
            case 0:
                return (MaterialCardView) this.rootView;
            default:
                return (MaterialCardView) this.rootView;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        // Kinds 0 and 1 go through getRootView's MaterialCardView cast, and every other kind is
        // returned as an ImageView.
        switch (kind) {
            case 0:
                return getRootView();
            case 1:
                return getRootView();
            default:
                return (ImageView) this.rootView;
        }
    }
}
