/*
 * Shows courses in a two-column grid, in one of two modes chosen by the ARG_TYPE argument. In
 * normal mode it shows a titled toolbar and fetches on first visibility. It also supports
 * pull-to-refresh and scroll-triggered paging through CourseListViewModel, whose mResultPagingList
 * results are appended or replace the list. In search mode the toolbar is hidden and no fetch
 * starts here. The list is filled instead from mResultSearch of the activity-scoped
 * SearchViewModel. Both paths share one adapter, attach it to the recycler on their first
 * successful result, and route failures to showErrorView.
 */
package com.melritix.ketang.ui.main.tabs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melritix.common.extension.argumentsInt
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.gone
import com.melritix.common.extension.toast
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.common.ui.livedata.StateData
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.common.widgets.recycler.BaseRecyclerAdapter
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.CourseItem
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.main.tabs.viewmodel.CourseListViewModel
import com.melritix.ketang.ui.search.viewmodel.SearchViewModel
import com.melritix.ketang.utils.ClickUtil
import com.melritix.recyclerview.OnMoreListener

class CourseFragment : BaseFragment() {

    companion object {

        private const val ARG_TYPE        = "type"
        /**
         * Fragments built by newInstance carry no arguments, so mType falls back to this value.
         */
        private const val TYPE_NORMAL     = 1
        private const val TYPE_SEARCH     = 2/**搜索结果界面不需要下拉刷新与上拉加载*/

        /** The course list has no category filter, so categoryId (CourseCategoryFragment's pages) selects nothing yet. */
        fun newInstance(categoryId: Int = 0) = CourseFragment()

        /**获取搜索界面使用的Fragment*/
        fun newInstanceWithSearch(): CourseFragment {
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE, TYPE_SEARCH)
            // Arguments are set before the fragment is attached, so mType can read them later.
            return CourseFragment().apply { arguments = bundle }
        }
    }

    private val mType            by argumentsInt(ARG_TYPE, TYPE_NORMAL)

    /**
     * Scoped to the host activity, so this fragment observes the same SearchViewModel instance
     * that the search screen fills.
     */
    private val mSearchViewModel by lazy {
        ViewModelProviders.of(_mActivity).get(SearchViewModel::class.java)
    }

    val mViewModel       by lazy { getViewModel(CourseListViewModel::class.java) }

    /**
     * Every row binds its CourseItem to the BR.item variable of item_course_list, so there is a
     * single view type.
     */
    val mAdapter by lazy {
        object : BaseRecyclerAdapter<CourseItem>() {

            override fun getBR() = BR.item

            override fun getItemViewType(position: Int, data: CourseItem?) = R.layout.item_course_list

        }.apply {
            // An item with an id opens the detail screen only when ClickUtil.checkClickEvent
            // returns true; an item without an id shows a toast instead.
            setOnItemClick { item, _ ->
                if (item?.id != null) {
                    if (ClickUtil.checkClickEvent()) CourseDetailActivity.launch(_mActivity, item.id!!)
                } else {
                    toast("缺少课程ID")
                }
            }
        }
    }

    /**
     * Shared by the paging observer and onMoreAsked so the no-more-data footer is added once. It
     * is set true whenever that footer is added and false when footers are cleared.
     */
    var hasAddNoMoreDataFooter = false

    override fun initView(root: View) {
        if (isTypeSearch()) {
            requireView().findViewById<View>(R.id.layout_toolbar).gone()
        } else {
            (root.findViewById<View>(R.id.toolbar_title) as TextView).text = "课程"
        }
        initRecycler()
    }

    override fun initData() {
        super.initData()
        observeLiveData()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // Search mode fetches nothing here; its list fills only when mResultSearch emits.
        if (!isTypeSearch()) { fetchData() }

    }

    /**@return 是否用于搜索界面的CourseFragment*/
    private fun isTypeSearch() = mType == TYPE_SEARCH

    private fun observeLiveData() {
        mViewModel.mResultPagingList.observe(this, Observer {
            if (it.isSuccess) {
                // 上拉加载与下拉刷新均应在成功获取数据时隐藏进度条
                it.data?.let {
                    requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).hideAllLoading()

                    // For example, a non-empty page with canLoadMore false gets the footer, while
                    // an empty page or one with more to come gets none. Footers are cleared first
                    // in both branches, so at most one remains.
                    if (it.isNotEmpty() && !mViewModel.canLoadMore()) {
                        // 有数据且无法继续加载时添加没有更多数据的提示
                        mAdapter.removeAllFooter()
                        mAdapter.addFootView(layoutInflater.inflate(R.layout.footer_no_more_data,
                                requireView().findViewById<EnhanceRecyclerView>(R.id.recycler)
                                        .recyclerView.parent as ViewGroup, false))
                        hasAddNoMoreDataFooter = true
                    } else {
                        // 否则移除提示
                        mAdapter.removeAllFooter()
                        hasAddNoMoreDataFooter = false
                    }

                    // The request type is read from the view model when the result arrives: paging
                    // appends the page, refresh replaces the whole list.
                    if (mViewModel.isLoadMoreRequest()) {
                        mAdapter.add(it)
                    } else {
                        mAdapter.replace(it)
                    }
                    // The adapter is attached only on the first successful result. Until then the
                    // recycler has no adapter, which showErrorView relies on.
                    if (requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).adapter == null)
                        requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).setAdapter(mAdapter)
                }
            } else {
                showErrorView(it, false)
            }
        })
        mSearchViewModel.mResultSearch.observe(this, Observer {
            if (it.isSuccess) {
                // If any of data, courses or records is null, null is passed on to replace.
                setDataToView(it.data?.courses?.records)
            } else {
                showErrorView(it, true)
            }
        })
    }

    /**
     * 用户加载数据失败时调用
     *
     * 两个View在使用一个列表时可以有相同的UI，在此重用。
     *
     * @param hideRetryButton 是否隐藏重试按钮
     * */
    private fun <T> showErrorView(data: StateData<T>, hideRetryButton: Boolean) {
        // 若此时列表里已存在部分数据，则需要清空列表
        if (requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).adapter != null) {
            // Clearing is skipped while no adapter is attached, since nothing has been shown yet.
            mAdapter.replace(arrayListOf())
        }
        // 无论是加载更多还是下来刷新，失败后均应隐藏进度条
        requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).hideAllLoading()
        // 显示错误试图，保持UI统一
        requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).showErrorView(data.errMsg, data.error)
        if (hideRetryButton) {
            // 搜索界面不需要该重试提示
            requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).hideRetryButton()
        }
        // 设置重试回调为重新加载数据
        requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).setErrorRetryListener(View.OnClickListener {
            // Retry calls fetchData without paging, so it reloads from the first request rather
            // than the next page.
            fetchData()
        })
    }

    /**将数据设置到控件上*/
    private fun setDataToView(items: List<CourseItem>?) {
        // 下拉刷新进度消失
        requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).hideAllLoading()
        // 添加数据
        mAdapter.replace(items)
        // Search results attach the adapter the same way as the paging observer.
        if (requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).adapter == null)
            requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).setAdapter(mAdapter)
    }

    private fun initRecycler() {
        val ctx = activity
        requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).apply {
            val mGridLayoutManager = GridLayoutManager(ctx, 2)
            //设置为一个2列的纵向网格
            //footer占满一行
            mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Footer positions return 2, so the footer spans the full width of the
                    // two-column grid; items take one column each.
                    return if (mAdapter.isFooterViewPosition(position)) {
                        //footer占用2列
                        2
                    } else {
                        //普通item占用1列
                        1
                    }
                }
            }

            setLayoutManager(mGridLayoutManager)

            if (!isTypeSearch()) {
                // Only normal mode refreshes; search mode gets no refresh listener.
                setRefreshListener(SwipeRefreshLayout.OnRefreshListener { fetchData() })
            }

            // Both a vertical and a horizontal divider are added, so lines are drawn between rows
            // and between columns.
            addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL).apply {
                setDrawable(resources.getDrawable(R.drawable.item_divider))
            })
            addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.HORIZONTAL).apply {
                setDrawable(resources.getDrawable(R.drawable.item_divider))
            })

            if (!isTypeSearch()) {
                // When no more pages exist, the progress spinner is hidden, and the flag stops
                // repeated scroll callbacks from stacking extra footers.
                setupMoreListener(object : OnMoreListener {
                    override fun onMoreAsked(overallItemsCount: Int, itemsBeforeMore: Int, maxLastVisiblePosition: Int) {
                        if (mViewModel.canLoadMore()) {
                            fetchData(true)
                        } else {
                            this@apply.hideMoreProgress()
                            if (!hasAddNoMoreDataFooter) {
                                mAdapter.addFootView(layoutInflater.inflate(R.layout.footer_no_more_data,
                                        recyclerView.parent as ViewGroup, false))
                                hasAddNoMoreDataFooter = true
                            }
                        }
                    }
                }, 1)
            }

        }
    }

    /**
     * Results are not returned here; they arrive later through the mResultPagingList observer.
     */
    fun fetchData(isLoadMore: Boolean = false) {
        mViewModel.fetchListData(emptyList(), isLoadMore)
    }

    override fun getLayoutId() = R.layout.fragment_course

}
