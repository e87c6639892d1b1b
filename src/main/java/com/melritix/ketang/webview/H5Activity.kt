/*
 * Shows a web page in an X5WebView, opened through the companion's launch helpers, which pack the
 * URL, title, mode and optional post data into Intent extras. Mode 0 loads the URL plainly and
 * mode 1 posts the extra data to it. The action bar title comes from the title extra, or from the
 * page itself when that extra is empty.
 */
package com.melritix.ketang.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.melritix.common.extension.extraIntNotNull
import com.melritix.common.extension.extraString
import com.melritix.common.extension.extraStringNotNull
import com.melritix.common.ui.activity.BaseActivity
import com.melritix.ketang.R
import com.melritix.ketang.webview.view.X5WebView

class H5Activity : BaseActivity() {

    private val mUrl by extraStringNotNull(ARG_URL)
    private val mType by extraIntNotNull(ARG_TYPE)
    private val mTitle by extraString(ARG_TITLE)
    private val mH5Data by extraString(ARG_H5_DATA)


    override fun getLayoutId(): Int {
        return R.layout.activity_h5
    }

    @SuppressLint("AddJavascriptInterface")
    override fun initView() {
        super.initView()
        // Any mode other than the two known ones leaves the web view without a page.
        when (mType) {
            TYPE_NORMAL_H5 -> {
                findViewById<X5WebView>(R.id.webview).loadUrl(mUrl)
            }
            TYPE_FEEDBACK -> {
                // The feedback mode sends mH5Data, turned into bytes with Kotlin's default UTF-8,
                // as the POST body to mUrl; a missing extra passes null instead.
                findViewById<X5WebView>(R.id.webview).postUrl(mUrl,mH5Data?.toByteArray())
            }
            else -> {
            }
        }

        // Both launch helpers always supply a title, but an empty one, as in launch(ctx, url, ""),
        // takes the else branch, so the header then follows whatever title the web view reports
        // through the listener.
        if(!TextUtils.isEmpty(mTitle)){
            setHeaderTitle(mTitle)
        }else{
            findViewById<X5WebView>(R.id.webview).setOnShowTitleListener(object:X5WebView.onShowTitleListener{
                override fun setHeaderTitle(title: String?) {
                    this@H5Activity.setHeaderTitle(title)
                }

            })
        }
    }

    /**
     * The safe call means nothing happens when the activity has no support action bar.
     */
    private fun setHeaderTitle(title:String?){
        supportActionBar?.title = title
    }

    companion object {

        const val ARG_URL = "url"
        const val ARG_TITLE = "title"
        const val ARG_TYPE = "type"
        const val ARG_H5_DATA = "h5_data"
        private const val TYPE_NORMAL_H5 = 0
        private const val TYPE_FEEDBACK = 1

        fun launch(context: Context, url: String,title:String) {
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra(ARG_URL, url)
            intent.putExtra(ARG_TITLE, title)
            intent.putExtra(ARG_TYPE, TYPE_NORMAL_H5)
            context.startActivity(intent)
        }

        /**
         * Same as launch but in feedback mode, with extraData carried under ARG_H5_DATA to become
         * the POST body.
         */
        fun launchForFeedback(context: Context, url: String,title:String,extraData:String) {
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra(ARG_URL, url)
            intent.putExtra(ARG_TITLE, title)
            intent.putExtra(ARG_TYPE, TYPE_FEEDBACK)
            intent.putExtra(ARG_H5_DATA,extraData)
            context.startActivity(intent)
        }

    }

}
