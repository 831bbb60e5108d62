package links

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.StringIds
import com.android.messenger.color.app.activities.WebViewActivity

/**
 * A link of a first-run page's legal line: kind 0 opens the terms of service, any other kind the
 * privacy policy, in the web view page.
 */
class LinkAction(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = fragment.activity ?: return
        val title = if (kind == 0) StringIds.terms_of_service else StringIds.privacy_policies
        val url = if (kind == 0) "https://legal.example/terms-of-use" else "https://legal.example/privacy-policy"
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java)
                .putExtra("title", activity.getString(title))
                .putExtra("url", url)
        )
    }
}
