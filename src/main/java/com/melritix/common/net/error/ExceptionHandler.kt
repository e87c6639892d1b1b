package com.melritix.common.net.error

import com.google.gson.JsonObject

object ExceptionHandler {
    val SUCCESS_CODE = 0
    // 登录过期
    var CODE_TICKOUT = 2011
        private set

    // 默认错误码
    var DEFAULT_CODE = -1
        private set

    // 跟踪异常
    var KEY_TRACE = "traceException"
        private set

    // 用于处理返回码判断和异常

    /**
     * 后台错误码处理
     */
    fun throwExceptionWhenNotSuccess(jsonObject: JsonObject) {
        val code = jsonObject["code"]
        // Any code other than 0 throws BizException with the code (DEFAULT_CODE if absent), the
        // msg (empty if absent) and the trace text (empty if absent).
        if ((code?.asInt ?: DEFAULT_CODE) != SUCCESS_CODE) {
            // 提示信息
            val msg= jsonObject.get("msg")?.asString ?: ""

            val errorCode = if (jsonObject.has("code")) jsonObject["code"].asInt else DEFAULT_CODE

            // 异常
            val traceExceptionStr = if (jsonObject.has(KEY_TRACE)) jsonObject[KEY_TRACE].asString else ""

            // 抛出异常
            throw BizException(msg , errorCode , traceExceptionStr)
        }
    }
}
