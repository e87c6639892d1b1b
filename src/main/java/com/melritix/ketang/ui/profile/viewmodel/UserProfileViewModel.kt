/*
 * Backs a user profile screen by running UserRepo calls in viewModelScope coroutines, each wrapped
 * in doRequestWithCatchException. One call fetches user info, one uploads an image file as a
 * multipart request and posts the returned remote file name to uploadPicLiveData, and one sends a
 * changed avatar together with the cached user name and id.
 */
package com.melritix.ketang.ui.profile.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.req.ModifyUserInfoReq
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserProfileViewModel : BaseViewModel() {

    val avatarBinding = ObservableField<String>()
    val usernameBinding = ObservableField<String>()

    val uploadPicLiveData = MutableLiveData<String>()

    fun fetchUserInfo() {
        viewModelScope.launch {
            doRequestWithCatchException {
                val response = UserRepo.fetchUserInfo().await()
            }
        }
    }


    fun uploadFile(file: File) {
        viewModelScope.launch {
            doRequestWithCatchException {
                val requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file)
                // MultipartBody.Part is used to send also the actual file name
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                // add another part within the multipart request
                val description = RequestBody.create(MediaType.parse("multipart/form-data"), "this is desc")
                val remoteFileName = UserRepo.uploadFile(description, body).await()
                // postValue delivers the name to observers on the main thread, whichever thread
                // the awaited request resumes on.
                uploadPicLiveData.postValue(remoteFileName)
            }
        }
    }

    fun fetchUpdateAvatar(avatar: String) {
        // The request is built before launch from UserCache, so the cached name and id must
        // already be set when this is called.
        val req = ModifyUserInfoReq(avatar, UserCache.userName, UserCache.userId)
        viewModelScope.launch {
            showLoading()
            doRequestWithCatchException {
                val response = UserRepo.fetchModifyUserInfo(req)
            }
            // The loading indicator is closed here in the same coroutine, after the wrapped
            // request, matching the showLoading call above.
            dismissLoading()
        }
    }


}
