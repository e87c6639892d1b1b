/*
 * Forwards course list, detail, instructor, favorites and category requests to CourseService and
 * returns its results unchanged. Collecting wraps the bare courseId in a CollectCourseReq. The
 * favorites list takes both pageIndex and pageSize, while fetchCourseList passes only pageIndex.
 */
package com.melritix.ketang.model.repository

import com.melritix.common.app.BaseApp
import com.melritix.ketang.model.protocol.req.CollectCourseReq
import com.melritix.ketang.model.service.CourseService

/**
 * 描述：组图 - 课程仓库类
 */
object CourseRepo {

    /**
     * Built lazily on first use from the client returned by genNetworkClient(false), so none
     * exists until a method here runs.
     */
    private val apiService: CourseService by lazy {
        BaseApp.instance.genNetworkClient(false).create(CourseService::class.java)
    }

    /**
     * 获取课程列表
     */
    suspend fun fetchCourseList(pageIndex: Int) = apiService.fetchCourseList(pageIndex)

    /**
     * 获取课程详情
     */
    suspend fun fetchCourseDetail(courseId: String) = apiService.fetchCourseDetail(courseId)

    /**
     * 获取讲师详情
     */
    suspend fun fetchInstructorDetail(instructorId: String) =
            apiService.fetchInstrutorDetail(instructorId)

    /**
     * 进行课程收藏
     */
    suspend fun fetchCollectCourse(courseId: String) =
            apiService.fetchCollectCourse(CollectCourseReq(courseId))

    /**
     * 获取我的收藏课程
     */
    suspend fun fetchMyCollectCourse(pageIndex: Int, pageSize: Int) =
            apiService.fetchMyCollectedCourse(pageIndex, pageSize)

    /**
     * 获取课程分类
     */
    suspend fun fetchCourseCategory() = apiService.fetchCourseCategory()

    /**
     * 获取视频专栏分类
     */
    suspend fun fetchVideoColumnCategory() = apiService.fetchVideoColumnCategory()
}
