package com.melritix.common.extension

/**
 * Sealed, so a when over WithData and Otherwise needs no else branch.
 */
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
