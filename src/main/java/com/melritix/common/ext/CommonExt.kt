/*
 * View helpers: click listeners that return the view for chaining, and a visible-or-gone toggle.
 */
package com.melritix.common.ext

import android.view.View

fun View.onClick(listener: View.OnClickListener) = with(this) { setOnClickListener(listener); this }

fun View.onClick(method: () -> Unit) = with(this) {
    setOnClickListener {
        method.invoke()
    }
    this
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
