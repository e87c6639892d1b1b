/*
 * Shows one category's video column groups as a vertical list inside a sticky scroll container.
 * The category id travels from `newInstance` through the fragment arguments to
 * `LiveTabViewModel.fetchVideoColumn`. Results come back through `mResultLiveData`, and each
 * successful result refills `mAdapter` and appends a no-more-data footer. Tapping a row opens
 * `VideoColumnActivity` for that group. The nested listener classes call back into `fetchData` and
 * share the fragment's adapter and footer flag.
 */
package com.melritix.ketang.ui.main.tabs.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.toast
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.common.widgets.recycler.BaseRecyclerAdapter
import com.melritix.common.widgets.recycler.FixLinearItemDecoration
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.VideoColumnGroup
import com.melritix.ketang.ui.column.VideoColumnActivity
import com.melritix.ketang.ui.main.tabs.viewmodel.LiveTabViewModel
import com.melritix.ketang.widget.sticky.ScrollableHelper
import com.melritix.recyclerview.OnMoreListener

class VideoColumnFragment: BaseFragment(), ScrollableHelper.ScrollableContainer {

    private val mViewModel: LiveTabViewModel by lazy {
        getViewModel(LiveTabViewModel::class.java)
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "extraCategoryId"

        fun newInstance(categoryId: Int): VideoColumnFragment {
            val fragment = VideoColumnFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_CATEGORY_ID, categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Evaluated once, on first use. It is null only when arguments are missing; a bundle without
     * the key yields 0.
     */
    private val mCategoryId by lazy {
        arguments?.getInt(EXTRA_CATEGORY_ID)
    }

    /**
     * Hands the recycler to the sticky helper; `requireView` throws if the fragment has no view
     * yet or any more.
     */
    override fun getScrollableView(): View {
        return requireView().findViewById(R.id.recycler)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_recycler
    }

    override fun initView(root: View) {
        initRecycler()
    }

    override fun initData() {
        super.initData()
        fetchData()
        observeLiveData()
    }

    /**
     * Without a category id, nothing is requested and a toast is shown instead.
     */
    private fun fetchData(isLoadMore: Boolean = false) {
        mCategoryId?.let {
            mViewModel.fetchVideoColumn(it)
        } ?: toast("not found categoryId")
    }

    private fun observeLiveData() {
        // The fragment is the lifecycle owner here, and failed results or null data leave the list
        // unchanged.
        mViewModel.mResultLiveData.observe(this, Observer {
            if (it.isSuccess()) {
                val data = it.data
                data?.let {
                    setupSuccessUI(it.records)
                }
            }
        })
    }

    /**
     * Keeps `LoadMoreListener` from adding its footer twice; `setupSuccessUI` does not read or set
     * it.
     */
    private var hasAddNoMoreDataFooter = false

    private fun setupSuccessUI(items: List<VideoColumnGroup>?) {

        // Clearing footers before adding one keeps a single footer however many results arrive; a
        // null list leaves rows and footers untouched.
        items?.let {
            mAdapter.replace(it)
            mAdapter.removeAllFooter()
            val mInflater = layoutInflater
            // The recycler's parent supplies layout params only, since the footer is inflated with
            // attachToRoot false.
            val parent: ViewGroup = requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup
            val view = mInflater.inflate(R.layout.footer_no_more_data, parent, false)
            mAdapter.addFootView(view)
        }

        // The adapter is attached on the first result, and later results reuse the one already
        // set.
        if (requireView().findViewById<RecyclerView>(R.id.recycler).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
        }
    }

    /**
     * Every row uses `item_video_column_group` bound through `BR.item`. A tap passes the group's
     * id as a string, or shows a toast when the row has no data.
     */
    val mAdapter: BaseRecyclerAdapter<VideoColumnGroup> by lazy {
        object : BaseRecyclerAdapter<VideoColumnGroup>() {
            override fun getBR(): Int = BR.item

            override fun getItemViewType(position: Int, data: VideoColumnGroup?): Int {
                return R.layout.item_video_column_group
            }

        }.apply {
            this.setOnItemClick { data, i ->

                data?.let {
                    VideoColumnActivity.launchWithVideoColumnId(_mActivity, it.id.toString())
                } ?: kotlin.run {
                    toast("缺少id")
                }

            }
        }
    }

    /**
     * Sets a vertical linear layout with a divider drawn between rows.
     */
    private fun initRecycler() {
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(_mActivity)
        val decoration = FixLinearItemDecoration().apply {
            setOrientation(RecyclerView.VERTICAL)
            setDrawable(_mActivity.getResources().getDrawable(R.drawable.recycler_item_divider))
        }
        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(decoration)
    }

    private class RetryClickListener(private val fragment: VideoColumnFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            fragment.fetchData()
        }
    }

    /**
     * When the view model reports more pages, a fetch is requested; otherwise the spinner is
     * hidden and the footer is added once.
     */
    private class LoadMoreListener(private val enhanceRecyclerView: EnhanceRecyclerView, private val fragment: VideoColumnFragment): OnMoreListener {
        override fun onMoreAsked(overallItemsCount: Int, itemsBeforeMore: Int, maxLastVisiblePosition: Int) {
            if (fragment.mViewModel.canLoadMore()) {
                fragment.fetchData(true)
            } else {
                Log.d("setupMoreListener", "No")
                enhanceRecyclerView.hideMoreProgress()
                if (!fragment.hasAddNoMoreDataFooter) {
                    val mInflater = fragment.layoutInflater
                    val parent = enhanceRecyclerView.recyclerView.parent as ViewGroup
                    val view = mInflater.inflate(R.layout.footer_no_more_data, parent, false)
                    fragment.mAdapter.addFootView(view)
                    fragment.hasAddNoMoreDataFooter = true
                }
            }
        }
    }

}
