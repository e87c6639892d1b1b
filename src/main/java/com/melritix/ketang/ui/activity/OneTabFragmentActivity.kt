/*
 * Hosts a single fragment chosen by the integer "fragmentType" extra passed to launch.
 * FRAGMENT_TYPE_LIVE loads LiveFragment and FRAGMENT_TYPE_COURSE loads CourseFragment into
 * fragment_container.
 */
package com.melritix.ketang.ui.activity

import android.content.Context
import android.content.Intent
import com.melritix.common.extension.extraIntNotNull
import com.melritix.common.ui.activity.BaseActivity
import com.melritix.ketang.R
import com.melritix.ketang.ui.main.tabs.CourseFragment
import com.melritix.ketang.ui.main.tabs.LiveFragment

/**
 *
 * 说明: 只有一个fragment的界面
 *
 */
class OneTabFragmentActivity : BaseActivity() {

    /**
     * Read through a delegate from the intent's "fragmentType" extra, which launch writes.
     */
    private val mType by extraIntNotNull(ARG_FRAGMENT_TYPE)

    companion object {
        private const val ARG_FRAGMENT_TYPE = "fragmentType"
        const val FRAGMENT_TYPE_LIVE = 1
        const val FRAGMENT_TYPE_COURSE = 2

        fun launch(context: Context, type: Int) {
            with(Intent(context, OneTabFragmentActivity::class.java)) {
                putExtra(ARG_FRAGMENT_TYPE, type)
                context.startActivity(this)
            }
        }
    }

    override fun initView() {
        super.initView()

        // A type value other than 1 or 2 matches no branch, so no fragment is loaded and the
        // container stays empty.
        when (mType) {
            FRAGMENT_TYPE_LIVE -> loadRootFragment(R.id.fragment_container, LiveFragment.newInstance())
            FRAGMENT_TYPE_COURSE -> loadRootFragment(R.id.fragment_container, CourseFragment.newInstance())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_fragment
    }
}
