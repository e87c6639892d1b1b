/*
 * Binds search-history rows through a data-binding adapter and lets each row delete its own entry.
 * Every row uses the same layout, with its model bound to the item variable. After the base
 * binding runs, the row's clear icon gets a click handler that removes the matching history record
 * from the database off the main thread.
 */
package com.melritix.ketang.ui.search.adapter

import android.widget.ImageView
import com.melritix.common.widgets.recycler.BaseRecyclerAdapter
import com.melritix.common.widgets.recycler.BindingViewHolder
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.ketang.db.HistoryDbServices
import com.melritix.ketang.db.entity.SearchHistoryModel
import org.jetbrains.anko.doAsync

class SearchHistoryAdapter : BaseRecyclerAdapter<SearchHistoryModel>() {

    override fun getBR(): Int {
        return BR.item
    }

    override fun getItemViewType(position: Int, data: SearchHistoryModel?): Int {
        return R.layout.item_search_history
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Positions with no item get no clear handler.
        getItem(position)?.let { historyItem ->
            val iv = holder.itemView.findViewById<ImageView>(R.id.iv_clear)
            iv.setOnClickListener {
                doAsync {
                    HistoryDbServices.deleteHistoryBySearchKey(historyItem.searchKey)
                }
            }
        }
    }
}
