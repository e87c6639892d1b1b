/*
 * Shows a live tab: a toolbar title, a pull-to-refresh list of live items bound through data
 * binding, and a tab strip paired with a ViewPager of per-category video column pages inside a
 * sticky scrollable layout. initData starts both view model requests, and the two observers then
 * fill the binding and rebuild the pages. Each category result refills mFragments and mTitles in
 * place, and the adapter reads those same lists, so it sees new content once the pager is
 * notified. Selecting a tab moves the pager and tells the sticky layout which page's container it
 * should scroll.
 */
package com.melritix.ketang.ui.main.tabs

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melritix.common.extension.dp
import com.melritix.common.extension.getViewModel
import com.melritix.ketang.R
import com.melritix.ketang.databinding.FragmentLiveTabBinding
import com.melritix.ketang.model.protocol.resp.CategoryInfo
import com.melritix.ketang.ui.main.tabs.fragment.VideoColumnFragment
import com.melritix.ketang.ui.main.tabs.viewmodel.LiveTabViewModel
import com.melritix.ketang.widget.sticky.ScrollableHelper
import com.melritix.ketang.widget.sticky.ScrollableLayout
import com.google.android.material.tabs.TabLayout
import com.dravadex.market.provider.view.BaseDataBindingFragment

class LiveTabFragment : BaseDataBindingFragment<FragmentLiveTabBinding>() {

    /**
     * Created on the first category result and reused after that, so refreshes change its content
     * only through the shared lists.
     */
    private var mAdapter: VideoColumnPagerAdapter? = null

    /**
     * One container per category in category order; a tab position and a pager position index into
     * this list.
     */
    private var mFragments = mutableListOf<ScrollableHelper.ScrollableContainer>()

    private val mViewModel: LiveTabViewModel by lazy {
        getViewModel(LiveTabViewModel::class.java)
    }

    /**
     * Parallel to mFragments; the adapter takes its page count from this list.
     */
    private var mTitles = mutableListOf<String>()

    override fun getLayoutId(): Int = R.layout.fragment_live_tab

    override fun initView(root: View) {
        setupTitle(root)

        // A pull reruns both requests; only the live items observer stops the spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener { fetchData() }
    }

    override fun initData() {
        super.initData()
        fetchData()
        observeLiveData()
    }

    private fun observeLiveData() {
        mViewModel.mResultLiveItems.observe(this) {
            // Cleared on every live items result, success or failure.
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            if (it.isSuccess) {
                // A failed result keeps the current list, while a success with null data binds
                // null.
                binding.liveItems = it.data?.records
            }
        }

        mViewModel.mResultCategoryItems.observe(this) {
            if (it.isSuccess) {
                it.data?.let {
                    // A failure or null data keeps the current pages.
                    setupViewPages(it)
                }
            }
        }
    }

    private fun fetchData() {
        mViewModel.fetchAllLiveItems()

        mViewModel.fetchCategoryItems()
    }

    private fun setupViewPages(categoryItems: List<CategoryInfo>) {
        requireView().findViewById<TabLayout>(R.id.tabLayout).apply {
            // A refresh calls this again: the listeners of the last call go first.
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    requireView().findViewById<ViewPager>((R.id.viewpager)).setCurrentItem(tab.position, true)
                    // This assumes the number of tabs matches mFragments, which holds because both
                    // come from the same category list.
                    requireView().findViewById<ScrollableLayout>(R.id.sl_root).helper.setCurrentScrollableContainer(mFragments.get(tab.position))
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }
            })
        }

        setTabLayoutDivider()
        // Each call builds new VideoColumnFragment instances, so a refresh discards the old pages.
        initFragments(categoryItems.map { it.id })

        if (mAdapter == null) {
            mAdapter = VideoColumnPagerAdapter(childFragmentManager,mTitles,mFragments)
        }
        // Titles are refilled after the fragments, so getCount matches the fragment list; for
        // example, three categories give three titles and three pages.
        mTitles.clear()
        mTitles.addAll(categoryItems.map { it.name })

        // Clearing first stops repeated refreshes from stacking listeners on the pager.
        requireView().findViewById<ViewPager>(R.id.viewpager).clearOnPageChangeListeners()
        requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById(R.id.tabLayout)))
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewpager))

        Log.d("FragmentCrash", mFragments.toString())
        Log.d("FragmentCrashSize","${mFragments.size}")
        // An empty category list leaves the sticky layout's current container unchanged.
        if(mFragments.size>0){
            requireView().findViewById<ScrollableLayout>(R.id.sl_root).helper.setCurrentScrollableContainer(mFragments.get(0))
        }

        // The first result attaches the adapter, and later results only notify it; POSITION_NONE
        // then makes every page rebuild.
        if ( requireView().findViewById<ViewPager>(R.id.viewpager).adapter == null) {
            requireView().findViewById<ViewPager>(R.id.viewpager).adapter = mAdapter
        }else{
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun setTabLayoutDivider() {
        // The TabLayout's first child is used as the tab strip, and a 5dp white square is drawn
        // only between tabs.
        requireView().findViewById<TabLayout>(R.id.tabLayout).getChildAt(0).let { tabStrip ->
            if (tabStrip is LinearLayout) {
                tabStrip.let {
                    it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    val drawable = GradientDrawable()
                    drawable.setColor(ContextCompat.getColor(_mActivity, R.color.white))
                    drawable.setSize(5.dp, 5.dp)
                    it.dividerDrawable = drawable
                }
            }
        }
    }

    private fun initFragments(categoryIds: List<Int>?) {
        // A null list keeps the previous fragments.
        categoryIds?.let {
            mFragments.clear()
            mFragments.addAll(it.map {
                VideoColumnFragment.newInstance(it)
            })
        }
    }

    private fun setupTitle(view: View?) {
        (view?.findViewById<TextView>(R.id.toolbar_title) as TextView).apply {
            text = "直播"
        }
    }

    companion object {
        fun newInstance() = LiveTabFragment()
    }

    inner class VideoColumnPagerAdapter(fm: FragmentManager, val titles: List<String>,  private val fragments: List<ScrollableHelper.ScrollableContainer>): FragmentStatePagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            // Each container must be a Fragment for this cast to succeed; initFragments fills the
            // list only with VideoColumnFragment instances.
            return fragments[position] as Fragment
        }

        override fun getCount() = titles.size

        // Always recreate pages when the data set changes
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
}
