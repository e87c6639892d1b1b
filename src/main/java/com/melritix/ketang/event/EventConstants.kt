/*
 * Shared event-key strings; UserCache posts user updates on EVENT_UPDATE_USERINFO through
 * LiveEventBus.
 */
package com.melritix.ketang.event

//微信支付
const val EVENT_WXPAY = "wxpay_event"

//登录
const val EVENT_LOGIN_SUCCESS = "login_success"

//更新用户信息事件
const val EVENT_UPDATE_USERINFO = "update_userinfo"

const val EVENT_REPORT_LIVE_OUT = "report_data_live_out"
