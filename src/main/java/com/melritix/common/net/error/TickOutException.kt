/*
 * Unchecked exception whose message is kept readable as detailMsg.
 */
package com.melritix.common.net.error

class TickOutException(val detailMsg: String) : RuntimeException(detailMsg)
