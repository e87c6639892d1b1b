/*
 * Loads one research report by id in viewModelScope and publishes it as a success on
 * mResultResearchDetail, with the request wrapped in doRequestWithCatchException.
 */
package com.melritix.ketang.ui.research.viewmodel

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.resp.ResearchItem
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class ResearchDetailViewModel : BaseViewModel() {

    val mResultResearchDetail = StateLiveData<ResearchItem>()

    /**
     * 获取调研报告详情
     */
    fun fetchReportDetail(reportId: String) {
        viewModelScope.launch {
            doRequestWithCatchException {
                UserRepo.fetchResearchDetail(reportId)
                        .let {
                            // postSuccess is called only after fetchResearchDetail returns a
                            // result.
                            mResultResearchDetail.postSuccess(it)
                        }
            }
        }
    }
}
