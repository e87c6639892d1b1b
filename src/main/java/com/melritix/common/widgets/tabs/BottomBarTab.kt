/*
 * Builds a vertically stacked, centred tab with a 24dp icon over an 11sp title. After
 * construction, each setSelected call keeps the view's own selected flag and then calls showState,
 * which picks the icon resource and the title colour resource for that state.
 */
package com.melritix.common.widgets.tabs

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melritix.common.R

/**
 * One tab of a BottomBar: the icon above the title. Selected, it shows selectedIcon and the title
 * in the selected colour; otherwise unselectedIcon and the plain colour.
 */
class BottomBarTab(
    context: Context,
    private val selectedIcon: Int,
    private val unselectedIcon: Int,
    title: String
) : LinearLayout(context) {

    private val icon = ImageView(context)

    private val titleView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = dp(4)
        setPadding(0, padding, 0, padding)

        addView(icon, LayoutParams(dp(24), dp(24)))
        titleView.text = title
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(2)
        })
        // The tab shows the unselected look until setSelected is called, which BottomBar does for
        // each tab it adds.
        showState(false)
    }

    override fun setSelected(selected: Boolean) {
        // Calling super first keeps the view's state flag in step with the icon and colour.
        super.setSelected(selected)
        showState(selected)
    }

    private fun showState(selected: Boolean) {
        icon.setImageResource(if (selected) selectedIcon else unselectedIcon)
        titleView.setTextColor(resources.getColor(
            if (selected) R.color.common_widgets_tab_selected else R.color.common_widgets_tab_unselected))
    }

    /**
     * Converts dp to pixels and truncates: at density 2.75, dp(4) is 11.0 and dp(2) is 5.5, which
     * becomes 5.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
