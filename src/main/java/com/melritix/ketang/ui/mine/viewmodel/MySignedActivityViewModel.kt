package com.melritix.ketang.ui.mine.viewmodel

import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.ActivityRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class MySignedActivityViewModel : BaseListViewModel() {

    /**
     * pageIndex, pageSize and params are all ignored; every page request calls fetchMyActivities
     * with no arguments.
     */
    override suspend fun getPageData(
            params: MutableList<*>,
            pageIndex: Int,
            pageSize: Int
    ): PageResp {
        return ActivityRepo.fetchMyActivities()
    }

    override suspend fun getNoPageData(params: MutableList<*>): PageResp {
        TODO("not implemented")
    }

}
