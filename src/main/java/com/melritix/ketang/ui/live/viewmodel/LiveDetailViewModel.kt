/*
 * Fetches a live session's detail and subscribes to it, each in its own coroutine in
 * viewModelScope, with results posted to StateLiveData.
 */
package com.melritix.ketang.ui.live.viewmodel

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.resp.LiveDetailResp
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class LiveDetailViewModel: BaseViewModel() {
    val mLiveDetailLiveData = StateLiveData<LiveDetailResp>()
    fun fetchLiveDetail(liveId: String) {
        viewModelScope.launch {
            doRequestWithCatchException({
                mLiveDetailLiveData.postError(it)
            }) {
                // Success is posted only if the repository call returns; a thrown error goes to
                // the handler above, on the same LiveData.
                mLiveDetailLiveData.postSuccess(LiveRepo.fetchLiveDetail(liveId))
            }
        }
    }
    val mResultSubscribe = StateLiveData<Boolean>()
    fun fetchSubscribeLive(liveId: String) {
        viewModelScope.launch {
            showLoading()
            doRequestWithCatchException {
                LiveRepo.fetchSubscribeLive(liveId)
                // This result is only ever true; a failed call posts nothing here.
                mResultSubscribe.postSuccess(true)
            }
            dismissLoading()
        }
    }
}
