/*
 * Tests PayDialogActivity reached from paid activity 302 and from course 101.
 * openPayForActivity302 logs in, fills the sign-up form and presses sign, which opens the dialog.
 * Each pay press leaves a single order in server.orders, whose productType, productId, payType and
 * status are checked; the test sets status to 1 itself to make an order paid. weChatReportsSuccess
 * posts a WXPayResultEvent with code 0 under "wxpay_event", then idles so observers run.
 */
package com.melritix.ketang.pay

import android.widget.CheckBox
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.activity.type
import com.melritix.ketang.ui.activity.ActivityDetailActivity
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.pay.PayDialogActivity
import com.melritix.ketang.ui.pay.PaySuccessDialogActivity
import com.melritix.pay.wxpay.WXPayResultEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * B-Pay and B-PayOk. The payment stand-ins answer unpaid (Alipay: cancelled, so "支付失败"; WeChat:
 * cancelled, posted as a wxpay_event). Where WeChat's own success report is needed, the test posts
 * it; the app still asks order/info, and only an order the test marked paid lets the payment through.
 */
class PayDialogTest : AppTest() {

    private fun openPayForActivity302() {
        login()
        host.start(intent(ActivityDetailActivity::class.java, "activityId" to "302"))
        waitForText("￥199 立即报名")
        host.type(0, "13800000009")
        host.type(1, "王小明")
        host.click(R.id.btn_sign)
        assertTrue(host.top is PayDialogActivity)
    }

    private fun checked(id: Int) = host.find<CheckBox>(id).isChecked

    private fun weChatReportsSuccess() {
        LiveEventBus.get().with("wxpay_event").post(WXPayResultEvent(0, "支付成功"))
        host.idle(0)
    }

    @Test
    fun alipayIsPreselectedAndItsUnpaidAnswerSaysPaymentFailed() {
        openPayForActivity302()
        assertTrue(checked(R.id.cb_alipay))
        assertFalse(checked(R.id.cb_wxpay))

        host.click(R.id.btn_pay)
        waitFor { toast() == "支付失败" }
        val order = server.orders.values.single()
        // productType is 1 for an activity (2 for a course below), payType 2 is cb_alipay (1 for
        // wxpay), status 0 is unpaid.
        assertEquals(listOf(1, "302", 2, 0), listOf(order.productType, order.productId, order.payType, order.status))
        assertTrue(host.top is PayDialogActivity)

        // Closing the dialog leaves the activity still open for sign-up.
        host.click(R.id.iv_close)
        assertTrue(host.top is ActivityDetailActivity)
        assertTrue(host.texts().contains("￥199 立即报名"))
    }

    @Test
    fun weChatAnswerComesAsAnEventAndOnlyAPaidOrderOpensTheSuccessDialog() {
        openPayForActivity302()
        // The two boxes work as a pair: choosing one clears the other, as the next two checks
        // show.
        host.click(R.id.cl_wxpay)
        assertEquals(listOf(false, true), listOf(checked(R.id.cb_alipay), checked(R.id.cb_wxpay)))
        host.click(R.id.cb_alipay)
        assertEquals(listOf(true, false), listOf(checked(R.id.cb_alipay), checked(R.id.cb_wxpay)))
        host.click(R.id.cl_wxpay)

        host.click(R.id.btn_pay)
        waitFor { toast() == "支付已取消" }
        val order = server.orders.values.single()
        assertEquals(1, order.payType)
        assertTrue(host.top is PayDialogActivity)

        weChatReportsSuccess()
        // With status still 0 the success event gets "订单未支付" and the dialog stays.
        waitFor { toast() == "订单未支付" }
        assertTrue(host.top is PayDialogActivity)

        // Marks the order paid straight on the server object, so the next success event passes.
        order.status = 1
        weChatReportsSuccess()
        waitFor { host.top is PaySuccessDialogActivity }
        assertEquals("支付成功", toast())
        host.click(R.id.iv_close)
        assertTrue(host.top is ActivityDetailActivity)
        // Back on the detail screen the activity shows as signed up.
        waitForText("已报名")
    }

    @Test
    fun coursePaymentOrdersThroughPurchaseAndAPaidOrderMarksTheCourseBought() {
        login()
        host.start(intent(CourseDetailActivity::class.java, "courseId" to "101"))
        waitForText("￥49")
        host.click(R.id.btn_pay)
        // The course's pay button opens a confirm dialog with the name and price; its own btn_pay
        // places the order.
        assertTrue(host.texts().containsAll(listOf("支付专家讲课课堂", "￥49 确认支付")))

        host.click(R.id.btn_pay)
        waitFor { toast() == "支付失败" }
        val order = server.orders.values.single()
        // A course order has productType 2; the preselected box again gives payType 2.
        assertEquals(listOf(2, "101", 2), listOf(order.productType, order.productId, order.payType))

        order.status = 1
        weChatReportsSuccess()
        waitFor { host.top is PaySuccessDialogActivity }
        host.click(R.id.iv_close)
        waitForText("已购买")
    }
}
