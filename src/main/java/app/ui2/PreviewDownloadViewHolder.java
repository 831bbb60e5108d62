/*
 * Recycler view holder for an image card. The binding's firstCard view becomes the item view, and
 * the recommend adapter is kept alongside the binding as its listener.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageCardBinding;

import com.android.messenger.color.app.fragments.preview_download.ThemeRecommendAdapter;

public final class PreviewDownloadViewHolder extends RecyclerView.ViewHolder {
    public final ThemeRecommendAdapter listener;
    public final ImageCardBinding item;

    public PreviewDownloadViewHolder(ThemeRecommendAdapter listener, ImageCardBinding item) {
        super(item.firstCard);
        this.listener = listener;
        this.item = item;
    }
}
