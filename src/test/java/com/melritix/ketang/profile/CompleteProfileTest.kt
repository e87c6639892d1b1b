/*
 * Drives CompleteProfileActivity for a logged-in user: the phone is prefilled, the policy link
 * opens H5Activity with the "直播采集信息说明" title, and commit names each empty required field in turn.
 * A full commit finishes the screen with RESULT_OK and stores realName, company and position on
 * the server, while UserCache.userName keeps the default name.
 */
package com.melritix.ketang.profile

import android.app.Activity
import android.widget.EditText
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.ui.profile.CompleteProfileActivity
import com.melritix.ketang.webview.H5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CompleteProfileTest : AppTest() {

    @Test
    fun emptyFieldsAreNamedThenCommitSendsTheProfile() {
        login("13800000031")
        val screen = host.start(intent(CompleteProfileActivity::class.java))
        assertEquals("13800000031", host.find<EditText>(R.id.et_phone).text.toString())

        host.click(R.id.tv_policy)
        assertEquals("直播采集信息说明", (host.top as H5Activity).intent.getStringExtra(H5Activity.ARG_TITLE))
        host.top!!.finish()
        host.idle(0)

        // Each pass presses commit, expects the first empty field to be named, then fills it from
        // the map; the fourth press after the loop succeeds.
        for ((id, missing) in listOf(R.id.et_nickname to "请输入姓名", R.id.et_company to "请输入公司", R.id.et_position to "请输入职位")) {
            host.click(R.id.tv_commit)
            assertEquals(missing, toast())
            host.find<EditText>(id).setText(mapOf(R.id.et_nickname to "林一", R.id.et_company to "示例公司", R.id.et_position to "教师")[id])
        }
        host.click(R.id.tv_commit)
        waitFor { host.top == null }
        assertEquals("提交成功", toast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(mapOf("realName" to "林一", "company" to "示例公司", "position" to "教师"), server.state.users["13800000031"]!!.profile)
        // The real name goes only into the server profile; the cached name stays "用户0031".
        assertEquals("用户0031", UserCache.userName)
    }
}
