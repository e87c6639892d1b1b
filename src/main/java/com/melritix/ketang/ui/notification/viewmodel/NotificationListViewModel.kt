/*
 * Supplies pages of notifications to the shared list view model by calling
 * UserRepo.fetchMessageList. The params list and pageSize are never read, so a request for a given
 * page index makes the same call whatever list arguments are passed.
 */
package com.melritix.ketang.ui.notification.viewmodel

import com.melritix.ketang.model.protocol.resp.NotificationItem
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class NotificationListViewModel : BaseListViewModel<NotificationItem>() {
    /**
     * Forwards only pageIndex to fetchMessageList. The page length is whatever that
     * call uses.
     */
    override suspend fun getPageData(params: List<String>, pageIndex: Int, pageSize: Int): PageResp<List<NotificationItem>> {
        return UserRepo.fetchMessageList(
            pageIndex = pageIndex
        )
    }

    override suspend fun getNoPageData(params: List<String>): List<NotificationItem> {
        TODO("not implemented")
    }
}
