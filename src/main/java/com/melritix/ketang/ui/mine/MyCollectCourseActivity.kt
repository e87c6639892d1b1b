/*
 * Shows the user's collected courses in a two-column grid. MyCollectCourseViewModel pages through
 * them and item_course_list draws each cell. activity_collect_course replaces the base screen
 * layout. Clicking a cell opens CourseDetailActivity for its courseId.
 */
package com.melritix.ketang.ui.mine

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.CourseItem
import com.melritix.ketang.ui.base.BaseListActivity
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.mine.viewmodel.MyCollectCourseViewModel

class MyCollectCourseActivity :
    BaseListActivity<MyCollectCourseViewModel, CourseItem>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MyCollectCourseActivity::class.java))
        }
    }

    override fun onItemClick(item: CourseItem, postion: Int) {
        CourseDetailActivity.launch(this, item.courseId)
    }

    /**
     * Sends no parameters to the view model, whose getPageData ignores params and pages only by
     * index and size.
     */
    override fun getListParams(): List<String> = emptyList()

    /**
     * Adds two dividers that use the same drawable, one between rows and one between columns, so
     * grid cells are separated on both axes.
     */
    override fun setupItemDecoration(recycler: RecyclerView) {
        val decorationH = DividerItemDecoration(recycler.context, DividerItemDecoration.VERTICAL)
        decorationH.setDrawable(recycler.resources.getDrawable(R.drawable.item_divider))
        recycler.addItemDecoration(decorationH)

        val decorationV = DividerItemDecoration(recycler.context, DividerItemDecoration.HORIZONTAL)
        decorationV.setDrawable(recycler.resources.getDrawable(R.drawable.item_divider))
        recycler.addItemDecoration(decorationV)
    }

    /**
     * A position the adapter reports as the footer takes both spans and stretches across the full
     * width. Every other item takes one of the two spans, so positions 0 and 1 share the first row
     * and 2 and 3 share the next.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (getAdapter().isFooterViewPosition(position)) {
                    2
                } else {
                    1
                }
            }
        }
        return gridLayoutManager
    }

    override fun getItemLayout(): Int {
        return R.layout.item_course_list
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collect_course
    }

}
