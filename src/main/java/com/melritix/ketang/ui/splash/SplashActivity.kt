/*
 * Shows the splash layout, then after a fixed one-second delay opens the main screen and closes
 * itself. The delay is scheduled from initView, and any pending callback is dropped in onDestroy.
 */
package com.melritix.ketang.ui.splash

import android.os.Handler
import com.melritix.common.ui.activity.BaseActivity
import com.melritix.ketang.R
import com.melritix.ketang.ui.main.MainActivity

class SplashActivity : BaseActivity() {

    companion object {
        private const val DELAY_NAV_MILLS = 1000L
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        super.initView()
        delayNavToNextAct()
    }

    private val mHandler = Handler()

    private fun delayNavToNextAct() {
        // The handler uses the main looper; the callback is removed if the activity is left
        // before 1000 ms.
        mHandler.postDelayed({
            navigate2NextAct()
        }, DELAY_NAV_MILLS)
    }

    private fun navigate2NextAct() {
        MainActivity.launch(this)
        // Finishing here keeps back navigation from returning to the splash.
        finish()
    }

    override fun onDestroy() {
        // A null token clears every pending message and callback on this handler.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
