/*
 * Holder for a native ad row that keeps the ad binding for filling views; its root layout is the
 * item view.
 */
package app.conversation.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NativeAdBinding;

public final class SimpleBindingViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdBinding binding;

    public SimpleBindingViewHolder(NativeAdBinding nativeAdBinding) {
        super(nativeAdBinding.getRootLayout());
        this.binding = nativeAdBinding;
    }
}
