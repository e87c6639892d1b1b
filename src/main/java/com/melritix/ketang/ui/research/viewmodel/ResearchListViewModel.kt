/*
 * Provides the research report list to BaseListViewModel by supplying pages from UserRepo.
 */
package com.melritix.ketang.ui.research.viewmodel

import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.protocol.resp.ResearchItem
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class ResearchListViewModel : BaseListViewModel<ResearchItem>() {

    override suspend fun getPageData(params: List<String>, pageIndex: Int, pageSize: Int): PageResp<List<ResearchItem>> {
        // Only pageIndex reaches the repository, so params and pageSize have no effect here.
        return UserRepo.fetchResearchList(pageIndex)
    }

    override suspend fun getNoPageData(params: List<String>): List<ResearchItem> {
        TODO("not implemented")
    }
}
