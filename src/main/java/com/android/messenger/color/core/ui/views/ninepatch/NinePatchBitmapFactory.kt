package com.android.messenger.color.core.ui.views.ninepatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Makes a NinePatchDrawable from a raw (not aapt-compiled) .9.png: the 1px border marks the
 * stretchable areas (black pixels on the top row and left column) and the content padding (black
 * pixels on the bottom row and right column). The border is cut off the image.
 */
object NinePatchBitmapFactory {

    @JvmStatic
    fun createNinePatchFile(context: Context, file: File): NinePatchDrawable? =
        BitmapFactory.decodeFile(file.absolutePath)?.let { createNinePatch(context, it) }

    @JvmStatic
    fun createNinePatchAssets(context: Context, path: String): NinePatchDrawable =
        createNinePatch(context, context.assets.open(path).use { BitmapFactory.decodeStream(it) }!!)

    private fun createNinePatch(context: Context, source: Bitmap): NinePatchDrawable {
        val width = source.width - 2
        val height = source.height - 2
        val xDivs = blackRuns(width) { source.getPixel(it + 1, 0) }
        val yDivs = blackRuns(height) { source.getPixel(0, it + 1) }
        val xPadding = blackRuns(width) { source.getPixel(it + 1, source.height - 1) }
        val yPadding = blackRuns(height) { source.getPixel(source.width - 1, it + 1) }
        val padding = Rect(
            xPadding.firstOrNull() ?: 0, yPadding.firstOrNull() ?: 0,
            if (xPadding.isEmpty()) 0 else width - xPadding.last(),
            if (yPadding.isEmpty()) 0 else height - yPadding.last()
        )
        val bitmap = Bitmap.createBitmap(source, 1, 1, width, height)
        return NinePatchDrawable(context.resources, bitmap, chunk(xDivs, yDivs, padding), padding, null)
    }

    /** Start and end (exclusive) of each run of black pixels along a border line. */
    private fun blackRuns(length: Int, pixel: (Int) -> Int): List<Int> {
        val runs = mutableListOf<Int>()
        var inRun = false
        for (i in 0 until length) {
            val black = pixel(i) == Color.BLACK
            if (black != inRun) {
                runs += i
                inRun = black
            }
        }
        if (inRun) runs += length
        return runs
    }

    /** The serialized Res_png_9patch chunk that NinePatch reads. */
    private fun chunk(xDivs: List<Int>, yDivs: List<Int>, padding: Rect): ByteArray {
        val colors = (xDivs.size + 1) * (yDivs.size + 1)
        val buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size + yDivs.size + colors)).order(ByteOrder.nativeOrder())
        buffer.put(1.toByte())
        buffer.put(xDivs.size.toByte())
        buffer.put(yDivs.size.toByte())
        buffer.put(colors.toByte())
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(padding.left)
        buffer.putInt(padding.right)
        buffer.putInt(padding.top)
        buffer.putInt(padding.bottom)
        buffer.putInt(0)
        xDivs.forEach { buffer.putInt(it) }
        yDivs.forEach { buffer.putInt(it) }
        repeat(colors) { buffer.putInt(NO_COLOR) }
        return buffer.array()
    }

    private const val NO_COLOR = 0x00000001
}
