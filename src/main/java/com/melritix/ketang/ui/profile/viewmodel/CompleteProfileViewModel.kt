/*
 * Holds the profile form's fields and sends them as a user-info update for the cached user id,
 * publishing the outcome through resultData.
 */
package com.melritix.ketang.ui.profile.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.req.ModifyUserInfoReq
import com.melritix.ketang.model.protocol.resp.UserInfo
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class CompleteProfileViewModel : BaseViewModel() {

    val mobileBinding = ObservableField<String>()
    val realNameBinding = ObservableField<String>()
    val companyBinding = ObservableField<String>()
    val positionBinding = ObservableField<String>()

    val resultData = StateLiveData<UserInfo>()

    fun fetchModifyProfile() {
        // Field values are read now, at call time, so edits made after the click don't change this
        // request; unset fields go as null.
        val params = ModifyUserInfoReq(
            null,
            null,
            UserCache.userId,
            realNameBinding.get(),
            null,
            companyBinding.get(),
            positionBinding.get()
        )

        viewModelScope.launch {
            showLoading()
            doRequestWithCatchException {

                val resp = UserRepo.fetchModifyUserInfo(params)

                // The success value is built from the submitted values, with null turned into an
                // empty string, rather than from the server reply; its other fields stay empty or
                // zero.
                resultData.postSuccess(UserInfo("", "", 0, "", "", "", params.realName ?: "", params.company ?: "", params.position ?: ""))

            }
            dismissLoading()
        }
    }

}
