/*
 * Groups four home content lists, each of which may be null.
 */
package com.melritix.ketang.model.protocol.resp

data class HomeInfosResp(
    val courses: List<CourseItem>?,
    val lives: List<LiveItem>?,
    val researchs: List<ResearchItem>?,
    val activity: List<ActivityItem>?
)

/**
 * Section titles for the live, course and research lists.
 */
const val HOME_LIST_SECTION_TITLE_LIVE = "直播预告"
const val HOME_LIST_SECTION_TITLE_COURSE = "课程精选"
const val HOME_LIST_SECTION_TITLE_RESEARCH = "脱水报告"
