/*
 * Shows a course's instructor avatar, instructor and course introductions and purchase notice,
 * taken from the CourseDetailViewModel that belongs to the host activity. initData starts
 * observing that result. Each successful state stores the instructor id and fills the views.
 * Tapping the avatar opens the instructor page once that id is known.
 */
package com.melritix.ketang.ui.course.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melritix.common.extension.loadImage
import com.melritix.common.extension.toast
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.CourseDetail
import com.melritix.ketang.ui.course.InstructorDetailActivity
import com.melritix.ketang.ui.course.viewmodel.CourseDetailViewModel
import com.melritix.ketang.widget.sticky.ScrollableHelper
import kotlinx.android.synthetic.main.fragment_course_introduction.*
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class CourseIntroductionFragment : BaseFragment(), ScrollableHelper.ScrollableContainer {

    companion object {
        private const val ARG_INTRODUCTION = "courseIntroduction"

        fun newInstance(): CourseIntroductionFragment {
            return CourseIntroductionFragment()
        }
    }

    /**
     * Getting the ViewModel from _mActivity rather than the fragment means the activity and its
     * fragments share one instance and its loaded course detail.
     */
    private val mCourseDetailViewModel by lazy {
        ViewModelProviders.of(_mActivity).get(CourseDetailViewModel::class.java)
    }

    /**
     * Stays null until a successful course detail arrives.
     */
    private var mInstructorId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_introduction
    }

    override fun getScrollableView(): View {
        return sv_root
    }

    override fun initView(root: View) {
        iv_avatar.setOnClickListener {
            // Copying the field to a local lets the null check smart-cast it; a tap before data
            // loads shows a toast instead.
            val instructorId = mInstructorId
            if (instructorId != null) {
                InstructorDetailActivity.launch(_mActivity, instructorId)
            } else {
                toast("缺少导师信息")
            }
        }
    }

    override fun initData() {
        super.initData()

        observeLiveData()
    }

    private fun observeLiveData() {
        // The fragment is the lifecycle owner; failed states and null data are ignored, so the
        // views keep their previous content.
        mCourseDetailViewModel.mResultCourseDetail.observe(this, Observer { state ->
            if (state.isSuccess()) {
                state.data?.let {
                    mInstructorId = it.instructorId
                    setupSuccessUI(it)
                }
            }
        })
    }

    private fun setupSuccessUI(courseDetail: CourseDetail) {
        iv_avatar.loadImage(courseDetail.instructorAvatarUrl)
        tv_teacher_introduction.text = courseDetail.instructorBrief
        tv_course_introduction.text = courseDetail.brief

        // 富文本解析
        tv_course_introduction.setHtml(
                courseDetail.brief,
                HtmlHttpImageGetter(tv_course_introduction)
        )
        tv_purchase_notice.text = courseDetail.purchaseNotice
    }
}
