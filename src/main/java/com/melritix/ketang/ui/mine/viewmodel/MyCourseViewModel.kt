package com.melritix.ketang.ui.mine.viewmodel

import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.OrderRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class MyCourseViewModel : BaseListViewModel() {

    /**
     * Only pageIndex is sent to fetchBuyedCourse; pageSize and params are ignored, so OrderRepo
     * sets page length.
     */
    override suspend fun getPageData(params: MutableList<*>, pageIndex: Int, pageSize: Int): PageResp {
        return OrderRepo.fetchBuyedCourse(pageIndex)
    }

    override suspend fun getNoPageData(params: MutableList<*>): PageResp {
        TODO("not implemented")
    }
}
