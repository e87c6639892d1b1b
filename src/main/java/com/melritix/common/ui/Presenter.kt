package com.melritix.common.ui

import android.view.View

interface Presenter : View.OnClickListener {
    /**
     * Redeclared so implementations receive a non-null View.
     */
    override fun onClick(v: View)
}
