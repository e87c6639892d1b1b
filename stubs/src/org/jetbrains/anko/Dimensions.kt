// Stand-in for Anko commons (org.jetbrains.anko) `dip`: dp to whole pixels by screen density.
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
