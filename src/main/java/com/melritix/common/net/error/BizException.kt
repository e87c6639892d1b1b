package com.melritix.common.net.error

/**
 * A business error from the server: a response whose code is not 0. The message is the server's
 * msg, errCode its code and mTrace its traceException text (empty when absent).
 */
class BizException(msg: String, val errCode: Int, private val mTrace: String) : RuntimeException(msg) {

    fun getmTrace(): String = mTrace
}
