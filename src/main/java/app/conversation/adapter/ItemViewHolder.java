/*
 * Holder for one theme list row, keeping its owning ThemeListAdapter and the theme item binding
 * whose layout is the recycled item view.
 */
package app.conversation.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThemeItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final ThemeListAdapter owner;
    public final ThemeItemBinding binding;

    public ItemViewHolder(ThemeListAdapter themeListAdapter, ThemeItemBinding themeItemBinding) {
        super(themeItemBinding.getLayout());
        this.owner = themeListAdapter;
        this.binding = themeItemBinding;
    }
}
