/*
 * Supplies paged live items to BaseListViewModel. It fetches the requested page index from
 * LiveRepo and awaits the result before returning. params and pageSize are ignored.
 */
package com.melritix.ketang.ui.main.tabs.viewmodel

import com.melritix.ketang.model.protocol.resp.LiveItem
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class LiveListViewModel : BaseListViewModel<LiveItem>() {

    override suspend fun getPageData(params: List<String>, pageIndex: Int, pageSize: Int): PageResp<List<LiveItem>> {
        return LiveRepo.fetchLiveList(pageIndex).await()
    }

    override suspend fun getNoPageData(params: List<String>): List<LiveItem> {
        TODO("not implemented")
    }

}
