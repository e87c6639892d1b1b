package com.melritix.ketang.ui.main.tabs.viewmodel

import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class VideoColumnViewModel : BaseListViewModel() {
    override suspend fun getPageData(params: List<Any?>?, pageIndex: Int, pageSize: Int): PageResp {
        // params[0] must be the category id as a decimal String; a null list, another type or
        // non-numeric text throws here.
        return LiveRepo.fetchSpecialCategoryVideoColumns(
            (params?.get(0) as String).toInt(),
            pageIndex,
            pageSize
        )
    }

    override suspend fun getNoPageData(params: List<Any?>?): Any {
        TODO("Not yet implemented")
    }
}
