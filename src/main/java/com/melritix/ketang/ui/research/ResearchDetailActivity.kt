/*
 * Shows one research report: it resolves the report id, asks ResearchDetailViewModel to fetch the
 * detail, and binds the returned item into the layout, rendering its HTML content. The id comes
 * from ARouter injection under "id" or from the extra written by launch, and the injected value
 * wins. initView must inject before initData calls fetchData, because getReportId reads the
 * injected field. A successful result is also kept in mResearchItem, which the share menu action
 * draws into an image with a QR code; until then sharing shows only a toast.
 */
package com.melritix.ketang.ui.research

import com.melritix.ketang.router.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.melritix.common.ext.getScreenWidth
import com.melritix.common.extension.extraStringNotNull
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.toast
import com.melritix.common.ui.activity.BaseDataBindingActivity
import com.melritix.ketang.R
import com.melritix.ketang.databinding.ActivityResearchDetailBinding
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.resp.ResearchItem
import com.melritix.ketang.qrcode.generateQRCodeBitmap
import com.melritix.ketang.ui.research.viewmodel.ResearchDetailViewModel
import com.melritix.ketang.utils.createShareBitmap
import com.melritix.share.ShareDialog
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * 科研详情
 */
@Route(path = RouterHelper.RESEARCH_SCHEME)
class ResearchDetailActivity : BaseDataBindingActivity<ActivityResearchDetailBinding>() {

    companion object {
        /**
         * Extra key written by launch and read back by mLazyReportId; routed launches use the "id"
         * key on mInjectedReportId instead.
         */
        private const val ARG_REPORT_ID = "reportId"

        @JvmStatic
        fun launch(context: Context, reportId: String) {
            val intent = Intent(context, ResearchDetailActivity::class.java)
            intent.putExtra(ARG_REPORT_ID, reportId)
            context.startActivity(intent)
        }
    }

    /**
     * Filled by ARouter.inject in initView from the routed "id" parameter; it stays null when the
     * activity was started through launch.
     */
    @Autowired(name = "id")
    @JvmField
    var mInjectedReportId: String? = null

    private val mViewModel by lazy { getViewModel(ResearchDetailViewModel::class.java) }
    /**
     * Delegate keyed by ARG_REPORT_ID, the key launch writes; it is read only when getReportId
     * finds no injected id.
     */
    private val mLazyReportId: String by extraStringNotNull(ARG_REPORT_ID)
    /**
     * Set only in observeLiveData on a successful result with non-null data; doShare checks
     * isInitialized before reading it.
     */
    private lateinit var mResearchItem: ResearchItem

    /**
     * Example: a routed open with id "42" yields "42" even if an extra is present; launch(context,
     * "7") leaves the injected field null and yields "7".
     */
    private fun getReportId():String = mInjectedReportId ?: mLazyReportId

    override fun getLayoutId(): Int = R.layout.activity_research_detail

    override fun initView() {
        super.initView()
        // Injection must run before getReportId() is called. Otherwise mInjectedReportId stays
        // null and only the intent extra is used.
        ARouter.getInstance().inject(this)
    }

    override fun initData() {
        super.initData()
        // The fetch starts before observing. LiveData hands its latest value to a new active
        // observer, so a result posted in between is still received.
        fetchData()
        observeLiveData()
    }

    private fun observeLiveData() {
        mViewModel.mResultResearchDetail.observe(this, Observer {
            // Failed results are ignored. A success with null data clears binding.item but leaves
            // mResearchItem and the rendered HTML unchanged.
            if (it.isSuccess) {
                binding.item = it.data
                it.data?.let { item -> mResearchItem = item }
                it.data?.content?.let { content ->
                    binding.tvContent.setHtml(
                        content, HtmlHttpImageGetter(binding.tvContent)
                    )
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_research_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Returning true marks the share item as handled; every other item goes to the default
        // handling.
        if (item != null && item.itemId == R.id.share) {
            doShare()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun doShare() {
        val shareContent = View.inflate(
            this,
            R.layout.share_research_detail_layout,
            null
        )
        // Before the first successful fetch there is nothing to draw, so a toast is shown instead
        // of the dialog.
        if (this::mResearchItem.isInitialized) {
            val researchItem = mResearchItem
            shareContent.findViewById<TextView>(R.id.tv_title).text = researchItem.title
            shareContent.findViewById<TextView>(R.id.tv_author).text = researchItem.author
            shareContent.findViewById<TextView>(R.id.tv_brief).text = researchItem.brief
            shareContent.findViewById<TextView>(R.id.tv_crate_time).text = researchItem.createdAt
            shareContent.findViewById<HtmlTextView>(R.id.tv_content)
                .setHtml(researchItem.content, HtmlHttpImageGetter(shareContent.findViewById(R.id.tv_content)))
            // QRCode
            val qrCodeContent = UserCache.getQRCodeUrl()
            // The QR code encodes the URL from UserCache.getQRCodeUrl, which does not depend on
            // this report.
            val qrCode = generateQRCodeBitmap(qrCodeContent)
            shareContent.findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(qrCode)
            val shareContentBitmap = createShareBitmap(
                shareContent,
                getScreenWidth(),
                shareContent.height
            )
            // The dialog receives only the rendered bitmap of the filled-in share layout.
            val shareDialog = ShareDialog(this, false)
            shareDialog.setShareBitmap(shareContentBitmap)
            shareDialog.show()
        } else {
            toast(getString(R.string.str_no_share_data))
        }
    }

    private fun fetchData() {
        // Called from initData, after initView has run ARouter injection.
        mViewModel.fetchReportDetail(getReportId())
    }
}
