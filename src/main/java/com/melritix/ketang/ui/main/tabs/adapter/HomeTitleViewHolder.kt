/*
 * Binds a section title row and wires its "see more" link by matching the title string. Two titles
 * switch MainActivity to tab index 1 or 2, a third opens ResearchListActivity, and any other title
 * does nothing.
 */
package com.melritix.ketang.ui.main.tabs.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.melritix.common.widgets.RecyclerAdapter
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.HomeWrapItem
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.ui.research.ResearchListActivity
import com.melritix.ketang.utils.ClickUtil

class HomeTitleViewHolder(itemView: View) : RecyclerAdapter.ViewHolder<HomeWrapItem>(itemView) {
    override fun onBind(data: HomeWrapItem?) {
        itemView.findViewById<TextView>(R.id.tv_title)?.text = data?.title
        itemView.findViewById<TextView>(R.id.tv_see_more)?.setOnClickListener {
            // Matching uses the exact title text, so changing a title string silently disables its
            // link. Each branch acts only when ClickUtil.checkClickEvent() returns true.
            when (data?.title) {
                "直播预告" -> {
                    if (ClickUtil.checkClickEvent())
                        jumpToSpecialTab(it.context, 1)
                }
                "课程精选" -> {
                    if (ClickUtil.checkClickEvent())
                        jumpToSpecialTab(it.context, 2)
                }
                "脱水报告" -> {
                    if (ClickUtil.checkClickEvent())
                        ResearchListActivity.launch(it.context)
                }
            }
        }
    }

    /**
     * Switches tabs only when the view's context is a MainActivity; under any other host the click
     * does nothing.
     */
    private fun jumpToSpecialTab(context: Context, currentItem: Int) {
        if (context is MainActivity) context.jumpToSpecialTab(currentItem)
    }
}
