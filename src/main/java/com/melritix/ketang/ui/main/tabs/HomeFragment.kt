/*
 * Shows the home tab: a two-column grid of home items loaded through HomeViewModel, plus a
 * notification icon and a search bar. initView wires the clicks and sets up the recycler's layout,
 * divider and pull-to-refresh. initData starts the first fetch and then observes mResultLiveData.
 * A successful result with data is copied into mList, which the span lookup reads by position, and
 * the adapter is attached on the first such result. A failure empties any shown items and shows an
 * error view whose retry fetches again.
 */
package com.melritix.ketang.ui.main.tabs

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.melritix.common.extension.getDp
import com.melritix.common.extension.getViewModel
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.HomeItemEnum
import com.melritix.ketang.model.protocol.resp.HomeWrapItem
import com.melritix.ketang.ui.main.tabs.adapter.HomeRecyclerAdapter
import com.melritix.ketang.ui.main.tabs.adapter.divider.HomeGridItemDecoration
import com.melritix.ketang.ui.main.tabs.viewmodel.HomeViewModel
import com.melritix.ketang.ui.notification.NotificationListActivity
import com.melritix.ketang.ui.search.SearchActivity
import com.melritix.ketang.utils.afterLogin

class HomeFragment : BaseFragment() {

    private val mAdapter by lazy { HomeRecyclerAdapter() }

    val mViewModel: HomeViewModel by lazy { getViewModel(HomeViewModel::class.java) }
    /**
     * The span lookup indexes this list by adapter position, so it has to hold the same items in
     * the same order that the adapter was given.
     */
    val mList = mutableListOf<HomeWrapItem>()

    val layoutManager by lazy {
        GridLayoutManager(_mActivity, 2).apply {
            // Course items take one column, every other item spans the full width
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // For example, a non-course item at position 0 takes both spans, and courses
                    // at positions 1 and 2 take one span each, so they share a row.
                    return if (mList[position].type == HomeItemEnum.COURSE) 1 else 2
                }
            }
        }
    }


    override fun getLayoutId() = R.layout.fragment_home

    override fun initView(root: View) {
        view!!.findViewById<ImageView>(R.id.ic_home_notif).setOnClickListener {
            afterLogin {
                NotificationListActivity.launch(_mActivity)
            }
        }
        view!!.findViewById<LinearLayout>(R.id.ll_search).setOnClickListener {
            SearchActivity.launch(_mActivity)
        }

        initRecycler()
    }

    private fun initRecycler() {
        view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).apply {
            setLayoutManager(this@HomeFragment.layoutManager)
            // Pull-to-refresh reuses fetchData, so its result reaches the same observer as the
            // first load.
            setRefreshListener { fetchData() }
            addItemDecoration(HomeGridItemDecoration(1f.getDp(), 20.getDp(), 2))
        }
    }

    override fun initData() {
        super.initData()

        // Fetching before observing loses nothing, because LiveData hands its latest value to an
        // observer once the lifecycle is active.
        fetchData()

        observeLiveData()
    }

    private fun observeLiveData() {
        mViewModel.mResultLiveData.observe(this, Observer { data ->
            if (data.isSuccess) {
                showSuccessUI(data.data)
            } else {
                // The adapter is only attached after an earlier success, so before that there are
                // no shown items to clear.
                if (view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).adapter != null) {
                    mAdapter.replace(mutableListOf())
                }
                view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).hideAllLoading()
                view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).showErrorView(data.errMsg, data.error)
                view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).setErrorRetryListener { fetchData() }
            }
        })
    }

    private fun showSuccessUI(data: List<HomeWrapItem>?) {
        // A success with null data leaves the previous list and adapter as they were.
        data?.let {
            mList.clear()
            mList.addAll(it)
            mAdapter.replace(mList)
            // Before the first success the recycler has no adapter, which is why the error path
            // checks for one.
            if (view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).adapter == null) {
                view!!.findViewById<EnhanceRecyclerView>(R.id.recycler).adapter = mAdapter
            }
        }
    }

    private fun fetchData() {
        // No result is returned here; it arrives through mResultLiveData.
        mViewModel.fetchHomeIndex()
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

}
