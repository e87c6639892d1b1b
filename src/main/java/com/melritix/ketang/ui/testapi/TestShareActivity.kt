/*
 * Provides a test screen whose buttons share the launcher icon through the Umeng social SDK to
 * WeChat, WeChat Moments, QQ or Weibo, and whose last button renders an inflated layout into a
 * bitmap for a ShareDialog. Every Umeng share reports through shareListener, which shows the
 * progress dialog on start and closes it with a toast on success, error or cancel. initView must
 * assign the dialog before any share can start. onActivityResult hands results to UMShareAPI so
 * the SDK can complete a share.
 */
package com.melritix.ketang.ui.testapi

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.melritix.common.extension.getViewModel
import com.melritix.common.ui.activity.BaseDataBindingActivity
import com.melritix.ketang.R
import com.melritix.ketang.databinding.ActivityTestShareBinding
import com.melritix.ketang.ui.testapi.viewmodel.TestShareViewModel
import com.melritix.share.ShareDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.utils.SocializeUtils

class TestShareActivity : BaseDataBindingActivity<ActivityTestShareBinding>() {

    private val mViewModel by lazy { getViewModel(TestShareViewModel::class.java) }

    /**
     * Shared by both share helpers; each of the three outcome callbacks closes the dialog, so it
     * stays visible only from onStart until one outcome arrives.
     */
    private val shareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
            SocializeUtils.safeShowDialog(dialog)
        }

        override fun onResult(platform: SHARE_MEDIA) {
            Toast.makeText(this@TestShareActivity, "成功了", Toast.LENGTH_LONG).show()
            SocializeUtils.safeCloseDialog(dialog)
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            SocializeUtils.safeCloseDialog(dialog)
            Toast.makeText(this@TestShareActivity, "失败" + t.message, Toast.LENGTH_LONG).show()
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            SocializeUtils.safeCloseDialog(dialog)
            Toast.makeText(this@TestShareActivity, "取消了", Toast.LENGTH_LONG).show()
        }
    }

    override fun initView() {
        super.initView()
        initListener()
        // The dialog is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException; listeners set above only run on later clicks.
        dialog = ProgressDialog(this)
    }

    private lateinit var dialog: ProgressDialog

    private fun initListener() {
        findViewById<Button>(R.id.btn_wx).setOnClickListener {
            shareImageLocal(SHARE_MEDIA.WEIXIN)
        }
        findViewById<Button>(R.id.btn_wx_moment).setOnClickListener {
            shareImageLocal(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        findViewById<Button>(R.id.btn_qq).setOnClickListener {
            shareImageLocal(SHARE_MEDIA.QQ)
        }
        findViewById<Button>(R.id.btn_weibo).setOnClickListener {
            shareImageLocal(SHARE_MEDIA.SINA)
        }
        findViewById<Button>(R.id.btn_gen_pic).setOnClickListener {
            // Inflated with no parent, so the view has no size until createBitmap measures and
            // lays it out.
            val v = View.inflate(this, R.layout.share_content, null)
            val tvContent1 = v.findViewById<TextView>(R.id.tv_content_1)
            tvContent1.text = "我是水电费水电费水电费酸辣粉就"

            val tvContent2 = v.findViewById<TextView>(R.id.tv_content_2)
            tvContent2.text = "卧室门DNF设计费圣诞节雷锋精神砥砺奋进老司机是浪费聚少离多解放路时代峻峰三六九等发了时代峻峰"

            // The image spans the full screen width and is as tall as the two texts wrap to at
            // that width.
            val bitmap = createBitmap(v, screenWidth, v.height)
            val shareDialog = ShareDialog(this, false)
            shareDialog.setShareBitmap(bitmap)
            shareDialog.show()
        }
    }

    /**
     * Measures the width exactly and the height unspecified, so the view takes its content height,
     * then lays it out at the origin and draws it. For example, a 1080 px wide screen and 600 px
     * of content give a 1080x600 ARGB_8888 bitmap of about 2.6 MB.
     */
    private fun createBitmap(v: View, width: Int, height: Int): Bitmap {
        v.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // layout sets the width and height read below; if both stayed 0, Bitmap.createBitmap would
        // throw IllegalArgumentException.
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        // Fills with white first, so transparent parts of the layout come out white in the shared
        // image.
        c.drawColor(Color.WHITE)
        v.draw(c)
        return bitmap
    }

    /**
     * 获取屏幕高度
     */
    val screenHeight: Int
        get() {
            // Pixels from the current display metrics, which follow the orientation.
            return resources.displayMetrics.heightPixels
        }

    /**
     * 获取屏幕宽度
     */
    val screenWidth: Int
        get() {
            return resources.displayMetrics.widthPixels
        }

    /**
     * Shares the bundled launcher icon with a separate thumbnail; the outcome arrives in
     * shareListener.
     */
    private fun shareImageLocal(type: SHARE_MEDIA) {
        val image = UMImage(this, R.mipmap.ic_launcher)
        image.setThumb(UMImage(this, R.drawable.thumb));
        ShareAction(this).withMedia(image)
            .setPlatform(type)
            .setCallback(shareListener)//回调监听器
            .share()
    }

    /**
     * Same flow as shareImageLocal, but the image comes from the caller's bitmap.
     */
    private fun shareImageBitmap(type: SHARE_MEDIA, bitmap: Bitmap) {
        val image = UMImage(this, bitmap)
        image.setThumb(UMImage(this, R.drawable.thumb));
        ShareAction(this).withMedia(image)
            .setPlatform(type)
            .setCallback(shareListener)//回调监听器
            .share()
    }

    override fun initData() {
        super.initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Umeng needs this result to finish shares that return through another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_share
    }

    companion object {
        /**
         * Sends no extras, since the screen needs no input.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, TestShareActivity::class.java))
        }
    }

}
