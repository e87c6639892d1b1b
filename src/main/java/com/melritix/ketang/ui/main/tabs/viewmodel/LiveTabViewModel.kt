/*
 * Drives the live tab with three independent requests, each launched in viewModelScope and posted
 * to its own StateLiveData: all live items, video-column categories, and one category's video
 * columns. They need no fixed order, but canLoadMore stays false until a video-column page is
 * posted.
 */
package com.melritix.ketang.ui.main.tabs.viewmodel

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.protocol.resp.CategoryInfo
import com.melritix.ketang.model.protocol.resp.LiveItem
import com.melritix.ketang.model.protocol.resp.VideoColumnGroup
import com.melritix.ketang.model.repository.CourseRepo
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class LiveTabViewModel : BaseViewModel() {

    /**
     * Read by canLoadMore, which yields false before any page arrives or when the posted value
     * carries no data.
     */
    val mResultLiveData = StateLiveData<PageResp<List<VideoColumnGroup>>>()
    val mResultLiveItems = StateLiveData<PageResp<List<LiveItem>>>()
    val mResultCategoryItems = StateLiveData<List<CategoryInfo>>()

    /** Paging state of the last video-column page that arrived. */
    fun canLoadMore() = mResultLiveData.value?.data?.canLoadMore() ?: false

    /**
     * 获取全部直播
     */
    fun fetchAllLiveItems() {
        viewModelScope.launch {
            doRequestWithCatchException {
                // Unlike the other fetches, LiveRepo.fetchLiveList returns a value that must be
                // awaited here before posting.
                val liveItems = LiveRepo.fetchLiveList(0).await()
                mResultLiveItems.postSuccess(liveItems)
            }
        }
    }

    /**
     * 获取课程分类
     */
    fun fetchCategoryItems() {
        viewModelScope.launch {
            doRequestWithCatchException {
                val fetchCategory = CourseRepo.fetchVideoColumnCategory()
                mResultCategoryItems.postSuccess(fetchCategory)
            }
        }
    }

    fun fetchVideoColumn(categoryId: Int) {
        viewModelScope.launch {
            doRequestWithCatchException {
                val videoColumns = LiveRepo.fetchSpecialCategoryVideoColumns(categoryId)
                // Each call replaces the previous page rather than appending to it, so canLoadMore
                // reflects the most recently fetched category.
                mResultLiveData.postSuccess(videoColumns)
            }
        }
    }
}
