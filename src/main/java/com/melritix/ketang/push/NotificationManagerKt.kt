@file:JvmName("NotificationManagerKt")

package com.melritix.ketang.push

/**
 * Top-level constant; Java callers reach it as NotificationManagerKt.PUSH_ALIAS_TYPE.
 */
const val PUSH_ALIAS_TYPE = "chaoxunuid"
