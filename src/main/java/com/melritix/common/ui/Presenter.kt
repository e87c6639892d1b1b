package com.melritix.common.ui

import android.view.View

interface Presenter : View.OnClickListener {
    /**
     * Redeclared so data-binding layouts can bind clicks to a presenter.
     */
    override fun onClick(v: View?)
}
