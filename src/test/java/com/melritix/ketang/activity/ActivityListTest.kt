/*
 * Drives ActivityTabActivity against the stub server: the status shown on each row, the login a
 * row tap asks for, the past tab, the error view while the server is down, and pull-to-refresh.
 */
package com.melritix.ketang.activity

import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.ui.activity.ActivityDetailActivity
import com.melritix.ketang.ui.activity.ActivityTabActivity
import com.melritix.ketang.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** B-ActTabs: the two activity lists, refresh, the error view, and the tap that needs login. */
class ActivityListTest : AppTest() {

    @Test
    fun tabsListCurrentAndPastActivitiesAndATapLogsInFirstThenRefetchesAndOpensTheDetail() {
        login()
        val user = server.state.users["13800000001"]!!
        // The server gets a sign-up for 301 under this user, then the local login is dropped, so
        // the list first shows 未报名 and only a refetch after logging in again can show 已报名.
        server.state.signUps.getOrPut(user.userId) { LinkedHashMap() }["301"] = com.google.gson.JsonObject()
        UserCache.onLogout()

        host.start(intent(ActivityTabActivity::class.java))
        waitFor { "亲子阅读分享会" in host.listTexts() }
        assertEquals("未报名", host.listTexts()[0])
        assertFalse("春季英语演讲比赛" in host.listTexts())

        host.clickRow(0)
        assertTrue(host.top is LoginActivity)
        loginOnScreen()
        waitFor { host.top is ActivityTabActivity }
        waitFor { host.listTexts()[0] == "已报名" }

        host.clickRow(0)
        assertTrue(host.top is ActivityDetailActivity)
        assertEquals("301", host.top!!.intent.getStringExtra("activityId"))
        host.top!!.finish()
        host.idle(0)

        host.clickText("往期报名")
        waitFor { "春季英语演讲比赛" in host.listTexts() }
        assertEquals(listOf("已结束", "春季英语演讲比赛"), host.listTexts().take(2))
    }

    @Test
    fun anUnreachableServerShowsTheErrorViewAndRetryLoads() {
        // The port is kept so the server can restart at the address the app already uses; while it
        // is down, the error shows in place of the list and no toast appears.
        val port = server.port()
        server.stop()
        host.start(intent(ActivityTabActivity::class.java))
        waitForText("网络不可用，请检查网络连接!!")
        assertTrue(toast() == null)

        server = StubServer.start(port)
        host.clickText("重试")
        waitForText("暑期编程训练营")
    }

    @Test
    fun pullToRefreshShowsASignUpMadeMeanwhile() {
        login()
        host.start(intent(ActivityTabActivity::class.java))
        waitForText("亲子阅读分享会")
        assertEquals("未报名", host.listTexts()[0])
        val user = server.state.users["13800000001"]!!
        // The sign-up is added after the list has loaded, so only the refresh can change the first
        // row to 已报名.
        server.state.signUps.getOrPut(user.userId) { LinkedHashMap() }["301"] = com.google.gson.JsonObject()

        host.pullToRefresh()
        waitFor { host.listTexts()[0] == "已报名" }
    }
}
