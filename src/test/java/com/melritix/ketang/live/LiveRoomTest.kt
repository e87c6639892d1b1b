/*
 * Tests the live room screen: play state and URL of a running live, the viewer count, subscribe
 * toggling after a login made from the screen, entry and leave reports, an upcoming live that does
 * not play, and an unknown id that shows an error. Server reports are filtered by eventType and
 * mapped to liveId; the first test expects type 2 on entry and type 3 on leaving.
 */
package com.melritix.ketang.live

import com.melritix.ketang.Host
import android.widget.TextView
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.ui.live.LiveDetailActivity
import com.melritix.ketang.ui.login.LoginActivity
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.widget.LiveStandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LiveRoomTest : AppTest() {

    private fun player() = host.top!!.findViewById<LiveStandardGSYVideoPlayer>(R.id.player_view)
    private fun button() = host.top!!.findViewById<TextView>(R.id.btn_subscribe)
    private fun subscribed() = synchronized(server.state) { server.state.subscriptions.values.any { "201" in it } }
    private fun reports(type: Int) = synchronized(server.state) {
        server.state.reports.filter { it["eventType"].asInt == type }.map { it["liveId"].asString }
    }

    @Test
    fun entersPlaysTheRunningLiveRefetchesAfterLoginTogglesSubscriptionAndReportsLeaving() {
        login()  // subscribed earlier, then logged out on this device
        // Subscribes on the server as this user, then clears the login locally, so the screen
        // opens logged out and must refetch to show "取消订阅" after login.
        kotlinx.coroutines.runBlocking { LiveRepo.fetchSubscribeLive("201") }
        UserCache.onLogout()

        host.start(intent(MainActivity::class.java))
        // Launched from MainActivity so that back returns there and the leave report can be
        // checked.
        LiveDetailActivity.launch(host.top!!, "201")
        host.idle(0)
        waitForText("观看人数：120")
        // Exactly one entry report, for live 201.
        assertEquals(listOf("201"), reports(2))
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player().currentState)
        assertEquals("http://app.sample-host.example/files/live_201.mp4", player().url)
        assertEquals("订阅", button().text)

        host.click(R.id.btn_subscribe)
        assertTrue(host.top is LoginActivity)
        loginOnScreen()
        assertTrue(host.top is LiveDetailActivity)
        waitFor { button().text.toString() == "取消订阅" }

        host.click(R.id.btn_subscribe)
        waitFor { button().text.toString() == "订阅" }
        assertEquals("已取消订阅", toast())
        assertFalse(subscribed())
        host.click(R.id.btn_subscribe)
        waitFor { button().text.toString() == "取消订阅" }
        assertEquals("已订阅", toast())
        assertTrue(subscribed())

        // The leave report is sent after the screen closes, so it is waited for rather than
        // asserted at once.
        host.top!!.onBackPressed()
        host.idle(0)
        assertTrue(host.top is MainActivity)
        waitFor { reports(3).isNotEmpty() }
        assertEquals(listOf("201"), reports(3))
    }

    @Test
    fun anUpcomingLiveDoesNotPlayAndAnUnknownOneShowsTheError() {
        host.start(intent(LiveDetailActivity::class.java, "liveId" to "202"))
        waitForText("观看人数：157")
        // An upcoming live stays in the normal state, and the player shows "即将开始".
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player().currentState)
        assertTrue(Host.findText(player(), "即将开始") != null)

        // For an unknown id the error text shows and no viewer count does.
        host.start(intent(LiveDetailActivity::class.java, "liveId" to "299"))
        waitForText("直播不存在")
        assertFalse(host.texts().any { it.startsWith("观看人数") })
    }
}
