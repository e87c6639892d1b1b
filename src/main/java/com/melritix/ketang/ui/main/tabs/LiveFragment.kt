/*
 * Shows a list of live items in one of two modes chosen by a Bundle argument. Normal mode fetches
 * paged data from LiveListViewModel each time the fragment becomes visible and supports
 * pull-to-refresh and load-more. Search mode hides the toolbar and only renders results posted to
 * the activity-scoped SearchViewModel. Both LiveData observers feed one lazily built adapter,
 * which is attached to the recycler only when the first successful result arrives. View lookups go
 * through view!!, so these paths must run only while the fragment's view exists.
 */
package com.melritix.ketang.ui.main.tabs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melritix.common.extension.argumentsInt
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.gone
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.common.ui.livedata.StateData
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.common.widgets.recycler.BaseRecyclerAdapter
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.LiveItem
import com.melritix.ketang.model.protocol.resp.SearchResultResp
import com.melritix.ketang.ui.live.LiveDetailActivity
import com.melritix.ketang.ui.main.tabs.viewmodel.LiveListViewModel
import com.melritix.ketang.ui.search.viewmodel.SearchViewModel
import com.melritix.ketang.utils.ClickUtil
import com.melritix.recyclerview.OnMoreListener

class LiveFragment : BaseFragment() {

    /**
     * Falls back to TYPE_NORMAL when no argument was set, which is the case for newInstance().
     */
    private val mType by argumentsInt(ARG_TYPE, TYPE_NORMAL)

    /**
     * Shared by the paged-list observer and onMoreAsked so the no-more-data footer is added at
     * most once while it is shown.
     */
    private var hasAddNoMoreDataFooter = false

    /**
     * Binds each LiveItem to item_live_list through BR.item. A click opens the detail screen only
     * when the item and its id are non-null and ClickUtil.checkClickEvent() returns true.
     */
    val mAdapter by lazy {
        object : BaseRecyclerAdapter<LiveItem>() {

            override fun getBR(): Int {
                return BR.item
            }

            @LayoutRes
            override fun getItemViewType(position: Int, data: LiveItem?): Int {
                return R.layout.item_live_list
            }
        }.apply {
            setOnItemClick { item, position ->
                if (item != null) {
                    item.id?.let {
                        if (ClickUtil.checkClickEvent()) {
                            LiveDetailActivity.launch(_mActivity, it)
                        }
                    }
                }
            }
        }
    }

    val mViewModel by lazy {
        getViewModel(LiveListViewModel::class.java)
    }

    /**
     * Scoped to the host activity rather than this fragment, so search results posted from another
     * screen on the same activity reach this list.
     */
    private val mSearchViewModel by lazy {
        ViewModelProviders.of(_mActivity).get(SearchViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_live

    override fun initView(root: View) {
        // Search mode hides the whole toolbar; normal mode keeps it and sets its title text.
        if (isTypeSearch()) {
            val toolbar = view!!.findViewById<View>(R.id.layout_toolbar)
            toolbar.gone()
        } else {
            (root.findViewById<View>(R.id.toolbar_title) as TextView).let {
                it.text = "直播"
            }
        }
        initRecycler()
    }

    private fun isTypeSearch() = mType == TYPE_SEARCH

    override fun initData() {
        super.initData()

        observeLiveData()
    }

    /**
     * Normal mode reloads the first page every time the fragment becomes visible, while search
     * mode waits for mResultSearch to emit.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (!isTypeSearch()) {
            fetchData()
        }
    }

    private fun observeLiveData() {

        // A success with null data leaves the list and loading state untouched, and any failure
        // goes to showErrorView with its retry button shown.
        mViewModel.mResultPagingList.observe(this, Observer<StateData<List<LiveItem>>> {
            if (it.isSuccess) {
                val items = it.data
                if (items != null) {
                    view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).hideAllLoading()

                    // Footer rule: a non-empty page with no further pages swaps in the footer. For
                    // example, a load-more that returns an empty list removes the footer and
                    // clears the flag, so the next onMoreAsked with canLoadMore false adds it
                    // back.
                    if (items.isNotEmpty() && !mViewModel.canLoadMore()) {
                        mAdapter.removeAllFooter()
                        view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).let {
                            it.recyclerView.parent as ViewGroup
                        }.let {
                            layoutInflater.inflate(R.layout.footer_no_more_data, it, false)
                        }.let {
                            mAdapter.addFootView(it)
                        }
                        hasAddNoMoreDataFooter = true
                    } else {
                        mAdapter.removeAllFooter()
                        hasAddNoMoreDataFooter = false
                    }

                    // Load-more pages are appended; first-page and refresh results replace the
                    // whole list.
                    if (mViewModel.isLoadMoreRequest()) {
                        mAdapter.add(items)
                    } else {
                        mAdapter.replace(items)
                    }

                    // The adapter is attached only on the first successful result, and later
                    // results reuse the same instance.
                    if (view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).adapter == null) {
                        view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).adapter = mAdapter
                    }
                }
            } else {
                showErrorView(it)
            }
        })

        // Search results come from lives.records; a null anywhere in that chain passes null on to
        // setDataToView. A failure shows the error view without its retry button.
        mSearchViewModel.mResultSearch.observe(this, Observer<StateData<SearchResultResp>> {
            if (it.isSuccess) {
                val items = it.data?.lives?.records
                setDataToView(items)
            } else {
                showErrorView(it, true)
            }
        })
    }

    /**
     * Clears the adapter's data only once it has been attached. The retry listener always reloads
     * the normal list's first page, including in search mode.
     */
    private fun <T : Any> showErrorView(data: StateData<T>, hideRetryButton: Boolean = false) {
        if (view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).adapter != null) {
            mAdapter.clearData()
        }
        view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).hideAllLoading()
        view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).showErrorView(data.errMsg, data.error)
        if (hideRetryButton) {
            view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).hideRetryButton()
        }
        view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).setErrorRetryListener { fetchData() }
    }

    /**
     * Replaces the whole list and leaves the footer and the hasAddNoMoreDataFooter flag unchanged.
     */
    private fun setDataToView(items: List<LiveItem>?) {
        view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).hideAllLoading()
        mAdapter.replace(items)
        if (view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).adapter == null) {
            view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).adapter = mAdapter
        }
    }

    /**
     * Passes an empty list as the first argument. false asks for the first page and true asks for
     * the next one.
     */
    fun fetchData(isLoadMore: Boolean = false) {
        mViewModel.fetchListData(emptyList(), isLoadMore)
    }

    private fun initRecycler() {
        view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).let { recycler ->
            recycler.layoutManager = LinearLayoutManager(activity)
            // 搜索模式下不支持下拉刷新和加载更多
            if (!isTypeSearch()) {
                recycler.setRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                    fetchData()
                })
            }
            if (!isTypeSearch()) {
                // When the view model reports more pages, the next page is requested. Otherwise
                // the load-more spinner is hidden and the footer is added unless it is already
                // shown.
                recycler.setupMoreListener(object : OnMoreListener {
                    override fun onMoreAsked(overallItemsCount: Int, itemsBeforeMore: Int, maxLastVisiblePosition: Int) {
                        if (mViewModel.canLoadMore()) {
                            fetchData(true)
                        } else {
                            recycler.hideMoreProgress()
                            if (!hasAddNoMoreDataFooter) {
                                recycler.let {
                                    it.recyclerView.parent as ViewGroup
                                }.let {
                                    layoutInflater.inflate(R.layout.footer_no_more_data, it, false)
                                }.let {
                                    mAdapter.addFootView(it)
                                }
                                hasAddNoMoreDataFooter = true
                            }
                        }
                    }
                }, 1)
            }
        }
    }

    companion object {

        /**
         * Key and values for the mode argument read by mType.
         */
        private const val ARG_TYPE = "type"
        private const val TYPE_NORMAL = 1
        private const val TYPE_SEARCH = 2

        fun newInstance(): LiveFragment {
            return LiveFragment()
        }

        /**
         * Only this factory stores TYPE_SEARCH, which switches off refresh and load-more and hides
         * the toolbar.
         */
        fun newInstanceWithSearch(): LiveFragment {
            return LiveFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, TYPE_SEARCH)
                }
            }
        }
    }
}
