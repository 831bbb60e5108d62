/*
 * Holds one bubble card's binding and the adapter that made it. The binding's root is used as the
 * holder's item view.
 */
package belvivia;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageCardBinding;

public final class BubbleViewHolder
extends RecyclerView.ViewHolder {
    public final BubbleAdapter adapter;
    public final ImageCardBinding binding;

    public BubbleViewHolder(BubbleAdapter bubbleAdapter, ImageCardBinding imageCardBinding) {
        super(imageCardBinding.getRoot());
        this.adapter = bubbleAdapter;
        this.binding = imageCardBinding;
    }
}
