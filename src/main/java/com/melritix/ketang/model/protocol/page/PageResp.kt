/*
 * A paging wrapper for list responses that tells whether more pages follow and whether this
 * response came from a later page.
 */
package com.melritix.ketang.model.protocol.page

import com.melritix.ketang.utils.ifNotNull

const val DEFAULT_PAGE_SIZE = 10
class PageResp<T> {
    var records: T? = null
    var pages: Int? = 0
    var current: Int? = 0

    fun canLoadMore(): Boolean {
        var result = false
        // result is set only inside this block and otherwise stays false. For example, current 2
        // of pages 3 gives true, and 3 of 3 gives false.
        ifNotNull(current, pages) { current, total ->
            result = current < total
        }
        return result
    }

    fun isLoadMoreRequest(): Boolean {
        // Null or 1 counts as a first-page load; 2 or more counts as a load-more request.
        return (current ?: 0) > 1
    }
}
