/*
 * Shows search results for a keyword taken from the "keywords" intent extra, spread over four
 * tabbed pages in a ViewPager. initView fills the search box with the keyword, wires the back
 * button, the search button and the keyboard's search action, and builds the tabs. initData then
 * asks SearchViewModel to search and observes its result. Each later search goes through fetchData
 * with the current box text. The state view bound to the pager and tabs shows loading first, then
 * switches to the content or an error message when a result arrives.
 */
package com.melritix.ketang.ui.search

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.melritix.common.extension.extraStringNotNull
import com.melritix.common.extension.getViewModel
import com.melritix.common.ui.activity.BaseActivity
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.ketang.R
import com.melritix.ketang.ui.activity.fragment.ActivityFragment
import com.melritix.ketang.ui.main.tabs.CourseFragment
import com.melritix.ketang.ui.main.tabs.LiveFragment
import com.melritix.ketang.ui.research.fragment.ResearchListFragment
import com.melritix.ketang.ui.search.viewmodel.SearchViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_search_result.*

/**
 * @Description 搜索结果页面
 */

class SearchResultActivity : BaseActivity() {
    companion object {
        /**
         * Tab titles in page order. getCount uses this size, so mFragments must have at least as
         * many entries, in the same order.
         */
        val TITLES = arrayListOf("课程", "直播", "活动", "研报")

        fun launch(context: Context, keywords: String) {
            val intent = Intent(context, SearchResultActivity::class.java)
            // This key must match the one read by mSearchKeywords.
            intent.putExtra("keywords", keywords)

            context.startActivity(intent)
        }
    }


    /**
     * 搜索关键字
     */
    private val mSearchKeywords: String by extraStringNotNull("keywords")

    /**
     * ViewModel
     */
    private val mViewModel: SearchViewModel by lazy {
        getViewModel(SearchViewModel::class.java)
    }

    /**
     * Fragment子布局
     */
    private val mFragments: ArrayList<BaseFragment> by lazy {
        // The order must follow TITLES. Only the last page is built with newInstance rather than
        // newInstanceWithSearch.
        arrayListOf(
            CourseFragment.newInstanceWithSearch(),
            LiveFragment.newInstanceWithSearch(),
            ActivityFragment.newInstanceWithSearch(),
            ResearchListFragment.newInstance()
        )
    }

    // Assigned in initTabs before the pager gets its adapter.
    private lateinit var mTabAdapter: SearchResultFragmentPagerAdapter

    override fun getLayoutId() = R.layout.activity_search_result


    override fun initView() {
        super.initView()
        initStateView()

        iv_back.setOnClickListener {
            finish()
        }
        et_search_keywords.setText(mSearchKeywords)
        et_search_keywords.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keywords = et_search_keywords.text.toString()
                // No triggerLoading is called for a repeated search, so the state view keeps its
                // last state until the next result arrives.
                fetchData(keywords)
            }
            false
        }
        tv_search.setOnClickListener {
            val keywords = et_search_keywords.text.toString()
            fetchData(keywords)
        }
        initTabs()
    }

    private fun initStateView() {
        stateView.bind(viewpager, tabLayout)
        // Loading is shown before any request is made, and only the observer in observeLiveData
        // moves it to ok or error.
        stateView.triggerLoading()
    }

    override fun initData() {
        super.initData()
        // The search starts before the observer is attached. The result still reaches it, because
        // LiveData hands its latest value to a new observer.
        fetchData(mSearchKeywords)
        observeLiveData()
    }

    private fun observeLiveData() {
        mViewModel.mResultSearch.observe(this, Observer { stateData ->
            if (stateData.isSuccess) {
                stateView.triggerOk()
            } else {
                stateView.triggerError(stateData.errMsg)
            }
        })
    }

    private fun fetchData(searchKey: String) {
        mViewModel.fetchDoSearch(searchKey)
    }

    inner class SearchResultFragmentPagerAdapter(fm: androidx.fragment.app.FragmentManager)
        : androidx.fragment.app.FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int) = TITLES[position]

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            // Returns the same fragment instance each time for a given position.
            return mFragments[position]
        }

        override fun getCount() = TITLES.size

    }

    private fun initTabs() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab taps move the pager, while the page-change listener below moves the tab
                // indicator when the user swipes.
                viewpager.currentItem = tab.position
            }

        })
        viewpager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        )

        mTabAdapter = SearchResultFragmentPagerAdapter(supportFragmentManager)
        viewpager.adapter = mTabAdapter
        // Rebuilds the tabs from the adapter, taking their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewpager)
    }
}
