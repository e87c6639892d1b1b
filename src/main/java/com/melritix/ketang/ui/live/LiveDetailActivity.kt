/*
 * Shows one live broadcast's detail screen: a video player on top and an introduction/chat pager
 * below, all keyed by a live id taken from the launching intent. initView injects routed arguments
 * and wires the buttons, tabs and pager. initData reports entry, requests the detail and starts
 * observing the view model. When the detail arrives, the observer stores it, sets the play URL and
 * cover, configures the player and either starts playback or disables play. Subscribe state is
 * kept locally and flipped on each successful subscribe response, and sharing draws a composed
 * view with the cover, text and a QR code into a bitmap.
 */
package com.melritix.ketang.ui.live

import com.melritix.ketang.router.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melritix.common.ext.getResColor
import com.melritix.common.ext.screenWidth
import com.melritix.common.extension.extraStringNotNull
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.loadImage
import com.melritix.common.extension.toast
import com.melritix.common.image.GlideApp
import com.melritix.ketang.R
import com.melritix.ketang.app.REQUEST_CODE_LOGIN
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.resp.LiveDetailResp
import com.melritix.ketang.qrcode.generateQRCodeBitmap
import com.melritix.ketang.ui.base.BaseDetailVideoActivity
import com.melritix.ketang.ui.live.fragment.ChatFragment
import com.melritix.ketang.ui.live.fragment.LiveIntroductionFragment
import com.melritix.ketang.ui.live.viewmodel.LiveDetailViewModel
import com.melritix.ketang.ui.report.DateReportViewModel
import com.melritix.ketang.utils.afterLogin
import com.melritix.ketang.utils.createShareBitmap
import com.melritix.share.ShareDialog
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.android.synthetic.main.activity_live_detail.*
import top.androidman.SuperButton

@Route(path = RouterHelper.LIVE_DETAIL_SCHEME)
class LiveDetailActivity : BaseDetailVideoActivity<StandardGSYVideoPlayer>() {

    companion object {
        private const val ARG_LIVEID = "liveId"

        /**
         * Page titles; their count also fixes the adapter's page count, so it must match the
         * number of entries in mFragments.
         */
        val TITLES = arrayListOf("简介", "聊天")

        @JvmStatic
        fun launch(context: Context, liveId: String) {
            val intent = Intent(context, LiveDetailActivity::class.java)
            intent.putExtra(ARG_LIVEID, liveId)

            context.startActivity(intent)
        }
    }

    /**
     * Set only by the detail observer; doShare checks isInitialized before reading it.
     */
    private lateinit var mLiveDetail: LiveDetailResp
    /**
     * Assigned from rtmpPullUrl when the detail arrives; getGSYVideoOptionBuilder reads it, and
     * reading a lateinit before assignment throws.
     */
    private lateinit var livePlayUrl: String
    private var mThumbnailUrl: String? = null
    /**
     * Filled asynchronously by setupCoverBitmap; while it is null, doShare returns without showing
     * anything.
     */
    private var mCoverBitmap: Bitmap? = null
    /**
     * 0 means not subscribed and any other value means subscribed, as setupSubscribeBtn interprets
     * it.
     */
    private var currentSubscribeFlag = 0
    private val mLazyLiveId by extraStringNotNull(ARG_LIVEID)
    /**
     * Status label inside the cover view; it stays null until getCoverView runs, hence the safe
     * call when the detail arrives.
     */
    private var mViewStatus: SuperButton? = null
    private lateinit var mFragments: List<Fragment>
    private lateinit var mAdapter: LiveDetailPagerAdapter

    @JvmField
    var mInjectedLiveId: String? = null

    /**
     * A router-injected id takes precedence; otherwise the ARG_LIVEID extra is used. Requests,
     * fragments and the entry and exit reports all read this value.
     */
    val mLiveId: String
        get() {
            return mInjectedLiveId ?: mLazyLiveId
        }

    private val liveId: String
        get() = mLazyLiveId

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer {
        return player_view
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // Each call inflates a fresh cover, so mViewStatus always points at the most recently
        // built one.
        val coverView = getCoverView()

        // Builds playback options around livePlayUrl with the inflated cover as thumbnail;
        // automatic view rotation is off here.
        return GSYVideoOptionBuilder()
                .setThumbImageView(coverView)
                .setUrl(livePlayUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1f)
    }

    override fun getDetailOrientationRotateAuto(): Boolean {
        return true
    }

    override fun clickForFullScreen() {

    }

    private fun getCoverView(): View {
        val view = View.inflate(this, R.layout.live_cover_view, null)
        val imageView = view.findViewById<ImageView>(R.id.ivCover)
        mViewStatus = view.findViewById(R.id.view_live_status)

        // Loads mThumbnailUrl with a large placeholder, which shows while the URL is still null.
        imageView.loadImage(mThumbnailUrl, R.drawable.ic_placeholder_large, false)

        return view
    }

    private fun setupCoverBitmap(url: String?) {
        // Loads the thumbnail separately as a Bitmap so doShare has something to draw; if loading
        // fails, mCoverBitmap stays null.
        GlideApp.with(this)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        mCoverBitmap = resource
                    }
                })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_live_detail
    }

    override fun initView() {
        // Injection must run first so mInjectedLiveId is set before mLiveId is read for the
        // fragments and click handlers below.
        ARouter.getInstance().inject(this)

        initStateView()
        configLoadingWithViewModel(mViewModel)

        btn_subscribe.setOnClickListener {
            // afterLogin gates the request; the response reaches mResultSubscribe, whose observer
            // flips the button.
            afterLogin {
                mViewModel.fetchSubscribeLive(mLiveId)
            }
        }

        iv_share.setOnClickListener {
            doShare()
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Tab clicks drive the pager, and the page-change listener added below drives the tabs
            // in the other direction.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewpager.setCurrentItem(tab.position, true)
            }

        })

        mFragments = mutableListOf(
                LiveIntroductionFragment.newInstance(mLiveId),
                ChatFragment.newInstance(mLiveId))

        mAdapter = LiveDetailPagerAdapter(supportFragmentManager)
        viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        viewpager.adapter = mAdapter
        // Tab labels come from the adapter's getPageTitle, i.e. from TITLES.
        tabLayout.setupWithViewPager(viewpager)
    }

    private fun initStateView() {
        // Keeps the player, content and pager behind the loading state until the detail observer
        // calls triggerOk or triggerError.
        stateView.bind(cl_player_area, cl_content, viewpager)
        stateView.triggerLoading()

    }

    /**
     * 详情页 ViewPager 的适配器
     */
    inner class LiveDetailPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence? = TITLES[position]

        override fun getItem(position: Int) = mFragments[position]

        /**
         * With two titles there are two pages, and getItem indexes mFragments with the same
         * position.
         */
        override fun getCount(): Int = TITLES.count()
    }

    private fun doShare() {
        val view = View.inflate(this, R.layout.share_live_detail_layout, null)

        // Without a loaded detail, the user gets a toast; a missing cover bitmap makes the method
        // return silently.
        if (!this::mLiveDetail.isInitialized) {
            toast(getString(R.string.str_no_share_data))
            return
        }
        val liveDetail = mLiveDetail
        val coverBitmap = mCoverBitmap ?: return

        view.findViewById<ImageView>(R.id.iv_snapshot).setImageBitmap(coverBitmap)

        view.findViewById<TextView>(R.id.tv_title).setText(liveDetail.title)
        view.findViewById<TextView>(R.id.tv_brief).setText(liveDetail.brief)
        view.findViewById<TextView>(R.id.tv_live_time).setText(liveDetail.liveCastTime)
        view.findViewById<TextView>(R.id.tv_introduce).setText(liveDetail.brief)

        // The QR code encodes the URL returned by UserCache for the current user.
        val qrcodeBitmap = generateQRCodeBitmap(UserCache.getQRCodeUrl())
        val imageView = view.findViewById<ImageView>(R.id.iv_qrcode)
        imageView.setImageBitmap(qrcodeBitmap)

        // Renders the filled-in share view to a screen-wide bitmap and hands it to ShareDialog.
        val bitmap = createShareBitmap(view, screenWidth, view.height)
        ShareDialog(this, false).apply {
            setShareBitmap(bitmap)
            show()
        }
    }

    val mViewModel: LiveDetailViewModel by lazy {
        getViewModel(LiveDetailViewModel::class.java)
    }

    override fun initData() {
        // The entry report comes first; observers are registered after the request, and LiveData
        // still delivers its latest value to a new observer.
        reportInLiveData()
        fetchLiveDetail()
        observeLiveData()
    }

    private val mDataReportViewModel: DateReportViewModel by lazy {
        getViewModel(DateReportViewModel::class.java)
    }

    private fun reportInLiveData() {
        mDataReportViewModel.reportInLive(mLiveId)
    }

    @SuppressLint("SetTextI18n")
    private fun observeLiveData() {
        // Only successful subscribe responses toggle the state; failures leave the button
        // unchanged.
        mViewModel.mResultSubscribe.observe(this, Observer {
            if (it.isSuccess) {
                setupSubscribeBtn()
            }
        })
        mViewModel.mLiveDetailLiveData.observe(this, Observer {
            if (it.isSuccess) {
                // A success carrying null data is ignored, so the state view keeps showing
                // loading.
                val liveDetailResp = it.data ?: return@Observer
                stateView.triggerOk()

                setupCoverBitmap(liveDetailResp.thumbnailUrl)

                tv_online_person.text = "观看人数：${liveDetailResp.onlineNum}"
                // livePlayUrl and mThumbnailUrl are read by getGSYVideoOptionBuilder, so they are
                // assigned here before the player is configured.
                mLiveDetail = liveDetailResp
                livePlayUrl = liveDetailResp.rtmpPullUrl
                mThumbnailUrl = liveDetailResp.thumbnailUrl
                setupSubscribeBtn(liveDetailResp.subscribeFlag, true)
                initVideoBuilderMode()
                // mViewStatus exists only if a cover view has been inflated; otherwise the label
                // is skipped.
                mViewStatus?.text = liveDetailResp.liveStatusLabel
                // A running broadcast starts playing at once; otherwise play is disabled using the
                // broadcast's status.
                if (liveDetailResp.isRunning) {
                    player_view.startPlayLogic()
                } else {
                    //未开播
                    player_view.disablePlay(liveDetailResp.status)
                }

            } else {
                stateView.triggerError(it.errMsg)
            }
        })
    }

    private fun setupSubscribeBtn(subscribeFlag:Int? = null, isInit: Boolean = false) {
        // An explicit flag from the detail is taken as it is; without one, the flag toggles, so 0
        // becomes 1 and 1 becomes 0.
        currentSubscribeFlag = if (subscribeFlag != null) {
            subscribeFlag
        } else {
            (currentSubscribeFlag + 1) % 2
        }

        // isInit suppresses the toast when the state comes from the initial detail rather than
        // from a user's tap.
        if (currentSubscribeFlag == 0) { //未订阅
            if (!isInit) {
                toast("已取消订阅")
            }

            btn_subscribe.text = "订阅"
            btn_subscribe.setColorNormal(getResColor(R.color.orange_accent))
        } else {
            if (!isInit) {
                toast("已订阅")
            }

            btn_subscribe.text = "取消订阅"
            btn_subscribe.setColorNormal(getResColor(R.color.btn_disabled))
        }
    }


    private fun fetchLiveDetail() {
        // Also called after a successful login result, to reload the detail with the signed-in
        // user's state.
        mViewModel.fetchLiveDetail(mLiveId)
    }


    override fun isLightMode(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the id on the "report_data_live_out" event after teardown, pairing with the entry
        // report sent from initData.
        LiveEventBus.get().with("report_data_live_out").post(mLiveId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful login request triggers a refetch; other results are ignored.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            fetchLiveDetail()
        }
    }

}
