/*
 * Lists the user's notifications in a paged list fed by NotificationListViewModel, and opens the
 * detail screen an item points to when it is tapped. The base list activity does the loading and
 * display. This class only supplies the empty text, the row layout and the click routing.
 */
package com.melritix.ketang.ui.notification

import android.content.Context
import android.content.Intent

import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.NotificationItem
import com.melritix.ketang.ui.activity.ActivityDetailActivity
import com.melritix.ketang.ui.base.BaseListActivity
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.live.LiveDetailActivity
import com.melritix.ketang.ui.notification.viewmodel.NotificationListViewModel

class NotificationListActivity : BaseListActivity<NotificationListViewModel, NotificationItem>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, NotificationListActivity::class.java))
        }
    }

    override fun getEmptyText() = "暂无内容"

    override fun getItemLayout() = R.layout.item_notification_list

    /**
     * targetId goes unchanged to whichever detail screen the type selects. A type outside the
     * three constants does nothing on tap.
     */
    override fun onItemClick(item: NotificationItem, postion: Int) {
        // 1: course, 2: live, 3: activity
        when (item.type) {
            NotificationItem.TYPE_BUY_COURSE -> CourseDetailActivity.launch(this, item.targetId)
            NotificationItem.TYPE_LIVE_START -> LiveDetailActivity.launch(this, item.targetId)
            NotificationItem.TYPE_ACTIVITY_SIGN -> ActivityDetailActivity.launch(this, item.targetId)
        }
    }
}
