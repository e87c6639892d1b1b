/*
 * Shows a course's chapters in a list and gates playback on whether the course was bought. The
 * fragment observes the course-detail result from a CourseDetailViewModel shared through the host
 * activity, keeps the course and its purchase flag, and refills the adapter on each successful
 * result. Tapping a chapter either reports the play and opens the video screen, or asks the user
 * to buy and signals the view model. The list's layout and divider are set in initView, before any
 * data arrives.
 */
package com.melritix.ketang.ui.course.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.common.ui.livedata.StateData
import com.melritix.common.widgets.recycler.BaseRecyclerAdapter
import com.melritix.common.widgets.recycler.BindingViewHolder
import com.melritix.common.widgets.recycler.FixLinearItemDecoration
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.ChapterItem
import com.melritix.ketang.model.protocol.resp.CourseDetail
import com.melritix.ketang.ui.column.VideoDetailActivity
import com.melritix.ketang.ui.course.viewmodel.CourseDetailViewModel
import com.melritix.ketang.ui.report.DateReportViewModel
import com.melritix.ketang.utils.ifNotNull
import com.melritix.ketang.widget.sticky.ScrollableHelper
import org.jetbrains.anko.alert

class CourseChaptersFragment : BaseFragment(), ScrollableHelper.ScrollableContainer {

    /**
     * 课程详情
     */
    internal var mCourseDetail: CourseDetail? = null
    /**
     * 是否购买
     */
    private var mIsPurchased: Boolean = false

    /**
     * chapters
     */
    val mAdapter: BaseRecyclerAdapter<ChapterItem> by lazy {
        object : BaseRecyclerAdapter<ChapterItem>() {
            override fun getBR(): Int = BR.item

            override fun getItemViewType(position: Int, data: ChapterItem?): Int = R.layout.item_course_chapter

            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // The chapter title's selected state follows the item's isSelected, and falls back
                // to false when the data or the item is null.
                holder.binding?.root?.findViewById<TextView>(R.id.tv_chapter_name)?.isSelected = getData()?.get(position)?.isSelected ?: false
            }
        }.apply {
            setOnItemClick { item, _ ->
                if (isPurchased() || isFreeChapter(item)) {
                    // Both values must be non-null, so a tap before the first successful detail
                    // result does nothing.
                    ifNotNull(item, mCourseDetail) { chapter, courseDetail ->
                        val video = mCourseDetailViewModel.generateVideoItem(chapter, courseDetail)
                        // The play is reported before the video screen is launched.
                        mDateReportViewModel.reportPlayVideo(chapter.videoId)
                        VideoDetailActivity.launch(_mActivity, video)
                    }
                } else {
                    context?.alert (message = "购买后才可以观看", title = "提示"){
                        negativeButton("取消"){}
                        positiveButton("购买"){
                            // The buy button only posts true to the shared LiveData, so whatever
                            // observes it handles payment.
                            mCourseDetailViewModel.mLiveDataGoPay.postValue(true)
                        }
                    }?.show()
                }
            }
        }
    }
    /**
     * The list is looked up from the root view on every call, so requireView throws if this is
     * called while the fragment has no view.
     */
    override fun getScrollableView(): View = requireView().findViewById<RecyclerView>(R.id.recycler)

    /**
     * 是否是免费的章节
     * @return true是免费，false 是收费
     */
    internal fun isFreeChapter(item: ChapterItem?): Boolean = item?.freeFlag == 0

    /**
     * Stays false until a successful detail result arrives with buyedFlag equal to 1.
     */
    internal fun isPurchased(): Boolean = mIsPurchased

    /**
     * 课程详情 vm
     */
    internal val mCourseDetailViewModel: CourseDetailViewModel by lazy {
        // Scoped to the activity, so every fragment of that activity gets the same instance and
        // the same LiveData.
        ViewModelProviders.of(_mActivity).get(CourseDetailViewModel::class.java)
    }

    /**
     * 日志上报
     */
    internal val mDateReportViewModel: DateReportViewModel by lazy {
        ViewModelProviders.of(_mActivity).get(DateReportViewModel::class.java)
    }

    companion object {
        private const val ARG_CHAPTERS = "chapters"
        /**
         * The Bundle is created empty.
         */
        fun newInstance(): CourseChaptersFragment = CourseChaptersFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_common_recycler

    override fun initView(root: View) {
        initRecycler()
    }

    override fun initData() {
        super.initData()
        observeLiveData()
    }

    /**
     * 观察数据源
     */
    private fun observeLiveData() {
        // The fragment is the lifecycle owner, and only successful results with non-null data
        // change state, so a failure keeps the chapters already shown.
        mCourseDetailViewModel.mResultCourseDetail.observe(this, Observer<StateData<CourseDetail>> {
            if (it.isSuccess()) {
                it.data?.let { data ->
                    mCourseDetail = data
                    // 记录是否已经购买
                    mIsPurchased = data.buyedFlag == 1
                    // 处理业务逻辑
                    setupSuccessUI(data)
                }
            }
        })
    }

    /**
     * 成功获取到数据
     */
    private fun setupSuccessUI(courseDetail: CourseDetail) {
        // If chapters is null, the adapter keeps its previous items.
        courseDetail.chapters?.apply {
            mAdapter.replace(this)
        }

        // The adapter is attached and the footer added only while no adapter is set, so later
        // results replace the data but the footer keeps the first purchaseNotice text.
        if (requireView().findViewById<RecyclerView>(R.id.recycler).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
            // The recycler's parent supplies layout params, while attachToRoot is false because
            // the adapter places the footer.
            val footerView = layoutInflater.inflate(R.layout.footer_course_purchase_notice, requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup, false)
            val tvNotice = footerView.findViewById<TextView>(R.id.tv_purchase_notice)
            tvNotice.text = courseDetail.purchaseNotice
            mAdapter.addFootView(footerView)
        }
    }

    private fun initRecycler() {
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(_mActivity)
        val divider = FixLinearItemDecoration()
        divider.setOrientation(DividerItemDecoration.VERTICAL)
        divider.setDrawable(_mActivity.resources.getDrawable(R.drawable.recycler_item_divider))
        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(divider)
    }
}
