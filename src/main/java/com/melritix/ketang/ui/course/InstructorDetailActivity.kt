/*
 * Shows an instructor's details and their list of courses. Other screens open it through launch,
 * which stores the instructor id as an intent extra that mInstructorId reads back. initView sets
 * up the recycler, then initData asks InstructorDetailViewModel for the details and observes
 * mResultDetail. Each successful result is bound to the layout, and its courses fill the list.
 * Tapping a course opens CourseDetailActivity with that course's id.
 */
package com.melritix.ketang.ui.course

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melritix.common.extension.extraString
import com.melritix.common.extension.getViewModel
import com.melritix.common.ui.activity.BaseDataBindingActivity
import com.melritix.common.widgets.recycler.BaseRecyclerAdapter
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.ketang.databinding.ActivityInstructorDetailBinding
import com.melritix.ketang.model.protocol.resp.CourseItem
import com.melritix.ketang.ui.course.viewmodel.InstructorDetailViewModel
import kotlinx.android.synthetic.main.activity_instructor_detail.*

class InstructorDetailActivity : BaseDataBindingActivity<ActivityInstructorDetailBinding>() {

    private val mViewModel: InstructorDetailViewModel by lazy {
        getViewModel(InstructorDetailViewModel::class.java)
    }

    val mAdapter: BaseRecyclerAdapter<CourseItem> by lazy {
        object : BaseRecyclerAdapter<CourseItem>() {
            // data binding variable id of the course item
            override fun getBR(): Int = BR.item

            override fun getItemViewType(position: Int, data: CourseItem?): Int =
                R.layout.item_instructor_course
        }.apply {
            // A tapped row whose item or id is null does nothing; otherwise the course id is
            // passed on to the course detail screen.
            setOnItemClick { courseItem: CourseItem?, _: Int ->
                courseItem?.id?.let {
                    CourseDetailActivity.launch(this@InstructorDetailActivity, it)
                }
            }
        }
    }

    companion object {
        private const val ARG_INSTRUCTOR_ID = "instructorId"
        fun launch(context: Context, instructorId: String) {
            val intent = Intent(context, InstructorDetailActivity::class.java).apply {
                putExtra(ARG_INSTRUCTOR_ID, instructorId)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        initRecycler()
    }

    private fun initRecycler() {
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun initData() {
        super.initData()
        fetchData()
        // Observing after the fetch still works, because LiveData hands its latest value to an
        // observer that is added later.
        observeLiveData()
    }

    private fun observeLiveData() {
        mViewModel.mResultDetail.observe(this, Observer {
            // A failed result leaves the screen as it was. A success with null data sets
            // binding.item to null and leaves the list unchanged.
            if (it.isSuccess()) {
                binding.item = it.data
                it.data?.courses?.let { courses ->
                    setDataToView(courses)
                }
            }
        })
    }

    private fun setDataToView(courses: List<CourseItem>) {
        // The adapter is attached when the first course list arrives and is reused afterwards,
        // with replace swapping its contents.
        if (recycler.adapter == null) {
            recycler.adapter = mAdapter
        }
        mAdapter.replace(courses)
    }

    private fun fetchData() {
        val instructorId = mInstructorId
        // With a null id, no request is made.
        instructorId?.let { mViewModel.fetchInstructorDetail(it) }
    }

    override fun getLayoutId(): Int = R.layout.activity_instructor_detail

    private val mInstructorId by extraString(ARG_INSTRUCTOR_ID, "1")

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.instructor_blue)
    }
}
