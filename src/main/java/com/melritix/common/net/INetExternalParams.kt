package com.melritix.common.net

/**
 * What the host app tells the network layer: the server hosts and the values sent as request
 * headers. getUserToken is read on every request, so a login or logout shows up on the next call.
 */
interface INetExternalParams {
    fun httpHost(): String

    fun httpsHost(): String

    fun getAppId(): String

    fun getAppVersion(): String

    fun getDeviceId(): String

    fun getUserId(): String

    fun setUserToken(token: String)

    fun getUserToken(): String?
}
