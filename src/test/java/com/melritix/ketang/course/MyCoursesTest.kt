/*
 * Checks the two personal course lists, favourites and purchases, after seeding the server through
 * the repositories. Each test logs in first, since the seeding calls act for the current user,
 * then opens the list and taps row 0, expecting the course detail for the matching course id.
 */
package com.melritix.ketang.course

import androidx.recyclerview.widget.RecyclerView
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.req.PurchaseOrderReq
import com.melritix.ketang.model.repository.CourseRepo
import com.melritix.ketang.model.repository.OrderRepo
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.mine.MyCollectCourseActivity
import com.melritix.ketang.ui.mine.MyCourseActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MyCoursesTest : AppTest() {

    private fun list(): RecyclerView = host.top!!.findViewById<EnhanceRecyclerView>(R.id.recycler).recyclerView

    @Test
    fun favouritesListTheCollectedCoursesAndOpenOne() {
        login()
        // Collects 103 and then 105, so with newest first, 105 lands in row 0.
        runBlocking { CourseRepo.fetchCollectCourse("103"); CourseRepo.fetchCollectCourse("105") }
        host.start(intent(MyCollectCourseActivity::class.java))
        // The end footer shows only once the whole list has loaded, so both courses are bound by
        // then.
        waitForText("没有更多了")
        assertTrue(host.texts().containsAll(listOf("高中函数精讲", "英语写作基础")))
        host.clickRow(list(), 0)                       // newest first
        assertTrue(host.top is CourseDetailActivity)
        assertEquals("105", host.top!!.intent.getStringExtra("courseId"))
    }

    @Test
    fun purchasesListTheOrdersAndOpenTheCourse() {
        login()
        // Creating an order is enough for the course to appear under purchases; its status is left
        // unchanged.
        runBlocking { OrderRepo.fetchPurchase(PurchaseOrderReq(2, "104", 2, OrderRepo.fetchOrderToken())) }
        host.start(intent(MyCourseActivity::class.java))
        waitForText("英语口语速成")
        host.clickRow(list(), 0)
        assertTrue(host.top is CourseDetailActivity)
        assertEquals("104", host.top!!.intent.getStringExtra("courseId"))
    }
}
