/*
 * Covers the "我的" tab of MainActivity logged out and logged in. openMineTab starts the main
 * screen, accepts the privacy dialog when one is up and clicks child 3 of the bottom bar. Logged
 * out, each personal row leads to LoginActivity and closing returns; logging in from the name line
 * fills the tab and shows logout and edit. Logged in, each row opens its own screen, a nickname
 * set through UserCache reaches the tab, and logout clears the login. Push alias calls are checked
 * in Robolectric's log under tag "PushAgent".
 */
package com.melritix.ketang.mine

import android.content.Intent
import android.view.View
import com.melritix.common.widgets.tabs.BottomBar
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.ui.about.AboutActivity
import com.melritix.ketang.ui.login.LoginActivity
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.ui.mine.MyAttentionVideoColumnActivity
import com.melritix.ketang.ui.mine.MyCollectCourseActivity
import com.melritix.ketang.ui.mine.MyCourseActivity
import com.melritix.ketang.ui.mine.MySignedActivityActivity
import com.melritix.ketang.ui.profile.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class MineTabTest : AppTest() {

    /** Main screen, tab 我的. */
    private fun openMineTab() {
        host.start(intent(MainActivity::class.java))
        // the privacy dialog comes on a first start only (preferences may outlive a test)
        if (host.dialogs().isNotEmpty()) host.click(R.id.btn_positive)
        // Child 3 is the fourth tab.
        host.find<BottomBar>(R.id.bottomBar).getChildAt(3).performClick()
        // Lets the tab switch run before views are looked up.
        host.idle(0)
    }

    private fun clickRow(id: Int) {
        // The row's click is taken by its rootLayout child, not by the outer view with the given
        // id.
        host.find<View>(id).findViewById<View>(R.id.rootLayout).performClick()
        host.idle(0)
    }

    /**
     * True when any "PushAgent" message starts with the text, e.g. "addAlias " followed by the
     * user id.
     */
    private fun aliasLogged(what: String) = ShadowLog.getLogsForTag("PushAgent").any { it.msg.startsWith(what) }

    /**
     * isShown is false when the view or any ancestor is not visible.
     */
    private fun visible(id: Int) = host.find<View>(id).isShown

    @Test
    fun loggedOutRowsAskForLoginThenLoginFillsTheTab() {
        openMineTab()
        assertTrue(host.texts().contains("立即登录"))
        assertFalse(visible(R.id.item_logout))
        assertFalse(visible(R.id.iv_edit))

        for (open in listOf({ host.click(R.id.tv_my_buy) }, { host.click(R.id.tv_my_fav) },
                { host.click(R.id.tv_my_register) }, { clickRow(R.id.item_my_watch) })) {
            open()
            host.idle(0)
            assertTrue(host.top is LoginActivity)
            // Closing login without logging in goes back to the main screen.
            host.click(R.id.iv_close)
            assertTrue(host.top is MainActivity)
        }

        host.click(R.id.tv_customer_service)
        // host.outside holds intents started outside the app; customer service dials a tel:
        // number.
        assertEquals(Intent.ACTION_DIAL, host.outside.last().action)
        assertTrue(host.outside.last().data.toString().startsWith("tel:"))

        // 立即登录 → login screen → back on the tab with the user shown, push alias set
        host.click(R.id.tv_nickname)
        loginOnScreen("13800000005")
        waitFor { host.top is MainActivity }
        // Gives the tab time to refresh after the login result.
        host.idle(100)
        // Default names are "用户" plus the phone's last four digits, e.g. 13800000005 gives
        // "用户0005".
        assertTrue(host.texts().contains("用户0005"))
        assertTrue(visible(R.id.item_logout))
        assertTrue(visible(R.id.iv_edit))
        assertTrue(aliasLogged("addAlias " + UserCache.userId))
    }

    @Test
    fun loggedInRowsOpenTheirScreensAndLogoutRestoresTheLoggedOutTab() {
        login("13800000006")
        openMineTab()
        assertTrue(host.texts().contains("用户0006"))

        // Each pair is an action and the class expected on top; both the avatar and the edit icon
        // open the profile.
        val rows = listOf<Pair<() -> Unit, Class<*>>>(
                { host.click(R.id.tv_my_buy) } to MyCourseActivity::class.java,
                { host.click(R.id.tv_my_fav) } to MyCollectCourseActivity::class.java,
                { host.click(R.id.tv_my_register) } to MySignedActivityActivity::class.java,
                { clickRow(R.id.item_my_watch) } to MyAttentionVideoColumnActivity::class.java,
                { clickRow(R.id.item_about) } to AboutActivity::class.java,
                { host.click(R.id.iv_avatar) } to UserProfileActivity::class.java,
                { host.click(R.id.iv_edit) } to UserProfileActivity::class.java)
        for ((open, screen) in rows) {
            open()
            host.idle(0)
            assertEquals(screen, host.top!!.javaClass)
            // Finishing the opened screen returns to MainActivity before the next row.
            host.top!!.finish()
            host.idle(0)
            assertTrue(host.top is MainActivity)
        }

        // the tab follows update_userinfo
        UserCache.updateNickname("改过的名字")
        host.idle(0)
        assertTrue(host.texts().contains("改过的名字"))

        // Kept before logout so the deleteAlias line can be matched against the id the user had.
        val userId = UserCache.userId
        clickRow(R.id.item_logout)
        assertTrue(host.texts().contains("是否确认退出账号?"))
        // button1 is the positive button of the confirm dialog.
        host.click(android.R.id.button1)
        assertFalse(UserCache.isLogin)
        assertTrue(aliasLogged("deleteAlias $userId"))
        assertTrue(host.texts().contains("立即登录"))
        assertFalse(visible(R.id.item_logout))
        assertFalse(visible(R.id.iv_edit))
    }
}
