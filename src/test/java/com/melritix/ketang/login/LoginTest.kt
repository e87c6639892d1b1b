/*
 * Drives LoginActivity through SMS-code login against the test server. The phone must pass the
 * screen's check before a code is asked for; once sent, the fetch button gives way to a countdown,
 * and logging in with the code from server.lastCode fills UserCache, sets RESULT_OK and leaves the
 * screen. The second test covers a code the server rejects and closing without login, which yields
 * RESULT_CANCELED. type() sets the text of an EditText found by id.
 */
package com.melritix.ketang.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    private fun type(id: Int, text: String) = host.find<EditText>(id).setText(text)

    @Test
    fun smsCodeLoginCachesUserReturnsOkAndRemembersPhone() {
        val login = host.start(intent(LoginActivity::class.java))
        // A 7-digit number is refused; the toast is asserted at once, with no waitFor.
        type(R.id.et_phone, "1380000")
        host.click(R.id.btn_fetch_code)
        assertEquals("手机号输入有误", toast())

        type(R.id.et_phone, "13800000002")
        host.click(R.id.btn_fetch_code)
        waitFor { toast() == "验证码发送成功" }
        // After one second the countdown shows two digits starting with 2 and an "s", such as
        // "29s".
        host.idle(1000)
        assertEquals(View.GONE, host.find<View>(R.id.btn_fetch_code).visibility)
        assertTrue(host.find<TextView>(R.id.btn_countdown).text.matches(Regex("2\\ds")))

        // Two digits are too short for a code.
        type(R.id.et_code, "12")
        host.click(R.id.btn_login)
        assertEquals("验证码输入有误", toast())

        type(R.id.et_code, server.lastCode("13800000002"))
        host.click(R.id.btn_login)
        // The login finishing shows as a change of the top activity.
        waitFor { host.top !== login }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("登录成功", toast())
        assertTrue(UserCache.isLogin)
        assertEquals("13800000002", UserCache.getMobile())
        // The cached token must be the one the server holds for that phone.
        assertEquals(server.state.users["13800000002"]!!.token, UserCache.token)

        // the next login screen starts with the phone that logged in
        host.start(intent(LoginActivity::class.java))
        assertEquals("13800000002", host.find<EditText>(R.id.et_phone).text.toString())
    }

    @Test
    fun wrongCodeShowsServerMessageAndCloseCloses() {
        val login = host.start(intent(LoginActivity::class.java))
        type(R.id.et_phone, "13800000003")
        host.click(R.id.btn_fetch_code)
        waitFor { toast() == "验证码发送成功" }
        // Takes whichever of "1111" and "2222" differs from the issued code, so the login is wrong
        // every time.
        type(R.id.et_code, if (server.lastCode("13800000003") == "1111") "2222" else "1111")
        host.click(R.id.btn_login)
        waitFor { toast() == "验证码错误" }
        assertFalse(UserCache.isLogin)
        assertTrue(host.top === login)

        host.click(R.id.iv_close)
        // Closing finishes the only activity, leaving none on top.
        assertTrue(host.top == null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
    }
}
