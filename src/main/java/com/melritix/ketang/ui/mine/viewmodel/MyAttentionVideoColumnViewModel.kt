package com.melritix.ketang.ui.mine.viewmodel

import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class MyAttentionVideoColumnViewModel : BaseListViewModel() {

    /**
     * Only pageIndex is sent; pageSize and params are ignored, so LiveRepo decides page length.
     */
    override suspend fun getPageData(params: MutableList<*>, pageIndex: Int, pageSize: Int): PageResp {
        return LiveRepo.fetchAttentionVideoColumn(pageIndex)
    }

    override suspend fun getNoPageData(params: MutableList<*>): PageResp {
        TODO("not implemented")
    }
}
