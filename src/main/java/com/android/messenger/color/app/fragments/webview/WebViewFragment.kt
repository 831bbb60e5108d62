/*
 * Shows a web page in a navigation destination. inflateBinding builds the binding by looking up
 * the toolbar and web view, and onViewCreated then reads that binding. onViewCreated loads the URL
 * from the navigation arguments with JavaScript enabled, sets the toolbar title from the same
 * arguments and goes back when the toolbar is clicked.
 */
package com.android.messenger.color.app.fragments.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import com.android.messenger.color.core.utility.extensions.goBack
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.google.android.material.appbar.MaterialToolbar
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentWebViewBinding
import navigation.WebViewArgs
import androidx.viewbinding.ViewBinding
import app.resources2.Layout
import app.resources2.ResourceIds

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment<FragmentWebViewBinding>() {
    override val screen: String = "web_view_screen"
    override val layoutRes: Int = Layout.fragment_web_view

    /**
     * Read from the fragment's navigation arguments, and supplies both the URL and the toolbar
     * title.
     */
    private val args: WebViewArgs by navArgs()

    // Inflates the layout and binds the toolbar and web view, failing on a missing child view.
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentWebViewBinding {
        val view = inflater.inflate(Layout.fragment_web_view, group, false)
        // Kept as a var so it holds the ID of the last lookup. If the toolbar is missing it stays
        // on the toolbar ID, and if the web view is missing it holds the web view ID.
        var id = ResourceIds.toolbar
        val toolbar: MaterialToolbar? = ViewBindings.findChildViewById(view, id)
        if (toolbar != null) {
            id = ResourceIds.webview
            val webView: WebView? = ViewBindings.findChildViewById(view, id)
            if (webView != null) {
                // The root is cast to LinearLayout, so a layout with any other root type throws
                // ClassCastException here.
                binding = FragmentWebViewBinding(view as LinearLayout, toolbar, webView)
                return binding
            }
        }
        // Reports the first missing view by resource name, taken from the last ID looked up.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val url = args.url

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(url)
        binding.toolbar.title = args.title
        val toolbar = binding.toolbar
        // The listener is set on the whole toolbar view, so a click anywhere on it calls goBack.
        toolbar.setDebouncedClickListener {
            goBack()
        }
    }
}
