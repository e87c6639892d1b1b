/*
 * Backs the main screen with three network calls, each launched in viewModelScope inside
 * doRequestWithCatchException. App config and update info are posted to their StateLiveData fields
 * for observers; the push binding only sends cached values and publishes nothing.
 */
package com.melritix.ketang.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melritix.common.net.NetworkIniter
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.req.BindPushReq
import com.melritix.ketang.model.protocol.resp.AppConfig
import com.melritix.ketang.model.protocol.resp.AppUpdateInfo
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    val mResultAppConfig = StateLiveData<AppConfig>()
    fun fetchAppConfig() {
        viewModelScope.launch {
            // Only a successful fetch reaches postSuccess, so this method never posts a failure
            // itself.
            doRequestWithCatchException {
                val appConfig = UserRepo.fetchAppConfig()
                mResultAppConfig.postSuccess(appConfig)
            }
        }
    }

    /**
     * 检测最新版本
     */
    val mResultAppUpdateInfo = StateLiveData<AppUpdateInfo>()
    fun fetchAppNewVersion() {
        viewModelScope.launch {
            doRequestWithCatchException {
                // The current app version comes from NetworkIniter's external params.
                val appUpdateInfo = UserRepo.fetchAppNewVersion(NetworkIniter.get().externalParams().getAppVersion())
                mResultAppUpdateInfo.postSuccess(appUpdateInfo)
            }
        }
    }

    /**
     * 绑定推送
     */
    fun fetchBindPush() {
        val token = UserCache.gainPushToken()
        val userId = UserCache.userId
        // Returns without launching when the push token or user id is null or empty, so nothing is
        // sent until both are cached.
        if (token.isNullOrEmpty() || userId.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            doRequestWithCatchException {
                UserRepo.fetchBindPush(
                    BindPushReq(umengDeivceToken = token, userId = userId)
                )
            }
        }
    }
}
