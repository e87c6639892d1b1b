/*
 * Reports live-room entry, live-room exit and video playback. Each method builds its request
 * synchronously, then launches a coroutine that hands it to UserRepo.fetchReportData inside
 * doRequestWithCatchException. Nothing is returned or stored, so callers get no result.
 */
package com.melritix.ketang.ui.report

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.req.DataReportReq
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class DateReportViewModel : BaseViewModel() {

    /**
     * 进入直播间的数据上报
     */
    fun reportInLive(liveId: String) {
        val req = DataReportReq.newInLiveDataReportReq(liveId)
        // viewModelScope cancels this report if the ViewModel is cleared before the request
        // finishes.
        viewModelScope.launch {
            doRequestWithCatchException {
                UserRepo.fetchReportData(req)
            }
        }
    }

    /**
     * 退出直播间教室的数据上报
     */
    fun reportOutLive(liveId: String) {
        val req = DataReportReq.newOutLiveDataReportReq(liveId)
        // Exit reports follow the same path as entry reports, so a report sent while the screen
        // closes may be cancelled.
        viewModelScope.launch {
            doRequestWithCatchException {
                UserRepo.fetchReportData(req)
            }
        }
    }

    /**
     * 播放视频的数据上报
     */
    fun reportPlayVideo(videoId: String) {
        val req = DataReportReq.newPlayVideoDataReportReq(videoId)
        viewModelScope.launch {
            doRequestWithCatchException {
                UserRepo.fetchReportData(req)
            }
        }
    }
}
