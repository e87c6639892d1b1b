// Stands in for the kotlin-android-extensions synthetic properties of
// layout/activity_search_result.xml: only the views that SearchResultActivity reads, looked up by
// id on the activity.
package kotlinx.android.synthetic.main.activity_search_result

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melritix.common.widgets.StateView
import com.melritix.ketang.R

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)!!
val Activity.et_search_keywords: EditText
    get() = findViewById<EditText>(R.id.et_search_keywords)!!
val Activity.tv_search: View
    get() = findViewById<View>(R.id.tv_search)!!
val Activity.stateView: StateView
    get() = findViewById<StateView>(R.id.stateView)!!
val Activity.tabLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.tabLayout)!!
val Activity.viewpager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewpager)!!
