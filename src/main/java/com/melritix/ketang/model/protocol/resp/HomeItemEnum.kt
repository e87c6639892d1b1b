/*
 * Lists the kinds of home list entry that HomeWrapItem's type can take.
 */
package com.melritix.ketang.model.protocol.resp

enum class HomeItemEnum{
    BANNER,
    TITLE,
    COURSE,
    LIVE,
    // 调研
    RESEARCH,
    BOTTOM_EMTPY,
}
