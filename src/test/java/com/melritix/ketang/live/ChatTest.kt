/*
 * Tests the live room's chat: a row bound with no message, message order and scroll position, the
 * name colour for the user's own messages, sending, polling and a failed send. Messages are seeded
 * straight into server.state.chats under its lock. Shown content comes from the
 * BaseRecyclerAdapter's data list, and colours come from the bound row views.
 */
package com.melritix.ketang.live

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.common.widgets.recycler.BaseRecyclerAdapter
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.databinding.ItemLiveChatBinding
import com.melritix.ketang.model.protocol.resp.ChatMsgItem
import com.melritix.ketang.ui.live.LiveDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatTest : AppTest() {

    private fun list() = host.find<EnhanceRecyclerView>(R.id.recycler).recyclerView
    @Suppress("UNCHECKED_CAST")
    private fun shown() = (list().adapter as BaseRecyclerAdapter<ChatMsgItem>?)?.getData().orEmpty().map { it.content }
    /**
     * Only attached children are searched, so the row must be laid out; first throws otherwise.
     */
    private fun nameColorOf(content: String) = (0 until list().childCount).map { list().getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_content).text == content }.findViewById<TextView>(R.id.tv_name).currentTextColor

    private fun addChat(content: String) = synchronized(server.state) {
        server.state.chats.add(JsonObject().apply {
            addProperty("liveId", "201"); addProperty("userId", "9002"); addProperty("nickName", "Tom")
            addProperty("content", content); addProperty("createdAt", "2024-06-10 19:50:00")
        })
    }

    @Test
    fun aRowBoundBeforeItsMessageShowsNothing() {
        // Inflating and binding with no item set must leave the name empty rather than fail.
        val row = ItemLiveChatBinding.inflate(LayoutInflater.from(app))
        row.executePendingBindings()
        assertEquals("", row.root.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun showsOldestFirstAtTheEndSendsOwnNameInOrangeAndPollsEvery20Seconds() {
        (1..20).forEach { addChat("第${it}条") }
        login()
        host.start(intent(LiveDetailActivity::class.java, "liveId" to "201"))
        host.clickText("聊天")
        // 23 messages: the three the server already holds for live 201 plus the 20 added here,
        // oldest first, as the take(4) check shows.
        waitFor { shown().size == 23 }
        assertEquals(listOf("老师好！", "Hello everyone", "这道题讲得很清楚", "第1条"), shown().take(4))
        host.idle(0)
        // After layout the list sits at its last row, index 22 of 23.
        assertEquals(22, (list().layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        // Another user's name gets gray_light, while the user's own gets orange_accent.
        assertEquals(app.getColor(R.color.gray_light), nameColorOf("第20条"))

        val box = host.find<EditText>(R.id.et_msg)
        box.setText("大家好")
        host.click(R.id.iv_send_msg)
        // The box is cleared as soon as the message is sent, before the server answers.
        assertEquals("", box.text.toString())
        waitFor { shown().lastOrNull() == "大家好" }
        host.idle(0)
        assertEquals(app.getColor(R.color.orange_accent), nameColorOf("大家好"))

        addChat("再见")
        // After 15 s the new message is still not shown; after 20 s in total a poll must have
        // fetched it.
        host.idle(15000)
        assertEquals("大家好", shown().last())
        host.idle(5000)
        waitFor { shown().lastOrNull() == "再见" }

        host.click(R.id.iv_send_msg)  // an empty box: the stand-in answers false
        waitFor { toast() == "消息发送失败" }
    }
}
