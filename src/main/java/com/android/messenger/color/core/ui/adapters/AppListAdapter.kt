package com.android.messenger.color.core.ui.adapters

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * ListAdapter of the app's lists; itemClick, when set, gets the position and item of a row bound
 * with bindItemClickListener.
 */
abstract class AppListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    var itemClick: ((Int, T) -> Unit)? = null

    @JvmName("onItemClick")
    fun setItemClick(listener: (Int, T) -> Unit) {
        itemClick = listener
    }

    fun bindItemClickListener(view: View, position: Int, item: T) {
        view.setOnClickListener { itemClick?.invoke(position, item) }
    }
}
