/*
 * Checks VideoColumnActivity reached two ways: started with a live id and the "live" data source,
 * and opened from "我的关注" on the mine tab after the user follows two columns through LiveRepo.
 * list() finds the inner RecyclerView of the top activity's recycler widget. Rows are clicked by
 * position, then the started activity and its intent extras are checked.
 */
package com.melritix.ketang.live

import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.VideoColumn
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.ui.column.VideoColumnActivity
import com.melritix.ketang.ui.column.VideoDetailActivity
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.ui.mine.MyAttentionVideoColumnActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VideoColumnTest : AppTest() {

    private fun list() = host.find<EnhanceRecyclerView>(R.id.recycler).recyclerView

    @Test
    fun byLiveIdListsTheLivesColumnAndARowPlaysItsVideo() {
        // Live 202 with the "live" source lists that live's column episodes.
        host.start(intent(VideoColumnActivity::class.java, "liveId" to "202", "dataSourceType" to "live"))
        waitForText("语言与家庭专栏 第3集")
        assertTrue(host.texts().containsAll(listOf("语言与家庭专栏 第1集", "语言与家庭专栏 第2集")))
        // Row 1 is episode 2; it reaches the detail screen as the serializable "videoItem" extra,
        // whose origUrl is compared.
        host.clickRow(list(), 1)
        assertTrue(host.top is VideoDetailActivity)
        assertEquals("http://app.sample-host.example/files/column_502_2.mp4",
            (host.top!!.intent.getSerializableExtra("videoItem") as VideoColumn).origUrl)
    }

    @Test
    fun followedColumnsFromMineOpenTheirColumnById() {
        login()
        // Calls the suspend follow methods directly so both follows exist before the screen loads;
        // 501 goes first so 502 counts as newer.
        kotlinx.coroutines.runBlocking {
            LiveRepo.fetchDoAttentionVideoColumn("501")
            LiveRepo.fetchDoAttentionVideoColumn("502")
        }
        host.start(intent(MainActivity::class.java))
        host.clickText("我的")
        host.clickText("我的关注")
        assertTrue(host.top is MyAttentionVideoColumnActivity)
        waitForText("思维与编程专栏")
        assertTrue("语言与家庭专栏" in host.texts())
        host.clickRow(list(), 1)  // newest first: 502, then 501
        assertTrue(host.top is VideoColumnActivity)
        // Row 1 is column 501, so its own third episode proves the screen was opened for that id.
        waitForText("思维与编程专栏 第3集")
    }
}
