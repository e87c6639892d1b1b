/*
 * Shows a paged list whose items all use one layout supplied by the subclass, with data coming
 * from a view model. initData sets paging on the view model, requests the first page, then
 * observes the view model's paging LiveData. Pull-to-refresh, scroll-to-more and error retry all
 * go through fetchData into the view model. Each result either appends or replaces adapter data
 * and sets the no-more-data footer, or shows the error view. mCanLoadMore, updated from each
 * successful result, decides whether scroll-to-more fetches.
 */
package com.melritix.ketang.ui.base

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melritix.common.extension.getViewModel
import com.melritix.common.ui.activity.BaseActivity
import com.melritix.common.ui.livedata.StateData
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.common.widgets.recycler.BaseRecyclerAdapter
import com.melritix.common.widgets.recycler.FixLinearItemDecoration
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.recyclerview.OnMoreListener
import java.lang.reflect.ParameterizedType

/**
 *说明：通用列表Activity实现
 */
abstract class BaseListActivity<T : BaseListViewModel<ITEM>, ITEM> : BaseActivity() {

    protected val mViewModel: BaseListViewModel<ITEM> by lazy {
        // The class comes from the first type argument of the direct superclass, so the concrete
        // activity must extend BaseListActivity directly with real type arguments, e.g. class X :
        // BaseListActivity<MyVm, Item>(); otherwise either cast fails.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        getViewModel(type as Class<BaseListViewModel<ITEM>>)
    }//by拿到ViewModel

    val mAdapter: BaseRecyclerAdapter<ITEM> by lazy {
        object : BaseRecyclerAdapter<ITEM>() {
            /**
             * Every position returns the same layout id, so the list has a single view type.
             */
            override fun getItemViewType(position: Int, data: ITEM?): Int = this@BaseListActivity.getItemLayout()
            override fun getBR(): Int {
                return this@BaseListActivity.getItemBR()
            }
        }.apply {
            // Clicks carrying null data are dropped and never reach onItemClick.
            setOnItemClick { data, pos ->
                data?.let {
                    onItemClick(it, pos)
                }
            }
        }
    }

    fun getAdapter(): BaseRecyclerAdapter<ITEM> = mAdapter

    abstract fun getItemLayout(): Int

    open fun getItemBR(): Int {
        return BR.item
    }

    private var hasAddNoMoreDataFooter = false
    override fun getLayoutId(): Int = R.layout.activity_common_list

    override fun initView() {
        super.initView()
        initRecycler()
    }

    protected fun initRecycler() {

        findViewById<EnhanceRecyclerView>(R.id.recycler).apply {
            this.setLayoutManager(this@BaseListActivity.getLayoutManager())
            this.setRefreshListener(SwipeRefreshLayout.OnRefreshListener { fetchData() })
            setupItemDecoration(recyclerView)
            this.setupMoreListener(object : OnMoreListener {
                override fun onMoreAsked(overallItemsCount: Int, itemsBeforeMore: Int, maxLastVisiblePosition: Int) {
                    // mCanLoadMore holds the last value read from the view model after a
                    // successful result.
                    if (mCanLoadMore) {
                        //调用ViewModel的对应的方法
                        fetchData(isLoadMore = true)
                    } else {
                        // Without hiding the progress here, the load-more spinner would stay
                        // visible when nothing will be fetched.
                        this@apply.hideMoreProgress()
                    }
                }
            }, 1)

            val emptyText = getEmptyText()
            // An empty view is set only when the subclass returns text.
            if (emptyText != null) {
                this.setEmptyView(emptyText)
            }
        }
    }

    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    open fun setupItemDecoration(recycler: RecyclerView) {
        recycler.addItemDecoration(getItemDecoration())
    }

    open fun getItemDecoration(): FixLinearItemDecoration {
        return FixLinearItemDecoration().apply {
            this.setOrientation(LinearLayout.VERTICAL)
            this.setDrawable(resources.getDrawable(R.drawable.recycler_item_divider))
        }
    }

    open fun getEmptyText(): String? {
        return null
    }

    //是否关闭分页，子类可重写
    open fun getIsDisablePage(): Boolean {
        return false
    }

    /**
     * It starts true, so a scroll-to-more before the first result still fetches.
     */
    protected var mCanLoadMore: Boolean = true

    override fun initData() {
        super.initData()
        // Paging is set before the first fetch so that the first request already uses it.
        mViewModel.disablePaging(getIsDisablePage())
        //获取初始化的时候触发获取列表数据
        fetchData()
        observeLiveData()
    }

    open fun getListParams(): List<String> {
        return emptyList()
    }

    fun observeLiveData() {
        getPagingLiveData()
            .observe(this, Observer<StateData<List<ITEM>>> {
                if (it.isSuccess) {
                    // A success with null data changes nothing, and the loading indicators stay
                    // shown.
                    it.data?.let { list ->
                        findViewById<EnhanceRecyclerView>(R.id.recycler).hideAllLoading()
                        // 判断是否需要分页加载
                        mCanLoadMore = mViewModel.canLoadMore()
                        // The footer is added only for a non-empty last page. For example, an
                        // empty final page gets no footer, and a page with more to come clears any
                        // old footer.
                        if (!list.isEmpty() && !mCanLoadMore) {
                            // 到底了，不需要加了
                            mAdapter.removeAllFooter()
                            val footView = this@BaseListActivity.layoutInflater.inflate(R.layout.footer_no_more_data, (findViewById<EnhanceRecyclerView>(R.id.recycler).recyclerView.parent as ViewGroup), false)
                            mAdapter.addFootView(footView)
                            hasAddNoMoreDataFooter = true
                        } else {
                            mAdapter.removeAllFooter()
                        }
                        // The view model decides whether this result was a load-more, appended, or
                        // a refresh, which replaces the list.
                        if (mViewModel.isLoadMoreRequest()) {
                            // 加载更多请求，添加数据
                            mAdapter.add(list)
                        } else {
                            // 下拉刷新请求，替换数据
                            mAdapter.replace(list)
                        }
                        // The adapter is attached on the first successful result, not in
                        // initRecycler.
                        if (findViewById<EnhanceRecyclerView>(R.id.recycler).getAdapter() == null) {
                            findViewById<EnhanceRecyclerView>(R.id.recycler).setAdapter(mAdapter)
                        }
                    }
                } else {
                    // Old rows are cleared only when the adapter is already attached, then the
                    // error view is shown.
                    if (findViewById<EnhanceRecyclerView>(R.id.recycler).adapter != null) {
                        mAdapter.clearData()
                    }
                    findViewById<EnhanceRecyclerView>(R.id.recycler).hideAllLoading()
                    findViewById<EnhanceRecyclerView>(R.id.recycler).showErrorView(it.errMsg, it.error)
                    // Retry calls fetchData with its default, so it requests the first page again.
                    findViewById<EnhanceRecyclerView>(R.id.recycler).setErrorRetryListener(View.OnClickListener { fetchData() })
                }
            })
    }

    fun getLiveData(): StateLiveData<List<ITEM>> {
        return mViewModel.mResultPagingList
    }

    /**
     * Returns the same LiveData as getLiveData.
     */
    fun getPagingLiveData(): StateLiveData<List<ITEM>> {
        return mViewModel.mResultPagingList
    }

    private fun setDataToView(list: List<ITEM>) {
        findViewById<EnhanceRecyclerView>(R.id.recycler).hideAllLoading()

        if (findViewById<EnhanceRecyclerView>(R.id.recycler).getAdapter() == null) {
            findViewById<EnhanceRecyclerView>(R.id.recycler).setAdapter(mAdapter)
        }
        mAdapter.replace(list)
    }

    protected fun fetchData(isLoadMore: Boolean = false) {
        // isLoadMore defaults to false (refresh), and getListParams is read again for each
        // request.
        mViewModel.fetchListData(getListParams(), isLoadMore)
    }

    abstract fun onItemClick(item: ITEM, postion: Int)

}
