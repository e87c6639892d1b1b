/*
 * Supplies paged course items to BaseListViewModel by fetching the requested page index from
 * CourseRepo. params and pageSize are ignored, so the page size is whatever the repository
 * returns.
 */
package com.melritix.ketang.ui.main.tabs.viewmodel

import com.melritix.ketang.model.protocol.resp.CourseItem
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.CourseRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class CourseListViewModel : BaseListViewModel<CourseItem>() {

    override suspend fun getPageData(params: List<String>, pageIndex: Int, pageSize: Int): PageResp<List<CourseItem>> {
        return CourseRepo.fetchCourseList(pageIndex)
    }

    override suspend fun getNoPageData(params: List<String>): List<CourseItem> {
        TODO("not implemented")
    }

}
