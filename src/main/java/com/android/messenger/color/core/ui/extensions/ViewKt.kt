/*
 * Extension helpers for Android views: visibility switches and fades, dp-to-pixel conversion
 * feeding margin edits, click debouncing, a one-shot layout callback, haptics, soft keyboard
 * control, and two binders that fill a NativeAdView from a NativeAd. Each ad binder looks up child
 * views by resource ID, registers them as the ad's asset views, fills or hides each one according
 * to the matching ad field, and calls setNativeAd last.
 */
@file:JvmName("ViewKt")

package com.android.messenger.color.core.ui.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.android.messenger.color.app.theme.getContentPrimary
import com.android.messenger.color.app.theme.getContentTertiary
import com.android.messenger.color.core.ui.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref
import app.resources2.DrawableIds
import app.resources2.ResourceIds

fun View.dpToPx(dp: Float): Int {
  return context.dpToPx(dp)
}

/**
 * applyDimension multiplies dp by the display density, and toInt truncates toward zero: 10dp at
 * density 2.625 gives 26.25, which is returned as 26.
 */
fun Context.dpToPx(dp: Float): Int {
  val px = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, dp,
      resources.displayMetrics
  ).toInt()
  return px
}

fun View.beVisible(): Unit {
  visibility = View.VISIBLE
}

fun View.fadeIn() {
  // The view becomes VISIBLE when the 150 ms fade starts, so a view at alpha 0 fades in rather
  // than popping in; from alpha 1 it just appears.
  animate().alpha(1f).setDuration(150L).withStartAction { beVisible() }.start()
}

/**
 * False gives GONE, not INVISIBLE, so the hidden view gives up its layout space.
 */
fun View.beVisibleIf(beVisible: Boolean) = if (beVisible) beVisible() else beGone()

fun View.beGone() {
  visibility = View.GONE
}

fun View.fadeOut() {
  // GONE is set only in the end action, so the view keeps its place in the layout until the fade
  // to alpha 0 finishes.
  animate().alpha(0f).setDuration(150L).withEndAction { beGone() }.start()
}

fun View.beInvisible() {
  visibility = View.INVISIBLE
}

fun View.beGoneIf(beGone: Boolean) = beVisibleIf(!beGone)

fun View.beInvisibleIf(beInvisible: Boolean) = if (beInvisible) beInvisible() else beVisible()

val View.isVisible: Boolean
  get() = visibility == View.VISIBLE

val View.isInvisible: Boolean
  get() = visibility == View.INVISIBLE

val View.isGone: Boolean
  get() = visibility == View.GONE

@SuppressLint("UseCompatLoadingForDrawables")
fun View.setupViewBackground(context: Context) {
  // Replaces the current background with the clickable selector, loaded from the view's own
  // resources with no theme applied.
  this.background = resources.getDrawable(
      DrawableIds.selector_clickable,
      null
  )
}

/**
 * The block runs only when the current params are non-null and of type T. It edits the existing
 * params object, and no setLayoutParams or requestLayout call follows.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
  if (layoutParams is T) block(layoutParams as T)
}

fun View.margin(
  left: Float? = null,
  top: Float? = null,
  right: Float? = null,
  bottom: Float? = null
) {
  // A null side keeps its margin and the others are converted from dp, so top = 8f at density 2
  // sets topMargin to 16 px. Nothing changes unless the params are MarginLayoutParams.
  layoutParams<ViewGroup.MarginLayoutParams> {
    left?.run { leftMargin = dpToPx(this) }
    top?.run { topMargin = dpToPx(this) }
    right?.run { rightMargin = dpToPx(this) }
    bottom?.run { bottomMargin = dpToPx(this) }
  }
}

fun View.setDebouncedClickListener(
  debounceTime: Long = 1000L, onClick: (View) -> Unit
) {
  // This mutable box is shared by every click on this listener; it starts at 0, so the first click
  // always passes.
  val lastClickTime = Ref.LongRef()

  setOnClickListener { v: View ->
    // Ignore clicks that come sooner than debounceTime after the last handled one
    val currentTime = System.currentTimeMillis()
    // The test is strict and the time updates only for handled clicks: a click exactly 1000 ms
    // after a handled one is dropped, one at 1001 ms runs, and dropped clicks never restart the
    // window.
    if (currentTime - lastClickTime.element > debounceTime) {
      onClick(v)
      lastClickTime.element = currentTime
    }
  }
}

fun View.onGlobalLayout(callback: () -> Unit) {
  viewTreeObserver?.run {
    // The listener removes itself before running the callback, so the callback fires once, on the
    // first global layout after registration.
    addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        if (viewTreeObserver != null) {
          viewTreeObserver.removeOnGlobalLayoutListener(this)
          callback()
        }
      }
    })
  }
}

/**
 * FLAG_IGNORE_GLOBAL_SETTING requests the feedback even when the system-wide haptic setting is
 * off.
 */
fun View.performHapticFeedback() = performHapticFeedback(
    HapticFeedbackConstants.VIRTUAL_KEY,
    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
)

/**
 * Populates a [NativeAdView] object with data from a given
 * [NativeAd].
 *
 * @receiver the view to be populated
 * @param ad the object containing the ad's assets
 */
fun NativeAdView.populateAds(ad: NativeAd?) {

  // A null ad leaves the view untouched, and setNativeAd is not called.
  ad ?: return

  // Assigning these properties registers each child as an asset view. An ID missing from the
  // layout gives null, and the null-safe branches below skip it.
  mediaView = findViewById(ResourceIds.ad_media)
  headlineView = findViewById(ResourceIds.ad_headline)
  bodyView = findViewById(ResourceIds.ad_body)
  callToActionView = findViewById(ResourceIds.ad_call_to_action)
  iconView = findViewById(ResourceIds.ad_app_icon)
  priceView = findViewById(ResourceIds.ad_price)
  starRatingView = findViewById(ResourceIds.ad_stars)
  // This is declared as a non-null CardView, so the layout must contain icon_container or this
  // line throws.
  val iconContainer: CardView = findViewById(ResourceIds.icon_container)
  val mediaImageBlur: ImageView? = findViewById(ResourceIds.media_image_blur)
  val mediaMain: View? = findViewById(ResourceIds.frame_media)

  advertiserView = findViewById(ResourceIds.ad_advertiser)

  (headlineView as TextView?)?.let { headlineView ->
    headlineView.text = ad.headline
    // Text is assigned even when headline is null, and TextView shows that as empty.
    headlineView.setTextColor(resources.getContentPrimary())
  }

  // Set the media view.
  if (ad.mediaContent != null) {
    mediaMain?.visibility = View.VISIBLE
    mediaView?.visibility = View.VISIBLE
    mediaView?.setMediaContent(ad.mediaContent)
    // The blur backdrop uses the media's main image, or else the first ad image; if neither
    // exists, the blur view keeps its layout visibility.
    val drawable =
      ad.mediaContent?.mainImage ?: ad.images.firstOrNull()
    if (mediaImageBlur != null && drawable != null) {
      mediaImageBlur.visibility = View.VISIBLE
      Glide.with(context)
          .asBitmap()
          .load(drawable)
          .transform(BlurTransformation(context))
          .into(mediaImageBlur)
    }
  } else {
    // INVISIBLE rather than GONE keeps the media area's space, so ads with and without media take
    // the same size.
    mediaMain?.visibility = View.INVISIBLE
    mediaView?.visibility = View.INVISIBLE
    mediaImageBlur?.visibility = View.INVISIBLE
    mediaMain?.visibility = View.INVISIBLE
  }

  ad.body?.let { body ->
    bodyView?.let { bodyView ->
      bodyView.visibility = View.VISIBLE
      (bodyView as TextView).text = body
      bodyView.setTextColor(resources.getContentPrimary())
    }
  } ?: let {
    bodyView?.visibility = View.INVISIBLE
  }

  ad.callToAction?.let { callToAction ->
    callToActionView?.let { callToActionView ->
      callToActionView.visibility = View.VISIBLE
      val spanText = SpannableString(callToAction)
      (callToActionView as TextView).text = spanText

    }
  } ?: let {
    callToActionView?.visibility = View.INVISIBLE
  }

  // Without an icon, both the icon and its card become GONE, collapsing their space.
  val adIcon = ad.icon
  if (adIcon == null) {
    iconView?.let {
      it.visibility = View.GONE
    }
    iconContainer.visibility = View.GONE
  } else {
    (iconView as ImageView?)?.setImageDrawable(ad.icon?.drawable)
    iconView?.visibility = View.VISIBLE
    iconContainer.visibility = View.VISIBLE
  }

  ad.price?.let { price ->
    priceView?.let { priceView ->
      priceView.visibility = View.VISIBLE
      (priceView as TextView).text = price

    }
  } ?: let {
    priceView?.visibility = View.INVISIBLE
  }

  // storeView is not looked up in this function, so this branch acts only if storeView was
  // assigned before the call.
  ad.store?.let { store ->
    storeView?.let { storeView ->
      storeView.visibility = View.VISIBLE
      (storeView as TextView).text = store
    }
  } ?: let {
    storeView?.visibility = View.INVISIBLE
  }

  ad.starRating?.let { starRating ->
    starRatingView?.let { starRatingView ->
      (starRatingView as RatingBar).rating = starRating.toFloat()

    }
    starRatingView?.visibility = View.VISIBLE
  } ?: run {
    starRatingView?.visibility = View.INVISIBLE
  }
  ad.advertiser?.let { advertiser ->
    advertiserView?.let { advertiserView ->
      (advertiserView as TextView).text = advertiser

    }
    advertiserView?.visibility = View.VISIBLE
  } ?: let {
    advertiserView?.visibility = View.INVISIBLE
  }

  // Called last, once every asset view above has been assigned.
  setNativeAd(ad)
}

/**
 * Same flow as populateAds with different rules: media shows only when mediaView also exists, a
 * missing body or rating becomes GONE instead of INVISIBLE, a missing icon keeps the card visible
 * as a placeholder, and a present price sets the body colour again.
 */
fun NativeAdView.populateAdsNew(ad: NativeAd?) {

  ad ?: return

  mediaView = findViewById(ResourceIds.ad_media)
  headlineView = findViewById(ResourceIds.ad_headline)
  bodyView = findViewById(ResourceIds.ad_body)
  callToActionView = findViewById(ResourceIds.ad_call_to_action)
  iconView = findViewById(ResourceIds.ad_app_icon)
  priceView = findViewById(ResourceIds.ad_price)
  starRatingView = findViewById(ResourceIds.ad_stars)
  val iconContainer: CardView = findViewById(ResourceIds.icon_container)
  val mediaImageBlur: ImageView? = findViewById(ResourceIds.media_image_blur)
  val mediaMain: View? = findViewById(ResourceIds.frame_media)

  advertiserView = findViewById(ResourceIds.ad_advertiser)

  (headlineView as TextView?)?.let { headlineView ->
    headlineView.text = ad.headline
    headlineView.setTextColor(resources.getContentPrimary())
  }

  // Set the media view.
  if (ad.mediaContent != null && mediaView != null) {
    mediaMain?.visibility = View.VISIBLE
    mediaView?.visibility = View.VISIBLE
    mediaView?.setMediaContent(ad.mediaContent)
    val drawable =
      ad.mediaContent?.mainImage ?: ad.images.firstOrNull()
    if (mediaImageBlur != null && drawable != null) {
      mediaImageBlur.visibility = View.VISIBLE
      Glide.with(context)
          .asBitmap()
          .load(drawable)
          .transform(BlurTransformation(context))
          .into(mediaImageBlur)
    }
  } else {
    mediaMain?.visibility = View.INVISIBLE
    mediaView?.visibility = View.INVISIBLE
    mediaImageBlur?.visibility = View.INVISIBLE
    mediaMain?.visibility = View.INVISIBLE
  }

  ad.body?.let { body ->
    bodyView?.let { bodyView ->
      bodyView.visibility = View.VISIBLE
      (bodyView as TextView).text = body
      bodyView.setTextColor(resources.getContentPrimary())
    }
  } ?: run {
    bodyView?.visibility = View.GONE
  }

  ad.callToAction?.let { callToAction ->
    callToActionView?.let { callToActionView ->
      callToActionView.visibility = View.VISIBLE
      val spanText = SpannableString(callToAction)
      (callToActionView as TextView).text = spanText
    }
  } ?: run {
    callToActionView?.visibility = View.INVISIBLE
  }

  val adIcon = ad.icon
  if (adIcon == null) {
    iconView?.let {
      it.visibility = View.INVISIBLE
    }
    // The empty card stays visible in the tertiary colour, so the icon slot keeps its place.
    iconContainer.visibility = View.VISIBLE
    iconContainer.setCardBackgroundColor(resources.getContentTertiary())
  } else {
    (iconView as ImageView?)?.setImageDrawable(ad.icon?.drawable)
    iconView?.visibility = View.VISIBLE
    iconContainer.visibility = View.VISIBLE
  }

  val price = ad.price
  if (price == null) {
    priceView?.visibility = View.INVISIBLE
  } else {
    priceView?.let { priceView ->
      priceView.visibility = View.VISIBLE
      (priceView as TextView).text = price
    }
    (bodyView as TextView?)?.setTextColor(resources.getContentPrimary())
  }

  ad.store?.let { store ->
    storeView?.let { storeView ->
      storeView.visibility = View.VISIBLE
      (storeView as TextView).text = store
    }
  } ?: run {
    storeView?.visibility = View.INVISIBLE
  }

  ad.starRating?.let { starRating ->
    starRatingView?.let { starRatingView ->
      (starRatingView as RatingBar).rating = starRating.toFloat()
    }
    starRatingView?.visibility = View.VISIBLE
  } ?: run {
    starRatingView?.visibility = View.GONE
  }

  ad.advertiser?.let { advertiser ->
    advertiserView?.let { advertiserView ->
      (advertiserView as TextView).text = advertiser
    }
    advertiserView?.visibility = View.VISIBLE
  } ?: run {
    advertiserView?.visibility = View.INVISIBLE
  }

  setNativeAd(ad)
}

/**
 * This runs only when the view is not already VISIBLE. The view becomes VISIBLE as alpha starts
 * animating from 0, and an already visible view keeps whatever alpha it has.
 */
fun View.showWithAnimation(duration: Long = 250L) {
  if (visibility != View.VISIBLE) {
    ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
      this.duration = duration
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {
          visibility = View.VISIBLE
        }

      })
      start()
    }
  }
}

fun View.showSoftKeyboard() {
  // Focus is requested first because showSoftInput acts on the view that has input focus.
  requestFocus()
  (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
      .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * This uses the token of the view's window, which exists only while the view is attached.
 */
fun View.hideSoftKeyboard() {
  (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
      .hideSoftInputFromWindow(windowToken, 0)
}
