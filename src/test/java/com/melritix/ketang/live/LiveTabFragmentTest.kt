/*
 * Inflates the live tab layout and the video column group row into an activity's content, sets
 * their binding variables directly and checks the rendered texts. setVariable returns false when a
 * layout has no variable of that name, so each assertTrue fails on a missing variable. idle(0)
 * runs the pending bindings before the texts are read.
 */
package com.melritix.ketang.live

import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.melritix.ketang.AppTest
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.LiveItem
import com.melritix.ketang.model.protocol.resp.VideoColumnGroup
import com.melritix.ketang.ui.column.VideoColumnActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** LiveTabFragment (reached by nothing) and its column rows: their layouts bind what the code sets. */
class LiveTabFragmentTest : AppTest() {

    @Test
    fun liveItemsAndColumnGroupsBindIntoTheirLayouts() {
        // The started activity only hosts the layouts; its content is replaced by an empty
        // FrameLayout.
        val activity = host.start(intent(com.melritix.ketang.sample.SpanSampleActivity::class.java))
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val tab = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, R.layout.fragment_live_tab, root, true)
        // The second live in the server state is parsed with Gson into the list's only LiveItem.
        assertTrue(tab.setVariable(BR.liveItems, listOf(Gson().fromJson(server.state.lives[1], LiveItem::class.java))))
        val group = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, R.layout.item_video_column_group, root, true)
        assertTrue(group.setVariable(BR.item, VideoColumnGroup("专栏简介", 1, 0, 501, 3, "", "思维与编程专栏")))
        host.idle(0)
        assertTrue(host.texts().containsAll(listOf("即将开始", "思维与编程专栏", "专栏简介")))
    }
}
