/*
 * Connects a Glide request for a message attachment preview to the two bindings it adjusts. The
 * message binding owns the play outline and the attachments container, and the item binding's
 * primary view is the image being loaded.
 */
package app.conversation.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ThreadItemBinding;
import app.ui.binding.ThreadMessageBinding;
import com.android.messenger.color.core.ui.extensions.ViewKt;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageLoadListener implements RequestListener {
    @NonNull public final ThreadMessageBinding binding;
    @NonNull public final ThreadItemBinding holder;

    public ImageLoadListener(@NonNull ThreadMessageBinding binding, @NonNull ThreadItemBinding holder) {
        this.binding = binding;
        this.holder = holder;
    }

    // On failure the play overlay is hidden and the preview image is removed.
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target target, boolean isFirstResource) {
        ImageView playOutline = this.binding.threadMessagePlayOutline;
        ViewKt.beGone(playOutline);
        // The item's primary view must be a ShapeableImageView, or this cast throws
        // ClassCastException.
        ShapeableImageView imageView = (ShapeableImageView)this.holder.primaryView;
        this.binding.threadMessageAttachmentsHolder.removeView(imageView);
        // Returning false lets Glide go on to notify the target of the failure after this cleanup.
        return false;
    }

    @Override
    public boolean onResourceReady(@Nullable Object resource, @Nullable Object model, @NonNull Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
        // Returning false leaves the target to display the loaded resource as usual.
        return false;
    }
}
