package com.melritix.ketang.model.protocol.req

/**
 * 活动报名
 * @Param activityId 活动ID
 * @Param mobile 用户手机号
 * @Param payType 支付方式：1 钱包 2 微信
 */
data class ActivitySignupReq(
    val activityId: String,
    val mobile: String,
    val payType: Int,
    val token: String,
    val username: String
)
