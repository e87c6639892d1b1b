/*
 * Lists on-demand video column entries in a list screen, fed either by a live id or by a video
 * column id. Each launcher writes one id plus a source-type tag into the Intent. The activity
 * reads them back through extra delegates, and getListParams hands the pair to the base list.
 * Tapping a row opens VideoDetailActivity with that row's item.
 */
package com.melritix.ketang.ui.column

import android.content.Context
import android.content.Intent

import com.melritix.common.extension.extraString
import com.melritix.common.extension.extraStringNotNull
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.VideoColumn
import com.melritix.ketang.ui.base.BaseListActivity
import com.melritix.ketang.ui.column.viewmodel.VideoColumnViewModel

/**
 * @package: com.melritix.ketang.ui.column
 *
 * 点播视频列表（动态主体）
 */
class VideoColumnActivity : BaseListActivity<VideoColumnViewModel, VideoColumn>() {

    companion object {

        private const val ARG_LIVE_ID = "liveId"
        private const val ARG_VIDEO_COLUMN_ID = "videoColumnID"
        private const val ARG_DATA_SOURCE_TYPE = "dataSourceType"

        /**
         * Both tags are public. Each is also sent as the second list parameter, so its exact text
         * reaches the request side.
         */
        const val TYPE_LIVE = "live"
        const val TYPE_VIDEO_COLUMN = "videoColumn"

        /**
         * 通过直播 id跳转
         */
        fun launchWithLiveId(context: Context, liveId: String) {
            // Each launcher puts the id together with its matching type, and getListParams relies on
            // that pairing.
            val intent = Intent(context, VideoColumnActivity::class.java).apply {
                putExtra(ARG_LIVE_ID, liveId)
                putExtra(ARG_DATA_SOURCE_TYPE, TYPE_LIVE)
            }
            context.startActivity(intent)
        }

        /**
         * 通过点播动态 id 跳转
         */
        fun launchWithVideoColumnId(context: Context, videoColumnId: String) {
            val intent = Intent(context, VideoColumnActivity::class.java).apply {
                putExtra(ARG_VIDEO_COLUMN_ID, videoColumnId)
                putExtra(ARG_DATA_SOURCE_TYPE, TYPE_VIDEO_COLUMN)
            }
            context.startActivity(intent)
        }
    }

    private val mLiveId by extraString(ARG_LIVE_ID)
    private val mVideoColumnId by extraString(ARG_VIDEO_COLUMN_ID)
    /**
     * Both launchers always set this extra, so the activity is only meant to start through them.
     */
    private val mType by extraStringNotNull(ARG_DATA_SOURCE_TYPE)

    override fun onItemClick(item: VideoColumn, postion: Int) {
        VideoDetailActivity.launch(this, item)
    }

    /**
     * The result is [id, type]. For example, launchWithLiveId(ctx, "42") yields ["42", "live"].
     * Any tag other than "live" takes the video column branch, and !! throws if the matching id
     * extra is absent.
     */
    override fun getListParams(): List<String> {
        return if (mType == TYPE_LIVE) {
            listOf(mLiveId!!, mType)
        } else {
            listOf(mVideoColumnId!!, mType)
        }
    }

    override fun getIsDisablePage(): Boolean = true

    override fun getItemLayout(): Int = R.layout.item_video_column
}
