/*
 * Lazy delegates read the fragment's arguments only on first access, so each value is fixed once
 * read.
 */
package com.melritix.common.extension

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Create a lazy value from an argument.
 *
 * @param key name of the argument.
 */
fun Fragment.argumentsInt(key: String, default: Int) = lazy {
    // The default also covers a null arguments Bundle.
    arguments?.getInt(key, default) ?: default
}

fun Fragment.argumentsString(key: String, default: String? = null) = lazy {
    arguments?.getString(key, default) ?: default
}

fun Fragment.argumentsStringNotNull(key: String) = lazy {
    // Throws an Error when arguments are null or the key is absent.
    arguments?.getString(key) ?: throw Error("No value $key in extras")
}

fun <T : Parcelable> Fragment.argumentsParcel(key: String, default: T? = null) =
    lazy {
        arguments?.getParcelable<T>(key) ?: default
    }
