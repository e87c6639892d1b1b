/*
 * Holds the state for an activity detail screen and its sign-up form. Loading the detail caches it
 * so that checkCanSign can later decide whether signing up is allowed. Two bound fields copy the
 * typed phone and name into private strings. Those strings are checked by isInputInfoValid and
 * sent by fetchSignup.
 */
package com.melritix.ketang.ui.activity.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.melritix.common.extension.toast
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.req.ActivitySignupReq
import com.melritix.ketang.model.protocol.resp.ActivityItem
import com.melritix.ketang.model.repository.ActivityRepo
import com.melritix.ketang.model.repository.OrderRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class ActivityDetailViewModel : BaseViewModel() {

    /**
     * Set only after a successful detail fetch; until then checkCanSign returns false.
     */
    private var mActivityDetail: ActivityItem? = null

    val mResultActivityDetail = StateLiveData<ActivityItem>()

    val mResultSignupFreeActivity = StateLiveData<String>()

    private var mCurrentPhone = ""

    private var mCurrentName = ""

    var mSignPhoneBinding: ObservableField<String>

    var mSignNameBinding: ObservableField<String>

    /**
     * Each callback copies the field's new value into its private string, turning null into "", so
     * validation and sign-up never read the bound fields directly.
     */
    init {
        mSignPhoneBinding = ObservableField<String>().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    mCurrentPhone = (sender as ObservableField<String>).get() ?: ""
                }

            })
        }

        mSignNameBinding = ObservableField<String>().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    mCurrentName = (sender as ObservableField<String>).get() ?: ""
                }

            })
        }
    }

    fun getCurrentPhone(): String = mCurrentPhone

    fun getCurrentName(): String = mCurrentName

    fun fetchActivityDetal(activityId: String) {
        viewModelScope.launch {
            doRequestWithCatchException({
                mResultActivityDetail.postError(it)
            }) {
                val detail = ActivityRepo.fetchActivityDetail(activityId)
                // Cached before posting, so observers reacting to success can already call
                // checkCanSign.
                mActivityDetail = detail
                mResultActivityDetail.postSuccess(detail)
            }
        }
    }

    fun isInputInfoValid(): Boolean {
        // && stops at the first failure, so only one toast shows; the name is not checked while
        // the phone is invalid.
        return isPhoneValid() && isNameValid()
    }

    private fun isPhoneValid(): Boolean {
        return when {
            // Blank is tested first, so "   " gets the empty-phone toast rather than the length
            // toast.
            mCurrentPhone.isBlank() -> {
                toast("请输入手机号")
                false
            }
            // Only the length is checked: any 11 characters pass, while "1380013800" (10) fails.
            mCurrentPhone.length != 11 -> {
                toast("手机号输入有误")
                false
            }
            else -> {
                true
            }
        }
    }

    private fun isNameValid(): Boolean {
        return when {
            // A one-character name fails, and any two characters pass.
            mCurrentName.length < 2 -> {
                toast("姓名输入有误")
                false
            }
            else -> {
                true
            }
        }
    }

    // Signs up for a free activity with pay type 2
    fun fetchSignup(activityId: String) {
        // The order token is fetched before the request is built. The phone and name are sent as
        // they stand, with no validation here. This block posts only success.
        viewModelScope.launch {
            doRequestWithCatchException {
                val token = OrderRepo.fetchOrderToken()
                val req = ActivitySignupReq(activityId, mCurrentPhone, 2, token, mCurrentName)
                val result = ActivityRepo.fetchSignupFreeActivity(req)
                mResultSignupFreeActivity.postSuccess(result)
            }
        }
    }

    fun checkCanSign(): Boolean {
        // With no detail loaded this returns false without a toast. The sign-up check runs before
        // the overdue check, so the first toast wins.
        return mActivityDetail?.let {
            when {
                it.isSignUp_2() -> {
                    toast("已报名")
                    false
                }
                it.isOverdue() -> {
                    toast("已结束")
                    false
                }
                else -> {
                    true
                }
            }
        } ?: false
    }
}
