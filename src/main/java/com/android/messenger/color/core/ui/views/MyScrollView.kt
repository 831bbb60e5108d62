package com.android.messenger.color.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** Scroll view holding the security tabs and other long forms. */
class MyScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr)
