/*
 * Turns a ViewPager2 into a carousel. Clipping is turned off so pages can draw beyond their
 * bounds, and overscroll is disabled on the inner RecyclerView, which is taken as child 0. Pages
 * get a 20dp margin based on system density, plus optional scaling.
 */
package com.android.messenger.color.core.ui.extensions

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.addCarouselEffect(withThemeTransformer: Boolean = true) {
  clipChildren = false
  clipToPadding = false
  offscreenPageLimit = 2  // Render the pages next to the current one
  (getChildAt(0) as RecyclerView).apply {
    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
  }

  val compositePageTransformer = CompositePageTransformer().apply {
    addTransformer(
        MarginPageTransformer(
            (20f * Resources.getSystem().displayMetrics.density).toInt()
        )
    )

    // Page height scales to 1.0 at the centre, 0.9 at position ±0.5 and 0.8 at ±1.
    if (withThemeTransformer) {
      // Shrink the pages away from the center
      addTransformer { page, position ->
        page.scaleY = 0.8f + (1 - kotlin.math.abs(position)) * 0.2f
      }
    }
  }

  setPageTransformer(compositePageTransformer)
}
