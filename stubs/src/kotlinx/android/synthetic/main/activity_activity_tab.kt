// Stands in for the kotlin-android-extensions synthetic properties of
// layout/activity_activity_tab.xml: only the views that ActivityTabActivity reads, looked up by id
// on the activity.
package kotlinx.android.synthetic.main.activity_activity_tab

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melritix.ketang.R

val Activity.tabLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.tabLayout)!!
val Activity.viewpager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewpager)!!
