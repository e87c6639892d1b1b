/*
 * Declares a single Retrofit suspend search call.
 */
package com.melritix.ketang.model.service

import com.melritix.ketang.model.protocol.resp.SearchResultResp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit URL-encodes searchKey as a query parameter.
 */
interface SearchService {

    /**
     * 搜索接口，获取搜索结果
     */
    @GET("search")
    suspend fun fetchSearchResult(@Query("searchKey") searchKey: String): SearchResultResp

}
