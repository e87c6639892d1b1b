/*
 * Shows one course's detail screen. It resolves a course id, asks CourseDetailViewModel for the
 * detail, and fills the cover, progress, buyer count, pay button and collect icon from the
 * LiveData result. Two pages, chapters and introduction, sit in a ViewPager tied to a TabLayout,
 * and the selected page becomes the sticky scroll helper's current container. Collect and pay
 * clicks run behind afterLogin, and a successful pay or login result fetches the detail again.
 * Sharing builds a poster view from the loaded detail and the cached cover bitmap, then draws it
 * after a delay into a ShareDialog.
 */
package com.melritix.ketang.ui.course

import com.melritix.ketang.router.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melritix.common.ext.getResColor
import com.melritix.common.ext.getScreenWidth
import com.melritix.common.extension.extraStringNotNull
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.loadImage
import com.melritix.common.extension.toast
import com.melritix.common.image.GlideApp
import com.melritix.common.ui.activity.BaseActivity
import com.melritix.ketang.R
import com.melritix.ketang.app.REQUEST_CODE_LOGIN
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.resp.CourseDetail
import com.melritix.ketang.qrcode.generateQRCodeBitmap
import com.melritix.ketang.ui.course.fragment.CourseChaptersFragment
import com.melritix.ketang.ui.course.fragment.CourseIntroductionFragment
import com.melritix.ketang.ui.course.viewmodel.CourseDetailViewModel
import com.melritix.ketang.utils.afterLogin
import com.melritix.ketang.utils.createShareBitmap
import com.melritix.ketang.widget.sticky.ScrollableHelper
import com.melritix.ketang.ui.pay.PayConstants
import com.melritix.ketang.ui.pay.PayDialogActivity
import com.melritix.share.ShareDialog
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.activity_course_detail.*
import kotlinx.android.synthetic.main.share_course_detail_layout.view.*

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

@Route(path = RouterHelper.COURSE_DETAIL_SCHEME)
class CourseDetailActivity : BaseActivity() {

    /**
     * Course id read from the launch intent under ARG_COURSEID; as a delegate, it is only read
     * when mCourseId finds no injected id.
     */
    private val mLazyCourseId by extraStringNotNull(ARG_COURSEID)

    /**
     * Filled from the route's "id" parameter by ARouter's inject in initView; it takes priority
     * over the intent extra.
     */
    @Autowired(name = "id")
    @JvmField
    var mInjectedCourseId: String? = null

    /**
     * Created on first access, which may be a click handler or the first observer hook.
     */
    val mViewModel: CourseDetailViewModel by lazy {
        getViewModel(CourseDetailViewModel::class.java)
    }

    private val mCourseIntroductionFragment by lazy {
        CourseIntroductionFragment.newInstance()
    }

    private val mCourseChaptersFragment by lazy {
        CourseChaptersFragment.newInstance()
    }

    private lateinit var mAdapter: CourseDetailPagerAdapter

    /**
     * Page order for the ViewPager and the scroll helper: index 0 is chapters and 1 is
     * introduction, matching TITLES; each entry must also be a Fragment, because the adapter casts
     * it.
     */
    private lateinit var mFragments: List<ScrollableHelper.ScrollableContainer>

    /**
     * Example: a route with id=42 gives "42" even if an intent extra is present; a plain launch()
     * leaves the injected field null and falls back to the extra.
     */
    val mCourseId: String
        get() = mInjectedCourseId ?: mLazyCourseId

    override fun getLayoutId(): Int {
        return R.layout.activity_course_detail
    }

    override fun isLightMode(): Boolean = false

    override fun initView() {
        super.initView()
        // Runs first so the injected id is in place before the listeners set up below can read
        // mCourseId.
        ARouter.getInstance().inject(this)

        initStateView()
        initEvent()
        setupViewPages()
    }

    /**
     * Video address for the current chapter; each detail seeds it from the first free chapter, and
     * whatever mLiveDataCurrentPlayUrl emits replaces it.
     */
    private var mPlayUrl: String? = null

    private fun setupViewPages() {
        mFragments = mutableListOf(mCourseChaptersFragment, mCourseIntroductionFragment)
        mAdapter = CourseDetailPagerAdapter(supportFragmentManager)
        viewpager.apply {
            addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(tabLayout)
            )
            adapter = mAdapter
        }

        tabLayout.setupWithViewPager(viewpager)
        // Tabs start on page 0, so the chapters fragment is the first container the sticky layout
        // scrolls.
        sl_root.helper.setCurrentScrollableContainer(mFragments[0])
    }


    private fun initStateView() {
        stateView.apply {
            bind(
                ll_main_content,
                cl_bottom
            )
            // Stays in the loading state until the detail observer calls triggerOk or
            // triggerError.
            triggerLoading()
        }

    }

    private fun initEvent() {
        btn_collect.setOnClickListener {
            // afterLogin gates the request on a logged-in user; the result comes back through
            // mResultCollectCourse.
            afterLogin {
                mViewModel.fetchCollectCourse(mCourseId)
            }
        }

        btn_pay.setOnClickListener {
            afterLogin {
                // mCourseName and mCoursePrice are lateinit, and only a successful detail response
                // sets them.
                PayDialogActivity.launchForPayCourse(this,
                    mCourseId, mCourseName, mCoursePrice)
            }
        }

        iv_share.setOnClickListener {
            doShare()
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewpager.setCurrentItem(tab.position, true)
                // The tab position indexes mFragments, so the sticky layout follows the page the
                // tab just selected.
                sl_root.helper.setCurrentScrollableContainer(mFragments[tab.position])
            }
        })
    }

    private fun fetchData() {
        mViewModel.fetchCourseDetail(mCourseId)
    }

    override fun initData() {
        super.initData()

        fetchData()
        observeLiveData()
    }

    /**
     * These three are set only inside the successful detail branch of observeLiveData.
     */
    private lateinit var mCourseDetail: CourseDetail
    private lateinit var mCourseName: String
    private lateinit var mCoursePrice: String


    private fun observeLiveData() {

        mViewModel.mResultCourseDetail.observe(this, Observer { result ->
            if (result.isSuccess()) {
                // On success the state view switches to OK even when data is null, and then no
                // field is filled.
                stateView.triggerOk()
                result.data?.let { courseDetail ->
                    mCourseDetail = courseDetail

                    getFirstFreeChapterPlayUrl(courseDetail)

                    setupCover(courseDetail.thumbnailUrl)
                    // The thumbnail is loaded a second time as a raw Bitmap and kept in
                    // mCoverBitmap for the share poster.
                    setupCoverBitmap(courseDetail.thumbnailUrl)

                    mCourseName = courseDetail.courseName
                    mCoursePrice = courseDetail.price
                    // A collectionFlag of 0 sets the flag true; changeCollectButton(isInit = true)
                    // then picks the icon from it without a toast.
                    mIsCollected = courseDetail.collectionFlag == 0

                    changeCollectButton(isInit = true)

                    updateCourseSummary(courseDetail)

                }
            } else {
                stateView.triggerError(result.errMsg)
            }
        })

        // Only a success flips the icon and flag; a failed response leaves both unchanged.
        mViewModel.mResultCollectCourse.observe(this, Observer {
            if (it.isSuccess()) {
                changeCollectButton()
            }
        })

        mViewModel.mLiveDataCurrentPlayUrl.observe(this, Observer {
            mPlayUrl = it
        })

        mViewModel.mLiveDataGoPay.observe(this, Observer {
            // Reuses the pay button's click handler, so the login check and pay launch run as if
            // the user had tapped it.
            btn_pay.performClick()
        })


    }

    private fun setupCover(thumbnailUrl: String) {
        iv_cover.loadImage(
            thumbnailUrl,
            placeHolderResId = R.drawable.ic_placeholder_large
        )
    }

    private var mCoverBitmap: Bitmap? = null
    /**
     * The target is not tied to a view; until it fires, mCoverBitmap stays null and doShare
     * returns without a poster.
     */
    private fun setupCoverBitmap(thumbnailUrl: String) {
        GlideApp.with(this)
            .asBitmap()
            .load(thumbnailUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    mCoverBitmap = resource
                }
            })
    }

    private fun getFirstFreeChapterPlayUrl(courseDetail: CourseDetail) {
        // Picks the first chapter in list order whose freeFlag is 0; if there is none, mPlayUrl
        // becomes null.
        mPlayUrl = courseDetail.chapters
            .firstOrNull { it.freeFlag == 0 }
            ?.videoReSourceUrl
    }

    /**
     * Chooses the icon and toast from the flag as it stands before the call, then flips the flag
     * at the end; isInit only suppresses the toast.
     */
    private fun changeCollectButton(isInit: Boolean = false) {
        if (isCollected()) {
            iv_collect_status.setImageResource(R.mipmap.ic_uncollect)
            if (!isInit) {
                toast("已取消收藏成功")
            }
        } else {
            iv_collect_status.setImageResource(R.mipmap.ic_collected)
            if (!isInit) {
                toast("已收藏")
            }
        }

        changeCollectStatus()
    }

    private var mIsCollected = false

    private fun isCollected(): Boolean = mIsCollected
    private fun changeCollectStatus() {
        mIsCollected = mIsCollected.not()
    }

    private fun updateCourseSummary(detailResp: CourseDetail) {
        // Example: updatedNum 12 and total 20 give "12/20讲"; purchaseQyt 300 gives "300人".
        tv_update_progress.text = "${detailResp.updatedNum}/${detailResp.total}讲"
        tv_buy_num.text = "${detailResp.purchaseQyt}人"
        // A buyedFlag of 1 greys out and disables the pay button; otherwise the label is the
        // price, so price 99 shows "￥99".
        if (detailResp.buyedFlag == 1) {
            btn_pay.text = "已购买"
            btn_pay.setColorNormal(getResColor(R.color.btn_disabled))
            btn_pay.isEnabled = false
        } else {
            btn_pay.text = "￥${detailResp.price}"
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; success from pay or login fetches the detail
        // again, so bought and collected state is redrawn from the fresh response.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PayConstants.REQUEST_CODE_COURSE_PAY -> {
                    fetchData()
                }

                REQUEST_CODE_LOGIN -> {
                    fetchData()
                }
            }
        }
    }

    private val playUrl: String?
        get() = mPlayUrl


    /**
     * The page count comes from TITLES, so TITLES and mFragments must keep the same length and
     * order.
     */
    inner class CourseDetailPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            return TITLES[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position] as Fragment
        }

        override fun getCount(): Int {
            return TITLES.size
        }

    }

    /** Runs the poster's delayed drawing; cleared at destroy so no dialog opens on a closed screen. */
    private val mShareHandler = Handler()

    override fun onDestroy() {
        // Drops the pending poster runnable so it cannot show a dialog after the activity is gone.
        mShareHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun doShare() {
        val shareView = View.inflate(this, R.layout.share_course_detail_layout, null)

        // mCourseDetail is lateinit; this guard covers a tap that comes before the first
        // successful detail response.
        if (!this::mCourseDetail.isInitialized) {
            toast(getString(R.string.str_no_share_data))
            return
        }

        // If no cover bitmap has loaded yet, the tap does nothing, not even a toast.
        val bitmap = mCoverBitmap ?: return

        shareView.findViewById<ImageView>(R.id.iv_course_cover).let {
            it.setImageBitmap(bitmap)
        }

        // Loading is shown here and dismissed only inside the delayed runnable below.
        this@CourseDetailActivity.showLoading("正在生成分享图片")

        shareView.iv_avatar.loadImage(
            mCourseDetail.instructorAvatarUrl
        )

        shareView.tv_instructor_brief.text = mCourseDetail.instructorBrief
        shareView.tv_course_introduction.text = mCourseDetail.brief
        // setHtml replaces the plain text set on the line above, and HtmlHttpImageGetter loads the
        // inline images.
        shareView.tv_course_introduction.setHtml(
            mCourseDetail.brief, HtmlHttpImageGetter(
                shareView.tv_course_introduction
            )
        )

        // 二维码
        val qrcode = generateQRCodeBitmap(UserCache.getQRCodeUrl())
        shareView.iv_qrcode.setImageBitmap(qrcode)

        // Waits 1000 ms before drawing, so the avatar and HTML image loads started above have that
        // long to finish; the bitmap uses the screen width and the view's current height.
        mShareHandler.postDelayed({

            this@CourseDetailActivity.dismissLoading()

            val dialogWidth = this.getScreenWidth()
            val dialogHeight = shareView.height
            val bitmap = shareView.createShareBitmap(dialogWidth, dialogHeight)

            ShareDialog(this, fitToSystem = false).apply {
                setShareBitmap(bitmap)
                show()
            }

        }, 1000)


    }


    companion object {
        const val TAG = "CourseDetailActivity"

        /**
         * Tab titles by page index, in the same order as mFragments.
         */
        val TITLES = arrayListOf("课程大纲", "简介")

        /**
         * Intent extra key that launch writes and mLazyCourseId reads.
         */
        var ARG_COURSEID = "courseId"
            private set

        /**
         * Starts the screen with the id as an intent extra; a route through ARouter supplies it as
         * the injected "id" instead.
         */
        @JvmStatic
        fun launch(
            context: Context,
            courseId: String
        ) {
            Intent(context, CourseDetailActivity::class.java).apply {
                putExtra(ARG_COURSEID, courseId)
            }.run {
                context.startActivity(this)
            }
        }

    }
}
