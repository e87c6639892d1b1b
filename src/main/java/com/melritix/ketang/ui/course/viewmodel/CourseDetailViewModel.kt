/*
 * Loads a course's detail and sends a collect request through CourseRepo on viewModelScope, and
 * publishes the results to StateLiveData fields that the UI observes. It also holds the current
 * play URL and a go-pay flag. It builds a VideoColumn by pairing one chapter's name and video URL
 * with its course's brief, instructor, image and name fields.
 */
package com.melritix.ketang.ui.course.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.resp.ChapterItem
import com.melritix.ketang.model.protocol.resp.CourseDetail
import com.melritix.ketang.model.protocol.resp.VideoColumn
import com.melritix.ketang.model.repository.CourseRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

/**
 * 课程详情 view model
 */
class CourseDetailViewModel:BaseViewModel() {
    val mResultCourseDetail = StateLiveData<CourseDetail>()
    val mResultCollectCourse = StateLiveData<Boolean>()

    fun fetchCourseDetail(courseId:String) {
        viewModelScope.launch {
            // Only this request passes a handler that posts the failure to mResultCourseDetail, so
            // observers see an error state instead of waiting.
            doRequestWithCatchException(customExceptionHandleFunc = {
                mResultCourseDetail.postError(it)
            }) {
                mResultCourseDetail.postSuccess(CourseRepo.fetchCourseDetail(courseId))
            }
        }
    }

    fun fetchCollectCourse(courseId:String) {
        viewModelScope.launch {
            doRequestWithCatchException {
                CourseRepo.fetchCollectCourse(courseId)
                // Reached only after the collect call returns without throwing. A failure posts
                // nothing to mResultCollectCourse, since no handler here touches it.
                mResultCollectCourse.postSuccess(true)
            }
        }
    }

    val mLiveDataCurrentPlayUrl = MutableLiveData<String>() //当前播放
    val mLiveDataGoPay = MutableLiveData<Boolean>()

    fun generateVideoItem(chapterItem: ChapterItem,courseDetail: CourseDetail): VideoColumn {
        return VideoColumn(chapterItem.getDisplayChapterName(),courseDetail.brief,chapterItem.videoReSourceUrl,courseDetail.instructor,courseDetail.instructorBrief,courseDetail.thumbnailUrl,
            courseDetail.instructorAvatarUrl,courseDetail.courseName)
    }

}
