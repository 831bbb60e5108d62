/*
 * Maps a rating bar's value to one of five labels and sets it on the sheet's tvLater view on every
 * change, whether the user or code made it.
 */
package listeners

import android.widget.RatingBar
import app.resources2.StringIds
import com.android.messenger.color.app.fragments.rate.RatingBottomSheet

/**
 * Labels the rating button with what the chosen number of stars means.
 */
class RatingChangeListener(private val sheet: RatingBottomSheet) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Each band is half-open: 2.5 stars falls below 3 and picks rate_state_2, and 4 or more
        // picks rate_state_4.
        val text = when {
            rating < 1f -> StringIds.rate_state
            rating < 2f -> StringIds.rate_state_1
            rating < 3f -> StringIds.rate_state_2
            rating < 4f -> StringIds.rate_state_3
            else -> StringIds.rate_state_4
        }
        sheet.binding.tvLater.setText(text)
    }
}
