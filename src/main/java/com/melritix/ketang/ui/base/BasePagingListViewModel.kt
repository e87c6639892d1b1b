/*
 * Loads a list page by page only, with no unpaged mode. fetchListData resets the page counter on a
 * fresh load, advances it, and fetches that page in a coroutine through the subclass's
 * getPageData. A successful response updates mCanLoadMore through setPageResp before its records
 * reach mResultPagingList; a failure posts the error there instead.
 */
package com.melritix.ketang.ui.base

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

abstract class BasePagingListViewModel<ITEM> : BaseViewModel() {

    val mResultPagingList = StateLiveData<List<ITEM>>()

    /**
     * Starts true, so a load-more is allowed before any response arrives; the custom accessors
     * only store and return the field.
     */
    var mCanLoadMore: Boolean = true
        set(value) {
            field = value
        }
        get() {
            return field
        }

    open fun setPageResp(pageResp: PageResp<List<ITEM>>) {
        setCanLoadMore(pageResp.canLoadMore())
    }

    open fun setCanLoadMore(canLoadMore: Boolean) {
        this.mCanLoadMore = canLoadMore
    }

    open fun canLoadMore(): Boolean {
        return mCanLoadMore
    }

    open fun fetchListData(params: List<String>, isLoadMore: Boolean) {
        if (!isLoadMore) {  // 首次加载，重新计算分页页码
            resetPageIndex()
        }
        // 页码每次调用时加1
        increasePageIndex()
        // The index advances before the request starts and steps back if the request fails, so
        // the next load-more asks for the same page again.
        viewModelScope.launch {
            doRequestWithCatchException(
                { error ->
                decrement()
                // 错误时一样返回接口的消息
                mResultPagingList.postError(error)
                }
            ) {
                // The page number sent is the one advanced above, so a fresh load asks for the
                // first page after the reset.
                val pageResp = getPageData(params, getCurrentPageIndex(), getPageSize())
                setPageResp(pageResp)
                mResultPagingList.postSuccess(pageResp.records)
            }
        }
    }

    abstract suspend fun getPageData(params: List<String>, pageIndex: Int, pageSize: Int
    ): PageResp<List<ITEM>>

    /**
     * Always true; this class has no way to turn paging off.
     */
    open fun isPaging(): Boolean {
        return true
    }
}
