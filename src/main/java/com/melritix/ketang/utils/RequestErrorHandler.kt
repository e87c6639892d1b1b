/*
 * Turns a failed request's exception into a RequestSummaryException with a code and user-facing
 * message and logs it. It then hands the result to the caller's handler, or shows the message as a
 * toast when no handler is given.
 */
package com.melritix.ketang.utils

import android.util.Log
import com.melritix.common.extension.toast
import com.melritix.common.net.error.BizException
import com.melritix.common.net.error.RequestSummaryException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object RequestErrorHandler {

    private const val TAG = "RequestErrorHandler"

    fun handleError(e: Exception, customExceptionHandleFunc: ((Exception) -> Unit)?) {
        // Branch order matters because SocketTimeoutException, UnknownHostException and
        // ConnectException all extend IOException. The timeout and unavailable checks must run
        // before isServerBusy, or those errors would be reported as server busy.
        val resultException = when {
            e is BizException -> { //后台逻辑异常(与后台协定好errCode)
                RequestSummaryException(e.errCode, e.message, e.localizedMessage, e.getmTrace())
            }
            isNetworkTimeout(e) -> {
                RequestSummaryException(10061875, "请求超时!!", e, e.localizedMessage)
            }
            isNetworkUnavailable(e) -> {
                RequestSummaryException(10061876, "网络不可用，请检查网络连接!!", e, e.localizedMessage)
            }
            isServerBusy(e) -> {
                RequestSummaryException(10061874, "服务器繁忙>_<!!", e, e.localizedMessage)
            }
            else -> {
                RequestSummaryException(e, e.localizedMessage)
            }
        }

        Log.e(TAG, resultException.message ?: "")
        Log.e(TAG, "${resultException.cause}")

        // A custom handler replaces the default toast rather than running alongside it, while the
        // logging above happens in both cases.
        if (customExceptionHandleFunc != null) {
            customExceptionHandleFunc(resultException)
            return
        }

        defaultErrorAction(resultException)

    }

    private fun defaultErrorAction(resultException: RequestSummaryException) {
        this.toast(resultException.message)
    }

    fun isNetworkTimeout(e: Exception): Boolean {
        return e is SocketTimeoutException
    }

    fun isNetworkUnavailable(e: Exception): Boolean {
        return e is UnknownHostException || e is ConnectException
    }

    /**
     * 是否为服务器连接异常（服务器繁忙）
     */
    fun isServerBusy(e: Exception): Boolean {
        // Matches every IOException, so it is only meaningful after the narrower checks in
        // handleError.
        return e is SocketException || e is IOException
    }

}
