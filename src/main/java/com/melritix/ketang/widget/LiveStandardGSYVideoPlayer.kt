/*
 * Live-stream player built on StandardGSYVideoPlayer. It adds a full-size status TextView over its
 * own children. disablePlay releases the player and shows a text chosen from the status code.
 * startPlayLogic hides that overlay before starting, so a stream marked not playable can still
 * start later.
 */
package com.melritix.ketang.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 直播播放器：未开播、已结束或被禁用的直播不播放，在封面上显示直播状态。
 */
class LiveStandardGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StandardGSYVideoPlayer(context, attrs, defStyleAttr) {

    /**
     * 覆盖在封面上的状态文字
     */
    private val mStatusView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 16f
        gravity = Gravity.CENTER
        // Half-transparent black, so the cover stays visible under the text.
        setBackgroundColor(Color.parseColor("#80000000"))
        visibility = View.GONE
    }

    init {
        // Added after the superclass has built its views, so the overlay sits above them and
        // covers the whole player.
        addView(mStatusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 不播放，显示直播状态：0 即将开始，3 已结束，其余为已禁用。
     */
    fun disablePlay(status: Int) {
        // Stops any running playback before the status is shown.
        release()
        // Status 3 shows the ended text. Status 1, 2 or any other value falls through to the
        // disabled text.
        mStatusView.text = when (status) {
            0 -> "即将开始"
            3 -> "已结束"
            else -> "已禁用"
        }
        mStatusView.visibility = View.VISIBLE
    }

    /**
     * A live that has started plays even if it was shown as not playable before.
     */
    override fun startPlayLogic() {
        // The overlay is hidden first so it does not cover the video once playback starts.
        mStatusView.visibility = View.GONE
        super.startPlayLogic()
    }
}
