/*
 * Binds the home page's top block: a banner carousel built from topInfo.banners, and an activity
 * entry that shows activityTitle. Tapping a banner page routes to its redirectUrl when the user is
 * logged in, or opens login otherwise. Tapping the activity area opens ActivityTabActivity.
 */
package com.melritix.ketang.ui.main.tabs.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melritix.common.widgets.RecyclerAdapter
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.BannerItem
import com.melritix.ketang.model.protocol.resp.HomeWrapItem
import com.melritix.ketang.router.RouterHelper
import com.melritix.ketang.ui.activity.ActivityTabActivity
import com.melritix.ketang.ui.login.LoginActivity
import com.melritix.ketang.utils.isLogined
import com.ms.banner.Banner
import com.ms.banner.Transformer

class HomeBannerViewHolder(itemView: View) : RecyclerAdapter.ViewHolder<HomeWrapItem>(itemView) {
    override fun onBind(data: HomeWrapItem?) {
        val context = itemView.context
        val banner = itemView.findViewById<Banner>(R.id.banner).setAutoPlay(true)
        // Each bind sets the pages again and restarts autoplay; if data or topInfo is null, null
        // is passed as the page list.
        banner.setPages(data?.topInfo?.banners, BannerItemViewHolder())
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setOnBannerClickListener { pages, position -> // 数据实体类为 BannerItem
                    val bannerItem = pages[position] as? BannerItem
                    // Pages that are not BannerItem, or that have no redirectUrl, ignore the tap,
                    // whatever the login state.
                    bannerItem?.redirectUrl?.let {
                        // The login check runs at tap time rather than at bind time, so logging in
                        // later makes the same page navigate without a rebind.
                        if (isLogined()) {
                            RouterHelper.navigateWithScheme(it, context)
                        } else LoginActivity.launch(context as Activity)
                    }
                }
                .start()
        val text = data?.topInfo?.activityTitle
        itemView.findViewById<TextView>(R.id.tv_activity_entry_desc).text = text
        // The click listener is replaced on every bind, so repeated binds leave only one listener.
        itemView.findViewById<ConstraintLayout>(R.id.cl_activity).setOnClickListener {
            ActivityTabActivity.launch(context)
        }
    }
}
