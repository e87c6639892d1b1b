// Stands in for the kotlin-android-extensions synthetic properties of
// layout/activity_live_detail.xml: only the views that LiveDetailActivity reads, looked up by id on
// the activity.
package kotlinx.android.synthetic.main.activity_live_detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melritix.common.widgets.StateView
import com.melritix.ketang.R
import com.melritix.ketang.widget.LiveStandardGSYVideoPlayer
import top.androidman.SuperButton

/**
 * These getters keep no cache, so every read repeats findViewById, and !! throws if the id is not
 * in the content view.
 */
val Activity.player_view: LiveStandardGSYVideoPlayer
    get() = findViewById<LiveStandardGSYVideoPlayer>(R.id.player_view)!!
val Activity.btn_subscribe: SuperButton
    get() = findViewById<SuperButton>(R.id.btn_subscribe)!!
val Activity.iv_share: View
    get() = findViewById<View>(R.id.iv_share)!!
val Activity.tabLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.tabLayout)!!
val Activity.viewpager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewpager)!!
val Activity.stateView: StateView
    get() = findViewById<StateView>(R.id.stateView)!!
val Activity.cl_player_area: View
    get() = findViewById<View>(R.id.cl_player_area)!!
val Activity.cl_content: View
    get() = findViewById<View>(R.id.cl_content)!!
val Activity.tv_online_person: TextView
    get() = findViewById<TextView>(R.id.tv_online_person)!!
