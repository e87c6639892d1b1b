/*
 * Response payload whose only content is a msg string.
 */
package com.melritix.ketang.model.protocol.resp

data class EmptyResp(
    val msg: String
)
