/*
 * Drives the home list by mapping each HomeWrapItem's type to a layout id and using that id as the
 * view type, so onCreateViewHolder can pick a holder from the id alone. Banner and title rows get
 * plain holders on the supplied root. Course, live and research rows are inflated again through
 * data binding into HomeBindingViewHolder, and any other id becomes an empty holder.
 */
package com.melritix.ketang.ui.main.tabs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melritix.common.widgets.RecyclerAdapter
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.HomeItemEnum
import com.melritix.ketang.model.protocol.resp.HomeWrapItem

class HomeRecyclerAdapter : RecyclerAdapter<HomeWrapItem>() {

    /**
     * The when has no else and covers HomeItemEnum exhaustively, so a new enum constant will not
     * compile until it gets a branch. For example, a TITLE item yields item_home_title, which the
     * next method turns into a HomeTitleViewHolder.
     */
    override fun getItemViewType(position: Int, data: HomeWrapItem): Int {
        return when (data.type) {
            HomeItemEnum.BANNER -> R.layout.item_home_banner//广告栏
            HomeItemEnum.TITLE -> R.layout.item_home_title//标题
            HomeItemEnum.COURSE -> R.layout.item_course_list//课程
            HomeItemEnum.LIVE -> R.layout.item_live_list//直播
            HomeItemEnum.RESEARCH -> R.layout.item_research//研究报告
            HomeItemEnum.BOTTOM_EMTPY -> R.layout.item_home_empty_bottom//空白补齐底部
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        root: View,
        viewType: Int
    ): ViewHolder<HomeWrapItem> {
        // viewType is the layout id returned by getItemViewType above.
        return when (viewType) {
            R.layout.item_home_banner -> HomeBannerViewHolder(root)
            R.layout.item_home_title -> HomeTitleViewHolder(root)
            R.layout.item_course_list -> {//课程精选(tab)
                // These rows ignore the supplied root and inflate viewType again with
                // DataBindingUtil, using attachToRoot false so the RecyclerView attaches the view
                // itself.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    viewType, parent, false
                )
                // The layout id is passed along so one holder class can serve all three bound
                // layouts.
                val holder = HomeBindingViewHolder(binding, viewType)
                // The holder is stored on its root view under tag_recycler_holder, so it can be
                // found from the view alone.
                binding.root.setTag(R.id.tag_recycler_holder, holder)
                holder
            }

            R.layout.item_live_list -> {//直播预告(tab)
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    viewType, parent, false
                )
                val holder = HomeBindingViewHolder(binding, viewType)
                binding.root.setTag(R.id.tag_recycler_holder, holder)
                holder
            }

            R.layout.item_research -> {//脱水报告(tab)
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    viewType, parent, false
                )
                val holder = HomeBindingViewHolder(binding, viewType)
                binding.root.setTag(R.id.tag_recycler_holder, holder)
                holder
            }
            else -> EmptyBottomViewHolder(root)
        }
    }
}
