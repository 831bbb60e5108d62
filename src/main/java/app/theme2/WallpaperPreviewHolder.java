package app.theme2;

import androidx.recyclerview.widget.m2_2;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.ItemPreviewListMessageBinding;

public final class WallpaperPreviewHolder extends m2_2 {

    public final ItemPreviewListMessageBinding binding;

    public WallpaperPreviewHolder(ItemPreviewListMessageBinding binding) {
        // The cast requires the binding's cardRoot to be a MaterialCardView, or construction
        // throws.
        super((MaterialCardView) binding.cardRoot);
        this.binding = binding;
    }

}
