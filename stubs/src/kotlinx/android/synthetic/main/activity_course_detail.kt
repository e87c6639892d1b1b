// Stands in for the kotlin-android-extensions synthetic properties of
// layout/activity_course_detail.xml: only the views that CourseDetailActivity reads, looked up by
// id on the activity.
package kotlinx.android.synthetic.main.activity_course_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melritix.common.widgets.StateView
import com.melritix.ketang.R
import com.melritix.ketang.widget.sticky.ScrollableLayout
import top.androidman.SuperButton

/**
 * Each getter calls findViewById on every read and throws on a missing id, whereas the plugin's
 * synthetic properties cache views per activity.
 */
val Activity.sl_root: ScrollableLayout
    get() = findViewById<ScrollableLayout>(R.id.sl_root)!!
val Activity.stateView: StateView
    get() = findViewById<StateView>(R.id.stateView)!!
val Activity.ll_main_content: View
    get() = findViewById<View>(R.id.ll_main_content)!!
val Activity.cl_bottom: View
    get() = findViewById<View>(R.id.cl_bottom)!!
val Activity.tabLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.tabLayout)!!
val Activity.viewpager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewpager)!!
val Activity.iv_cover: ImageView
    get() = findViewById<ImageView>(R.id.iv_cover)!!
val Activity.iv_collect_status: ImageView
    get() = findViewById<ImageView>(R.id.iv_collect_status)!!
val Activity.btn_collect: View
    get() = findViewById<View>(R.id.btn_collect)!!
val Activity.btn_pay: SuperButton
    get() = findViewById<SuperButton>(R.id.btn_pay)!!
val Activity.iv_share: View
    get() = findViewById<View>(R.id.iv_share)!!
val Activity.tv_update_progress: TextView
    get() = findViewById<TextView>(R.id.tv_update_progress)!!
val Activity.tv_buy_num: TextView
    get() = findViewById<TextView>(R.id.tv_buy_num)!!
