/*
 * Gates actions behind the cached login state and runs lambdas only when both paired nullable
 * values are present.
 */
package com.melritix.ketang.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.ui.login.LoginActivity

fun isLogined() = UserCache.isLogin


/**
 * Calls method right away when logged in; otherwise it opens the login screen and does not call
 * method.
 */
fun Fragment.afterLogin(method: () -> Unit) {
    if (isLogined()) {
        method()
    } else {
        LoginActivity.launch(this)
    }
}

fun Activity.afterLogin(method: () -> Unit) {
    if (isLogined()) {
        method()
    } else {
        LoginActivity.launch(this)
    }
}

inline fun <T1 : Any, T2 : Any> ifNotNull(value1: T1?, value2: T2?, bothNotNull: (T1, T2) -> Unit) {
    if (value1 != null && value2 != null) bothNotNull(value1, value2)
}

/**
 * Same as the two-argument form, but runs nullAction when either value is null.
 */
inline fun <T1 : Any, T2 : Any> ifNotNull(value1: T1?, value2: T2?, bothNotNull: (T1, T2) -> Unit, nullAction: () -> Unit) {
    if (value1 != null && value2 != null) bothNotNull(value1, value2) else nullAction()
}
