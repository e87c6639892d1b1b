/*
 * Shows a payment-success notice as a small activity whose window is sized to its content and
 * centred on screen. Callers start it through launch, which needs only a Context, and the close
 * icon finishes it.
 */
package com.melritix.ketang.ui.pay

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView

import com.melritix.common.ui.activity.BaseActivity
import com.melritix.ketang.R

class PaySuccessDialogActivity : BaseActivity() {
    override fun enableStatusBarChange(): Boolean {
        return false
    }

    override fun getLayoutId() = R.layout.activity_pay_success_dialog

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PaySuccessDialogActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        // Wrapping both dimensions makes the window shrink to the layout instead of spanning the
        // screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }
    }
}
