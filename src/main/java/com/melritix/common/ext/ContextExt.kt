/*
 * Context lookups for a resource color and the display width in pixels, with the width also
 * exposed as a property.
 */
package com.melritix.common.ext

import android.content.Context

fun Context.getResColor(color: Int): Int {
    return resources.getColor(color)
}

fun Context.getScreenWidth(): Int{
    return resources.displayMetrics.widthPixels
}

/**
 * Property form of [getScreenWidth].
 */
val Context.screenWidth: Int
    @JvmName("screenWidthOf") get() = getScreenWidth()
