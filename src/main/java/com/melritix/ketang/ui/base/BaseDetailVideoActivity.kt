/*
 * Base activity for detail pages that embed a GSY video player. Subclasses supply the player, its
 * options, the fullscreen click handler and the rotate-after-start flag, and they call
 * initVideoBuilderMode when the video data is ready. The first call creates the orientation helper
 * (disabled) and wires the fullscreen button. Every call builds the options onto the player with
 * the shared callback. onPrepared turns on rotation and sets isPlay. The lifecycle methods pause
 * and resume the player, and onDestroy releases it only if playback was prepared.
 */
package com.melritix.ketang.ui.base

import com.melritix.common.ui.activity.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 带视频播放器的详情页基类（GSY 详情页模式）：子类给出播放器与播放配置，调用
 * [initVideoBuilderMode] 把配置应用到播放器；播放器随页面暂停、恢复、释放，
 * 返回键先退出全屏。
 */
abstract class BaseDetailVideoActivity<T : StandardGSYVideoPlayer> : BaseActivity() {

    /**
     * 是否已开始播放
     */
    protected var isPlay = false

    /**
     * 页面是否处于暂停状态
     */
    protected var isPause = false

    /**
     * Null until the first initVideoBuilderMode call. initVideo treats null as "not set up yet",
     * and the other members use safe calls, so they do nothing before that.
     */
    protected var orientationUtils: OrientationUtils? = null

    /**
     * Attached again on every build, so every options rebuild keeps the rotation and isPlay
     * updates.
     */
    private val mVideoCallBack = object : GSYSampleCallBack() {
        override fun onPrepared(url: String?, vararg objects: Any?) {
            super.onPrepared(url, *objects)
            // Rotating with the device only makes sense once something plays.
            orientationUtils?.setEnable(getDetailOrientationRotateAuto())
            // Never reset to false, so once any video is prepared, onDestroy will release the
            // player.
            isPlay = true
        }
    }

    /**
     * 播放器
     */
    abstract fun getGSYVideoPlayer(): T

    /**
     * 播放配置
     */
    abstract fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder

    /**
     * 点击全屏按钮时回调
     */
    abstract fun clickForFullScreen()

    /**
     * 开始播放后是否随设备旋转
     */
    abstract fun getDetailOrientationRotateAuto(): Boolean

    /**
     * Called again whenever the options change (e.g. a new URL after a refetch); the orientation
     * helper and the fullscreen button are set up once.
     */
    fun initVideoBuilderMode() {
        initVideo()
        getGSYVideoOptionBuilder()
            .setVideoAllCallBack(mVideoCallBack)
            .build(getGSYVideoPlayer())
    }

    private fun initVideo() {
        // Repeated calls skip setup, so no second helper or button listener is created.
        if (orientationUtils != null) {
            return
        }
        orientationUtils = OrientationUtils(this, getGSYVideoPlayer()).apply {
            // Stays disabled until onPrepared, so turning the device before playback does not
            // rotate the page.
            setEnable(false)
        }
        getGSYVideoPlayer().fullscreenButton.setOnClickListener {
            showFull()
        }
    }

    /**
     * 全屏：转为横屏（再次点击转回竖屏）
     */
    private fun showFull() {
        orientationUtils?.resolveByClick()
        clickForFullScreen()
    }

    /**
     * isLand is 0 in portrait. A null helper also counts as 0, so the page is not treated as
     * fullscreen before setup.
     */
    private fun isFullScreen(): Boolean = (orientationUtils?.isLand ?: 0) != 0

    override fun onBackPressed() {
        if (isFullScreen()) {
            // Only the orientation returns to portrait, and the early return keeps the activity
            // open.
            orientationUtils?.backToProtVideo()
            return
        }
        // A true result means a window-fullscreen player was closed, and that press is consumed.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        getGSYVideoPlayer().currentPlayer.onVideoPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        getGSYVideoPlayer().currentPlayer.onVideoResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if onPrepared ran.
        if (isPlay) {
            getGSYVideoPlayer().currentPlayer.release()
        }
        // Stops the orientation listener so it no longer holds this activity after destruction.
        orientationUtils?.releaseListener()
    }
}
