/*
 * Robolectric-style UI tests for the search screen and its results screen, run through the host,
 * wait and toast helpers that AppTest provides and against the test server. The first test covers
 * the search history: an empty keyword is refused with a toast, each keyword appears once, the
 * keyboard search key and the search button both record a keyword, a row reruns its search, and
 * rows can be deleted singly or all at once. The second test checks that the four result tabs are
 * filled and that searching again replaces them. The third test stops the server and expects the
 * network error inside the StateView.
 */
package com.melritix.ketang.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melritix.common.widgets.StateView
import com.melritix.ketang.AppTest
import com.melritix.ketang.Host
import com.melritix.ketang.R
import com.melritix.ketang.ui.search.SearchActivity
import com.melritix.ketang.ui.search.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchTest : AppTest() {

    /**
     * Reads only the rows the RecyclerView currently has as children and joins each row's texts
     * with ", ", so a row that shows just its keyword yields that keyword.
     */
    private fun history(): List<String> {
        val rv = host.find<RecyclerView>(R.id.rv_history_search)
        host.idle(100)
        return (0 until rv.childCount).map { Host.collectTexts(rv.getChildAt(it)).joinToString() }
    }

    /**
     * The rows must equal the keys in this exact order, and calling it with no keys waits for an
     * empty history.
     */
    private fun waitForHistory(vararg keys: String) = waitFor { history() == keys.toList() }

    /** Types [text] and taps 搜索, or with [ime] presses the keyboard's search key. */
    private fun search(text: String, ime: Boolean = false) {
        host.find<EditText>(R.id.et_search_keywords).setText(text)
        if (ime) host.find<EditText>(R.id.et_search_keywords).onEditorAction(EditorInfo.IME_ACTION_SEARCH) else host.click(R.id.tv_search)
        host.idle(0)
    }

    @Test
    fun searchKeepsEachKeywordOnceAndHistoryRowsOpenAndDelete() {
        // Room's database lives as long as the JVM: start from an empty history.
        Thread { com.melritix.ketang.db.dbSource.historyDao().deleteAllHistory() }.apply { start(); join() }
        host.start(intent(SearchActivity::class.java))
        waitForHistory()
        // An empty keyword only shows a toast, and the screen stays on top without opening any
        // results.
        search("")
        assertEquals("请输入需要搜索的关键字", toast())
        assertTrue(host.top is SearchActivity)

        search("数学")
        assertEquals("数学", (host.top as SearchResultActivity).intent.getStringExtra("keywords"))
        // Each search starts from a fresh SearchActivity, and 英语 goes through the keyboard action
        // while 数学 goes through the button, so both paths write to the history.
        for (key in listOf("数学", "英语")) {
            host.start(intent(SearchActivity::class.java))
            search(key, ime = key == "英语")
        }
        host.start(intent(SearchActivity::class.java))
        // 数学 was searched twice and 英语 once, which gives two rows rather than three.
        waitForHistory("数学", "英语")

        // A history row searches its key and this screen stays under the results.
        val rv = host.find<RecyclerView>(R.id.rv_history_search)
        // Row 1 is 英语, the second key searched.
        rv.getChildAt(1).performClick(); host.idle(100)
        assertEquals("英语", (host.top as SearchResultActivity).intent.getStringExtra("keywords"))
        host.top!!.finish(); host.idle(100)
        assertTrue(host.top is SearchActivity)

        // The clear icon on row 0 removes only 数学 and leaves 英语 in place.
        rv.getChildAt(0).findViewById<View>(R.id.iv_clear).performClick()
        waitForHistory("英语")
        search("Python")
        host.start(intent(SearchActivity::class.java))
        // Python is added after 英语, so new keys are appended at the end of the list.
        waitForHistory("英语", "Python")
        host.click(R.id.tv_clear_all_history)
        waitForHistory()
    }

    /**
     * Selecting the tab must also move the ViewPager. The texts come from that page's fragment
     * view, which requireView expects to be created already.
     */
    private fun tabTexts(tab: Int): List<String> {
        host.find<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        host.idle(300)
        val pager = host.find<ViewPager>(R.id.viewpager)
        assertEquals(tab, pager.currentItem)
        return Host.collectTexts((pager.adapter as FragmentPagerAdapter).getItem(tab).requireView())
    }

    @Test
    fun resultsFillTheFourTabsAndSearchingAgainRefetches() {
        host.start(intent(SearchResultActivity::class.java, "keywords" to "英语"))
        // The StateView being hidden is taken as the sign that loading has finished.
        waitFor { host.find<StateView>(R.id.stateView).visibility != View.VISIBLE }
        assertEquals(listOf("课程", "直播", "活动", "研报"), (0 until 4).map { host.find<TabLayout>(R.id.tabLayout).getTabAt(it)!!.text.toString() })
        assertTrue(tabTexts(0).containsAll(listOf("英语口语速成")))
        assertTrue(tabTexts(1).contains("英语口语直播间"))
        assertTrue(tabTexts(2).contains("春季英语演讲比赛"))
        assertTrue(tabTexts(3).contains("英语学习 App 体验对比"))
        // The second report title does not contain 英语, so this check shows the results are
        // filtered by keyword rather than returning the full list.
        assertFalse(tabTexts(3).contains("在线教育用户调研"))

        // Searching from the results screen fetches again; the wait watches tab 3 and then checks
        // that no tab keeps any 英语 entry.
        search("没有这个词", ime = true)
        waitFor { !tabTexts(3).contains("英语学习 App 体验对比") }
        assertFalse((0 until 4).any { tabTexts(it).any { t -> "英语" in t } })
    }

    @Test
    fun aFailedSearchShowsItsErrorInTheStateView() {
        // With the server stopped, the request fails and the StateView must show the network error
        // text.
        server.stop()
        host.start(intent(SearchResultActivity::class.java, "keywords" to "数学"))
        waitFor { host.find<StateView>(R.id.stateView).let { it.isShown && Host.collectTexts(it).contains("网络不可用，请检查网络连接!!") } }
    }
}
