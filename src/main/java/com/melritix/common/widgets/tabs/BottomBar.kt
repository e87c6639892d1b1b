package com.melritix.common.widgets.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of BottomBarTabs of equal width. Tapping a tab, or setCurrentItem, selects it and tells
 * the listener. setCurrentItem before the tabs are added only records the index, which the tab
 * added at that index then starts selected with.
 */
class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tabs = mutableListOf<BottomBarTab>()

    private var currentPosition = 0

    private var listener: OnTabSelectedListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun addItem(tab: BottomBarTab) {
        val position = tabs.size
        tabs.add(tab)
        tab.setOnClickListener { selectTab(position) }
        tab.isSelected = position == currentPosition
        addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }

    fun setCurrentItem(position: Int) {
        if (position in tabs.indices) {
            selectTab(position)
        } else {
            currentPosition = position
        }
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

    private fun selectTab(position: Int) {
        if (position == currentPosition) {
            listener?.onTabReselected(position)
            return
        }
        val prePosition = currentPosition
        currentPosition = position
        tabs.getOrNull(prePosition)?.isSelected = false
        tabs[position].isSelected = true
        listener?.onTabSelected(position, prePosition)
        listener?.onTabUnselected(prePosition)
    }

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, prePosition: Int)

        fun onTabUnselected(position: Int)

        fun onTabReselected(position: Int)
    }
}
