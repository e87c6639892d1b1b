/*
 * Shows two ActivityFragment pages, online and offline, in a ViewPager under a TabLayout titled
 * from TITLES. The adapter returns the pre-built fragments from mFragments and takes its page
 * count from TITLES, so both lists must keep the same length and order. Selecting a tab moves the
 * pager, and the page-change listener moves the tab indicator back.
 */
package com.melritix.ketang.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melritix.common.ui.activity.BaseActivity
import com.melritix.ketang.R
import com.melritix.ketang.ui.activity.fragment.ActivityFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_activity_tab.*

class ActivityTabActivity : BaseActivity() {

    // Built once on first access; index 0 is the online fragment and index 1 the offline one,
    // matching the order of TITLES.
    private val mFragments by lazy { arrayListOf(ActivityFragment.newOnlineInstance(), ActivityFragment.newOfflineInstance()) }
    private lateinit var mTabAdapter: ActivityPagerAdapter

    override fun initView() {
        super.initView()
        initTabs()
    }

    private fun initTabs() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewpager.currentItem = tab.position
            }

        })
        viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        mTabAdapter = ActivityPagerAdapter(supportFragmentManager)
        viewpager.adapter = mTabAdapter
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and links tab and
        // pager selection.
        tabLayout.setupWithViewPager(viewpager)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_activity_tab
    }

    inner class ActivityPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            return TITLES[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            // The count comes from TITLES, not mFragments, so adding a title without a fragment
            // would make getItem index past mFragments.
            return TITLES.size
        }
    }

    companion object {
        val TITLES: ArrayList<String> = arrayListOf("活动报名", "往期报名")

        fun launch(context: Context) {
            context.startActivity(Intent(context, ActivityTabActivity::class.java))
        }
    }
}
