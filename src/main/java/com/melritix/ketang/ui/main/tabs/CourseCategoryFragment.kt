/*
 * Shows course categories as swipeable tabs, with one CourseFragment page per category. initView
 * links the TabLayout to the ViewPager and sets the adapter. initData asks the view model to fetch
 * the categories and observes its result. A successful, non-null list replaces the adapter's data.
 * The tabs and pages are then rebuilt, with each tab titled by a category name.
 */
package com.melritix.ketang.ui.main.tabs

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import com.melritix.common.extension.getDp
import com.melritix.common.extension.getViewModel
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.common.ui.livedata.StateData
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.CategoryInfo
import com.melritix.ketang.ui.main.tabs.viewmodel.CourseCategoryViewModel
import kotlinx.android.synthetic.main.fragment_course_category.*

/**
 *
 *
 * 课程分类列表
 *
 */
class CourseCategoryFragment : BaseFragment() {

    // Built on childFragmentManager, so the page fragments are nested in this fragment's
    // lifecycle.
    private val mAdapter: CourseCategoryAdapter by lazy {
        CourseCategoryAdapter(childFragmentManager)
    }

    private val mViewModel by lazy {
        getViewModel(CourseCategoryViewModel::class.java)
    }

    companion object {
        fun newInstance(): CourseCategoryFragment {
            return CourseCategoryFragment()
        }
    }

    override fun initView(root: View) {
        ((root.findViewById(R.id.toolbar_title)) as TextView).text = "课程"
        // The tabs come from the pager's adapter, including the titles from getPageTitle.
        tabLayout.setupWithViewPager(viewpager)
        setTabLayoutDivider()
        // Keeps two pages on each side of the current one alive, not just the default one.
        viewpager.offscreenPageLimit = 2
        viewpager.adapter = mAdapter
    }

    private fun setTabLayoutDivider() {
        //TabLayout分隔符
        val linearLayout = tabLayout.getChildAt(0)
        // The tab strip is the TabLayout's first child; the cast is checked, so the divider is
        // skipped if it is not a LinearLayout.
        if (linearLayout is LinearLayout) {
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(ContextCompat.getColor(_mActivity, R.color.white))
            // A 5dp by 5dp white square is drawn between each pair of tabs.
            drawable.setSize(5.getDp(), 5.getDp())
            linearLayout.dividerDrawable = drawable
        }
    }

    override fun initData() {
        super.initData()

        mViewModel.fetchCourseCategory()
        mViewModel.resultData.observe(this, Observer<StateData<List<CategoryInfo>>> {
            // Failed states are ignored, so the pages already shown stay in place.
            if (it.isSuccess)
                mAdapter.setCategoryList(it.data)
        })
    }

    override fun getLayoutId() = R.layout.fragment_course_category

    private class CourseCategoryAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var categoryList = listOf<CategoryInfo>()

        /**
         * A null list is ignored, while an empty list clears all tabs and pages.
         */
        fun setCategoryList(categoryList: List<CategoryInfo>?) {
            categoryList?.let {
                this.categoryList = categoryList
                notifyDataSetChanged()
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return categoryList[position].name
        }

        override fun getCount() = categoryList.size

        /**
         * Passes only the category id, so each page loads its own courses.
         */
        override fun getItem(position: Int): Fragment =
                CourseFragment.newInstance(categoryList[position].id)

        /**
         * Every page counts as gone, so notifyDataSetChanged rebuilds all pages for the new list
         * rather than keeping stale ones.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

    }

}
