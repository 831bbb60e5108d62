/*
 * Backs a RecyclerView list in one of two modes, fixed by which constructor is used: a
 * one-argument callback gives category rows, and a two-argument callback gives theme preview
 * images. onCreateViewHolder inflates the layout for the mode and fails when a required child view
 * is missing; onBindViewHolder fills the views and attaches click listeners. The callback is
 * stored untyped and cast to the mode's signature only when a row is tapped.
 */
package app.theme.section

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.conversation.adapter.ThemeDiffCallback
import app.resources2.Layout
import app.resources2.ResourceIds
import app.ui.binding.BottomSheetBinding
import app.ui.binding.ThreadItemBinding
import app.ui2.BindingViewHolder
import com.android.messenger.color.core.models.CategoryNew
import com.android.messenger.color.core.ui.adapters.AppListAdapter
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.ImageUtil
import com.google.android.material.imageview.ShapeableImageView
import androidx.viewbinding.ViewBindings as ViewBindingUtils

// Type 0 lists categories, type 1 lists theme preview images.
class ThemeListAdapter : AppListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Set only by the constructors to 0 or 1; both methods treat any value other than 0 as the
     * preview mode.
     */
    val adapterType: Int
    /**
     * Cast at click time to (String) -> Unit in category mode or to (String, List) -> Unit in
     * preview mode.
     */
    val onClick: Function<*>

    /**
     * Category mode: the callback receives the tapped category's type string.
     */
    constructor(onClick: Function1<*, *>) : super(ThemeDiffCallback(9)) {
        adapterType = 0
        this.onClick = onClick
    }

    /**
     * Preview mode: the callback receives the tapped image string and the adapter's current list.
     */
    constructor(onClick: Function2<*, *, *>) : super(ThemeDiffCallback(13)) {
        adapterType = 1
        this.onClick = onClick
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            0 -> {
                // Fields are written only when the holder is a ThemeHeaderViewHolder; any other
                // holder is left unbound.
                val item = getItem(position) as CategoryNew?
                if (holder is ThemeHeaderViewHolder) {
                    val binding = holder.binding
                    (binding.titleView as MyTextView).text = item!!.title
                    binding.root.setBackgroundResource(item.background)
                    (binding.contentView as ImageView).setImageResource(item.icon)
                    // The category's type is read when the row is tapped, and the callback is
                    // reached through the holder's owner.
                    binding.root.setOnClickListener { (holder.owner.onClick as (String) -> Unit)(item.type) }
                }
            }
            else -> {
                val previewHolder = holder as BindingViewHolder
                val item = (getItem(position) as String?)!!
                val imPreview = previewHolder.binding.secondaryView as ShapeableImageView
                ImageUtil.loadImageCenterCrop(item, imPreview)
                // currentList is read when the row is tapped, so the callback gets the list as it
                // stands at that moment.
                previewHolder.itemView.setOnClickListener { (onClick as (String, List<Any?>) -> Unit)(item, currentList) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (adapterType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(Layout.item_category_explore_layout, parent, false)
                // id is reassigned before each lookup, so the error names the first view that is
                // missing: iv_logo if the logo is absent, otherwise tv_title.
                var id = ResourceIds.iv_logo
                val logo = ViewBindingUtils.findChildViewById(view, id) as ImageView?
                if (logo != null) {
                    id = ResourceIds.tv_title
                    val title = ViewBindingUtils.findChildViewById(view, id) as MyTextView?
                    if (title != null) {
                        val layout = view as LinearLayout
                        val binding = BottomSheetBinding(layout, logo, title, 4)
                        return ThemeHeaderViewHolder(this, binding)
                    }
                }
                // Reached only when one of the two lookups returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(Layout.item_preview_theme_layout, parent, false)
                val id = ResourceIds.im_preview
                val preview = ViewBindingUtils.findChildViewById(view, id) as ShapeableImageView?
                if (preview == null) {
                    // Preview rows need only im_preview; if it is absent, creation fails and names
                    // that id.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                }
                val layout = view as ConstraintLayout
                val binding = ThreadItemBinding(layout, preview, 6)
                return BindingViewHolder(binding)
            }
        }
    }
}
