/*
 * Drives the "直播" tab of the main screen against the test server. Each test seeds or breaks lives
 * in server.state under its lock, opens MainActivity, switches tabs and checks paging, status
 * labels, the reload on each return and the room a row opens. list() walks the nested fragment
 * managers on every call, so it finds the current view after a tab switch. count() reads the
 * adapter's item count, footer row included.
 */
package com.melritix.ketang.live

import com.melritix.ketang.Host
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.FragmentActivity
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.ui.live.LiveDetailActivity
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.ui.main.tabs.LiveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import top.androidman.SuperButton

class LiveTabTest : AppTest() {

    /**
     * Takes the first fragment of the top activity, then the first LiveFragment among its
     * children; first throws if none is attached and requireView throws if it has no view yet.
     */
    private fun list() = (host.top as FragmentActivity).supportFragmentManager.fragments[0]
        .childFragmentManager.fragments.first { it is LiveFragment }.requireView()
        .findViewById<EnhanceRecyclerView>(R.id.recycler)

    /**
     * Gives 0 while no adapter is set, so waitFor conditions stay false until data arrives.
     */
    private fun count() = list().recyclerView.adapter?.itemCount ?: 0

    /** A copy of seed live 202 under a new id and title. */
    private fun addLive(id: Int, front: Boolean = false) {
        // deepCopy leaves the seed row untouched; the id is written as a string and the title as
        // "直播" plus the id, e.g. addLive(213) gives "直播213", which the reload check looks for.
        val live = server.state.lives[1].deepCopy().apply { addProperty("id", "$id"); addProperty("title", "直播$id") }
        // front puts the new live at index 0, so it leads page 1.
        synchronized(server.state) { if (front) server.state.lives.add(0, live) else server.state.lives.add(live) }
    }

    @Test
    fun pagesShowsStatusLabelsReloadsOnEachShowAndOpensTheRoom() {
        (205..212).forEach { addLive(it) }
        host.start(intent(MainActivity::class.java))
        host.clickText("直播")
        waitFor { count() == 10 }
        assertTrue(host.texts().containsAll(listOf("进行中", "数学思维公开课", "简介：数学思维公开课，欢迎准时收看。", "直播时间：2024-06-10 19:30:00", "即将开始", "已结束")))
        val running = Host.findText(list(), "进行中") as SuperButton
        assertEquals(app.getColor(R.color.live_status_running), (running.background as GradientDrawable).color!!.defaultColor)

        // Scrolling to the last row of page 1 makes the list ask for page 2.
        list().recyclerView.scrollToPosition(9)
        waitFor { count() == 13 }  // 12 lives and the "no more" footer
        list().recyclerView.scrollToPosition(12)
        // Runs pending main-thread work so the footer row is bound before texts are read.
        host.idle(0)
        assertTrue("—— 没有更多了 ——" in host.texts())

        addLive(213, front = true)
        // Leaving and returning to the tab reloads from page 1, which picks up the live just put
        // in front.
        host.clickText("首页")
        host.clickText("直播")
        waitFor { Host.findText(list(), "直播213") != null }
        // 13 lives give a full first page of 10 with 3 still to come.
        assertEquals(10, count())  // page 1 again; more pages remain, so no footer

        // Row 0 is live 213, so the room opens with that id.
        host.clickRow(list().recyclerView, 0)
        assertTrue(host.top is LiveDetailActivity)
        assertEquals("213", (host.top as LiveDetailActivity).mLiveId)
    }

    @Test
    fun aFailedLoadShowsTheErrorViewAndRetryLoadsAgain() {
        // Only an id and a status of "x" are set, none of the other fields the seeds carry.
        val broken = com.google.gson.JsonObject().apply { addProperty("id", "299"); addProperty("status", "x") }
        synchronized(server.state) { server.state.lives.add(broken) }  // a reply the app cannot read
        host.start(intent(MainActivity::class.java))
        host.clickText("直播")
        waitForText("重试")
        // Without the broken row, the retried request returns just the seed lives.
        synchronized(server.state) { server.state.lives.remove(broken) }
        host.clickText("重试")
        waitFor { count() == 5 }  // 4 lives and the footer
    }
}
