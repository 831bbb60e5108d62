/*
 * Shows theme previews in a list for one tab, adding a synthetic entry at the head before handing
 * the list to the base adapter. submitList builds that list from the tab, getItemViewType maps
 * each entry's themeId to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and wires its clicks. Each entry must be a ThemeDetail, since every
 * path casts to it. The tab passed at construction is the only state that changes behaviour
 * between submitting and binding.
 */
package com.android.messenger.color.app.fragments.my_theme

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.ThemeEntity
import com.android.messenger.color.core.ui.adapters.AppListAdapter
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.beGone
import com.android.messenger.color.core.ui.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.dpToPx
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toColor

import databinding.ItemDefaultThemeBinding
import databinding.ItemMyThemeBinding
import databinding.ItemMyThemeCreateThemeBinding

import app.conversation.adapter.ThemeDiffCallback

import app.theme.ui.ThemeCardViewHolder
import app.theme.ui.ThemeItemViewHolder
import app.theme.ui.ThemeRowViewHolder

import resources.R

class MyThemeAdapter(
    private val tab: MyThemTab,
    internal val themeListener: (ThemeDetail) -> Unit,
    internal val onApplyCallback: () -> Unit,
    internal val onDeleteCallback: () -> Unit
) : AppListAdapter<Any?, RecyclerView.ViewHolder>(ThemeDiffCallback(12)) {

    /**
     * The holder's class, fixed by the view type in onCreateViewHolder, decides which branch runs,
     * so each branch meets only the entries its view type allows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ThemeCardViewHolder) {
            val item = getItem(position) as ThemeDetail
            holder.themeItem.btnSetDefault.apply {
                setDebouncedClickListener {
                    MyThemeAdapterOnBindViewHolder1(this@MyThemeAdapter, item).invoke(this)
                }
            }
            // Applied and unapplied themes differ only in the button background chosen here.
            if (item.theme.isActive) {
                holder.themeItem.btnSetDefault.setBackgroundResource(R.drawable.bg_check_applied)
            } else {
                holder.themeItem.btnSetDefault.setBackgroundResource(R.drawable.bg_check_download)
            }
        } else if (holder is ThemeItemViewHolder) {
            // This holder has no item of its own, and a click always calls onDeleteCallback.
            holder.itemView.apply {
                setDebouncedClickListener {
                    MyThemeAdapterOnBindViewHolder2(this@MyThemeAdapter).invoke(this)
                }
            }
        } else if (holder is ThemeRowViewHolder) {
            val item = getItem(position) as ThemeDetail
            // visible wallpaper
            item.wallpaper?.let {
                it.displayToImage(holder.themeItem.wallpaper)
            }
            // check mark only for the active theme on the used tab
            holder.themeItem.tvCheckedMyTheme.beVisibleIf(item.theme.isActive && tab == MyThemTab.USED)
            if (item.theme.isActive && tab == MyThemTab.USED) {
                val backgroundDrawable = holder.themeItem.tvCheckedMyTheme.background
                // Falls back to the app's primary color when the theme stores none, so the mark is
                // always tinted.
                val settingColor = item.theme.color?.toColor()
                    ?: getColorPrimary(holder.themeItem.tvCheckedMyTheme.resources)
                backgroundDrawable.applyColorFilter(settingColor)
            }
            // visible reward icon
            if (item.theme.isReward) {
                holder.themeItem.icReward.beVisible()
            } else {
                holder.themeItem.icReward.beGone()
            }
            // theme sent background
            val textSend = holder.themeItem.messageSend
            // A missing bubble, or a bubble that returns no drawable, falls back to the stock sent
            // background.
            val bubbleMeResources = item.bubble?.getBubbleMeResource(holder.themeItem.root.context)
                    ?: ContextCompat.getDrawable(textSend.context, R.drawable.item_sent_background)
            textSend.background = bubbleMeResources
            // Padding values are dp, converted to px and then halved with integer division. With
            // paddingMe [16, 8, 16, 8] at density 2, px is [32, 16, 32, 16] and the padding set is
            // [16, 8, 16, 8].
            item.bubble?.paddingMe?.map {
                textSend.context.dpToPx(it)
            }?.let {
                // Fewer than four values leaves the padding as it was. Extra values past the
                // fourth are ignored.
                if (it.size > 3) {
                    textSend.setPadding(it[0].div(2), it[1].div(2), it[2].div(2), it[3].div(2))
                }
            }
            // Sent text uses the theme's content color, or white when the theme has none.
            item.theme.textContentColor?.toColor()?.let {
                textSend.setTextColor(it)
            } ?: kotlin.run {
                textSend.setTextColor(Color.WHITE)
            }
            // theme receiver background
            val textReceiver = holder.themeItem.messageReceiver
            // Received bubbles follow the same fallback as sent ones, using the stock received
            // background.
            val bubbleResourcesYou = item.bubble?.getBubbleYouResource(holder.themeItem.root.context)
                ?: ContextCompat.getDrawable(
                    textReceiver.context,
                    R.drawable.item_received_background
                )
            textReceiver.background = bubbleResourcesYou
            item.theme.textContentColor?.toColor()?.let {
                textReceiver.setTextColor(it)
            } ?: kotlin.run {
                textReceiver.setTextColor(Color.WHITE)
            }
            item.bubble?.paddingYou?.map {
                textReceiver.context.dpToPx(it)
            }?.let {
                if (it.size > 3) {
                    textReceiver.setPadding(it[0].div(2), it[1].div(2), it[2].div(2), it[3].div(2))
                }
            }

            // Row clicks hand the whole ThemeDetail to the listener, while the other two holders
            // route clicks elsewhere.
            holder.itemView.apply {
                setDebouncedClickListener {
                    themeListener(item)
                }
            }
        }
    }

    /**
     * themeId 0 marks the default entry, -1 marks the create entry, and any other id is a normal
     * theme row. Any non-ThemeDetail entry throws here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as ThemeDetail
        return when (item.theme.themeId) {
            0L -> {
                0
            }
            -1L -> {
               2
            }
            else -> {
                1
            }
        }
    }

    /**
     * Type 0 and any unexpected type both fall to the default card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding =
                    ItemMyThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ThemeRowViewHolder(binding)
            }
            2 -> {
                ThemeItemViewHolder(
                    ItemMyThemeCreateThemeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                val binding =
                    ItemDefaultThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ThemeCardViewHolder(binding)
            }
        }
    }

    /**
     * The head entry depends on the tab. Other tabs pass the list through unchanged.
     */
    override fun submitList(list: List<Any?>?) {
        val items = mutableListOf<Any?>()
        if (tab == MyThemTab.USED) {
            // The default entry is inactive as soon as any listed theme is active. For example, [A
            // inactive, B active] becomes [default inactive, A, B].
            val itemFirst = list?.firstOrNull { (it as ThemeDetail).theme.isActive }
            items.add(
                ThemeDetail(
                    theme = ThemeEntity(
                        themeId = 0,
                        isActive = itemFirst == null // default theme is active when no other theme is in use
                    )
                )
            )
        } else if (tab == MyThemTab.CUSTOM) {
            val hasCustom = list?.firstOrNull {
                (it as ThemeDetail).theme.entityType == "CUSTOM"
            }
            // Without a CUSTOM entry this returns before calling the base submitList, so whatever
            // list is already shown stays as it is. A null list on this tab also ends here.
            if (hasCustom == null) {
                return
            }
            items.add(
                ThemeDetail(
                    theme = ThemeEntity(
                        themeId = -1L
                    )
                )
            )
        }
        // A null list counts as empty, so on the used tab only the default entry is shown.
        items.addAll(list ?: mutableListOf())
        super.submitList(items)
    }
}
