/*
 * Wraps one home list entry under a HomeItemEnum type; each payload field stays null unless
 * passed.
 */
package com.melritix.ketang.model.protocol.resp

data class HomeWrapItem(
    val type: HomeItemEnum,
    val liveItem: LiveItem? = null,
    val couseItem: CourseItem? = null,
    val researchItem: ResearchItem? = null,
    val topInfo: HomeTopItem? = null,
    val title: String? = null,
)
