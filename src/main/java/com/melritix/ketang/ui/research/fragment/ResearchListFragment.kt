/*
 * Shows research reports taken from the search result held in the activity's shared
 * SearchViewModel, rather than loading them itself. initView sets up the list layout and divider
 * first, then initData starts observing mResultSearch. A successful result replaces the adapter's
 * items, and the adapter is attached to the RecyclerView on the first success. A failure clears
 * any shown items and shows the error view with its retry button hidden.
 */
package com.melritix.ketang.ui.research.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.common.ui.livedata.StateData
import com.melritix.common.widgets.recycler.BaseRecyclerAdapter
import com.melritix.common.widgets.recycler.FixLinearItemDecoration
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.ResearchItem
import com.melritix.ketang.ui.research.ResearchDetailActivity
import com.melritix.ketang.ui.search.viewmodel.SearchViewModel
import com.melritix.ketang.utils.ClickUtil
import kotlinx.android.synthetic.main.fragment_common_list.*

/**
 * 调研报告列表
 */
class ResearchListFragment : BaseFragment() {

    // Each ResearchItem is bound through BR.item into the single item_research layout, since
    // getItemViewType returns that layout for every position.
    val mAdapter: BaseRecyclerAdapter<ResearchItem> by lazy {
        object : BaseRecyclerAdapter<ResearchItem>() {
            override fun getBR(): Int {
                return BR.item
            }

            override fun getItemViewType(position: Int, data: ResearchItem?): Int {
                return R.layout.item_research
            }
        }.apply {
            // Items whose id is null are ignored, so only items with an id can open the detail
            // screen.
            setOnItemClick { item, _ ->

                item?.id?.let {
                    // The detail screen opens only when ClickUtil.checkClickEvent() returns true,
                    // and the click is dropped otherwise.
                    if (ClickUtil.checkClickEvent()) {
                        ResearchDetailActivity.launch(_mActivity, it)
                    }
                }
            }
        }
    }

    /**
     * 共享一个viewmodel
     */
    private val mSearchViewModel: SearchViewModel by lazy {
        // The model is scoped to _mActivity, so this fragment gets the same instance as anything
        // else in that activity that asks for SearchViewModel.
        ViewModelProviders.of(_mActivity).get(SearchViewModel::class.java)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_common_list
    }

    override fun initView(root: View) {
        initRecycler()
    }

    override fun initData() {
        super.initData()
        observeLiveData()
    }

    private fun observeLiveData() {

        // The fragment is the lifecycle owner, so updates stop once the fragment is destroyed.
        mSearchViewModel.mResultSearch.observe(this, Observer {

            if (it.isSuccess) {
                // If data, researchs or records is null, null is passed to replace.
                setDataToView(it.data?.researchs?.records)
            } else {
                // Search errors always hide the retry button here.
                showErrorView(it, true)
            }
        })

    }


    private fun <T> showErrorView(data: StateData<T>, hideRetryButton: Boolean = false) {
        // Data is cleared only when the adapter is attached, which happens only after a successful
        // result.
        if (recycler.adapter != null) {
            mAdapter.clearData()
        }
        recycler.hideAllLoading()
        recycler.showErrorView(data.errMsg, data.error)

        if (hideRetryButton) recycler.hideRetryButton()
    }

    private fun setDataToView(data: List<ResearchItem>?) {
        recycler.hideAllLoading()
        mAdapter.replace(data)
        // The adapter is attached only once, and later results just replace its data.
        if (recycler.adapter == null) {
            recycler.adapter = mAdapter
        }
    }

    private fun initRecycler() {
        val context = activity

        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(FixLinearItemDecoration().apply {
            orientation = RecyclerView.VERTICAL
            // If the context is null, no drawable is set and the decoration keeps its own default.
            context?.resources?.getDrawable(R.drawable.recycler_item_divider)?.let {
                drawable = it
            }
        })

    }


    companion object {
        fun newInstance(): ResearchListFragment {
            return ResearchListFragment()
        }
    }
}
