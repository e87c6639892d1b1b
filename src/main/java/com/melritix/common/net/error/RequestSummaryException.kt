package com.melritix.common.net.error

/**
 * What a failed request is reported as: message is the text shown to the user, cause the
 * original exception when there is one.
 */
class RequestSummaryException : Exception {

    /**
     * From a [BizException]: its code, message, localized message and trace.
     */
    constructor(errCode: Int, msg: String?, detailMsg: String?, trace: String?) : super(msg)

    /**
     * A known failure kind (timeout, no network, server busy) with the user-facing text.
     */
    constructor(errCode: Int, msg: String, cause: Exception, detailMsg: String?) : super(msg, cause)

    /**
     * Any other failure; msg is usually the cause's localized message.
     */
    constructor(cause: Exception, msg: String?) : super(msg, cause)
}
