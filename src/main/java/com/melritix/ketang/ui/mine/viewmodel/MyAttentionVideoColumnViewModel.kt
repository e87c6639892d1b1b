/*
 * Supplies followed video columns to MyAttentionVideoColumnActivity one page at a time, fetched
 * from LiveRepo.
 */
package com.melritix.ketang.ui.mine.viewmodel

import com.melritix.ketang.model.protocol.resp.AttentionVideoColumn
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class MyAttentionVideoColumnViewModel : BaseListViewModel<AttentionVideoColumn>() {

    /**
     * Only pageIndex reaches the repository. params and pageSize are ignored, so the page length
     * is whatever the repository returns.
     */
    override suspend fun getPageData(params: List<String>, pageIndex: Int, pageSize: Int): PageResp<List<AttentionVideoColumn>> {
        return LiveRepo.fetchAttentionVideoColumn(pageIndex)
    }

    override suspend fun getNoPageData(params: List<String>): List<AttentionVideoColumn> {
        TODO("not implemented")
    }
}
