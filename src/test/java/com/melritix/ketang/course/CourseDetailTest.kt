/*
 * Drives the course detail, instructor and video detail screens through the host against the test
 * server, then checks screen texts, view-model state, the extras of launched activities and the
 * server's recorded state. Helpers open a course and wait for a known text, fetch the chapter
 * list, check the pay dialog's extras and ask whether any user's collections hold a course. Server
 * state such as collections, orders and reports is read under a lock on server.state. Login state
 * is built in order: a test logs in, changes server data through a repository, and may then log
 * out locally before opening the screen.
 */
package com.melritix.ketang.course

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.req.PurchaseOrderReq
import com.melritix.ketang.model.protocol.resp.VideoColumn
import com.melritix.ketang.model.repository.CourseRepo
import com.melritix.ketang.model.repository.OrderRepo
import com.melritix.ketang.ui.column.VideoDetailActivity
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.course.InstructorDetailActivity
import com.melritix.ketang.ui.login.LoginActivity
import com.melritix.ketang.ui.pay.PayDialogActivity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CourseDetailTest : AppTest() {

    /**
     * Passes the id as the "courseId" extra and blocks until [shown] appears, so callers get an
     * activity whose detail request has already been answered.
     */
    private fun openCourse(id: String, shown: String): CourseDetailActivity {
        val detail = host.start(intent(CourseDetailActivity::class.java, "courseId" to id)) as CourseDetailActivity
        waitForText(shown)
        return detail
    }

    private fun chapters() = host.top!!.findViewById<RecyclerView>(R.id.recycler)

    /**
     * Reads the extras of the top activity, which must be a PayDialogActivity or the cast throws;
     * the three string extras are compared as one list, so a mismatch shows all three values at
     * once.
     */
    private fun assertPayDialogFor(courseId: String, title: String, price: String) {
        val pay = host.top as PayDialogActivity
        assertEquals(2, pay.intent.getIntExtra("productType", 0))
        assertEquals(listOf(courseId, title, price), listOf("productId", "title", "price").map { pay.intent.getStringExtra(it) })
    }

    /**
     * True when any user's collection set on the server holds [courseId]; it does not check which
     * user holds it.
     */
    private fun collected(courseId: String) =
        synchronized(server.state) { server.state.collections.values.any { courseId in it } }

    @Test
    fun detailShowsSummaryAndCollectTogglesAfterLogin() {
        login()
        // Collects course 101 on the server as this user, then clears the login locally, so the
        // logged-out detail must still report collectionFlag 0.
        runBlocking { CourseRepo.fetchCollectCourse("101") }
        UserCache.onLogout()
        val detail = openCourse("101", "3/5讲")
        assertTrue(host.texts().containsAll(listOf("20人", "￥49", "课程大纲", "简介")))
        assertEquals(0, detail.mViewModel.mResultCourseDetail.value!!.data!!.collectionFlag)

        host.click(R.id.btn_collect)                    // logged out: the login screen first
        assertTrue(host.top is LoginActivity)
        loginOnScreen()
        assertTrue(host.top !is LoginActivity)
        assertTrue(host.top === detail)
        waitFor { detail.mViewModel.mResultCourseDetail.value!!.data!!.collectionFlag == 1 }   // refetched as this user

        // The first click after login removes the collection made before the screen opened, so the
        // toast and the server set flip to uncollected; the second click puts it back.
        host.click(R.id.btn_collect)
        waitFor { toast() == "已取消收藏成功" }
        assertFalse(collected("101"))
        host.click(R.id.btn_collect)
        waitFor { toast() == "已收藏" }
        assertTrue(collected("101"))
    }

    @Test
    fun payOpensThePayDialogAndAPaidResultRefetchesAsBought() {
        login()
        openCourse("102", "￥59")
        host.click(R.id.btn_pay)
        assertPayDialogFor("102", "初中几何入门", "59")

        // The payment (another screen's job) ends with a server-confirmed order and RESULT_OK; only test code marks it paid.
        runBlocking {
            // Places an order with a token fetched from the server, then sets its status to 1
            // directly in the server's order map, so the refetch that follows sees the course as
            // paid.
            val order = OrderRepo.fetchPurchase(PurchaseOrderReq(2, "102", 2, OrderRepo.fetchOrderToken()))
            server.orders[order.orderSn]!!.status = 1
        }
        // Finishing the pay dialog with RESULT_OK returns the result to the detail, which
        // refetches; idle(0) runs the pending main-thread work before the wait on the button text.
        host.top!!.setResult(Activity.RESULT_OK)
        host.top!!.finish()
        host.idle(0)
        waitFor { host.find<TextView>(R.id.btn_pay).text == "已购买" }
        assertFalse(host.find<TextView>(R.id.btn_pay).isEnabled)

        host.clickRow(chapters(), 1)                  // a paid chapter of a bought course plays
        assertTrue(host.top is VideoDetailActivity)
    }

    @Test
    fun freeChapterPlaysWithReportAndPaidChapterAsksToBuyFirst() {
        login()
        openCourse("103", "第1讲|高中函数精讲（1）")
        // Row 0 is a free chapter: the click opens a video screen whose "videoItem" extra carries
        // that chapter's URL, and playing it sends a report with eventType 1 for video v103_1.
        host.clickRow(chapters(), 0)
        val video = host.top!!.intent.getSerializableExtra("videoItem") as VideoColumn
        assertEquals("http://app.sample-host.example/files/course_103_1.mp4", video.origUrl)
        waitFor { synchronized(server.state) { server.state.reports.any { it["eventType"].asInt == 1 && it["videoId"].asString == "v103_1" } } }
        host.top!!.finish()
        host.idle(0)

        // Row 1 of course 103 is paid and not bought, so the detail stays on top and shows a
        // dialog whose positive button opens the pay dialog for the course at 69.
        host.clickRow(chapters(), 1)
        assertTrue(host.top is CourseDetailActivity)
        waitForText("购买后才可以观看")
        (host.dialogs().last() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idle(0)
        assertPayDialogFor("103", "高中函数精讲", "69")
    }

    @Test
    fun introductionShowsInstructorAndBriefAndAvatarOpensTheInstructor() {
        openCourse("102", "资深英语教师，擅长口语与写作。")
        // Selecting tab 1 shows the introduction page; idle(0) lets the tab change finish before
        // its texts are read.
        host.find<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        host.idle(0)
        assertTrue(host.texts().contains("购买后永久有效，可反复观看。"))
        assertTrue(host.texts().any { it.trim() == "初中几何入门：系统讲解核心知识点，配合练习与答疑。" })   // the brief's HTML, rendered
        host.click(R.id.iv_avatar)
        assertTrue(host.top is InstructorDetailActivity)
        assertEquals("12", host.top!!.intent.getStringExtra("instructorId"))
    }

    @Test
    fun instructorDetailListsCoursesThatOpenTheirDetail() {
        // The instructor screen loads from the "instructorId" extra alone; row 1 of its course
        // list opens course 105.
        host.start(intent(InstructorDetailActivity::class.java, "instructorId" to "12"))
        waitForText("李老师")
        assertTrue(host.texts().containsAll(listOf("资深英语教师，擅长口语与写作。", "初中几何入门", "英语写作基础")))
        host.clickRow(host.top!!.findViewById(R.id.recycler), 1)
        assertTrue(host.top is CourseDetailActivity)
        assertEquals("105", host.top!!.intent.getStringExtra("courseId"))
    }

    @Test
    fun videoDetailShowsTheVideoAndPlaysItsUrlWithCover() {
        // The VideoColumn is built in the test, with no server call, so the screen must render
        // from the extra alone; the expected "王老师·小学数学思维" shows the instructor name and the last
        // field joined with "·".
        val video = VideoColumn("第1讲|小学数学思维（1）", "<p>简介</p>", "http://app.sample-host.example/files/course_101_1.mp4",
            "王老师", "十年一线教学经验，主讲数学与逻辑思维。", "http://app.sample-host.example/files/course_101.png",
            "http://app.sample-host.example/files/instructor_11.png", "小学数学思维")
        host.start(Intent(app, VideoDetailActivity::class.java).putExtra("videoItem", video))
        assertTrue(host.texts().containsAll(listOf("第1讲|小学数学思维（1）", "王老师·小学数学思维", "十年一线教学经验，主讲数学与逻辑思维。")))
        val player = host.find<StandardGSYVideoPlayer>(R.id.player_view)
        // Right after start the player must hold origUrl, already be playing and have a cover
        // view.
        assertEquals(video.origUrl, player.url)
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.currentState)
        assertTrue(player.thumbImageView != null)
    }
}
