@file:JvmName("BooleanExtKt")

package com.melritix.common.extension

inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    return if (this) WithData(block())
    else Otherwise
}

inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> =
    if (this) Otherwise else WithData(block())


/**
 * Gives data if the condition held, else runs block; true.yes { 1 }.otherwise { 2 } is 1.
 */
inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    return when (this) {
        is Otherwise -> block()
        is WithData<T> -> this.data
    }
}
