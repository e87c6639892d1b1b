/*
 * Checks that MySignedActivityActivity lists only the activities the user signed up for, and that
 * a row opens ActivityDetailActivity with that activity's id.
 */
package com.melritix.ketang.activity

import com.melritix.ketang.AppTest
import com.melritix.ketang.model.protocol.req.ActivitySignupReq
import com.melritix.ketang.model.repository.ActivityRepo
import com.melritix.ketang.model.repository.OrderRepo
import com.melritix.ketang.ui.activity.ActivityDetailActivity
import com.melritix.ketang.ui.mine.MySignedActivityActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** B-MySigned: the user's sign-ups, a row opens the activity. */
class MySignedTest : AppTest() {

    @Test
    fun listsOnlyTheSignedUpActivityAndARowOpensIt() {
        login()
        // The free sign-up for 301 goes through the repository with a fresh order token before the
        // screen opens, so its first load already includes that activity.
        runBlocking {
            ActivityRepo.fetchSignupFreeActivity(ActivitySignupReq("301", "13800000009", 2, OrderRepo.fetchOrderToken(), "王小明"))
        }
        host.start(intent(MySignedActivityActivity::class.java))
        waitFor { "亲子阅读分享会" in host.listTexts() }
        assertEquals(listOf("已报名", "亲子阅读分享会"), host.listTexts().take(2))
        assertTrue("暑期编程训练营" !in host.listTexts())

        host.clickRow(0)
        assertTrue(host.top is ActivityDetailActivity)
        waitForText("亲子阅读分享会")
        assertEquals("301", host.top!!.intent.getStringExtra("activityId"))
    }
}
