/*
 * Groups search results by kind, each list wrapped in its own PageResp.
 */
package com.melritix.ketang.model.protocol.resp

import com.melritix.ketang.model.protocol.page.PageResp

data class SearchResultResp(
    val activity: PageResp<List<ActivityItem>>,
    val courses: PageResp<List<CourseItem>>,
    val lives: PageResp<List<LiveItem>>,
    val researchs: PageResp<List<ResearchItem>>
)
