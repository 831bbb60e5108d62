package com.android.messenger.color.app.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.conversation.adapter.BindingViewHolder
import app.resources2.Layout
import app.ui.binding.ConversationItemBinding
import app.ui.binding.SearchResultBinding
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.models.ConversationSearchResult
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.populateAdsNew
import com.android.messenger.color.core.ui.views.MyRecyclerView
import com.android.messenger.color.core.utility.extensions.highlightTextPart
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The message search's results: conversations and messages (title, text with the searched part
 * tinted, date, photo) with native ad rows between them. A tap on a result hands it to itemClick.
 */
class SearchResultsAdapter(
    val activity: BaseSimpleActivity,
    var results: ArrayList<ConversationSearchResult>,
    val recyclerView: MyRecyclerView,
    var searchedText: String,
    val highlightColor: Int,
    val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun getItemCount(): Int = results.size

    override fun getItemViewType(position: Int): Int = results[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = activity.layoutInflater
        return if (viewType == 0) {
            BindingViewHolder(SearchResultBinding.bindSearchResult(inflater.inflate(Layout.item_search_result, parent, false)))
        } else {
            BindingViewHolder(ConversationItemBinding.bindAd(inflater.inflate(Layout.item_native_small_list, parent, false)))
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val result = results[position]
        val binding = holder.binding
        if (result is ConversationSearchResult.SearchResult && binding is SearchResultBinding) {
            // bindSearchResult puts the title in secondaryView, the text in titleText, the date in
            // tertiaryView and the photo in primaryView
            (binding.secondaryView as TextView).text = result.title
            binding.titleText.text = result.body.highlightTextPart(searchedText, highlightColor)
            (binding.tertiaryView as TextView).text = result.date
            SimpleContactsHelper(activity).loadContactImage(result.photoUri, binding.primaryView as ImageView, result.title)
            binding.root.setOnClickListener { itemClick(result) }
        } else if (result is ConversationSearchResult.SearchAd && binding is ConversationItemBinding) {
            // The ad shows once it has loaded; the shimmer only while it loads
            val ad = result.nativeState?.data as NativeAd?
            val adView = binding.innerGroup as NativeAdView
            adView.isVisible = ad != null
            adView.populateAdsNew(ad)
            binding.frame.isVisible = result.nativeState?.state == State.LOADING
        }
    }
}
