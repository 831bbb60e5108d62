package com.android.messenger.color.core.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.Styleable

/**
 * Text view of the app: the weight of its font comes from app:fontW (100..900) and can be changed
 * with setFontWeight; updateTextSize sets the size in sp.
 */
open class MyTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, Styleable.MyAppFont, 0, 0)
            val weight = array.getInt(Styleable.MyAppFont_fontW, 0)
            array.recycle()
            if (weight > 0) setFontWeight(weight)
        }
    }

    fun setFontWeight(weight: Int) {
        typeface = Typeface.create(typeface, weight, false)
    }

    fun updateTextSize(size: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }
}
