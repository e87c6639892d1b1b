/*
 * Opens ActivityDetailActivity for ids the stub server knows and checks the screen texts, the
 * toast each sign-up press gives and what the server recorded. sign fills the two form fields by
 * index, presses btn_sign and returns the latest toast, so each check reads the outcome of one
 * press.
 */
package com.melritix.ketang.activity

import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.ui.activity.ActivityDetailActivity
import com.melritix.ketang.ui.pay.PayDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** B-ActDetail: the detail, the sign-up checks in their order, free sign-up, and the paid path. */
class ActivityDetailTest : AppTest() {

    private fun open(id: String, shown: String) {
        host.start(intent(ActivityDetailActivity::class.java, "activityId" to id))
        waitForText(shown)
    }

    private fun sign(phone: String, name: String): String? {
        host.type(0, phone)
        host.type(1, name)
        host.click(R.id.btn_sign)
        return toast()
    }

    @Test
    fun freeSignUpChecksTheFieldsInOrderThenSignsUpAndRefetches() {
        login()
        open("301", "免费报名")
        assertTrue(host.texts().containsAll(listOf("亲子阅读分享会", "免费", "未报名", "活动时间：2024-07-06 14:00 至 2024-07-06 16:00")))
        assertTrue(host.texts().any { "与孩子一起读绘本" in it })

        // The checks stop at the first failing field, in this order: an empty phone, a 10-digit
        // phone, a one-character name; only 11 digits with a three-character name reaches the
        // server.
        assertEquals("请输入手机号", sign("", "王小明"))
        assertEquals("手机号输入有误", sign("1380000000", "王小明"))
        assertEquals("姓名输入有误", sign("13800000009", "王"))
        sign("13800000009", "王小明")
        waitFor { toast() == "报名成功" }
        waitForText("已报名")
        // Sign-up forms are stored per user and then per activity id; single() also requires that
        // exactly one user signed up.
        val form = server.state.signUps.values.single()["301"]!!
        assertEquals("13800000009", form["mobile"].asString)
        assertEquals("王小明", form["username"].asString)
        assertTrue(host.texts().none { "请输入" in it })

        host.click(R.id.btn_sign)
        assertEquals("已报名", toast())
    }

    @Test
    fun anEndedActivitySaysSoBeforeAnyFieldIsChecked() {
        login()
        open("303", "春季英语演讲比赛")
        assertTrue(host.texts().containsAll(listOf("已结束", "免费")))
        assertFalse(host.texts().any { "请输入" in it })
        host.click(R.id.btn_sign)
        assertEquals("已结束", toast())
        assertTrue(server.state.signUps.isEmpty())
    }

    @Test
    fun aPaidActivityOpensThePaymentDialogWithTitleAndPrice() {
        login()
        open("302", "￥199 立即报名")
        assertTrue(host.texts().contains("199元"))
        // A paid activity opens PayDialogActivity instead of signing up, and opening it creates no
        // order on the server.
        sign("13800000009", "王小明")
        assertTrue(host.top is PayDialogActivity)
        assertTrue(host.texts().containsAll(listOf("活动报名", "￥199 确认支付")))
        assertTrue(server.orders.isEmpty())
    }

    @Test
    fun aFailedDetailShowsTheErrorInPlaceOfTheScreen() {
        host.start(intent(ActivityDetailActivity::class.java, "activityId" to "999"))
        waitFor { host.texts().any { "活动" in it && "不存在" in it } }
        host.click(R.id.btn_sign)
        assertFalse(host.top is PayDialogActivity)
    }
}
