/*
 * Fetches one instructor's detail through CourseRepo on viewModelScope and posts it to
 * mResultDetail for observers.
 */
package com.melritix.ketang.ui.course.viewmodel

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.resp.InstructorDetail
import com.melritix.ketang.model.repository.CourseRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class InstructorDetailViewModel: BaseViewModel() {
    val mResultDetail = StateLiveData<InstructorDetail>()

    fun fetchInstructorDetail(instructorId:String) {
        viewModelScope.launch {
            // No custom handler is passed, so a failed fetch posts no error state to
            // mResultDetail.
            doRequestWithCatchException {
                val detail = CourseRepo.fetchInstructorDetail(instructorId)
                mResultDetail.postSuccess(detail)
            }
        }
    }
}
