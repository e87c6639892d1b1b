/*
 * Supplies the user's collected courses to MyCollectCourseActivity, paging through CourseRepo.
 */
package com.melritix.ketang.ui.mine.viewmodel

import com.melritix.ketang.model.protocol.resp.CourseItem
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.CourseRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class MyCollectCourseViewModel : BaseListViewModel<CourseItem>() {

    override suspend fun getNoPageData(params: List<String>): List<CourseItem> {
        TODO("not implemented")
    }

    /**
     * Forwards both the page index and the page size, unlike the other view models here, which
     * pass only the index. params is unused.
     */
    override suspend fun getPageData(params: List<String>, pageIndex: Int, pageSize: Int): PageResp<List<CourseItem>> {
        return CourseRepo.fetchMyCollectCourse(pageIndex, pageSize)
    }


}
