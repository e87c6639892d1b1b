package com.melritix.ketang.ui.column.viewmodel

import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.protocol.resp.VideoColumn
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class VideoColumnViewModel : BaseListViewModel<VideoColumn>() {

    /**
     * params must hold the id at index 0 and the type at index 1, both as Strings, or the indexing
     * throws.
     */
    override suspend fun getNoPageData(params: List<String>): List<VideoColumn> {
        val id = params[0]
        val type = params[1]
        // Only an exact "live" type looks the id up as a live id; every other type treats it as a
        // video column id.
        return when (type) {
            "live" -> LiveRepo.fetchVideoColumnWithLiveId(id)
            else -> LiveRepo.fetchVideoColumnWithVideoColumnId(id)
        }
    }

    override suspend fun getPageData(params: List<String>, pageIndex: Int, pageSize: Int): PageResp<List<VideoColumn>> {
        TODO("not implemented")
    }

}
