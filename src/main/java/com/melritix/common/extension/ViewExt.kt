package com.melritix.common.extension

import android.view.View

/**
 * GONE: the view takes no layout space.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
