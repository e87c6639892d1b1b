/*
 * Row holder whose onBind does nothing, so the view shows exactly as inflated; the home adapter
 * uses it for the bottom filler row and any unmatched view type.
 */
package com.melritix.ketang.ui.main.tabs.adapter

import android.view.View
import com.melritix.common.widgets.RecyclerAdapter
import com.melritix.ketang.model.protocol.resp.HomeWrapItem

class EmptyBottomViewHolder(itemView: View) : RecyclerAdapter.ViewHolder<HomeWrapItem>(itemView) {
    override fun onBind(data: HomeWrapItem?) {

    }
}
