/*
 * Supplies one banner page view: createView inflates item_banner and keeps its image view in mImg,
 * and onBind then loads the item's imgUrl into that view. createView must run before onBind,
 * because mImg is lateinit.
 */
package com.melritix.ketang.ui.main.tabs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.melritix.common.extension.loadImage
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.BannerItem
import com.ms.banner.holder.BannerViewHolder

class BannerItemViewHolder : BannerViewHolder<BannerItem> {
    private lateinit var mImg: ImageView

    override fun onBind(context: Context?, position: Int, data: BannerItem) {
        // A null imgUrl skips loading, and the image view keeps whatever it already showed.
        data.imgUrl?.let { mImg.loadImage(it) }
    }

    override fun createView(context: Context?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, null)
        mImg = view.findViewById(R.id.iv_banner_img)
        return view
    }
}
