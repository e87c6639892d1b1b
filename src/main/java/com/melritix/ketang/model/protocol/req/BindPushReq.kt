package com.melritix.ketang.model.protocol.req

/**
 * 登记友盟设备ID
 *
 * osType 设备类型 1 安卓 2 IOS
 *
 */
data class BindPushReq(val osType: Int = 1, val umengDeivceToken: String, val userId: String)
