/*
 * Exercises the paged course list, both in the main screen's third tab and in
 * OneTabFragmentActivity: first page, load-more, end footer, pull to refresh, a failed load with
 * retry, rows without dates, and a view-model retry after a failed load-more. A network failure is
 * made by stopping the server and restarting it on the same port, so the address the app uses
 * answers again. shownViews skips hidden views, which lets shownList demand one list even though
 * the main screen holds several tabs.
 */
package com.melritix.ketang.course

import android.content.Intent
import android.widget.Button
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.common.widgets.tabs.BottomBar
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.CourseItem
import com.melritix.ketang.ui.activity.OneTabFragmentActivity
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.ui.main.tabs.viewmodel.CourseListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

class CourseTabTest : AppTest() {

    /**
     * single() throws unless exactly one shown EnhanceRecyclerView is on screen.
     */
    private fun shownList() = shownViews(host.top!!.window.decorView, EnhanceRecyclerView::class.java).single()

    /**
     * Counts adapter rows, the footer included, and gives 0 before any adapter is set.
     */
    private fun count(list: EnhanceRecyclerView) = list.adapter?.itemCount ?: 0

    @Test
    fun courseTabPagesLoadsMoreRefreshesAndOpensACourse() {
        host.start(Intent(app, MainActivity::class.java))
        // Child 2 of the bottom bar is the course tab; performClick switches the tab as a tap
        // does.
        host.find<BottomBar>(R.id.bottomBar).getChildAt(2).performClick()
        host.idle(0)
        val list = shownList()
        // 10 rows is one full first page from the server.
        waitFor { count(list) == 10 }
        assertTrue(host.texts().contains("小学数学思维"))
        assertFalse(host.texts().any { "没有更多" in it })

        list.recyclerView.scrollToPosition(9)          // the end of page 1 asks for page 2, the last one
        waitFor { count(list) == 13 }                   // 12 courses and the footer
        list.recyclerView.scrollToPosition(12)
        waitForText("没有更多了")

        list.recyclerView.scrollToPosition(0)          // pull to refresh: page 1 replaces the list
        host.idle(0)
        // Here the swipe layout is the recycler's direct parent; its private listener is read by
        // reflection and called, so the refresh runs as it would after a real pull.
        val swipe = list.recyclerView.parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { count(list) == 10 }

        host.clickRow(list.recyclerView, 0)
        assertTrue(host.top is CourseDetailActivity)
        assertEquals("101", host.top!!.intent.getStringExtra("courseId"))
    }

    @Test
    fun courseListErrorShowsRetryThatReloads() {
        // Keeps the port so the restarted server answers at the same address.
        val port = server.port()
        server.stop()
        host.start(Intent(app, OneTabFragmentActivity::class.java).putExtra("fragmentType", OneTabFragmentActivity.FRAGMENT_TYPE_COURSE))
        waitForText("网络不可用，请检查网络连接!!")
        server = StubServer.start(port)
        // Only the shown retry button is taken; clicking it reloads against the restarted server.
        shownViews(host.top!!.window.decorView, Button::class.java).single { it.text == "重试" }.performClick()
        val list = shownList()
        waitFor { count(list) == 10 }
        assertFalse(host.texts().any { "网络不可用" in it })
    }

    @Test
    fun aCourseWithoutDatesIsListedWithoutATime() {
        // Removes both date fields from the first course, and the list must still bind that row.
        synchronized(server.state) { server.state.courses[0].apply { remove("lastUpdatedAt"); remove("createTime") } }
        host.start(Intent(app, OneTabFragmentActivity::class.java).putExtra("fragmentType", OneTabFragmentActivity.FRAGMENT_TYPE_COURSE))
        waitFor { count(shownList()) == 10 }
        assertTrue(host.texts().contains("小学数学思维"))
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        // Drives the view model with no screen; the observer stores only successful results, so
        // pages grows only when a load succeeds.
        val viewModel = CourseListViewModel()
        val pages = mutableListOf<List<CourseItem>>()
        viewModel.mResultPagingList.observeForever { if (it.isSuccess) pages.add(it.data!!) }
        viewModel.fetchListData(emptyList(), false)
        waitFor { pages.size == 1 }
        val port = server.port()
        server.stop()
        // With the server down the load-more fails and stores nothing; the next load-more must ask
        // for page 2 again, not page 3, which the two-item result shows.
        viewModel.fetchListData(emptyList(), true)
        waitFor { !viewModel.mResultPagingList.value!!.isSuccess }
        server = StubServer.start(port)
        viewModel.fetchListData(emptyList(), true)
        waitFor { pages.size == 2 }
        assertEquals(2, pages[1].size)  // page 2: the last two of the 12 courses
    }

    @Test
    fun oneTabFragmentActivityHostsTheLiveList() {
        host.start(Intent(app, OneTabFragmentActivity::class.java).putExtra("fragmentType", OneTabFragmentActivity.FRAGMENT_TYPE_LIVE))
        waitForText("数学思维公开课")
        assertTrue(host.texts().contains("直播"))
    }
}
