/*
 * Runs the phone-number and verification-code login screen: it binds its layout to LoginViewModel
 * and passes button clicks to the view model's fetchCode and fetchLogin. The view model reports
 * back through two LiveData streams observed here. A successful code request starts a 30-second
 * countdown that swaps the fetch button for a countdown label. A successful login broadcasts an
 * event, stores the phone number, returns RESULT_OK and closes the screen. The stored number is
 * filled back into the view model the next time initView runs, and callers open the screen through
 * launch so the result arrives under REQUEST_CODE_LOGIN.
 */
package com.melritix.ketang.ui.login

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.melritix.common.app.AppContext
import com.melritix.common.ext.setVisible
import com.melritix.common.extension.Preference
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.toast
import com.melritix.common.ui.Presenter
import com.melritix.common.ui.activity.BaseDataBindingActivity
import com.melritix.ketang.R
import com.melritix.ketang.app.REQUEST_CODE_LOGIN
import com.melritix.ketang.databinding.ActivityLoginBinding
import com.melritix.ketang.model.protocol.resp.UserInfo
import com.melritix.ketang.ui.login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseDataBindingActivity<ActivityLoginBinding>(), Presenter {

    /**
     * 缓存登录成功的手机号
     */
    var cachePhone by Preference(AppContext,"","",LoginActivity::class.qualifiedName
            ?: "default")

    /**
     * viewModel
     */
    private val mViewModel: LoginViewModel by lazy {
        // Created on first access, so the bindings set in initView and the observers registered in
        // initData share the instance that onClick sends requests to.
        getViewModel(LoginViewModel::class.java)
    }

    /**
     * 每隔30秒才能去获取验证码
     */
    private var runningCountDown = false

    /**
     * 启动一个倒计时间
     */
    private val countDownTimer = object : CountDownTimer(30 * 1000L, 1000) {
        // Brings back the fetch button with a retry label and clears the flag, so the next
        // successful code response can start a new countdown.
        override fun onFinish() {
            runningCountDown = false
            btn_fetch_code.setVisible(true)
            btn_countdown.setVisible(false)
            btn_fetch_code.text = "重新获取"
        }

        // Fires about once a second, and integer division truncates the label: with 29400 ms left
        // it shows "29s".
        override fun onTick(millisUntilFinished: Long) {
            runningCountDown = true
            btn_countdown.text = "${millisUntilFinished / 1000}s"
            btn_fetch_code.setVisible(false)
            btn_countdown.setVisible(true)
        }
    }

    companion object {

        /**
         * Both overloads use REQUEST_CODE_LOGIN, so the caller's onActivityResult can match the
         * RESULT_OK set after a successful login.
         */
        fun launch(activity: Activity) {
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java), REQUEST_CODE_LOGIN)
        }

        fun launch(fragment: Fragment) {
            fragment.startActivityForResult(Intent(fragment.context, LoginActivity::class.java),
                    REQUEST_CODE_LOGIN)
        }

    }

    // v may be null, and any id not listed here is ignored.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_fetch_code -> {
                mViewModel.fetchCode()
            }
            R.id.btn_login -> {
                mViewModel.fetchLogin()
            }
            R.id.iv_close -> {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView() {
        super.initView()
        // Gives the layout this click handler and the view model whose bound fields hold the typed
        // phone number and code.
        binding.presenter = this
        binding.vm = mViewModel
        // When the cached value differs from the field's current value, set fires the view model's
        // change callback, which copies it into mCurrentPhone, so a remembered number passes
        // checkPhone without being typed again.
        mViewModel.mPhoneBinding.set(cachePhone)
        configLoadingWithViewModel(mViewModel)
    }

    override fun initData() {
        super.initData()
        observeLiveData()
    }

    /**
     * 观察数据
     */
    private fun observeLiveData() {
        // On success the order is toast, broadcast, cache the phone, set the result, then finish.
        mViewModel.mLiveDataLogin.observe(this, object : Observer<UserInfo> {
            override fun onChanged(u: UserInfo?) {
                toast("登录成功")
                notifyLogin()
                // Saved so that initView can pre-fill the phone field the next time this screen
                // opens.
                cachePhone = u!!.mobile
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        })

        mViewModel.mLiveDataFetchCode.observe(this, object : Observer<String> {
            override fun onChanged(s: String?) {
                s?.let {
                    toast(s)
                    // Stops a second success message during a running countdown from restarting
                    // the timer; the flag is set here so it holds before the first onTick arrives.
                    if (!runningCountDown) {
                        runningCountDown = true
                        countDownTimer.start()
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        // Cancels pending ticks so the timer callbacks no longer touch this activity's views after
        // it is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * 登录成功通知
     */
    private fun notifyLogin() {
        // Receivers subscribed to the "login_success" key learn that a login has completed; the
        // posted value itself is not read here.
        LiveEventBus.get().with("login_success").post("")
    }

}
