/*
 * Supplies bought-course orders to MyCourseActivity one page at a time from OrderRepo.
 */
package com.melritix.ketang.ui.mine.viewmodel

import com.melritix.ketang.model.protocol.resp.OrderListItem
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.OrderRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class MyCourseViewModel : BaseListViewModel<OrderListItem>() {

    /**
     * Only pageIndex is forwarded. params and pageSize do not affect the request.
     */
    override suspend fun getPageData(params: List<String>, pageIndex: Int, pageSize: Int): PageResp<List<OrderListItem>> {
        return OrderRepo.fetchBuyedCourse(pageIndex)
    }

    override suspend fun getNoPageData(params: List<String>): List<OrderListItem> {
        TODO("not implemented")
    }
}
