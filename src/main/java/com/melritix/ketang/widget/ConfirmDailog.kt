/*
 * Suspends the calling coroutine until the user answers a two-button alert, resuming with true for
 * OK and false for Cancel or dismissal.
 */
package com.melritix.ketang.widget

import android.content.Context
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.jetbrains.anko.alert

/**
 * @description: 公共提示弹窗
 */

suspend fun Context.confirm(title: String, message: String = "") = suspendCoroutine<Boolean> { continuation ->
    alert {
        setTitle(title)
        setMessage(message)
        negativeButton("Cancel") { continuation.resume(false) }
        positiveButton("OK") { continuation.resume(true) }
        // Dismissing the dialog without a button, such as by back press, counts as a refusal.
        onCancelled { continuation.resume(false) }
    }.show()
}
