/*
 * Tests the home feed in MainActivity: its row layout of banner, course, live and report sections,
 * pull to refresh after server data changes, the error state when one feed request fails, and the
 * screens each home action opens. Rows are reached by scrolling to a position and idling, since a
 * RecyclerView binds only rows near the screen. clickRow clears ClickUtil.lastClickTime before
 * each tap, so a tap made soon after the last one is not dropped by a check on that time. back()
 * finishes the top activity, which returns to the home screen for the next step.
 */
package com.melritix.ketang.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.ketang.AppTest
import com.melritix.ketang.Host
import com.melritix.ketang.R
import com.melritix.ketang.ui.activity.ActivityTabActivity
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.live.LiveDetailActivity
import com.melritix.ketang.ui.login.LoginActivity
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.ui.main.tabs.HomeFragment
import com.melritix.ketang.ui.main.tabs.LiveFragment
import com.melritix.ketang.ui.main.tabs.CourseFragment
import com.melritix.ketang.ui.notification.NotificationListActivity
import com.melritix.ketang.ui.research.ResearchDetailActivity
import com.melritix.ketang.ui.research.ResearchListActivity
import com.melritix.ketang.ui.search.SearchActivity
import com.melritix.ketang.utils.ClickUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

class HomeTest : AppTest() {

    private fun list() = host.top!!.findViewById<EnhanceRecyclerView>(R.id.recycler)

    /**
     * Waits until the adapter has at least one row, which means the feed has answered.
     */
    private fun openHome(): RecyclerView {
        host.start(intent(MainActivity::class.java))
        waitFor { (list().adapter?.itemCount ?: 0) > 0 }
        return list().recyclerView
    }

    /** The texts of the row at [position], scrolled into view. */
    private fun row(rv: RecyclerView, position: Int): View {
        // Scrolls first and idles 100 ms so the row gets bound; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out, and !! would then throw.
        rv.scrollToPosition(position)
        host.idle(100)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each row becomes its texts joined with "|"; a section header row, for example, reads
     * "课程精选|查看更多".
     */
    private fun rowTexts(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { Host.collectTexts(row(rv, it)).joinToString("|") }

    /**
     * With id 0 the row itself is clicked, otherwise the child view with that id.
     */
    private fun clickRow(rv: RecyclerView, position: Int, id: Int = 0) {
        ClickUtil.lastClickTime = 0
        row(rv, position).let { if (id == 0) it else it.findViewById(id) }.performClick()
        host.idle(100)
    }

    private fun back() {
        host.top!!.finish()
        host.idle(100)
    }

    @Test
    fun homeShowsBannerCoursesLivesReportsAndRefreshes() {
        val rv = openHome()
        val rows = rowTexts(rv)
        assertTrue(rows[0], rows[0].contains("亲子阅读分享会"))
        assertEquals("课程精选|查看更多", rows[1])
        assertTrue(rows[2].startsWith("小学数学思维|讲师：王老师") && rows[5].startsWith("英语口语速成"))
        assertEquals("直播预告|查看更多", rows[6])
        assertTrue(rows[7].contains("数学思维公开课") && rows[8].contains("英语口语直播间"))
        assertEquals("脱水报告|查看更多", rows[9])
        assertTrue(rows[10].contains("在线教育用户调研") && rows[10].contains("研究院"))
        // The order checked above: banner at 0, the course header at 1 with courses from 2 to 5,
        // the live header at 6 with lives at 7 and 8, the report header at 9, and 14 rows in all.
        assertEquals(14, rows.size)
        // The banner's first child is its ViewPager, which has 2 pages before one banner is
        // removed.
        assertEquals(2, ((row(rv, 0).findViewById<ViewGroup>(R.id.banner)).getChildAt(0) as ViewGroup).let { (it as androidx.viewpager.widget.ViewPager).adapter!!.count })

        // No lives and no activities: the 直播预告 section goes and the caption falls back; pull to refresh reloads both.
        server.state.lives.forEach { it.addProperty("status", 3) }
        // Status 3 on every live and 2 on every activity, with one banner removed, change what the
        // refresh returns, because the server reads this state again on the next request.
        server.state.activities.forEach { it.addProperty("status", 2) }
        server.state.banners.removeAt(1)
        // Here the swipe layout is child 0 of the EnhanceRecyclerView; its private listener is
        // called by reflection.
        val swipe = list().getChildAt(0) as SwipeRefreshLayout
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // 11 rows: the live header and its two rows are gone, so 14 − 3.
        waitFor { rv.adapter!!.itemCount == 11 }
        val after = rowTexts(rv)
        assertTrue(after[0], after[0].contains("点击查看更多精彩活动~"))
        assertFalse(after.any { it.startsWith("直播预告") })
        assertEquals(1, ((row(rv, 0).findViewById<ViewGroup>(R.id.banner)).getChildAt(0) as androidx.viewpager.widget.ViewPager).adapter!!.count)
    }

    private fun clickText(text: String) {
        // Depth-first search for the first shown TextView whose text equals [text]; the !! throws
        // when none matches.
        fun find(v: View): View? = when {
            v is android.widget.TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(host.top!!.window.decorView)!!.performClick()
        host.idle(100)
    }

    @Test
    fun eitherRequestFailingShowsTheErrorAndRetryReloads() {
        // An empty JsonObject among the activities makes one of the two home requests fail with
        // HTTP 500.
        val broken = JsonObject()
        server.state.activities.add(broken)       // index/infos now fails on the stand-in; banner/index still answers
        host.start(intent(MainActivity::class.java))
        waitForText("HTTP 500")
        // No adapter is set when either request fails, so no partial feed is shown.
        assertEquals(null, list().adapter)
        server.state.activities.remove(broken)
        // The broken entry is removed before the retry, so the reload returns the full 14 rows.
        clickText("重试")
        waitFor { (list().adapter?.itemCount ?: 0) == 14 }
        assertFalse(host.texts().any { "HTTP 500" in it })
    }

    @Test
    fun homeActionsOpenTheirScreens() {
        val rv = openHome()
        host.click(R.id.ll_search)
        assertTrue(host.top is SearchActivity); back()

        // Logged out: the bell and the banner ask for login first.
        host.click(R.id.ic_home_notif)
        // Each screen is closed with back() so that the next click starts from the home screen
        // again.
        assertTrue(host.top is LoginActivity); back()
        // A lambda, so the banner page is looked up again after each return, when the row may have
        // been rebound.
        val bannerPage = { ((row(rv, 0).findViewById<ViewGroup>(R.id.banner)).getChildAt(0) as ViewGroup).getChildAt(0) }
        bannerPage().performClick(); host.idle(100)
        assertTrue(host.top is LoginActivity); back()

        login()
        host.click(R.id.ic_home_notif)
        assertTrue(host.top is NotificationListActivity); back()
        bannerPage().performClick(); host.idle(100)
        // After login the banner page opens course 101, passing the id as "id", not as "courseId".
        assertEquals("101", (host.top as CourseDetailActivity).intent.getStringExtra("id")); back()

        // Taps the activity area inside row 0, not the banner.
        clickRow(rv, 0, R.id.cl_activity)
        assertTrue(host.top is ActivityTabActivity); back()

        clickRow(rv, 2)
        assertEquals("101", (host.top as CourseDetailActivity).intent.getStringExtra("courseId")); back()
        clickRow(rv, 7)
        assertEquals("201", (host.top as LiveDetailActivity).intent.getStringExtra("liveId")); back()
        clickRow(rv, 10)
        assertEquals("401", (host.top as ResearchDetailActivity).intent.getStringExtra("reportId")); back()
        clickRow(rv, 9, R.id.tv_see_more)
        assertTrue(host.top is ResearchListActivity); back()

        // Takes the tab fragments from the child managers of MainActivity's fragments once; the
        // later checks read the hidden flags of these same objects.
        val tabs = host.top!!.let { it as MainActivity }.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        // The live header's "查看更多" switches to the live tab and hides home; jumpToSpecialTab(0)
        // returns to home before the course header's link is tried.
        clickRow(rv, 6, R.id.tv_see_more)
        assertFalse(tabs.first { it is LiveFragment }.isHidden)
        assertTrue(tabs.first { it is HomeFragment }.isHidden)
        (host.top as MainActivity).jumpToSpecialTab(0); host.idle(100)
        clickRow(rv, 1, R.id.tv_see_more)
        assertFalse(tabs.first { it is CourseFragment }.isHidden)
    }
}
