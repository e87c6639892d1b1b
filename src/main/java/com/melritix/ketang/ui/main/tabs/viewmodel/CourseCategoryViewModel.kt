/*
 * Loads course categories from CourseRepo in viewModelScope and posts them to resultData, which
 * callers observe after calling fetchCourseCategory.
 */
package com.melritix.ketang.ui.main.tabs.viewmodel

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.resp.CategoryInfo
import com.melritix.ketang.model.repository.CourseRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class CourseCategoryViewModel : BaseViewModel() {

    val resultData = StateLiveData<List<CategoryInfo>>()

    /**
     * 获取课程分类
     */
    fun fetchCourseCategory() {
        viewModelScope.launch {
            // Only success is posted here; this block posts nothing to resultData if the
            // repository call throws.
            doRequestWithCatchException {
                val courseCategories = CourseRepo.fetchCourseCategory()
                resultData.postSuccess(courseCategories)
            }
        }
    }
}
