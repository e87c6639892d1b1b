/*
 * Lists the courses the user has bought as order rows, which MyCourseViewModel fetches and
 * item_order_list draws. Tapping an order opens CourseDetailActivity, using the order's prodId as
 * the course id.
 */
package com.melritix.ketang.ui.mine

import android.content.Context
import android.content.Intent

import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.OrderListItem
import com.melritix.ketang.ui.base.BaseListActivity
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.mine.viewmodel.MyCourseViewModel

class MyCourseActivity :
    BaseListActivity<MyCourseViewModel, OrderListItem>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MyCourseActivity::class.java))
        }
    }

    override fun onItemClick(item: OrderListItem, postion: Int) {
        CourseDetailActivity.launch(this, item.prodId)
    }

    /**
     * No parameters are sent, because the view model reads only the page index.
     */
    override fun getListParams(): List<String> = emptyList()

    override fun getItemLayout(): Int {
        return R.layout.item_order_list
    }
}
