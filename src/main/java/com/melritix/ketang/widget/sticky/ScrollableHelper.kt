package com.melritix.ketang.widget.sticky

import android.view.View

/**
 * 记录 ScrollableLayout 当前跟随滚动的内部列表，并判断它是否已滑到顶部。
 */
class ScrollableHelper {

    /**
     * 提供可滚动视图的页面（一般是 ViewPager 中的 Fragment）
     */
    interface ScrollableContainer {
        fun getScrollableView(): View
    }

    private var mCurrentScrollableContainer: ScrollableContainer? = null

    fun setCurrentScrollableContainer(scrollableContainer: ScrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer
    }

    /**
     * The current page's view; null when none is set or its view does not exist yet (a Fragment's
     * requireView() throws then).
     */
    private fun getScrollableView(): View? {
        val container = mCurrentScrollableContainer ?: return null
        return try {
            container.getScrollableView()
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * 当前可滚动视图是否在顶部（不能再向下拉）。没有可滚动视图时视为在顶部。
     */
    fun isTop(): Boolean {
        val scrollableView = getScrollableView() ?: return true
        return !scrollableView.canScrollVertically(-1)
    }
}
