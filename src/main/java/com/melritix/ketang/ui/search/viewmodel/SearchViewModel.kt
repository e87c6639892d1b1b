/*
 * Runs a search request in the view model's coroutine scope and reports the outcome through a
 * single state live data that screens observe.
 */
package com.melritix.ketang.ui.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.resp.SearchResultResp
import com.melritix.ketang.model.repository.SearchRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {

    val mResultSearch = StateLiveData<SearchResultResp>()

    fun fetchDoSearch(searchKey: String) {
        viewModelScope.launch {
            doRequestWithCatchException({
                mResultSearch.postError(it)
            }) {
                // Always requests page 1. The response is posted as success, and any exception
                // caught by the wrapper is posted as the error state instead.
                mResultSearch.postSuccess(SearchRepo.fetchSearchResult(searchKey, 1))
            }
        }
    }

}
