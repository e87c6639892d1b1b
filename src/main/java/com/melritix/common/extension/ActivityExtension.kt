package com.melritix.common.extension

import android.app.Activity
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.melritix.common.R
import com.melritix.common.widget.LoadingDialog

/**
 * 获取AppCompatActivity绑定的ViewModel
 */
inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(c: Class<T>): T =
        ViewModelProviders.of(this).get(c)


/**
 * 创建LoadingDialog
 */
fun AppCompatActivity.newLoadingDialog(): LoadingDialog =
        LoadingDialog(this, R.style.LoadingDialogTheme)



/** Returns an [Activity] extra if there is one */
fun Activity.extraString(key: String, default: String? = null) = lazy {
    // Lazy, so the intent is read on first access, not when the property is declared.
    intent?.extras?.getString(key, default) ?: default
}


/** Returns an [Activity] extra if there is one */
fun Activity.extraStringNotNull(key: String) = lazy {
    // Throws Error, not an exception, when the key is absent or holds null.
    intent?.extras?.getString(key) ?: throw Error("No value $key in extras")
}


/** Returns an [Activity] extra if there is one */
fun Activity.extraDoubleNotNull(key: String, default: Double) = lazy {
    // The elvis fallback covers a null intent or extras bundle.
    intent?.extras?.getDouble(key, default) ?: default
}

/** Returns an [Activity] extra if there is one */
fun Activity.extraInt(key: String, default: Int) = lazy {
    intent?.extras?.getInt(key, default) ?: default
}


/** Returns an [Activity] extra if there is one */
fun Activity.extraIntNotNull(key: String) = lazy {
    // getInt gives 0 for a missing key, so this throws only when intent or extras is null.
    intent?.extras?.getInt(key) ?: throw Error("No value $key in extras")
}

/** Returns an [Activity] extra if there is one */
fun <T : Parcelable> Activity.extraParcel(key: String, default: T? = null) = lazy {
    intent?.extras?.getParcelable<T>(key) ?: default
}
/** Returns an [Activity] extra if there is one */
fun Activity.extraBoolean(key: String, default: Boolean) = lazy {
    intent?.extras?.getBoolean(key, default) ?: default
}
/** Returns an [Activity] extra if there is one */
fun <T : Parcelable> Activity.extraParcelArrayList(key: String, default:ArrayList<T> = ArrayList()) = lazy {
    intent?.extras?.getParcelableArrayList<T>(key) ?: default
}
