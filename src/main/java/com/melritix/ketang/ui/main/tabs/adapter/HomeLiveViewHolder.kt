/*
 * Row holder whose onBind sets nothing, so its view appears exactly as inflated.
 */
package com.melritix.ketang.ui.main.tabs.adapter

import android.view.View
import com.melritix.common.widgets.RecyclerAdapter
import com.melritix.ketang.model.protocol.resp.HomeWrapItem

class HomeLiveViewHolder(itemView: View) : RecyclerAdapter.ViewHolder<HomeWrapItem>(itemView) {
    override fun onBind(data: HomeWrapItem?) {

    }
}
