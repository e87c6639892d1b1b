// Stands in for the kotlin-android-extensions synthetic properties of
// layout/fragment_course_category.xml: only the views that CourseCategoryFragment reads, looked up
// by id on the fragment's view.
package kotlinx.android.synthetic.main.fragment_course_category

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melritix.ketang.R

val Fragment.tabLayout: TabLayout
    get() = view!!.findViewById<TabLayout>(R.id.tabLayout)!!
val Fragment.viewpager: ViewPager
    get() = view!!.findViewById<ViewPager>(R.id.viewpager)!!
