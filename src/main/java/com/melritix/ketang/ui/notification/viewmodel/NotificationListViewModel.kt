package com.melritix.ketang.ui.notification.viewmodel

import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class NotificationListViewModel : BaseListViewModel() {
    /**
     * Forwards only pageIndex, as pageNo, to fetchMessageList. The page length is whatever that
     * call uses.
     */
    override suspend fun getPageData(params: List<*>?, pageIndex: Int, pageSize: Int): PageResp? {
        return UserRepo.fetchMessageList(
            pageNo = pageIndex
        )
    }

    override suspend fun getNoPageData(params: List<*>?): Any? {
        TODO("not implemented")
    }
}
