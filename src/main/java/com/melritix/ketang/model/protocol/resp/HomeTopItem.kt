/*
 * Bundles the banner list with an activity title for the top home entry.
 */
package com.melritix.ketang.model.protocol.resp

data class HomeTopItem(
    val banners:List<BannerItem>,
    val activityTitle: String,
)
