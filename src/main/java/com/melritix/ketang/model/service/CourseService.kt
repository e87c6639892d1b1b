/*
 * Declares Retrofit suspend calls for course lists, course detail, collections, instructor detail
 * and categories. Paged calls send the page index as "current" and default "size" to
 * DEFAULT_PAGE_SIZE. Their replies come back as a PageResp wrapping a list.
 */
package com.melritix.ketang.model.service

import com.melritix.ketang.model.protocol.page.DEFAULT_PAGE_SIZE
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.protocol.req.CollectCourseReq
import com.melritix.ketang.model.protocol.resp.CategoryInfo
import com.melritix.ketang.model.protocol.resp.CourseDetail
import com.melritix.ketang.model.protocol.resp.CourseItem
import com.melritix.ketang.model.protocol.resp.InstructorDetail
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * fetchCollectCourse returns Unit, so a successful call yields nothing and a failed one surfaces
 * as an exception from the suspend call. Both category methods return a plain list without paging.
 */
interface CourseService {

    /**
     * 获取课程列表
     */
    @GET("course/list")
    suspend fun fetchCourseList(
        @Query("current") current: Int,
        @Query("size") size: Int = DEFAULT_PAGE_SIZE
    ): PageResp<List<CourseItem>>

    /**
     * 获取课程详情
     */
    @GET("course/detail")
    suspend fun fetchCourseDetail(@Query("courseId") courseId: String): CourseDetail

    /**
     * 获取我收藏的课程列表
     */
    @GET("user/collection/page")
    suspend fun fetchMyCollectedCourse(
        @Query("current") pageIndex: Int,
        @Query("size") pageSize: Int = DEFAULT_PAGE_SIZE
    ): PageResp<List<CourseItem>>

    /**
     * 收藏或取消收藏课程
     */
    @POST("user/collection/addOrCancel")
    suspend fun fetchCollectCourse(@Body req: CollectCourseReq)

    /**
     * 获取讲师详情
     */
    @GET("instrutor/detail")
    suspend fun fetchInstrutorDetail(@Query("instrutorId") instrutorId: String): InstructorDetail

    /**
     * 获取课程分类
     */
    @GET("course/category")
    suspend fun fetchCourseCategory(): List<CategoryInfo>

    /**
     * 获取视频专栏分类
     */
    @GET("videocolumn/category")
    suspend fun fetchVideoColumnCategory(): List<CategoryInfo>
}
