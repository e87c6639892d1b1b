/*
 * Holds one research article entry: title, brief, body, thumbnail, author and source site.
 */
package com.melritix.ketang.model.protocol.resp

data class ResearchItem(
    val author: String,
    val brief: String,
    val content: String,
    val createdAt: String,
    val id: String,
    val thumbnailUrl: String,
    val title: String,
    val sourceSite: String
)
