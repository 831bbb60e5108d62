/*
 * Wraps a NativeAdBinding for one list row; unlike the sibling holders, it keeps no adapter
 * reference.
 */
package app.theme.section;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NativeAdBinding;

public final class ExploreFooterViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdBinding binding;

    public ExploreFooterViewHolder(NativeAdBinding nativeAdBinding) {
        super(nativeAdBinding.getRootLayout());
        this.binding = nativeAdBinding;
    }
}
