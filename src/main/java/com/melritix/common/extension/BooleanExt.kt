/*
 * An expression-style if/else for Boolean. yes or no runs its block only when the condition
 * matches, wrapping the result in WithData, and otherwise returns Otherwise.
 */
package com.melritix.common.extension

sealed class BooleanExt<out T>

/**
 * 布尔值为正时的扩展数据
 */
class WithData<T>(val data: T) : BooleanExt<T>()

/**
 * the 'else' object for BooleanExt
 * 默认类型，未初始化时的默认类型，同时也可以理解成boolean条件不满足
 */
object Otherwise : BooleanExt<Nothing>()

inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    return if (this) WithData(block())
    else Otherwise
}

inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> =
    if (this) Otherwise else WithData(block())


/**
 * This unwraps the value or runs the fallback, so true.yes { 1 }.otherwise { 2 } gives 1 and false
 * gives 2.
 */
inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    return when (this) {
        is Otherwise -> block()
        is WithData<T> -> this.data
    }
}
