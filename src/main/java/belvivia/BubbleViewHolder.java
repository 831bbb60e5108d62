package belvivia;

import androidx.recyclerview.widget.m2_2;

import app.ui.binding.ImageCardBinding;

/**
 * Keeps the owning adapter and the card binding for one bubble item.
 */
public final class BubbleViewHolder
extends m2_2 {
    public final BubbleAdapter adapter;
    public final ImageCardBinding binding;

    public BubbleViewHolder(BubbleAdapter bubbleAdapter, ImageCardBinding imageCardBinding) {
        super(imageCardBinding.root);
        this.adapter = bubbleAdapter;
        this.binding = imageCardBinding;
    }
}
