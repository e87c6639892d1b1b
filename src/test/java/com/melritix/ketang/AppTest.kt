package com.melritix.ketang

import android.content.ContextWrapper
import android.content.Intent
import android.widget.EditText
import com.melritix.common.app.AppContext
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.req.LoginReq
import com.melritix.ketang.model.repository.UserRepo
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Base of the tests: a fresh backend stand-in on the port that the proxy properties point at
 * (surefire's argLine), the app created from the manifest, and a host that follows its activities.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
abstract class AppTest {
    lateinit var server: StubServer
    val host = Host()
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // AppContext is an object made once per JVM: point it at this test's fresh install.
        ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }.set(AppContext, app)
        // So does the camera's file provider keep the folders of the first install it served: drop them.
        (com.yanzhenjie.permission.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        server = StubServer.start(Integer.getInteger("http.proxyPort"))
        UserCache.onLogout()
    }

    @After
    fun stopServer() {
        host.close()
        server.stop()
    }

    fun intent(cls: Class<*>, vararg extras: Pair<String, String>) =
        Intent(app, cls).apply { extras.forEach { putExtra(it.first, it.second) } }

    /** Runs the looper until [check] holds (network replies arrive on other threads), at most [millis]. */
    fun waitFor(millis: Long = 5000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; texts: ${host.texts()}; toast: ${toast()}")
            Thread.sleep(20)
            host.idle(50)
        }
    }

    fun waitForText(text: String, millis: Long = 5000) = waitFor(millis) { host.texts().any { text in it } }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Logs in on the login screen on top, as a user does: phone, "get code", the code from the stand-in's console, login. */
    fun loginOnScreen(mobile: String = "13800000001") {
        val top = host.top!!
        top.findViewById<EditText>(R.id.et_phone).setText(mobile)
        server.state.smsCodes.remove(mobile)
        host.click(R.id.btn_fetch_code)
        waitFor { server.lastCode(mobile) != null }
        top.findViewById<EditText>(R.id.et_code).setText(server.lastCode(mobile))
        host.click(R.id.btn_login)
        waitFor { host.top !== top }
    }

    /** Logs in through the app's repository and the stand-in, as the login screen does. */
    fun login(mobile: String = "13800000001") = kotlinx.coroutines.runBlocking {
        UserRepo.fetchCode(mobile).await()
        UserCache.onLogin(UserRepo.login(LoginReq(mobile, server.lastCode(mobile))).await())
    }
}
