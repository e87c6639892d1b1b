/*
 * Covers the first run: the launcher path from SplashActivity to MainActivity, the privacy dialog
 * and the choice it saves, its link, tab switching and leaving with back. Most tests start
 * MainActivity through the host and act on views by id or by shown text.
 */
package com.melritix.ketang

import android.view.KeyEvent
import android.widget.TextView
import com.melritix.common.widgets.tabs.BottomBar
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.ui.main.tabs.LiveFragment
import com.melritix.ketang.ui.splash.SplashActivity
import com.melritix.ketang.webview.H5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StartJobTest : AppTest() {

    private fun startMain(): MainActivity {
        host.start(intent(MainActivity::class.java))
        return host.top as MainActivity
    }

    @Test
    fun launcherShowsSplashThenMainWithFourTabsAndPrivacyDialog() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(host.start(launch) is SplashActivity)
        // Running 1100 ms lets the splash hand over, and Host.pump destroys it and brings
        // MainActivity to the top.
        host.idle(1100)
        assertTrue(host.top is MainActivity)
        assertTrue(host.texts().containsAll(listOf("首页", "直播", "课程", "我的", "同意")))
        // The home list fills from the server after the screen shows, so the test waits until the
        // adapter holds at least one item.
        waitFor { (host.top!!.findViewById<EnhanceRecyclerView>(R.id.recycler)?.recyclerView?.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun agreeingHidesPrivacyDialogOnNextLaunchAndDecliningCloses() {
        startMain()
        host.click(R.id.btn_positive)
        assertTrue(host.dialogs().none { it.findViewById<TextView>(R.id.btn_positive) != null })
        host.top!!.finish()
        host.idle(0)
        startMain()
        assertFalse("同意" in host.texts())

        // Clearing the preferences file named after MainActivity forgets the consent, so the
        // dialog shows again and declining must destroy the activity.
        app.getSharedPreferences(MainActivity::class.qualifiedName, 0).edit().clear().commit()
        val main = startMain()
        host.click(R.id.btn_negative)
        assertTrue(main.isDestroyed)
    }

    @Test
    fun privacyLinkOpensWebPage() {
        startMain()
        val content = host.find<TextView>(R.id.tv_content)
        // The privacy text carries ClickableSpans; calling the first span's onClick acts as a tap
        // on that link.
        val spans = (content.text as android.text.Spanned).getSpans(0, content.text.length, android.text.style.ClickableSpan::class.java)
        spans.first().onClick(content)
        host.idle(0)
        assertTrue(host.top is H5Activity)
    }

    @Test
    fun tabsSwitchAndBackTwiceLeaves() {
        val main = startMain()
        host.click(R.id.btn_positive)
        val bar = main.findViewById<BottomBar>(R.id.bottomBar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { Host.collectTexts(it) == listOf("直播") }.performClick()
        host.idle(0)
        val live = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is LiveFragment }
        assertTrue(live.isVisible)

        // The first back only shows the exit toast; the second one, sent right after, destroys the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出应用", toast())
        main.onBackPressed()
        host.idle(0)
        assertTrue(main.isDestroyed)
    }
}
