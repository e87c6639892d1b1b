/*
 * Loads a URL into an ImageView through Glide and caches both the original and the transformed
 * images on disk. The variants differ in which context drives the request and whether a
 * placeholder or center crop is added.
 */
package com.melritix.common.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melritix.common.image.GlideApp
import com.melritix.common.image.GlideRequest

fun ImageView.loadImage(url: String?) {
    GlideApp.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

/**
 * Uses the given context rather than the view's own, so the request follows that context's
 * lifecycle.
 */
fun ImageView.loadImageWithExtraContext(_context: Context, url: String?) {
    GlideApp.with(_context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.loadImage(url: String?, placeHolderResId: Int, isCenterCrop: Boolean = false) {
    val request: GlideRequest<Drawable> = GlideApp.with(context).load(url)
        .diskCacheStrategy(
        DiskCacheStrategy.ALL
    ).placeholder(placeHolderResId)
    // Center crop is added only when asked for.
    if (isCenterCrop)
        request.centerCrop().into(this)
    else
        request.into(this)
}
