package com.melritix.ketang.model.protocol.resp

//用户登录信息和个人信息
data class UserInfo(
    var avatar: String,
    val mobile: String,
    val status: Int,
    val token: String,
    val userId: String,
    var nickName: String,
    val realName: String = "",
    val company: String = "",
    val position: String = ""
)
