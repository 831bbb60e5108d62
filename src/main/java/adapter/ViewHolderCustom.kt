package adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiViewBinding
import com.android.messenger.color.app.fragments.background.BackgroundAdapter

/**
 * The "choose from gallery" tile of the background pickers.
 */
class ViewHolderCustom(val adapter: BackgroundAdapter, val binding: MultiViewBinding) :
    RecyclerView.ViewHolder(binding.root)
