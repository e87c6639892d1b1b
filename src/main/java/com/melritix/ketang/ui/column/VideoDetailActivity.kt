/*
 * Plays one on-demand video that arrives in the Intent as a serialized VideoColumn. It also shows
 * the item's title, instructor and course text, and can share a rendered image of it. initView
 * reads the item and fills the views. It then stores the video and thumbnail URLs that
 * getGSYVideoOptionBuilder later reads, and starts playback. doShare inflates a separate layout
 * with the same item data plus a QR code, renders it to a bitmap, and shows it in a ShareDialog.
 */
package com.melritix.ketang.ui.column

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melritix.common.ext.getScreenWidth
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.loadImage
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.resp.VideoColumn
import com.melritix.ketang.qrcode.generateQRCodeBitmap
import com.melritix.ketang.ui.base.BaseDetailVideoActivity
import com.melritix.ketang.ui.column.viewmodel.VideoDetailViewModel
import com.melritix.ketang.utils.createShareBitmap
import com.melritix.share.ShareDialog
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.android.synthetic.main.activity_video_detail.*

/**
 * @package: com.melritix.ketang.ui.column
 *
 * 普通点播详细页
 */
class VideoDetailActivity : BaseDetailVideoActivity<StandardGSYVideoPlayer>() {


    companion object {
        fun launch(context: Context, videoItem: VideoColumn) {
            val intent = Intent(context, VideoDetailActivity::class.java).apply {
                // The key must match the one initView reads. The item travels as a Serializable
                // extra.
                putExtra("videoItem", videoItem)
            }
            context.startActivity(intent)
        }
    }

    // This is assigned in initView, and the share click reads it, so it must be set before any
    // click can fire.
    private lateinit var mVideoDetail: VideoColumn
    // Both URLs stay null until setupViewData runs.
    private var mThumbnailUrl: String? = null
    private var mVideoUrl: String? = null


    private val mViewModel by lazy {
        getViewModel(VideoDetailViewModel::class.java)
    }

    override fun getDetailOrientationRotateAuto(): Boolean = true

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer = findViewById<StandardGSYVideoPlayer>(R.id.player_view)

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {

        // A new thumbnail view is built on each call from whatever mThumbnailUrl holds at that
        // moment.
        val imageView = ImageView(this).apply {
            loadImage(mThumbnailUrl)
        }

        return GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(getPlayUrl())
            .setCacheWithPlay(true)
            .setVideoTitle(" ")
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
    }


    override fun getLayoutId(): Int = R.layout.activity_video_detail

    override fun initView() {
        super.initView()

        // The cast throws if the activity was started without the "videoItem" extra, so launch is
        // the expected entry point.
        mVideoDetail = intent.getSerializableExtra("videoItem") as VideoColumn

        iv_share.setOnClickListener {
            // 分享事件
            doShare(mVideoDetail)
        }

        // setupViewData must run first, because it sets mVideoUrl and mThumbnailUrl, which the
        // option builder reads.
        setupViewData(mVideoDetail)
        initVideoBuilderMode()
        player_view.startPlayLogic()
    }

    /**
     * 分享操作
     */
    private fun doShare(videoColumn: VideoColumn) {

        val shareView = View.inflate(this, R.layout.share_video_detail_layout, null).apply {
            findViewById<TextView>(R.id.tv_title).text = videoColumn.name

            // 设置讲师·简介
            findViewById<TextView>(R.id.tv_video_brief).text =
                    "${videoColumn.instructorName}·${videoColumn.brief}"

            findViewById<TextView>(R.id.tv_instructor_brief).apply {
                text = videoColumn.instructorBrief
            }

            findViewById<ImageView>(R.id.iv_avatar).loadImage(videoColumn.instructorAvatarUrl)

            // The QR code encodes the URL from UserCache, not the video's own URL.
            val qrBitmap = generateQRCodeBitmap(UserCache.getQRCodeUrl())

            findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(qrBitmap)
        }

        //构建分享图片
        val shareBitmap = createShareBitmap(
            shareView,
            getScreenWidth(),
            shareView.height
        )

        val shareDialog = ShareDialog(this, false).apply {
            setShareBitmap(shareBitmap)
        }

        shareDialog.show()
    }

    private fun setupViewData(videoDetail: VideoColumn) {
        //标题
        tv_title.text = videoDetail.name

        //讲师 or 讲师·课程
        val courseNameStr: String = if (videoDetail.courseName.isNullOrEmpty()) {
            videoDetail.instructorName.toString()
        } else {
            "${videoDetail.instructorName}·${videoDetail.courseName}"
        }
        tv_video_brief.text = courseNameStr

        mVideoUrl = videoDetail.origUrl

        //讲师简介
        tv_instructor_brief.text = videoDetail.instructorBrief

        //封面
        mThumbnailUrl = videoDetail.snapshotUrl

        //头像
        iv_avatar.loadImage(videoDetail.instructorAvatarUrl, R.mipmap.icon_default_user)


    }

    // Returns an empty string when the item has no origUrl, so the builder never receives null.
    private fun getPlayUrl(): String {
        return mVideoUrl ?: ""
    }

    override fun initData() {
        super.initData()
    }

    override fun clickForFullScreen() {
        //全屏事件
    }

    override fun isLightMode(): Boolean = false
}
