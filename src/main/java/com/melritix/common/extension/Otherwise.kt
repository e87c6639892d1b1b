package com.melritix.common.extension

/**
 * the 'else' object for BooleanExt
 */
object Otherwise : BooleanExt()
