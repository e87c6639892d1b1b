/*
 * Lists research items through BaseListActivity, backed by ResearchListViewModel and the
 * item_research row layout. Tapping an item opens ResearchDetailActivity for that item.
 */
package com.melritix.ketang.ui.research

import android.content.Context
import android.content.Intent
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.ResearchItem
import com.melritix.ketang.ui.base.BaseListActivity
import com.melritix.ketang.ui.research.viewmodel.ResearchListViewModel

/**
 * 科研列表
 */
class ResearchListActivity : BaseListActivity<ResearchListViewModel, ResearchItem>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ResearchListActivity::class.java))
        }
    }

    override fun onItemClick(item: ResearchItem, postion: Int) {
        // Passes item.id as the extra that ResearchDetailActivity.getReportId falls back on when
        // no routed id is injected.
        ResearchDetailActivity.launch(this, item.id)
    }

    override fun getItemLayout(): Int = R.layout.item_research
}
