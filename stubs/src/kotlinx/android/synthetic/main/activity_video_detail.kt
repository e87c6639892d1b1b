// Stands in for the kotlin-android-extensions synthetic properties of
// layout/activity_video_detail.xml: only the views that VideoDetailActivity reads, looked up by id
// on the activity.
package kotlinx.android.synthetic.main.activity_video_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melritix.ketang.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

val Activity.player_view: StandardGSYVideoPlayer
    get() = findViewById<StandardGSYVideoPlayer>(R.id.player_view)!!
val Activity.iv_share: View
    get() = findViewById<View>(R.id.iv_share)!!
val Activity.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)!!
val Activity.tv_video_brief: TextView
    get() = findViewById<TextView>(R.id.tv_video_brief)!!
val Activity.tv_instructor_brief: TextView
    get() = findViewById<TextView>(R.id.tv_instructor_brief)!!
val Activity.iv_avatar: ImageView
    get() = findViewById<ImageView>(R.id.iv_avatar)!!
