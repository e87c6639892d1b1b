/*
 * Data-binding adapters that map layout attributes to view visibility or to Glide image loads.
 * Each image adapter starts a new Glide request from the view's own context and caches on disk
 * with ALL. The image adapters differ only in crop mode and in where the placeholder comes from. A
 * layout selects an adapter by the set of attributes it uses.
 */
package com.melritix.common.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melritix.common.R
import com.melritix.common.image.GlideApp

@BindingAdapter("visibleGone")
fun showHide(view: View, show: Boolean) {
    // A false value gives GONE, so the view also stops taking up layout space.
    view.visibility = if (show) View.VISIBLE else View.GONE
}

@BindingAdapter("imageUrl")
fun bindImage(imageView: ImageView, url: String?) {
    GlideApp.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .placeholder(R.mipmap.ic_default_placeholder)
        .into(imageView)
}
@BindingAdapter("circleImageUrl")
fun bindCircleImage(imageView: ImageView, url: String?) {



    // A null or empty URL skips the load entirely, so the ImageView keeps whatever it showed
    // before and gets no placeholder.
    if (!url.isNullOrEmpty()){
        GlideApp.with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .circleCrop()
            .into(imageView)
    }

}
@BindingAdapter("circleImageUrl","placeholder")
fun bindCircleImageWithPlaceHolder(imageView: ImageView, url: String?,drawable: Drawable) {
    GlideApp.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .circleCrop()
        .placeholder(drawable)
        .into(imageView)
}

@BindingAdapter("imageUrl","placeholder")
fun bindImageWithPlaceHolder(imageView: ImageView, url: String?,drawable: Drawable) {
    GlideApp.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .placeholder(drawable)
        .into(imageView)
}

/**
 * Unlike the Drawable overload, this variant applies no explicit crop and takes the placeholder as
 * a resource id.
 */
@BindingAdapter("imageUrl","placeholder")
fun bindImageWithPlaceHolder(imageView: ImageView, url: String?,redId:Int) {
    GlideApp.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(redId)
        .into(imageView)
}

@BindingAdapter("drawableId")
fun bindImageWithDrawableId(imageView: ImageView,drawableId:Int) {
   // This sets the resource directly, bypassing Glide and its cache.
   imageView.setImageResource(drawableId)
}
