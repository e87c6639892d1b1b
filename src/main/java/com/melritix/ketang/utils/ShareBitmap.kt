/*
 * Draws a view that is not on screen into a bitmap. The view is measured at an exact width and at
 * either an exact or an unbounded height, laid out at the origin, then drawn onto a white ARGB
 * canvas. The extension function forwards to the same code.
 */
package com.melritix.ketang.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/**
 * 把（未显示的）分享布局绘制成图片：宽度固定为 width；height 大于 0 时高度固定，否则按内容高度。
 */
fun createShareBitmap(view: View, width: Int, height: Int): Bitmap {
    // A height of 0 or -1 selects UNSPECIFIED, so a tall share card measures to its full content
    // height.
    val heightSpec = if (height > 0) {
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
    // Layout sets width and height, which stay 0 without it.
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)

    // If the content measures 0 pixels high, createBitmap throws IllegalArgumentException.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // A new bitmap is transparent; white shows behind views that draw no background.
    canvas.drawColor(Color.WHITE)
    view.draw(canvas)
    return bitmap
}

/**
 * 同 [createShareBitmap]，以扩展函数形式调用。
 */
@JvmName("createShareBitmapOfView")
fun View.createShareBitmap(width: Int, height: Int): Bitmap = createShareBitmap(this, width, height)
