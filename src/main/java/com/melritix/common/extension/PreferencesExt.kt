package com.melritix.common.extension

import com.melritix.common.app.AppContext

/**
 * Builds a Preference with the given default, prefixed by the receiver's qualified class name, or
 * "default" when the class has none.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun <reified R : Any, T> R.pref(default: T): Preference<T> =
    Preference(AppContext, name = "", default = default, prefix = R::class.qualifiedName ?: "default")
