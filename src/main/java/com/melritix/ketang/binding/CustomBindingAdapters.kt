/*
 * Data-binding adapters that layout attributes call. Some set text, colour, HTML or an image on a
 * single view and skip blank or zero values. Two others rebuild a LinearLayout's rows from a list
 * on every rebind, and they hide the container when the list is null or empty. Tapping a row opens
 * the video or live detail screen.
 */
package com.melritix.ketang.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.melritix.common.extension.gone
import com.melritix.common.extension.loadImage
import com.melritix.common.extension.visible
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.LiveItem
import com.melritix.ketang.model.protocol.resp.VideoColumn
import com.melritix.ketang.ui.column.VideoDetailActivity
import com.melritix.ketang.ui.live.LiveDetailActivity
import com.melritix.ketang.utils.ClickUtil

import org.jetbrains.anko.dip
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

import top.androidman.SuperButton

@BindingAdapter("binding_text")
fun setBindingSuperButtonText(button: SuperButton, text: String?) {
    // Null or blank text leaves whatever the button already shows.
    if (text.isNullOrBlank()) {
        return
    }
    button.text = text
}

@BindingAdapter("binding_normal_color")
fun setBindingSuperButtonBgColor(button: SuperButton, color: Int) {
    // A zero colour resource id keeps the current colour. The value is treated as a colour
    // resource id, not an ARGB value.
    if (0 == color) {
        return
    }
    button.setColorNormal(button.context.resources.getColor(color))
}

@BindingAdapter("html_text")
fun setBindingHtmlTextView(htmlTextView: HtmlTextView, text: String?) {
    // Null leaves the current HTML. Images in the markup are fetched by HtmlHttpImageGetter into
    // this view.
    text?.let {
        htmlTextView.setHtml(
            text,
            HtmlHttpImageGetter(htmlTextView)
        )
    }
}

@BindingAdapter("imageRes")
fun setImageViewResource(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}


/**
 * 课程列表，最多显示两项
 */
@BindingAdapter("bindVideoColumns")
fun addVideoColumns(
    ll: LinearLayout,
    items: List<VideoColumn>?
) {
    // Every rebind replaces the rows added before, after the first child (the section header).
    ll.removeViews(1, ll.childCount - 1)
    if (items.isNullOrEmpty()) {
        ll.gone()
        return
    }

    ll.visible()
    // At most two items are shown. Each row is inserted at index 1, so later items land above
    // earlier ones: items A and B give header, B, A.
    items.take(2).forEach { videoItem ->
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(ll.context),
            R.layout.item_video_column,
            null,
            false
        )
        // BR.item 为布局中数据变量的 BR id
        inflate.setVariable(BR.item, videoItem)
        // Pushes the variable into the views now, before the row is measured and added.
        inflate.executePendingBindings()
        inflate.root.setOnClickListener {
            VideoDetailActivity.launch(ll.context, videoItem)
        }
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = ll.context.dip(15)
        // Side margins are 15dp and the bottom margin is 15dp, with no top margin, so the rows are
        // spaced by their bottom margins.
        params.setMargins(margin, 0, margin, ll.context.dip(15f))
        ll.addView(inflate.root, 1, params)
    }
}

/**
 * 直播封面列表：每个直播一行 live_cover_view（封面 + 状态标签），点击进入直播详情。
 * Every rebind replaces the rows; no items hides the container.
 */
@BindingAdapter("addLiveItems")
fun addLiveItems(
    ll: LinearLayout,
    items: List<LiveItem>?
) {
    // Unlike the video list, no header child is kept, so all children are removed.
    ll.removeAllViews()
    if (items.isNullOrEmpty()) {
        ll.gone()
        return
    }

    ll.visible()
    items.forEach { liveItem ->
        val row = View.inflate(ll.context, R.layout.live_cover_view, null)
        // The safe calls skip any view that the row layout does not contain.
        row.findViewById<ImageView>(R.id.ivCover)
            ?.loadImage(liveItem.thumbnailUrl, R.drawable.ic_placeholder_large, false)
        row.findViewById<SuperButton>(R.id.view_live_status)?.apply {
            text = liveItem.getSignLabelText()
            setColorNormal(context.resources.getColor(liveItem.getSignLabelBgColor()))
        }
        row.setOnClickListener {
            // The detail screen opens only when ClickUtil.checkClickEvent returns true.
            if (ClickUtil.checkClickEvent()) {
                LiveDetailActivity.launch(ll.context, liveItem.id)
            }
        }
        // live_cover_view fills its parent, so each row gets a fixed cover height.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ll.context.dip(180))
        val margin = ll.context.dip(15)
        params.setMargins(margin, margin, margin, 0)
        // Rows are appended, so they keep the list's order.
        ll.addView(row, params)
    }
}
