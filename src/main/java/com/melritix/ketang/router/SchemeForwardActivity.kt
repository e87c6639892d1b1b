/*
 * Reads the url extra set by the push service and passes it to RouterHelper if it is not blank. It
 * finishes at once in both cases, so it shows no screen of its own.
 */
package com.melritix.ketang.router

import android.app.Activity
import android.os.Bundle

/**
 * Scheme转发类
 */
class SchemeForwardActivity : Activity() {

    companion object {
        val EXTRA_SCHEME_KEY = "url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val schemeUrl = intent.getStringExtra(EXTRA_SCHEME_KEY)

        if (!schemeUrl.isNullOrBlank()) {
            RouterHelper.navigateWithScheme(schemeUrl, this)
            finish()
        } else {
            finish()
        }
    }
}
