/*
 * Converts between dp, sp and pixels using the system display metrics, read once when the file's
 * properties initialize.
 */
package com.melritix.common.extension

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp
 */
private val metrics = Resources.getSystem().displayMetrics


fun Float.getDp(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics)

/**
 * The toInt call truncates, so at a density of 2.625, 3.getDp() gives 7.875 and returns 7.
 */
fun Int.getDp(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), metrics).toInt()

/**
 * sp
 */
fun Float.getSp(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, metrics)

fun Int.getSp(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), metrics).toInt()

/**
 * px2dp
 */
fun Number.getPx2dp(): Int = (toFloat() / metrics.density).toInt()

/**
 * px2sp
 */
fun Number.getPx2sp(): Int = (toFloat() / metrics.scaledDensity).toInt()
/**
 * This returns the number unchanged, with no conversion.
 */
inline fun Number.getPx(): Number = this

/**
 * Property form of [getDp]: 5.dp.
 */
val Int.dp: Int
    @JvmName("dpOf") get() = getDp()
