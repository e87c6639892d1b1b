/*
 * Tests a live's introduction: its details, the HTML loaded into a WebView, at most two related
 * videos, following the live's column after login, the "查看更多" link, rebinding of the video rows,
 * and a live with no column. Follow state is read from server.state.follows for column 501 under
 * its lock, and Robolectric's WebView shadow exposes the data last loaded.
 */
package com.melritix.ketang.live

import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.binding.addVideoColumns
import com.melritix.ketang.model.protocol.resp.VideoColumn
import com.melritix.ketang.ui.column.VideoColumnActivity
import com.melritix.ketang.ui.column.VideoDetailActivity
import com.melritix.ketang.ui.live.LiveDetailActivity
import com.melritix.ketang.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LiveIntroductionTest : AppTest() {

    private fun button() = host.find<TextView>(R.id.btn_attention)
    /**
     * True when any user follows column 501.
     */
    private fun followed() = synchronized(server.state) { server.state.follows.values.any { "501" in it } }

    @Test
    fun showsDetailAndTwoVideosFollowsAfterLoginAndSeesMore() {
        host.start(intent(LiveDetailActivity::class.java, "liveId" to "203"))
        waitForText("思维与编程专栏 第1集")
        assertTrue(host.texts().containsAll(listOf("Python 入门答疑", "06月12日 19:30", "关注", "思维与编程专栏 第2集")))
        // Only two of the column's videos show here; the third appears on the full column screen.
        assertFalse("思维与编程专栏 第3集" in host.texts())
        val web = shadowOf(host.find<WebView>(R.id.webview_live_detail))
        assertEquals("<p>Python 入门答疑</p><p>主讲：Anna Chen</p>", web.lastLoadDataWithBaseURL.data)

        host.clickText("思维与编程专栏 第1集")
        assertTrue(host.top is VideoDetailActivity)
        assertEquals("思维与编程专栏 第1集", (host.top!!.intent.getSerializableExtra("videoItem") as VideoColumn).name)
        host.top!!.finish()
        host.idle(0)

        host.click(R.id.btn_attention)
        assertTrue(host.top is LoginActivity)
        loginOnScreen()
        // After login the first click follows: the button text, the toast and the server set all
        // change.
        host.click(R.id.btn_attention)
        waitFor { button().text.toString() == "取消关注" }
        assertEquals("已关注", toast())
        assertTrue(followed())
        host.click(R.id.btn_attention)
        waitFor { button().text.toString() == "关注" }
        assertEquals("已取消关注", toast())
        assertFalse(followed())

        host.clickText("查看更多")
        assertTrue(host.top is VideoColumnActivity)
        waitForText("思维与编程专栏 第3集")
    }

    @Test
    fun videoRowsAreReplacedOnRebindAndThePageMayFinishAfterLeaving() {
        host.start(intent(LiveDetailActivity::class.java, "liveId" to "203"))
        waitForText("思维与编程专栏 第1集")
        val videos = host.find<LinearLayout>(R.id.ll_video_columns)
        // Calling the binding adapter directly with one item replaces the earlier rows rather than
        // adding to them, which leaves one header and one row.
        addVideoColumns(videos, listOf(VideoColumn("新一集", "", "", "", "", "", "")))
        assertEquals(2, videos.childCount)  // the header and the one new row
        assertFalse("思维与编程专栏 第1集" in host.texts())

        val web = host.find<WebView>(R.id.webview_live_detail)
        host.top!!.finish()
        host.idle(0)
        // onPageFinished is called after the activity has finished; the test passes if this late
        // callback throws nothing.
        shadowOf(web).webViewClient.onPageFinished(web, null)
    }

    @Test
    fun aLiveWithoutColumnShowsNoVideosAndCannotBeFollowed() {
        // Without columnId on the first live, the related-videos request fails and the follow
        // click shows "专栏Id缺失".
        synchronized(server.state) { server.state.lives[0].remove("columnId") }
        login()
        host.start(intent(LiveDetailActivity::class.java, "liveId" to "201"))
        waitForText("数学思维公开课")
        // 500 ms lets the related-videos request finish before the check that nothing is shown.
        host.idle(500)
        assertFalse("相关视频" in host.texts())  // the failed recommend request shows nothing, not even a toast
        assertEquals(null, toast())
        host.click(R.id.btn_attention)
        assertEquals("专栏Id缺失", toast())
    }
}
