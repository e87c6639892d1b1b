package com.melritix.recyclerview

/**
 * 列表滑到底部、需要加载更多时回调。
 */
interface OnMoreListener {
    /**
     * @param overallItemsCount 列表项总数
     * @param itemsBeforeMore 触发加载更多前剩余的项数
     * @param maxLastVisiblePosition 最后一个可见项的位置
     */
    fun onMoreAsked(overallItemsCount: Int, itemsBeforeMore: Int, maxLastVisiblePosition: Int)
}
