/*
 * Keeps the logged-in user's state as a single process-wide object, and persists the token, QR
 * code URL, push token and the user as JSON through Preference delegates. The user object is
 * cached in memory and rebuilt from the JSON on the first read after it is cleared, and every
 * assignment writes the JSON back. Login and profile edits post the current user on
 * EVENT_UPDATE_USERINFO. Whether someone counts as logged in depends only on the token.
 */
package com.melritix.ketang.model.local

import com.melritix.common.app.AppContext
import com.melritix.common.extension.Preference
import com.melritix.ketang.event.EVENT_UPDATE_USERINFO
import com.melritix.ketang.model.protocol.resp.UserInfo
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus

object UserCache {

    private var currentUser: UserInfo? = null
        get() {
            if (field == null && !userJson.isEmpty()) {
                field = Gson().fromJson(userJson, UserInfo::class.java)
            }
            return field
        }
        set(value) {
            // Clearing the user stores an empty string, so after a restart the getter finds
            // nothing to parse.
            if (value == null) {
                userJson = ""
            } else {
                userJson = Gson().toJson(value)
            }
            field = value
        }

    /**
     * All four persisted properties pass the same name argument: the object's qualified name, or
     * "default" if it has none.
     */
    var token: String by Preference(
        AppContext,
        "",
        "",
        UserCache::class.qualifiedName ?: "default"
    )

    var qrcodeUrl: String by Preference(
        AppContext,
        "",
        "",
        UserCache::class.qualifiedName ?: "default"
    )

    private var userJson: String by Preference(
        AppContext,
        "",
        "",
        UserCache::class.qualifiedName ?: "default"
    )

    private var pushToken: String by Preference(
        AppContext,
        "",
        "",
        UserCache::class.qualifiedName ?: "default"
    )

    /**
     * A saved token with empty userJson still counts as logged in, while userName and userId
     * return null.
     */
    val isLogin: Boolean
        get() = token.isNotEmpty()

    val userName: String?
        get() = currentUser?.nickName

    val userId: String?
        get() = currentUser?.userId

    val avatar: String? get() = currentUser?.avatar

    fun onLogin(userInfo: UserInfo) {
        currentUser = userInfo
        token = userInfo.token
        notifyLogin(currentUser)
    }

    fun onLogout() {
        currentUser = null
        token = ""
        notifyLogout()
    }

    private fun notifyLogin(userInfo: UserInfo?) {
        userInfo?.let {
            notifyUserInfoUpdate(it)
        }
    }

    fun setQRCodeUrl(url: String) {
        qrcodeUrl = url
    }

    fun getQRCodeUrl(): String {
        return qrcodeUrl ?: ""
    }

    fun setupPushToken(token: String) {
        this.pushToken = token
    }

    fun gainPushToken(): String {
        return pushToken
    }

    fun updateAvatar(avatar: String) {
        // apply changes the cached object in place, and assigning it back through the setter
        // re-serializes it. With no user nothing is stored, and null is still posted.
        currentUser = currentUser?.apply {
            this.avatar = avatar
        }
        notifyUserInfoUpdate(currentUser)
    }

    fun updateNickname(name: String) {
        currentUser = currentUser?.apply {
            this.nickName = name
        }
        notifyUserInfoUpdate(currentUser)
    }

    fun getMobile(): String = currentUser?.mobile ?: ""

    fun updateUserInfo(realName: String, company: String, position: String) {
        // copy builds a new object instead of changing the cached one; with no current user the
        // result stays null.
        currentUser = currentUser?.copy(realName = realName, company = company, position = position)
        notifyUserInfoUpdate(currentUser)
    }

    fun notifyUserInfoUpdate(tempUserInfo: UserInfo?) {
        LiveEventBus.get().with(EVENT_UPDATE_USERINFO).post(tempUserInfo)
    }

    private fun notifyLogout() {

    }
}
