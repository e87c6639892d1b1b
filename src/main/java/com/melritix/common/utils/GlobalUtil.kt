/*
 * Shared helpers that read a string resource through the app-wide context and format the current
 * time as a 14-digit timestamp.
 */
package com.melritix.common.utils

import androidx.annotation.StringRes

import com.melritix.common.app.AppContext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object GlobalUtil {
    fun getString(@StringRes resId: Int): String {
        return AppContext.resources.getString(resId)
    }

    fun getCurrentDateString(): String {
        // Locale.US keeps the digits ASCII whatever the device language is.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        return sdf.format(Date())
    }
}
