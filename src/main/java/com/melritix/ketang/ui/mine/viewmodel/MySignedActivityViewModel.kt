/*
 * Supplies the activities the user has signed up for to MySignedActivityActivity from
 * ActivityRepo.
 */
package com.melritix.ketang.ui.mine.viewmodel

import com.melritix.ketang.model.protocol.resp.ActivityItem
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.repository.ActivityRepo
import com.melritix.ketang.ui.base.BaseListViewModel

class MySignedActivityViewModel : BaseListViewModel<ActivityItem>() {

    /**
     * Ignores params, pageIndex and pageSize. Every page the base class asks for triggers the same
     * fetchMyActivities call with no arguments.
     */
    override suspend fun getPageData(
            params: List<String>,
            pageIndex: Int,
            pageSize: Int
    ): PageResp<List<ActivityItem>> {
        return ActivityRepo.fetchMyActivities()
    }

    override suspend fun getNoPageData(params: List<String>): List<ActivityItem> {
        TODO("not implemented")
    }

}
