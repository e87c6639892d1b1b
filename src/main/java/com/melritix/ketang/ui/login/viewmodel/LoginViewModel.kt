/*
 * Holds the login form's state and runs the two network requests behind the login screen. Two
 * data-binding fields copy their text into private strings through change callbacks. The request
 * methods check those strings first: the phone must be 11 characters and the code at least 4. Each
 * request runs in viewModelScope between showLoading and dismissLoading inside
 * doRequestWithCatchException, and reports its outcome through a LiveData the activity observes. A
 * successful login is also handed to UserCache.onLogin.
 */
package com.melritix.ketang.ui.login.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melritix.common.extension.toast
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.req.LoginReq
import com.melritix.ketang.model.protocol.resp.UserInfo
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    /**
     * 记录当前的手机号码
     */
    private var mCurrentPhone: String = ""

    /**
     * 记录当前输入的验证码
     */
    private var mCurrentCode: String = ""

    /**
     * 登录返回的用户数据
     */
    val mLiveDataLogin = MutableLiveData<UserInfo>()

    /**
     * 获取验证码返回的提示
     */
    val mLiveDataFetchCode = MutableLiveData<String>()


    var mPhoneBinding: ObservableField<String> = ObservableField<String>()
        .apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Runs on each change to the field, and null becomes an empty string, so the
                    // length checks never see null.
                    mCurrentPhone = (sender as ObservableField<String>).get() ?: ""
                }
            })
        }

    var mCodeBinding: ObservableField<String> = ObservableField<String>()
        .apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    mCurrentCode = (sender as ObservableField<String>).get() ?: ""
                }
            })
        }

    /**
     *
     * 发起登录请求
     */
    fun fetchLogin() {
        // Invalid input has already shown a toast in the check, and no request is sent.
        if (!checkCanLogin()) return

        viewModelScope.launch {
            showLoading()
            doRequestWithCatchException {
                // await suspends until the repository responds; if it throws, the caching and
                // posting below are skipped.
                val user = UserRepo.login(LoginReq(loginMobile = mCurrentPhone, verifyCode = mCurrentCode))
                        .await()
                // The cache is updated before posting, so observers reacting to mLiveDataLogin
                // find the user already cached.
                UserCache.onLogin(user)
                mLiveDataLogin.postValue(user)
            }
            dismissLoading()
        }
    }

    /**
     * 获取验证码
     */
    fun fetchCode() {
        if (!checkPhone()) return
        viewModelScope.launch {
            // Only this request hands an error handler to doRequestWithCatchException; fetchLogin
            // passes none.
            val customErrorFunc: (Exception) -> Unit = { ex ->
                toast("custom ${ex.localizedMessage}")
            }
            showLoading()
            doRequestWithCatchException(customErrorFunc) {
                UserRepo.fetchCode(mCurrentPhone).await()
                // The activity toasts this message and starts its 30-second countdown.
                mLiveDataFetchCode.postValue("验证码发送成功")
            }
            dismissLoading()
        }
    }

    /**
     * 检查手机号码
     * @return true 手机号码没有问题
     */
    private fun checkPhone(): Boolean {
        // Only the length is checked: a 10-character entry fails, and any 11 characters pass,
        // digits or not.
        if (mCurrentPhone.length == 11) return true
        toast("手机号输入有误")
        return false
    }

    /**
     * 检查是否可以去登录
     *
     * @return 可以去登录
     */
    private fun checkCanLogin(): Boolean {
        if (!checkPhone()) return false
        // For example, "123" fails and "1234" passes, with no upper limit on the length.
        if (mCurrentCode.length < 4) {
            toast("验证码输入有误")
            return false
        }
        return true
    }

}
