package com.melritix.ketang.ui.main.tabs.viewmodel

import com.melritix.ketang.model.protocol.resp.VideoColumnGroup
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class VideoColumnViewModel : BaseListViewModel<VideoColumnGroup>() {
    override suspend fun getPageData(params: List<String>, pageIndex: Int, pageSize: Int): PageResp<List<VideoColumnGroup>> {
        // params[0] must be the category id as a decimal String; an empty list or non-numeric text
        // throws here.
        return LiveRepo.fetchSpecialCategoryVideoColumns(
            params[0].toInt(),
            pageIndex,
            pageSize
        )
    }

    override suspend fun getNoPageData(params: List<String>): List<VideoColumnGroup> {
        TODO("Not yet implemented")
    }
}
