package com.melritix.ketang

import androidx.recyclerview.widget.RecyclerView
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartJobTest : AppTest() {

    @Test
    fun launcherShowsSplashThenMainWithFourTabsAndPrivacyDialog() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(host.start(launch) is SplashActivity)
        host.idle(1100)
        assertTrue(host.top is MainActivity)
        val texts = host.texts()
        assertTrue(texts.containsAll(listOf("首页", "直播", "课程", "我的", "同意")))
        waitFor { (host.top!!.findViewById<EnhanceRecyclerView>(R.id.recycler)?.recyclerView?.adapter?.itemCount ?: 0) > 0 }
    }
}
