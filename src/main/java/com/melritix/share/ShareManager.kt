/*
 * initSDK passes the constants below to Umeng's common init as a phone device, then registers the
 * WeChat platform id and secret used for WeChat shares. It keeps no state of its own, so each call
 * repeats both steps.
 */
package com.melritix.share

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

/**
 * 友盟分享初始化：SDK 与微信分享的 key。
 */
object ShareManager {

    private const val UMENG_APP_KEY = "YOUR_UMENG_APPKEY"
    private const val UMENG_CHANNEL = "default"
    private const val UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"

    private const val WEIXIN_APP_ID = "YOUR_WEIXIN_APPID"
    private const val WEIXIN_APP_SECRET = "YOUR_WEIXIN_APPSECRET"

    @JvmStatic
    fun initSDK(context: Context) {
        UMConfigure.init(
            context,
            UMENG_APP_KEY,
            UMENG_CHANNEL,
            UMConfigure.DEVICE_TYPE_PHONE,
            UMENG_MESSAGE_SECRET
        )
        PlatformConfig.setWeixin(WEIXIN_APP_ID, WEIXIN_APP_SECRET)
    }
}
