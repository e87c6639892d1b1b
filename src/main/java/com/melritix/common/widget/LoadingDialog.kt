/*
 * AlertDialog that shows a fixed loading layout sized to its content and can be closed with back
 * but not by tapping outside. setMessage writes into that layout's msg text instead of the stock
 * dialog message.
 */
package com.melritix.common.widget

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.melritix.common.R

class LoadingDialog : AlertDialog {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, theme: Int) : super(ctx, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        setContentView(R.layout.widget_loading_dialog)
        window!!.attributes.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The attributes are assigned back to the window because changes to the copy only take
            // effect once the window receives them.
            window!!.attributes = this
        }
    }

    override fun setMessage(message: CharSequence?) {
        // Before onCreate has set the layout, the msg view is not found and the message is
        // dropped.
        findViewById<TextView>(R.id.msg)?.run {
            this.text = message
        }
    }
}
