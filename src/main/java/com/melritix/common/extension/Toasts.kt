/*
 * Shows short toasts. A shared toast field is created once by initToast, positioned by setGravity,
 * and replaced by toastWithOverride, which cancels the previous toast first.
 */
package com.melritix.common.extension

import android.content.Context
import android.widget.Toast
import com.melritix.common.app.AppContext

var toast: Toast? = null

fun initToast(context: Context) {
    if (toast == null) {
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
    }
}

fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
    // Does nothing until toast has been set.
    toast?.setGravity(gravity, xOffset, yOffset)
}
fun Any.toast(msg: String?) {
    if(!msg.isNullOrBlank()) Toast.makeText(AppContext, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Shows msg with the given context; blank or null messages show nothing, as with [Any.toast].
 */
fun toast(context: Context, msg: String?) {
    if (!msg.isNullOrBlank()) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun toastWithOverride(msg: String?) {
    // Cancelling first hides any toast still showing, so rapid calls replace each other instead of
    // queuing.
    toast?.cancel()
    toast = Toast.makeText(AppContext, msg, Toast.LENGTH_SHORT)
    toast?.show()
}
