/*
 * Exercises the rows of AboutActivity and the H5Activity page they open. The row test clicks each
 * row, checks the opened title and url, and calls back to finish that screen and confirm
 * AboutActivity is on top again. The H5 test calls the web view's chrome client by hand, as
 * Robolectric loads no real page.
 */
package com.melritix.ketang.about

import android.content.Intent
import android.webkit.WebView
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.ui.about.AboutActivity
import com.melritix.ketang.ui.login.LoginActivity
import com.melritix.ketang.webview.H5Activity
import com.melritix.ketang.webview.jsinterface.AppJavaScriptInterface
import com.melritix.ketang.webview.view.X5WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AboutTest : AppTest() {

    /**
     * The WebView is taken as the X5WebView's first child; its shadow records the last loaded url,
     * the JavaScript interfaces and the chrome client set on it.
     */
    private fun page() = shadowOf(host.find<X5WebView>(R.id.webview).getChildAt(0) as WebView)

    private fun back() {
        host.top!!.finish()
        host.idle(0)
        assertTrue(host.top is AboutActivity)
    }

    @Test
    fun rowsOpenPagesFeedbackAfterLoginAndCancellationDials() {
        host.start(intent(AboutActivity::class.java))
        assertTrue(host.texts().contains("version 1.0.0"))

        host.click(R.id.cl_protocol)
        assertTrue(host.top is H5Activity)
        assertTrue(host.texts().contains("注册协议"))
        assertEquals("http://app.school.example/user/agreement", page().lastLoadedUrl)
        back()
        host.click(R.id.cl_privacy_protocol)
        assertTrue(host.texts().contains("用户隐私政策"))
        assertEquals("http://app.school.example/user/privacy", page().lastLoadedUrl)
        back()

        // Feedback needs a logged-in user: logged out it opens LoginActivity, after login it opens
        // H5Activity with type 1 and a query built from the cached user, e.g. nickname 用户0021 for
        // phone 13800000021.
        host.click(R.id.cl_feedback)
        assertTrue(host.top is LoginActivity)
        back()
        login("13800000021")
        host.click(R.id.cl_feedback)
        val feedback = host.top!!.intent
        assertTrue(host.texts().contains("意见反馈"))
        assertEquals(1, feedback.getIntExtra(H5Activity.ARG_TYPE, -1))
        assertTrue(feedback.getStringExtra(H5Activity.ARG_H5_DATA)!!.startsWith("nickname=用户0021&avatar=${UserCache.avatar}&openid=${UserCache.userId}&"))
        back()

        // Confirming the cancellation dialog with its positive button dials out, so the DIAL
        // intent is the only one in host.outside.
        host.click(R.id.cl_cancellation)
        assertTrue(host.texts().contains("是否确认要注销账号(需联系客服进行)"))
        host.click(android.R.id.button1)
        assertEquals(Intent.ACTION_DIAL, host.outside.single().action)
    }

    @Test
    fun h5PageHasTheJsBridgeAndShowsAlertsAsDialogs() {
        host.start(intent(H5Activity::class.java, H5Activity.ARG_URL to "http://app.sample-host.example/files/page.html")
                .putExtra(H5Activity.ARG_TYPE, 0))
        val page = page()
        assertEquals("http://app.sample-host.example/files/page.html", page.lastLoadedUrl)
        assertTrue(page.getJavascriptInterface("androidJSBridge") is AppJavaScriptInterface)

        // no title extra: the header follows the page's title
        page.webChromeClient.onReceivedTitle(null, "页面标题")
        host.idle(0)
        assertTrue(host.texts().contains("页面标题"))

        var confirmed = false
        // confirmed turns true only when the app confirms the JsResult, which here happens without
        // any button being pressed.
        page.webChromeClient.onJsAlert(null, "", "来自页面的提示", android.webkit.JsResult(android.webkit.JsResult.ResultReceiver { confirmed = true }))
        host.idle(0)
        assertTrue(host.texts().contains("来自页面的提示"))
        assertTrue(confirmed)
    }
}
