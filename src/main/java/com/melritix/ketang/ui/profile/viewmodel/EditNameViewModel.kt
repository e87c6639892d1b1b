/*
 * Checks that the data-bound nickname field is not empty, then sends a modify-user-info request
 * that keeps the cached avatar and user id and changes only the name. A loading indicator wraps
 * the request inside viewModelScope, and the new name is posted to mResultLiveData on success.
 */
package com.melritix.ketang.ui.profile.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.melritix.common.extension.toast
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.req.ModifyUserInfoReq
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

/**
 * 编辑昵称功能的逻辑处理类
 */
class EditNameViewModel : BaseViewModel() {

    /**
     * Carries the new nickname, posted only after the repository call returns without throwing.
     */
    val mResultLiveData = StateLiveData<String>()

    /**
     * 输入框中的昵称
     */
    var mNicknameBinding: ObservableField<String> = ObservableField()

    /**
     * 修改当前用户的昵称
     */
    fun doModifyNickName() {
        if (!checkNameIsOK()) {
            toast("内容为空，请重新输入")
            return
        }
        fetchModifyName()
    }

    /**
     * 请求网络，修改昵称
     */
    private fun fetchModifyName() {
        val newName = mNicknameBinding.get() ?: ""
        // Avatar and user id come from UserCache, so only the nickname changes.
        val req = ModifyUserInfoReq(UserCache.avatar, newName,UserCache.userId)
        viewModelScope.launch {
            showLoading()
            doRequestWithCatchException {
                UserRepo.fetchModifyUserInfo(req)
                // Comes after the fetch, so a thrown request skips this post.
                mResultLiveData.postSuccess(newName)
            }
            dismissLoading()
        }
    }

    /**
     * 检查当前输入框内容是否为空
     */
    private fun checkNameIsOK() = !(mNicknameBinding.get() ?: "").isNullOrEmpty()

}
