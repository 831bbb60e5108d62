/*
 * Sets toolbar titles and back-click handlers, preferring a custom view found by resource id and
 * falling back to the built-in title or navigation icon when that view is absent.
 */
package com.android.messenger.color.core.utility.helpers

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.ActionBar
import app.resources2.ResourceIds

fun Toolbar.setToolbarTitle(title: String, id: Int = ResourceIds.actionbar_title) {
    findViewById<TextView>(id)?.run {
        text = title
    } ?: run {
        setTitle(title)
    }
}

fun ActionBar.setToolbarTitle(title: String, id: Int = ResourceIds.actionbar_title) {
    // customView may be null, which also leads to setTitle.
    customView?.findViewById<TextView>(id)?.run {
        text = title
    } ?: run {
        setTitle(title)
    }
}

fun Toolbar.setNavigationBackClick(listener: View.OnClickListener, id: Int = ResourceIds.actionbar_left) {
    findViewById<View>(id)?.run {
        setOnClickListener(listener)
    } ?: run {
        setNavigationOnClickListener(listener)
    }
}
