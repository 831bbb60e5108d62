/*
 * Feeds a RecyclerView with a mixed list of contacts and native ads, choosing the row layout from
 * each item's kind. Creation inflates one of two layouts and checks each required child view,
 * throwing with the resource name of the first absent one. Binding fills contact rows with
 * highlighted names and numbers, and ad rows with a NativeAd and a loading indicator. The search
 * text and highlight color held by the adapter decide how matches are colored, and remote config
 * values read through AdsUtil control the ad card background.
 */
package app.contacts.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.ui.adapters.AppListAdapter
import com.android.messenger.color.core.ui.extensions.populateAdsNew
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.highlightTextPart
import com.android.messenger.color.core.utility.helpers.SimpleContactsHelper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.ui.binding.ContactItemBinding
import app.ui.binding.ConversationItemBinding
import app.conversation.adapter.ThemeDiffCallback
import res.R
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * highlightColor tints both search matches and the ad call-to-action text.
 */
class ContactsAdapter(val highlightColor: Int) :
    AppListAdapter<ContactListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * A plain property with no setter logic: changing it affects only rows bound afterwards, so
     * visible rows keep the old highlight until they are rebound.
     */
    var searchText: String = ""

    override fun getItemViewType(position: Int): Int {
        // The kind becomes the view type: onCreateViewHolder builds a contact row for 0 and an ad
        // row for any other value.
        return getItem(position).kind
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A contact holder paired with a non-contact item is left unbound.
        if (holder is ContactViewHolder) {
            if (item is ContactItem) {
                val context = holder.binding.rootLayout.context
                val contact = item.contact
                // A null name yields an empty string instead of null text.
                val highlightInput = contact.name?.highlightTextPart(
                    searchText, highlightColor
                ) ?: ""

                holder.binding.contactName.text = highlightInput

                // Each number's normalized form is joined with a comma and a space, so two numbers
                // read "a, b", and no numbers give an empty string that highlighting still
                // processes.
                val phoneNumber = TextUtils.join(
                    ", ", contact.phoneNumbers?.map { it.normalizedNumber } ?: listOf<String>()
                )

                val highlight = phoneNumber.highlightTextPart(
                    searchText, highlightColor
                )

                holder.binding.contactNumber.text = highlight

                // A null photo URI and a null name fall back to empty strings before the image
                // load.
                SimpleContactsHelper(context).loadContactImage(
                    contact.photoUri ?: "", holder.binding.contactImage, contact.name ?: ""
                )

                // Click handling is attached again on every bind, with the current position and
                // item.
                bindItemClickListener(holder.itemView, position, item)
            }
        } else if (holder is AdViewHolder && item is AdItem) {
            val binding = holder.binding
            val uiState = item.ad
            // The ad content group is shown only when the ad state carries a NativeAd; a null
            // state or null data hides it.
            binding.innerGroup.isVisible = (uiState?.data as NativeAd?) != null
            (binding.innerGroup as NativeAdView).populateAdsNew(uiState?.data as NativeAd?)
            ((binding.innerGroup as NativeAdView).callToActionView as TextView?)?.setTextColor(highlightColor)
            // The frame is visible only while the ad is LOADING and is hidden in any other state.
            binding.frame.isVisible = uiState?.state == State.LOADING
            // When this config flag is off, the card background is cleared to transparent.
            if (!AdsUtil.getBooleanConfigs("enable_background_ads_list_conversation")) {
                binding.firstCard.setCardBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each required child view is looked up in turn; the first missing one is reported
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false)
            // missingId always holds the ID being checked, so the exception names the first absent
            // view; the drag handle is only checked and is not kept in the binding.
            var missingId = R.id.drag_handle_icon
            if (ViewFinder.findChildViewById<ImageView>(view, missingId) != null) {
                val rootLayout = view as ConstraintLayout
                missingId = R.id.item_contact_image
                val contactImage = ViewFinder.findChildViewById<ImageView>(view, missingId)
                if (contactImage != null) {
                    missingId = R.id.item_contact_name
                    val contactName = ViewFinder.findChildViewById<MyTextView>(view, missingId)
                    if (contactName != null) {
                        missingId = R.id.item_contact_number
                        val contactNumber = ViewFinder.findChildViewById<MyTextView>(view, missingId)
                        if (contactNumber != null) {
                            // The constraint layout is passed both as the root and as the root
                            // layout field.
                            val binding = ContactItemBinding(
                                rootLayout, rootLayout, contactImage, contactName, contactNumber, 0
                            )
                            return ContactViewHolder(this, binding)
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // Any view type other than 0 inflates the native ad layout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_native_small_list, parent, false)
        var missingId = R.id.ad_app_icon
        val adAppIcon = ViewFinder.findChildViewById<ImageView>(view, missingId)
        if (adAppIcon != null) {
            missingId = R.id.ad_body
            val adBody = ViewFinder.findChildViewById<TextView>(view, missingId)
            if (adBody != null) {
                missingId = R.id.ad_call_to_action
                val adCallToAction = ViewFinder.findChildViewById<TextView>(view, missingId)
                if (adCallToAction != null) {
                    missingId = R.id.ad_headline
                    val adHeadline = ViewFinder.findChildViewById<TextView>(view, missingId)
                    if (adHeadline != null) {
                        missingId = R.id.ad_stars
                        val adStars = ViewFinder.findChildViewById<RatingBar>(view, missingId)
                        if (adStars != null) {
                            missingId = R.id.ads_mark
                            // The ad mark must exist, but it is not stored in the binding.
                            if (ViewFinder.findChildViewById<TextView>(view, missingId) != null) {
                                missingId = R.id.cv_background_native_ads
                                val backgroundCard = ViewFinder.findChildViewById<CardView>(view, missingId)
                                if (backgroundCard != null) {
                                    missingId = R.id.download_progress
                                    val downloadProgress = ViewFinder.findChildViewById<ProgressBar>(view, missingId)
                                    if (downloadProgress != null) {
                                        missingId = R.id.icon_container
                                        val iconContainer = ViewFinder.findChildViewById<CardView>(view, missingId)
                                        if (iconContainer != null) {
                                            missingId = R.id.native_view
                                            val nativeView = ViewFinder.findChildViewById<NativeAdView>(view, missingId)
                                            if (nativeView != null) {
                                                missingId = R.id.shimmer_container
                                                val shimmerContainer =
                                                    ViewFinder.findChildViewById<FrameLayout>(view, missingId)
                                                if (shimmerContainer != null) {
                                                    // All ten located views go into the binding, with
                                                    // the inflated root cast to FrameLayout.
                                                    val binding = ConversationItemBinding(
                                                        view as FrameLayout, adAppIcon, adBody, adCallToAction,
                                                        adHeadline, adStars, backgroundCard, downloadProgress,
                                                        iconContainer, nativeView, shimmerContainer, 1
                                                    )
                                                    return AdViewHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    companion object {
        /**
         * A single instance, shared by every adapter, is passed to the AppListAdapter constructor.
         */
        val DIFF_CALLBACK = ThemeDiffCallback<ContactListItem>(8)
    }
}
