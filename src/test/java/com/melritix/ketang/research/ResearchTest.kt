/*
 * Tests ResearchListActivity and ResearchDetailActivity. rows() scrolls to each adapter position,
 * idles and joins that row's texts with "|", giving an empty string for a row that has no view
 * holder yet, so whole rows (title, summary, author, time) are compared at once. The list test
 * pages to the end, refreshes through the SwipeRefreshLayout listener and opens a row; the detail
 * tests check the HTML body shown as text and an unknown id.
 */
package com.melritix.ketang.research

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.ketang.AppTest
import com.melritix.ketang.Host
import com.melritix.ketang.R
import com.melritix.ketang.ui.research.ResearchDetailActivity
import com.melritix.ketang.ui.research.ResearchListActivity
import com.melritix.ketang.utils.ClickUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ResearchTest : AppTest() {

    /**
     * Each call scrolls the list, so it moves the visible position.
     */
    private fun rows(rv: RecyclerView): List<String> = (0 until rv.adapter!!.itemCount).map {
        rv.scrollToPosition(it)
        host.idle(100)
        rv.findViewHolderForAdapterPosition(it)?.let { h -> Host.collectTexts(h.itemView).joinToString("|") }.orEmpty()
    }

    @Test
    fun reportListPagesRefreshesAndOpensAReport() {
        host.start(intent(ResearchListActivity::class.java))
        val list = host.find<EnhanceRecyclerView>(R.id.recycler)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(10, list.adapter!!.itemCount)
        // Scrolling to the end asks for page 2, the last one, which ends with the footer.
        waitFor { rows(list.recyclerView).let { it.size == 13 && "" !in it } }
        val all = rows(list.recyclerView)
        assertEquals("在线教育用户调研|在线教育用户调研：要点摘要。|研究院|2024-02-01 08:30:00", all[0])
        // Row 11 is the last report.
        assertEquals("双减后的课外学习", all[11].substringBefore("|"))
        assertEquals("—— 没有更多了 ——", all[12])

        // Pull to refresh starts again at page 1.
        server.state.researchs.removeAt(0)
        val swipe = list.getChildAt(0) as SwipeRefreshLayout
        // Reads the private listener by reflection and calls it as a pull gesture would;
        // getChildAt(0) must be the swipe layout, or the cast throws.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        waitFor { rows(list.recyclerView).firstOrNull()?.startsWith("家长择课偏好报告") == true }

        ClickUtil.lastClickTime = 0
        list.recyclerView.scrollToPosition(0); host.idle(100)
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.idle(100)
        // Row 0 is now "家长择课偏好报告", whose id 402 arrives as the reportId extra.
        assertEquals("402", (host.top as ResearchDetailActivity).intent.getStringExtra("reportId"))
    }

    @Test
    fun reportDetailShowsTheReportWithItsContentAsHtml() {
        host.start(intent(ResearchDetailActivity::class.java, "reportId" to "403"))
        waitForText("K12 学习时长统计")
        val texts = host.texts()
        // The shown texts are the failure message, so a mismatch prints what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Data Team", "2024-02-03 08:30:00", "K12 学习时长统计：要点摘要。")))
        // The body's markup is rendered, so no "<p>" tag remains in the text.
        assertTrue(texts.any { it.contains("正文内容，包含数据与结论。") && !it.contains("<p>") })
    }

    @Test
    fun anUnknownReportToastsAndHasNothingToShare() {
        host.start(intent(ResearchDetailActivity::class.java, "reportId" to "999"))
        waitFor { toast() == "报告不存在" }
        host.click(R.id.share)
        // With no report loaded, share shows str_no_share_data and opens no dialog.
        assertEquals(app.getString(R.string.str_no_share_data), toast())
        assertTrue(host.dialogs().isEmpty())
    }
}
