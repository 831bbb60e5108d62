/*
 * Shows a web page from the intent's "url" extra, with the "title" extra in the toolbar. onCreate
 * inflates the layout, loads the page with JavaScript on, then sets the title and a toolbar click
 * that closes the activity.
 */
package com.android.messenger.color.app.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.*
import com.google.android.material.appbar.MaterialToolbar
import databinding.WebViewBinding
import app.resources2.Layout
import app.resources2.ResourceIds
import androidx.viewbinding.ViewBindings

/**
 * Loads the "url" extra of the intent in the webView
 */
class WebViewActivity : BaseSimpleActivity() {
    // Inflates activity_web_view; fails with the id of the first missing view
    private val binding: WebViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(Layout.activity_web_view, null, false)
        // missingId follows the lookup in progress, so the thrown message names the first absent
        // view, toolbar before webview.
        var missingId = ResourceIds.toolbar
        val toolbar = ViewBindings.findChildViewById<View>(view, missingId) as MaterialToolbar?
        if (toolbar != null) {
            missingId = ResourceIds.webview
            val webView = ViewBindings.findChildViewById<View>(view, missingId) as WebView?
            if (webView != null) {
                return@lazy WebViewBinding(view as LinearLayout, toolbar, webView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun handleWebView() {
        // A missing extras bundle or url key becomes an empty string that is still passed to
        // loadUrl.
        val url = intent.extras?.getString("url").orEmpty()
        // JavaScript is switched on before loadUrl so it applies to the page being loaded.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        handleWebView()

        val title = intent.extras?.getString("title")
        binding.toolbar.title = title
        // A click on the toolbar finishes the activity, returning to whatever screen opened it.
        binding.toolbar.setDebouncedClickListener { finish() }
    }
}
