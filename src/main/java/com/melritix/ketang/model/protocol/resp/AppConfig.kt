package com.melritix.ketang.model.protocol.resp

/**
 * @describe 应用配置
 */
data class AppConfig(
        val iosSwitch: Boolean,
        val androidQrcodeUrl: String,
        val timestamp: Int)
