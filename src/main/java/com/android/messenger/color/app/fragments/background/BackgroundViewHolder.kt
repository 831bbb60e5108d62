package com.android.messenger.color.app.fragments.background

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiViewBinding

/**
 * A wallpaper tile of the background pickers.
 */
class BackgroundViewHolder(val adapter: BackgroundAdapter, val binding: MultiViewBinding) :
    RecyclerView.ViewHolder(binding.root)
