/*
 * Builds the bottom-tab home screen: four tabs from mTabInfos are added to a BottomBar, and one
 * child fragment per tab is kept in mFragments at the same position. initView reads the optional
 * initTab argument to choose the starting tab. onActivityCreated either creates the children and
 * loads them with that tab visible, or picks up the ones restored after recreation. Each tab
 * switch shows the new child and hides the previous one.
 */
package com.melritix.ketang.ui.main

import android.os.Bundle
import android.view.View
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.common.widgets.tabs.BottomBar
import com.melritix.common.widgets.tabs.BottomBarTab
import com.melritix.ketang.R
import com.melritix.ketang.ui.main.tabs.CourseFragment
import com.melritix.ketang.ui.main.tabs.HomeFragment
import com.melritix.ketang.ui.main.tabs.LiveFragment
import com.melritix.ketang.ui.main.tabs.MineFragment

class MainFragment : BaseFragment() {

    private lateinit var mBottomBar: BottomBar
    /**
     * Starting tab, set in initView and read by onActivityCreated when the children are first
     * loaded.
     */
    private var initTabIndex: Int = 0
    /**
     * Indexed by tab position 0 to 3 and empty until onActivityCreated fills it.
     */
    private val mFragments = arrayOfNulls<BaseFragment>(4)

    companion object {
        val DEFAULT_INDEX = 0
        val FIRST_POSTION = 0
        var SECOND_POSTION = 1
            private set
        var THIRD_POSITON = 2
            private set
        var FOUR_POSTION = 3
            private set
        // Argument key holding a tab name that getTabIndex turns into the starting position.
        var INIT_TAB = "initTab"
            private set

        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    /**
     * Order matters: entry i becomes tab i and must match the fragment at mFragments[i]. Each
     * triple is the label, the selected icon and the unselected icon.
     */
    val mTabInfos = arrayOf(
            Triple("首页", R.mipmap.ic_main_tab_home_selected, R.mipmap.ic_main_tab_home_unselected),
            Triple("直播", R.mipmap.ic_main_tab_live_selected, R.mipmap.ic_main_tab_live_unselected),
            Triple("课程", R.mipmap.ic_main_tab_course_selected, R.mipmap.ic_main_tab_course_unselected),
            Triple("我的", R.mipmap.ic_main_tab_mine_selected, R.mipmap.ic_main_tab_mine_unselected)
    )

    override fun getLayoutId(): Int = R.layout.fragment_tab_main

    override fun initView(root: View) {
        mBottomBar = root.findViewById(R.id.bottomBar)
        initTabIndex = getTabIndex(arguments?.getString(INIT_TAB))
        mBottomBar.setCurrentItem(initTabIndex)
        setupBarItems()
        setupTabSelectedListener()
    }

    fun jumpToSpecialTab(tabIndex: Int) {
        mBottomBar.setCurrentItem(tabIndex)
    }

    private fun getTabIndex(initTabName: String?): Int {
        return if (initTabName != null) {
            // Example: work maps to 2, while a missing argument or an unknown name such as foo
            // falls back to DEFAULT_INDEX, 0.
            mapOf("chat" to FIRST_POSTION, "contract" to SECOND_POSTION,
                    "work" to THIRD_POSITON, "mine" to FOUR_POSTION)[initTabName] ?: DEFAULT_INDEX
        } else DEFAULT_INDEX
    }

    private fun setupTabSelectedListener() {
        mBottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabUnselected(position: Int) {

            }

            override fun onTabSelected(position: Int, prePosition: Int) {
                // prePosition indexes the child being left, so switching from 0 to 2 shows
                // CourseFragment and hides HomeFragment.
                showHideFragment(mFragments[position], mFragments[prePosition])
            }

            override fun onTabReselected(position: Int) {

            }
        })
    }

    private fun setupBarItems() {
        mTabInfos.forEach {
            mBottomBar.addItem(BottomBarTab(_mActivity, it.second, it.third, it.first))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val firstFragment = findChildFragment(HomeFragment::class.java)
        // An absent HomeFragment means a first creation; otherwise the children survived
        // recreation and are looked up by class instead of being added again.
        if (firstFragment == null) {
            mFragments[FIRST_POSTION] = HomeFragment.newInstance()
            mFragments[SECOND_POSTION] = LiveFragment.newInstance()
            mFragments[THIRD_POSITON] = CourseFragment.newInstance()
            mFragments[FOUR_POSTION] = MineFragment.newInstance()
            loadMultipleRootFragment(R.id.fl_tab_container, initTabIndex, mFragments[FIRST_POSTION], mFragments[SECOND_POSTION], mFragments[THIRD_POSITON], mFragments[FOUR_POSTION])
        } else {
            // 页面重建时复用已有的子Fragment
            mFragments[FIRST_POSTION] = firstFragment
            mFragments[SECOND_POSTION] = findChildFragment(LiveFragment::class.java)
            mFragments[THIRD_POSITON] = findChildFragment(CourseFragment::class.java)
            mFragments[FOUR_POSTION] = findChildFragment(MineFragment::class.java)
        }
    }

}
