/*
 * Checks the push notification service, the scheme router, the push alias hooks and
 * WXEntryActivity. Pushes are delivered by building the notification service directly and running
 * one start command with a JSON body extra. Routing tests start SchemeForwardActivity through the
 * host with a url extra, then look at the top activity, the last toast or the intents that left
 * the app. The alias test reads the Android log, as the shown code sees the alias result only
 * through logged messages.
 */
package com.melritix.ketang

import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritix.ketang.push.UmengNotificationService
import com.melritix.ketang.router.SchemeForwardActivity
import com.melritix.ketang.ui.activity.ActivityDetailActivity
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.live.LiveDetailActivity
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.ui.main.tabs.MineFragment
import com.melritix.ketang.ui.research.ResearchDetailActivity
import com.melritix.ketang.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Push messages, scheme routing to the detail screens, the push alias and the WeChat callback. */
class RoutingPushTest : AppTest() {

    /**
     * Builds the JSON shape the service reads, body.custom holding title, desc and url; the title
     * and url are pasted in unescaped, so neither may hold a quote.
     */
    private fun push(title: String, url: String) {
        val body = """{"body":{"custom":{"title":"$title","desc":"d","url":"$url"}}}"""
        Robolectric.buildService(UmengNotificationService::class.java, Intent().putExtra("body", body)).create().startCommand(0, 1)
    }

    @Test
    fun pushPostsNotificationsThatOpenTheirUrl() {
        push("新课上线", "melritix://app.school.example/course/detail?id=101")
        push("", "melritix://app.school.example/live/detail?id=201")
        push("直播开始", "melritix://app.school.example/live/detail?id=201")
        for (body in listOf("{}", "not json"))  // neither nests body.custom: dropped
            Robolectric.buildService(UmengNotificationService::class.java, Intent().putExtra("body", body)).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        assertEquals(2, notifications.size)
        // Each notification's PendingIntent must target SchemeForwardActivity with the pushed url
        // as its url extra, so a tap goes through the same router the route tests use.
        val urls = notifications.map { shadowOf(it.contentIntent).savedIntent }
            .onEach { assertEquals(SchemeForwardActivity::class.java.name, it.component!!.className) }
            .map { it.getStringExtra("url") }
        assertEquals(setOf("melritix://app.school.example/course/detail?id=101", "melritix://app.school.example/live/detail?id=201"), urls.toSet())
    }

    /**
     * Each route is a fresh launch; the 100 ms idle lets Host.pump follow the router as it starts
     * a detail screen or finishes, so host.top is what that url led to.
     */
    private fun route(url: String?) {
        host.start(Intent(app, SchemeForwardActivity::class.java).apply { url?.let { putExtra("url", it) } })
        host.idle(100)
    }

    @Test
    fun schemeUrlsOpenTheirDetailScreenWithTheId() {
        route("melritix://app.school.example/course/detail?id=101")
        assertEquals("101", (host.top as CourseDetailActivity).mInjectedCourseId)
        route("melritix://app.school.example/live/detail?id=201")
        assertEquals("201", (host.top as LiveDetailActivity).mInjectedLiveId)
        route("melritix://app.school.example/activity/detail?id=301")
        assertEquals("301", (host.top as ActivityDetailActivity).mInjectedActivityId)
        route("melritix://app.school.example/research/detail?id=401")
        assertEquals("401", (host.top as ResearchDetailActivity).mInjectedReportId)
        waitForText("在线教育用户调研")
    }

    @Test
    fun foreignUnknownAndMissingUrlsDoNotOpenScreens() {
        // An https url is refused with a toast; an unknown path under the app's own scheme leaves
        // as a single VIEW intent in host.outside; with no url the router finishes and nothing
        // stays open.
        route("https://example.org/x")
        assertEquals("无效的scheme", toast())
        route("melritix://app.school.example/nothing/here")
        assertEquals(Intent.ACTION_VIEW, host.outside.single().action)
        route(null)
        assertEquals(null, host.top)
    }

    @Test
    fun pushAliasFollowsLoginAndLogout() {
        host.start(intent(MainActivity::class.java))
        login()
        // Posting login_success triggers the alias binding, whose outcome is looked for as
        // isSuccess:true under the pushpush log tag.
        LiveEventBus.get().with("login_success", String::class.java).post("")
        host.idle(0)
        assertTrue(ShadowLog.getLogsForTag("pushpush").any { "isSuccess:true" in it.msg })

        val main = host.top as MainActivity
        // MineFragment sits in the child fragment manager of one of MainActivity's fragments, so
        // both levels are searched, and single() requires exactly one.
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MineFragment>().single().onLogout()
        assertEquals("ok", ShadowLog.getLogsForTag("onLogout").single().msg)
    }

    @Test
    fun weChatCallbackOpensAndFinishes() {
        val activity = host.start(Intent(app, WXEntryActivity::class.java))
        assertTrue(activity.isFinishing || activity.isDestroyed)
    }
}
