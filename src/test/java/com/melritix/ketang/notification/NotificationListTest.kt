/*
 * Tests NotificationListActivity after login: the first three messages get an icon by type, and a
 * tap opens the course, live or activity screen with the message's target id as extra.
 * openMessages waits until "购买成功" is listed and returns the inner RecyclerView. Other tests cover
 * a tap on a row that has lost its adapter position, paging by scrolling and the empty list.
 * clickRow, list and listTexts come from the activity test package.
 */
package com.melritix.ketang.notification

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.activity.clickRow
import com.melritix.ketang.activity.list
import com.melritix.ketang.activity.listTexts
import com.melritix.ketang.ui.activity.ActivityDetailActivity
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.live.LiveDetailActivity
import com.melritix.ketang.ui.notification.NotificationListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** B-Notif: messages with an icon by type; a tap opens the course, live or activity named by targetId. */
class NotificationListTest : AppTest() {

    private fun openMessages(): RecyclerView {
        login()
        host.start(intent(NotificationListActivity::class.java))
        waitFor { "购买成功" in host.listTexts() }
        return host.list().recyclerView
    }

    @Test
    fun iconAndTapFollowTheMessageType() {
        val rows = openMessages()
        // For rows 0 to 2, reads through the Robolectric shadow the resource id each icon drawable
        // was made from.
        val icons = (0 until 3).map { shadowOf((rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ImageView>(R.id.iv_icon)).drawable).createdFromResId }
        // Rows 0, 1 and 2 are an order, a live and an activity, opening ids 101, 201 and 301
        // below.
        assertEquals(listOf(R.mipmap.ic_notif_order, R.mipmap.ic_notifi_live, R.mipmap.ic_notif_activity), icons)

        val opened = listOf(
            Triple(0, CourseDetailActivity::class.java, "courseId" to "101"),
            Triple(1, LiveDetailActivity::class.java, "liveId" to "201"),
            Triple(2, ActivityDetailActivity::class.java, "activityId" to "301"))
        for ((row, screen, extra) in opened) {
            host.clickRow(row)
            assertEquals(screen, host.top!!.javaClass)
            // extra.first is the extra's key and extra.second its expected value.
            assertEquals(extra.second, host.top!!.intent.getStringExtra(extra.first))
            host.top!!.finish()
            host.idle(0)
            assertTrue(host.top is NotificationListActivity)
        }
    }

    @Test
    fun aTapOnARowThatHasNoPositionYetOpensNothing() {
        val rows = openMessages()
        // The view is taken while still bound to position 0.
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        rows.adapter!!.notifyDataSetChanged()  // until the next layout the row has no adapter position
        // Neither a click nor a long click may start a screen.
        row.performClick()
        row.performLongClick()
        host.idle(0)
        assertTrue(host.top is NotificationListActivity)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        login()
        val seed = server.state.messages[0]
        (5..12).forEach { n -> server.state.messages.add(seed.deepCopy().apply { addProperty("id", n); addProperty("title", "消息$n") }) }
        host.start(intent(NotificationListActivity::class.java))
        waitFor { "购买成功" in host.listTexts() }
        // Reaching position 9 makes the list ask for the next page.
        host.list().recyclerView.scrollToPosition(9)
        waitFor { host.list().adapter!!.itemCount >= 12 }
        // Brings the last copied message into view.
        host.list().recyclerView.scrollToPosition(11)
        host.idle(0)
        assertTrue("消息12" in host.listTexts())
    }

    @Test
    fun noMessagesShowsNothingHere() {
        login()
        // With no messages the screen shows "暂无内容".
        server.state.messages.clear()
        host.start(intent(NotificationListActivity::class.java))
        waitForText("暂无内容")
    }
}
