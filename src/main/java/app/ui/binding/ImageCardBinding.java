/*
 * Holds two cards, two images and a caption text, all supplied by the caller with no lookup.
 * getRoot returns firstCard for any kind, because its switch has only a default branch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ImageCardBinding implements ViewBinding {

    public final int kind;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final ImageView firstImage;
    public final ImageView secondImage;
    @NonNull
    public final TextView captionText;

    public ImageCardBinding(@NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView captionText, int kind) {
        this.kind = kind;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.captionText = captionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (kind) {
            default:
                return this.firstCard;
        }
    }
}
