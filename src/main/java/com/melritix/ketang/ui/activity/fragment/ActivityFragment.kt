/*
 * Shows a list of activities in a recycler, loaded either from ActivityViewModel or from a
 * SearchViewModel shared with the host activity. The factory methods put the mode into the
 * arguments bundle. initView sets up the recycler and its refresh hook, and initData makes the
 * first fetch and subscribes to both live data streams. Both streams feed showSuccessUI or
 * showErrorView, and the adapter is attached only when the first non-null list arrives.
 */
package com.melritix.ketang.ui.activity.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.melritix.common.extension.argumentsInt
import com.melritix.common.extension.getViewModel
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.common.ui.livedata.StateData
import com.melritix.common.widgets.recycler.BaseRecyclerAdapter
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.ketang.app.REQUEST_CODE_LOGIN
import com.melritix.ketang.model.protocol.resp.ActivityItem
import com.melritix.ketang.ui.activity.ActivityDetailActivity
import com.melritix.ketang.ui.activity.viewmodel.ActivityViewModel
import com.melritix.ketang.ui.search.viewmodel.SearchViewModel
import com.melritix.ketang.utils.afterLogin
import kotlinx.android.synthetic.main.fragment_common_binding_recycler.*

class ActivityFragment : BaseFragment() {

    /**
     * 1:线上活动,2:线下活动
     */
    val type by argumentsInt(ARG_ACTIVITY_TYPE, ACTIVITY_TYPE_ONLINE)

    // Defaults to SOURCE_TYPE_NORMAL; only newInstanceWithSearch sets SOURCE_TYPE_SEARCH.
    private val mSourceType by argumentsInt(ARG_SOURCE_TYPE, SOURCE_TYPE_NORMAL)

    // A click does nothing when the item or its id is null; otherwise the detail screen opens
    // through afterLogin.
    val mAdapter: BaseRecyclerAdapter<ActivityItem> by lazy {
        object : BaseRecyclerAdapter<ActivityItem>() {
            override fun getBR(): Int = BR.item

            override fun getItemViewType(position: Int, data: ActivityItem?) = R.layout.item_activity_list
        }.apply {
            setOnItemClick { item, position ->
                item?.let {
                    it.id?.let { activityId ->
                        afterLogin {
                            ActivityDetailActivity.launch(_mActivity, activityId)
                        }
                    }
                }
            }
        }
    }

    val mViewModel: ActivityViewModel by lazy {
        getViewModel(ActivityViewModel::class.java)
    }

    // Scoped to _mActivity, not this fragment, so search results posted there by other code in the
    // same activity reach this list.
    private val mSearchViewModel by lazy {
        ViewModelProviders.of(_mActivity).get(SearchViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_common_binding_recycler

    override fun initView(root: View) {
        initRecycler()
    }

    override fun initData() {
        super.initData()
        // In search mode nothing is fetched here; the list waits for results posted to
        // mResultSearch.
        if (!isSearchType()) {
            fetchData()
        }
        observeLiveData()
    }

    private fun isSearchType(): Boolean {
        return mSourceType == SOURCE_TYPE_SEARCH
    }

    private fun observeLiveData() {

        // This is the only result stream observed from ActivityViewModel, whichever fetch method
        // fetchData called.
        mViewModel.getResultOnline().observe(this, Observer {
            if (it.isSuccess) {
                showSuccessUI(it.data)
            } else {
                showErrorView(it)
            }
        })

        mSearchViewModel.mResultSearch.observe(this, Observer {
            if (it.isSuccess) {
                // A missing data, activity or records value becomes an empty list, so the screen
                // clears instead of keeping old items.
                showSuccessUI(it.data?.activity?.records ?: ArrayList())
            } else {
                // Search errors hide the retry button, because fetchData would reload by type
                // rather than repeat the search.
                showErrorView(it, true)
            }
        })

    }

    private fun <T> showErrorView(data: StateData<T>, hideRetryButton: Boolean = false) {
        // Old items are cleared only once the adapter is attached; before that the adapter is not
        // on screen.
        if (recycler.adapter != null) {
            mAdapter.replace(ArrayList())
        }

        recycler.hideAllLoading()

        recycler.showErrorView(data.errMsg, data.error)

        if (hideRetryButton) {
            recycler.hideRetryButton()
        }

        // Retry reruns fetchData, so it reloads the online or history list chosen by type.
        recycler.setErrorRetryListener { fetchData() }
    }

    private fun showSuccessUI(items: List<ActivityItem>?) {
        // A null list is ignored entirely, so loading indicators stay and the adapter stays
        // detached.
        items?.let {
            recycler.hideAllLoading()
            mAdapter.replace(items)
            // The adapter is attached on first success only, so the recycler's own loading and
            // error views show until then.
            if (recycler.adapter == null) {
                recycler.adapter = mAdapter
            }
        }
    }

    private fun initRecycler() {
        val context = activity
        recycler.run {
            layoutManager = LinearLayoutManager(context)

            // Pull-to-refresh is not set in search mode.
            if (!isSearchType()) {
                setRefreshListener {
                    fetchData()
                }
            }
        }
    }

    private fun fetchData() {
        // Any type value other than 1 or 2 fetches nothing.
        when (type) {
            ACTIVITY_TYPE_ONLINE -> mViewModel.fetchOnlineActivity()
            ACTIVITY_TYPE_OFFLINE -> mViewModel.fetchHistoryActivity()
        }
    }

    companion object {

        private const val ARG_ACTIVITY_TYPE = "activityType"
        private const val ARG_SOURCE_TYPE = "source_type"

        private const val SOURCE_TYPE_NORMAL = 1
        private const val SOURCE_TYPE_SEARCH = 2

        const val ACTIVITY_TYPE_ONLINE =  1
        const val ACTIVITY_TYPE_OFFLINE = 2

        fun newOnlineInstance(): ActivityFragment {
            val activityFragment = ActivityFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_ACTIVITY_TYPE, ACTIVITY_TYPE_ONLINE)
            activityFragment.arguments = bundle
            return activityFragment
        }

        fun newOfflineInstance(): ActivityFragment {
            val activityFragment = ActivityFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_ACTIVITY_TYPE, ACTIVITY_TYPE_OFFLINE)
            activityFragment.arguments = bundle
            return activityFragment
        }

        /**
         * ARG_ACTIVITY_TYPE is not set, so type falls back to ACTIVITY_TYPE_ONLINE.
         */
        fun newInstanceWithSearch(): ActivityFragment {
            val activityFragment = ActivityFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SOURCE_TYPE, SOURCE_TYPE_SEARCH)
            activityFragment.arguments = bundle
            return activityFragment
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_CODE_LOGIN reloads the list, for example after a
        // login.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOGIN) {
                fetchData()
            }
        }
    }

}
