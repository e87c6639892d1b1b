package com.melritix.common.extension

import android.content.Context
import com.melritix.common.app.AppContext

/**
 * Prefix is the receiver's class name; anonymous or local classes share "default".
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun <reified R : Any, T> R.pref(t: T): Preference<T> =
    Preference(AppContext as Context, name = "", default = t, prefix = R::class.qualifiedName ?: "default")
