/*
 * Shows a version label and sets up four rows. Agreement and privacy open web pages in H5Activity.
 * Feedback waits for login, then opens a feedback page with the user's profile as post data.
 * Account cancellation asks for confirmation and then opens the dialer.
 */
package com.melritix.ketang.ui.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melritix.common.ui.activity.BaseActivity
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.utils.afterLogin
import com.melritix.ketang.webview.H5Activity
import org.jetbrains.anko.alert

class AboutActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        super.initView()
        // The label is a fixed string, not read from the package info, so it must be changed by
        // hand.
        findViewById<TextView>(R.id.tv_version).text = "version 1.0.0"

        findViewById<ConstraintLayout>(R.id.cl_protocol).setOnClickListener {
            val h5Url = "http://app.school.example/user/agreement"
            H5Activity.launch(this, h5Url, "注册协议")
        }

        findViewById<ConstraintLayout>(R.id.cl_privacy_protocol).setOnClickListener {
            val h5Url = "http://app.school.example/user/privacy"
            H5Activity.launch(this, h5Url, "用户隐私政策")
        }

        findViewById<ConstraintLayout>(R.id.cl_feedback).setOnClickListener {
            // The UserCache values are read inside the block, so they hold whatever is cached when
            // it runs.
            afterLogin {
                val userId = UserCache.userId
                // Read from UserCache once logged in. The user id is sent as openid and the device
                // model as clientInfo.
                val postData = "nickname=${UserCache.userName}&avatar=${UserCache.avatar}&openid=${userId}&clientInfo=${Build.MODEL}&clientVersion=1.0.0&os=android"
                val h5Url = "https://support.qq.com/product/YOUR_PRODUCT_ID"
                H5Activity.launchForFeedback(this, h5Url, "意见反馈", postData)
            }
        }

        findViewById<ConstraintLayout>(R.id.cl_cancellation).setOnClickListener {
            alert("是否确认要注销账号(需联系客服进行)", "提示") {
                negativeButton("取消") {}
                positiveButton("确定") {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call, so no call permission is needed.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000—00000000")))
                }
            }.show()
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
