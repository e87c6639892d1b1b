/*
 * Holds one banner's image URL, optional redirect URL, relation code and upload time.
 */
package com.melritix.ketang.model.protocol.resp

data class BannerItem(
        val imgUrl: String,
        val redirectUrl: String?,
        val relation: Int,
        val uploadTime: String)
