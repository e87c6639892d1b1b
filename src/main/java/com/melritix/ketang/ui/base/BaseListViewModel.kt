/*
 * Loads list data for a screen, either page by page or all at once depending on a flag, and
 * publishes each result or error through one StateLiveData. fetchListData adjusts the page
 * counter, then in a coroutine calls the subclass's getPageData or getNoPageData. For paged
 * responses, setPageResp updates the can-load-more and load-more-request flags before the records
 * are posted. The paging flag is read when the coroutine runs, not when fetchListData is called.
 */
package com.melritix.ketang.ui.base

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

/**
 * 列表数据支持分页或不分页
 *
 */
abstract class BaseListViewModel<ITEM> : BaseViewModel() {

    /**
     * Each success posts only the records of the latest response, not the pages gathered so far.
     */
    val mResultPagingList = StateLiveData<List<ITEM>>()

    /**
     * Starts false and changes only through setCanLoadMore, which setPageResp calls after each
     * paged response.
     */
    var mCanLoadMore = false
    var mIsLoadMoreReq = false
    // 默认支持分页
    private var mDisablePaging: Boolean = false

    /**
     * Overridable hook; an override that skips super leaves both flags stale.
     */
    open fun setPageResp(pageResp: PageResp<List<ITEM>>) {
        setCanLoadMore(pageResp.canLoadMore())
        setIsLoadMoreRequest(pageResp.isLoadMoreRequest())
    }

    open fun setCanLoadMore(canLoadMore: Boolean) {
        this.mCanLoadMore = canLoadMore
    }

    open fun canLoadMore(): Boolean {
        return mCanLoadMore
    }

    open fun isLoadMoreRequest(): Boolean {
        return this.mIsLoadMoreReq
    }

    fun setIsLoadMoreRequest(isLoadMoreReq: Boolean) {
        this.mIsLoadMoreReq = isLoadMoreReq
    }

    open fun fetchListData(params: List<String>, isLoadMore: Boolean) {
        if (!isLoadMore) {  // 首次加载，重新计算分页页码
            resetPageIndex()
        }
        // 页码每次调用时加1
        increasePageIndex()
        // The index has already advanced when the request starts, even when paging is disabled,
        // and a failed request rolls it back.
        viewModelScope.launch {
            doRequestWithCatchException({ error ->
                decrement()
                // 错误时一样返回接口的消息
                mResultPagingList.postError(error)
            }) {
                if (!isDisablePage()){
                    // The page number passed is the one just advanced above: a fresh load resets
                    // and then advances, while a load-more only advances.
                    val pageResp = getPageData(params, getCurrentPageIndex(), getPageSize())
                    setPageResp(pageResp)
                    mResultPagingList.postSuccess(pageResp.records)
                }else{
                    // Unpaged mode never calls setPageResp, so mCanLoadMore and mIsLoadMoreReq
                    // keep whatever values they held before.
                    val list = getNoPageData(params)
                    mResultPagingList.postSuccess(list)
                }
            }
        }
    }

    // 获取分页数据
    abstract suspend fun getPageData(
        params: List<String>,
        pageIndex: Int,
        pageSize: Int
    ): PageResp<List<ITEM>>

    // 获取不分页数据
    abstract suspend fun getNoPageData(params: List<String>): List<ITEM>

    // 是否不支持分页
    internal fun isDisablePage(): Boolean {
        return mDisablePaging
    }

    // 设置是否支持分页
    fun disablePaging(disable: Boolean) {
        mDisablePaging = disable
    }

    /**
     * Returns true here whatever disablePaging was given; only an override changes it.
     */
    open fun isPaging(): Boolean {
        return true
    }
}
