/*
 * Runs MainActivity against the stub server and checks the app config cache, the update offer and
 * its install, event reports, and how a failed request becomes a toast. Each test starts
 * MainActivity with startMain and lets the main looper run through host.idle or waitFor. It then
 * reads the outcome from UserCache, shown dialogs, toasts, host.outside or the requests the server
 * recorded in server.state. Tests that edit server.state before startMain change the reply the app
 * gets.
 */
package com.melritix.ketang

import android.app.AlertDialog
import android.content.Intent
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.req.ModifyUserInfoReq
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.ui.report.DateReportViewModel
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** App config, update check, data report and error mapping against the backend stand-in. */
class NetworkJobsTest : AppTest() {

    private fun startMain() = host.start(intent(MainActivity::class.java)) as MainActivity

    @Test
    fun appConfigCachesQrUrlAndFailureKeepsIt() {
        startMain()
        waitFor { UserCache.getQRCodeUrl() == "http://app.sample-host.example/download/app.html" }

        // With the server stopped, the second start's config request fails with the network toast,
        // and the assert checks that this failure leaves the URL cached by the first run in place.
        server.stop()
        startMain()
        waitFor { toast() == "网络不可用，请检查网络连接!!" }
        assertEquals("http://app.sample-host.example/download/app.html", UserCache.getQRCodeUrl())
    }

    /**
     * Of all shown AlertDialogs, only the one whose texts include 更新 counts, so any other dialog
     * shown at the same time is skipped.
     */
    private fun updateDialog(): AlertDialog? = host.dialogs().filterIsInstance<AlertDialog>().firstOrNull { "更新" in Host.collectTexts(it.window!!.decorView) }

    @Test
    fun updateDialogDownloadsApkAndOffersItToTheInstaller() {
        startMain()
        host.idle(1000)
        waitFor { updateDialog() != null }
        assertTrue(host.texts().any { "1.1.0" in it })
        updateDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The install intent is implicit and names no component in the app's package, so Host.pump
        // puts it in host.outside instead of launching it; download and hand-off need several
        // looper passes, hence the 10 s wait.
        waitFor(10000) { host.outside.any { it.action == Intent.ACTION_VIEW } }
        val install = host.outside.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        assertTrue(notifications.isNotEmpty())
    }

    @Test
    fun theInstalledReleaseIsNotOfferedAgain() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.1.0"
        val viewModel = startMain().mViewModel
        waitFor { viewModel.mResultAppUpdateInfo.value != null }
        assertFalse(viewModel.mResultAppUpdateInfo.value!!.data!!.update)
        assertTrue(updateDialog() == null)
    }

    @Test
    fun forcedUpdateCannotBeDismissedAndNoUpdateShowsNothing() {
        server.state.updateInfo.addProperty("force", true)
        startMain()
        host.idle(1000)
        waitFor { updateDialog() != null }
        // Back reaches the dialog as a down and up pair; a forced update must stay showing and
        // must not offer the later button.
        updateDialog()!!.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        updateDialog()!!.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(updateDialog()!!.isShowing)
        assertFalse("稍后再说" in host.texts())

        updateDialog()!!.dismiss()
        server.state.updateInfo.addProperty("update", false)
        startMain()
        host.idle(1500)
        assertTrue(updateDialog() == null)
    }

    @Test
    fun reportsReachTheServer() {
        val main = startMain()
        LiveEventBus.get().with("report_data_live_out", String::class.java).post("201")
        val reports = ViewModelProvider(main).get(DateReportViewModel::class.java)
        reports.reportInLive("203")
        reports.reportPlayVideo("1011")
        waitFor { server.state.reports.size == 3 }
        // Each report becomes (eventType, liveId or else videoId) and the three are compared as a
        // set, so their arrival order does not matter; e.g. the bus post of "201" must show up as
        // 3 to "201".
        val seen = server.state.reports.map { it["eventType"].asInt to (it["liveId"] ?: it["videoId"]).asString }.toSet()
        assertEquals(setOf(3 to "201", 2 to "203", 1 to "1011"), seen)
    }

    @Test
    fun businessErrorToastsServerMessage() {
        startMain()
        // The failing request runs on the test thread; host.idle(0) then runs whatever main-looper
        // work it queued before the toast is read.
        runBlocking {
            doRequestWithCatchException { UserRepo.fetchModifyUserInfo(ModifyUserInfoReq(null, "x", "1")) }
        }
        host.idle(0)
        assertEquals("登录过期，请重新登录", toast())
    }
}
