/*
 * Shows the "mine" tab: a header with nickname and avatar, plus entries that open the course,
 * collection, sign-up, followed-column, about and profile screens. updateUI redraws the header
 * from UserCache when the view is set up, when an "update_userinfo" event arrives, when a started
 * activity returns RESULT_OK, and after logout. Most entries are wrapped in afterLogin, but about
 * is not. Logout removes the push alias for the cached user id, clears UserCache, then redraws.
 */
package com.melritix.ketang.ui.main.tabs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.melritix.common.ext.setVisible
import com.melritix.common.extension.loadImage
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.resp.UserInfo
import com.melritix.ketang.ui.about.AboutActivity
import com.melritix.ketang.ui.mine.MyAttentionVideoColumnActivity
import com.melritix.ketang.ui.mine.MyCollectCourseActivity
import com.melritix.ketang.ui.mine.MyCourseActivity
import com.melritix.ketang.ui.mine.MySignedActivityActivity
import com.melritix.ketang.ui.profile.UserProfileActivity
import com.melritix.ketang.utils.afterLogin
import com.melritix.ketang.utils.isLogined
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.message.PushAgent
import kotlinx.android.synthetic.main.fragment_mine.*
import org.jetbrains.anko.alert

class MineFragment : BaseFragment() {

    companion object {
        fun newInstance() = MineFragment()
    }

    override fun getLayoutId() = R.layout.fragment_mine

    override fun initView(root: View) {
        setupClickListener()

        updateUI()

        // The UserInfo payload is ignored; the event only triggers a fresh read from UserCache,
        // and observing with this ties delivery to the fragment's lifecycle.
        LiveEventBus.get().with("update_userinfo", UserInfo::class.java).observe(this, Observer {
            updateUI()
        })
    }

    private fun setupClickListener() {
        tv_customer_service.setOnClickListener {
            val uri = Uri.parse("tel:0000\u201400000000")
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
        }

        tv_my_buy.setOnClickListener {
            afterLogin {
                MyCourseActivity.launch(_mActivity)
            }
        }

        tv_my_fav.setOnClickListener {
            afterLogin {
                MyCollectCourseActivity.launch(_mActivity)
            }
        }

        tv_my_register.setOnClickListener {
            afterLogin {
                MySignedActivityActivity.launch(_mActivity)
            }
        }

        // These item views take a click lambda through mClickFunc instead of setOnClickListener.
        item_my_watch.mClickFunc = {
            afterLogin {
                MyAttentionVideoColumnActivity.launch(_mActivity)
            }
        }

        item_about.mClickFunc = {
            AboutActivity.launch(_mActivity)
        }

        item_logout.mClickFunc = {
            context?.alert("是否确认退出账号?", "提示") {
                negativeButton("取消") { }
                positiveButton("确定") {
                    onLogout()
                }
            }?.show()
        }

        tv_nickname.setOnClickListener {
            afterLogin {
                UserProfileActivity.launch(_mActivity)
            }
        }

        iv_avatar.setOnClickListener {
            afterLogin {
                UserProfileActivity.launch(_mActivity)
            }
        }
    }

    /**
     * 退出登录
     */
    fun onLogout() {
        // The alias is removed while UserCache still holds the user id; the callback only logs, so
        // a failed removal does not stop the logout.
        PushAgent.getInstance(_mActivity).deleteAlias(UserCache.userId, "chaoxunuid") { isSuccess, message ->
            Log.d("onLogout", message)
        }
        UserCache.onLogout()

        updateUI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result code leaves the header as it is.
        if (resultCode == Activity.RESULT_OK) {
            updateUI()
        }
    }

    /**
     * 更新ui显示
     */
    private fun updateUI() {
        if (isLogined()) {
            tv_nickname.text = UserCache.userName
            iv_avatar.loadImage(UserCache.avatar)

            item_logout.setVisible(true)
            iv_edit.setVisible(true)
            // Set on every logged-in redraw, replacing the previous listener; the button is hidden
            // when logged out.
            iv_edit.setOnClickListener {
                UserProfileActivity.launch(_mActivity)
            }

        } else {
            tv_nickname.text = "立即登录"

            item_logout.setVisible(false)
            // The logged-out branch never calls loadImage, so the default icon is set here
            // directly.
            iv_avatar.setImageResource(R.mipmap.icon_default_user)
            iv_edit.setVisible(false)
        }
    }
}
