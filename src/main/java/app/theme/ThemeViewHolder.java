/*
 * A RecyclerView holder that uses the thread item's card view as its item view and keeps the
 * binding and adapter for later binding.
 */
package app.theme;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThreadItemBinding;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
	public final ThemePreviewAdapter listener;
	public final ThreadItemBinding item;
	public ThemeViewHolder(final ThemePreviewAdapter listener, final ThreadItemBinding item) {
		super(item.asMaterialCardView());
		this.listener = listener;
		this.item = item;
	}
}
