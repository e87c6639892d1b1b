/*
 * Hosts the app's main screen. It loads MainFragment into the container once and shows the privacy
 * dialog until the user agrees. It asks MainViewModel for the app config and, one second later,
 * for a newer version, and LiveData observers then store the QR code URL or show the update
 * dialog. Event-bus subscriptions forward report data to DateReportViewModel and bind the push
 * alias after login, and leaving by the back key takes a second press within two seconds.
 */
package com.melritix.ketang.ui.main

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.melritix.common.app.AppContext
import com.melritix.common.extension.Preference
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.toast
import com.melritix.common.ui.activity.BaseActivity
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.ui.privacy.PrivacyDialog
import com.melritix.ketang.ui.report.DateReportViewModel
import com.melritix.ketang.utils.showUpdateDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.message.PushAgent
import com.umeng.message.UTrack

/**
 * 项目主页面
 */
class MainActivity : BaseActivity() {

    /**
     * 上次点击返回键的时间
     */
    private var prevClickMillis: Long = 0

    //首次是否显示隐私
    var canShowPrivacyDialog by Preference(AppContext, "", true, MainActivity::class.qualifiedName ?: "default")

    val mViewModel by lazy { getViewModel(MainViewModel::class.java) }

    val mDataReportViewModel by lazy { getViewModel(DateReportViewModel::class.java) }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        super.initView()
        loadRootFragment()
        observeLoginToBindPush()
        showPrivacyDialog()
    }

    private fun showPrivacyDialog() {
        // Shown only while the stored flag is still true, which is its default; agreeing runs
        // setAgreePrivacy, which clears the flag so later launches skip the dialog.
        if (canShowPrivacyDialog) {
            PrivacyDialog.newDialog(this, ::setAgreePrivacy).show()
        }
    }

    fun setAgreePrivacy() {
        canShowPrivacyDialog = false
    }

    override fun initData() {
        super.initData()
        observeReportData()
        fetchAppConfig()
        fetchAppNewVersion()
        observeLiveData()
    }

    private fun observeReportData() {
        LiveEventBus.get().with("report_data_live_out", String::class.java)
                .observe(this, Observer {
                    // Each string posted under report_data_live_out while this activity is active
                    // is handed on unchanged.
                    mDataReportViewModel.reportOutLive(it)
                })
    }

    private fun fetchAppNewVersion() {
        // The version check is posted to this thread's looper and runs 1 * 1000 = 1000 ms after
        // initData.
        Handler().postDelayed(Runnable {
            mViewModel.fetchAppNewVersion()
        }, 1 * 1000)
    }

    private fun observeLiveData() {
        with(mViewModel) {

            mResultAppConfig.observe(this@MainActivity, Observer {
                // Failed results and a null data body are ignored, and the cached QR code URL is
                // overwritten only when the config carries one.
                if (it.isSuccess()) {
                    it.data?.run {
                        androidQrcodeUrl?.let { UserCache.setQRCodeUrl(it) }
                    }
                }
            })

            mResultAppUpdateInfo.observe(this@MainActivity, Observer {
                if (it.isSuccess()) {
                    it.data?.run {
                        showUpdateDialog(this@MainActivity, this)
                    }
                }
            })

        }

    }

    private fun fetchAppConfig() {
        mViewModel.fetchAppConfig()
    }

    private fun observeLoginToBindPush() {
        //绑定登录用户推送
        LiveEventBus.get().with("login_success", String::class.java)
                .observe(this, Observer {
                    // Runs on every login_success event; if no user id is cached yet nothing is
                    // bound, and the callback only logs whether the alias was added.
                    UserCache.userId?.let {
                        PushAgent.getInstance(this).addAlias(it, "chaoxunuid",
                                object : UTrack.ICallBack {
                                    override fun onMessage(isSuccess: Boolean, message: String) {
                                        Log.d("pushpush", "isSuccess:$isSuccess $message")
                                    }
                                })
                    }
                })
    }

    private fun loadRootFragment() {
        var mainFragment = findFragment(MainFragment::class.java)
        // When the activity is recreated, the restored MainFragment is found and reused, so a
        // second copy is not stacked into fl_container.
        if (mainFragment == null) {
            mainFragment = MainFragment.newInstance()
            loadRootFragment(R.id.fl_container, mainFragment)
        }
    }

    fun jumpToSpecialTab(tabIndex: Int) {
        // Forwards the index to the bottom bar of the hosted MainFragment.
        findFragment(MainFragment::class.java).jumpToSpecialTab(tabIndex)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Example: with the last hint at 10000 ms, a back press at 11500 ms gives 1500, not over
        // 2000, so the press reaches super; a press at 12500 ms instead shows the hint again,
        // restarts the window and is consumed. Keys other than back always go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && System.currentTimeMillis() - prevClickMillis > 2000) {
            toast(this, "再按一次退出应用")
            prevClickMillis = System.currentTimeMillis()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
