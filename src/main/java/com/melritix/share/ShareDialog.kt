/*
 * Builds its whole view tree in code in onCreate: a full-screen translucent window, a scrollable
 * preview of the bitmap, a row of four platform buttons and a cancel button. setShareBitmap works
 * before or after show(): before, the bitmap is kept and applied when the preview is built; after,
 * it updates the preview directly. Tapping a platform hands the bitmap to Umeng's ShareAction with
 * mShareListener and dismisses the dialog. The share result then arrives later as a toast.
 */
package com.melritix.share

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * 分享图片弹窗：上方预览分享图，下方选择分享平台（微信、朋友圈、QQ、微博），通过友盟分享发出。
 *
 * @param fitToSystem true 时内容避开状态栏；false 时半透明背景延伸到状态栏下
 */
class ShareDialog(
    private val activity: Activity,
    private val fitToSystem: Boolean = true
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    private var mShareBitmap: Bitmap? = null
    /**
     * Null until onCreate builds the preview.
     */
    private var mPreview: ImageView? = null

    /**
     * Toasts go through the activity because the dialog is already dismissed when these callbacks
     * arrive.
     */
    private val mShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
        }

        override fun onResult(platform: SHARE_MEDIA) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show()
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            Toast.makeText(activity, "分享失败：${t.message}", Toast.LENGTH_SHORT).show()
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show()
        }
    }

    fun setShareBitmap(bitmap: Bitmap): ShareDialog {
        mShareBitmap = bitmap
        // Only updates the image if the dialog has already been built.
        mPreview?.setImageBitmap(bitmap)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Lets the window draw under the status bar; the root's fitsSystemWindows decides
            // whether content is inset.
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // An ARGB colour string, so the activity behind shows through the dim.
            setBackgroundColor(Color.parseColor("#99000000"))
            // True pads the content below the status bar; false lets the dim reach the top edge.
            fitsSystemWindows = fitToSystem
        }

        // 分享图预览
        val preview = ImageView(context).apply {
            // With full width and WRAP_CONTENT height, the preview keeps the bitmap's aspect
            // ratio, and a tall image scrolls.
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            mShareBitmap?.let { setImageBitmap(it) }
        }
        mPreview = preview
        val scrollView = ScrollView(context).apply {
            setPadding(dp(24), dp(24), dp(24), dp(24))
            // Lets the image scroll through the 24dp padding instead of being cut at it.
            clipToPadding = false
            addView(preview, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Height 0 with weight 1 gives the preview all space above the bottom panel.
        root.addView(scrollView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        // 分享平台
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val targets = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, dp(16), 0, dp(16))
        }
        // Each target has width 0 and weight 1, so the four labels share the row in equal columns.
        listOf(
            "微信" to SHARE_MEDIA.WEIXIN,
            "朋友圈" to SHARE_MEDIA.WEIXIN_CIRCLE,
            "QQ" to SHARE_MEDIA.QQ,
            "微博" to SHARE_MEDIA.SINA
        ).forEach { (label, platform) ->
            targets.addView(newItem(label) { share(platform) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        panel.addView(targets, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        panel.addView(newItem("取消") { dismiss() }.apply {
            setBackgroundColor(Color.parseColor("#F5F5F5"))
            setPadding(0, dp(14), 0, dp(14))
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(panel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        setContentView(root)
    }

    /**
     * Hands the picture to Umeng share; its answer is shown as a toast by [mShareListener].
     */
    private fun share(platform: SHARE_MEDIA) {
        // Without a bitmap, a tap does nothing and the dialog stays open.
        val bitmap = mShareBitmap ?: return
        ShareAction(activity)
            .setPlatform(platform)
            .withMedia(UMImage(activity, bitmap))
            .setCallback(mShareListener)
            .share()
        // Dismisses right after the share starts; the outcome is reported only by the listener.
        dismiss()
    }

    private fun newItem(label: String, onClick: () -> Unit): TextView {
        return TextView(context).apply {
            text = label
            textSize = 14f
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
            setPadding(0, dp(8), 0, dp(8))
            setOnClickListener { onClick() }
        }
    }

    /**
     * Rounds to the nearest pixel: 14dp at density 1.33 is 18.62, plus 0.5 gives 19.
     */
    private fun dp(value: Int): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()
}
