/*
 * Loads activity lists from ActivityRepo in coroutines tied to the view model's scope, and
 * publishes each result or caught error through one StateLiveData that observers get from
 * getResultOnline.
 */
package com.melritix.ketang.ui.activity.viewmodel

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.resp.ActivityItem
import com.melritix.ketang.model.repository.ActivityRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class ActivityViewModel : BaseViewModel() {

    /**
     * Both fetch methods write here, so when requests overlap, whichever posts last decides what
     * observers see.
     */
    private val mResultOnline = StateLiveData<List<ActivityItem>>()

    fun getResultOnline(): StateLiveData<List<ActivityItem>> {
        return mResultOnline
    }

    fun fetchOnlineActivity() {
        viewModelScope.launch {
            doRequestWithCatchException({
                // The error handler posts the caught failure to this same live data as its error
                // state.
                mResultOnline.postError(it)
            }) {
                val resp = ActivityRepo.fetchOnlineActivityList()
                mResultOnline.postSuccess(resp.records)
            }
        }
    }

    // History results are delivered through the same live data as online ones.
    fun fetchHistoryActivity() {
        viewModelScope.launch {
            doRequestWithCatchException({
                mResultOnline.postError(it)
            }) {
                val resp = ActivityRepo.fetchHistoryActivityList()
                mResultOnline.postSuccess(resp.records)
            }
        }
    }
}
