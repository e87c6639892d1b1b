/*
 * Single entry point for search: hands the key to a lazily created SearchService and returns its
 * result unchanged.
 */
package com.melritix.ketang.model.repository

import com.melritix.common.app.BaseApp
import com.melritix.ketang.model.service.SearchService

/**
 * 描述：组图 - 搜索仓库类
 */
object SearchRepo {

    private val apiService: SearchService by lazy {
        BaseApp.instance.genNetworkClient(false).create(SearchService::class.java)
    }

    /**
     * 获取搜索结果
     */
    suspend fun fetchSearchResult(searchKey: String, searchType: Int) = apiService.fetchSearchResult(searchKey)
}
