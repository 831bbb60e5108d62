package com.android.messenger.color.core.utility

import android.animation.TimeInterpolator

// Plays the [start, end] part of the base curve, rescaled so the output runs from 0 to 1.
class SegmentInterpolator(
    val base: TimeInterpolator,
    val start: Float = 0f,
    val end: Float = 1f
) : TimeInterpolator {

    private val offset = base.getInterpolation(start)
    private val xRatio = (end - start) / 1f
    /**
     * base(end) must differ from base(start), or the division fails. For example, linear 0.5..1
     * maps input 0.5 to 0.5.
     */
    private val yRatio = (base.getInterpolation(end) - offset) / 1f

    override fun getInterpolation(input: Float): Float {
        val x = input * xRatio + start
        val y = base.getInterpolation(x)
        return (y - offset) / yRatio
    }
}
