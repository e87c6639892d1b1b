/*
 * Runs suspending blocks either with exponential-backoff retries or once, sending any failure to
 * RequestErrorHandler and returning null.
 */
package com.melritix.ketang.utils

import android.util.Log
import kotlinx.coroutines.delay

// 按指数退避重试 block，最后一次执行时异常直接抛出
suspend fun <T> retryIO(
        times: Int = Int.MAX_VALUE,
        initialDelay: Long = 100,
        maxDelay: Long = 10_000,
        factor: Double = 2.0,
        onException: (e: Exception) -> Unit = { },
        block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // Makes times - 1 guarded attempts plus one final unguarded one: with times = 3 and defaults
    // it tries, waits 100 ms, tries, waits 200 ms, then tries and lets any exception escape.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Exception) {
            onException(e)
            Log.d("retryIO", e.localizedMessage ?: "")
        }

        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}

suspend fun <T> doRequestWithCatchException(customExceptionHandleFunc: ((Exception) -> Unit)? = null,
                                            block: suspend () -> T): T? {
    try {
        return block()
    } catch (e: Exception) {
        RequestErrorHandler.handleError(e, customExceptionHandleFunc)
        Log.d("RequestTag", e.localizedMessage ?: "")
    }
    return null
}
