/*
 * Shows the introduction for one live session, identified by the live id read from the fragment
 * arguments. It asks its own view model for the video column list and observes a detail LiveData
 * held by an activity-scoped LiveDetailViewModel. When the detail arrives, the fragment binds it,
 * loads its HTML into a WebView, and records the column id and attention flag. The attention
 * button sends a follow request for that column inside afterLogin. Each successful response
 * toggles the flag and refreshes the button's text and colour through the view model's binding
 * fields.
 */
package com.melritix.ketang.ui.live.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.melritix.common.extension.argumentsStringNotNull
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.toast
import com.melritix.ketang.R
import com.melritix.ketang.databinding.FragmentLiveIntroductionBinding
import com.melritix.ketang.ui.column.VideoColumnActivity
import com.melritix.ketang.ui.live.viewmodel.LiveDetailViewModel
import com.melritix.ketang.ui.live.viewmodel.LiveIntroductionViewModel
import com.melritix.ketang.utils.afterLogin
import com.dravadex.market.provider.view.BaseDataBindingFragment

import top.androidman.SuperButton

class LiveIntroductionFragment : BaseDataBindingFragment<FragmentLiveIntroductionBinding>() {

    companion object {
        private const val ARG_LIVE_ID = "liveId"
        /**
         * The id is stored under ARG_LIVE_ID, the same key mLiveId reads back; a String can go
         * through putSerializable because String is Serializable.
         */
        fun newInstance(liveId: String): LiveIntroductionFragment {
            return LiveIntroductionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_LIVE_ID, liveId)
                }
            }
        }
    }

    internal val mViewModel by lazy { getViewModel(LiveIntroductionViewModel::class.java) }
    /**
     * This view model is scoped to the host activity, so the detail LiveData is shared at activity
     * level; this fragment only observes it and never requests it.
     */
    private val mLiveDetailViewModel by lazy { ViewModelProviders.of(_mActivity).get(LiveDetailViewModel::class.java) }
    private val mLiveId by argumentsStringNotNull(ARG_LIVE_ID)

    /**
     * A value of 0 means not following, and any other value means following (see
     * changeAttentionBinding); it stays 0 until the detail arrives.
     */
    internal var mCurrentAttentionFlag: Int = 0
    /**
     * This stays null until the detail observer fills it, so a click before then shows a toast
     * instead of sending a request.
     */
    internal var mVideoColumnId: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_live_introduction

    override fun initView(root: View) {
        view!!.findViewById<SuperButton>(R.id.btn_attention)
            .setOnClickListener {
                afterLogin {
                    if (mVideoColumnId != null) {
                        mViewModel.fetchDoAttention(mVideoColumnId!!)
                    } else {
                        toast("专栏Id缺失")
                    }
                }
            }
        view!!.findViewById<TextView>(R.id.btn_see_more)
            .setOnClickListener {
                VideoColumnActivity.launchWithLiveId(_mActivity, mLiveId)
            }
        binding.vm = mViewModel
    }

    override fun initData() {
        super.initData()
        // Fetching before observing still works because LiveData hands its latest value to an
        // observer when that observer becomes active.
        fetchVideoColumn()
        observeLiveData()
    }

    private fun observeLiveData() {
        mLiveDetailViewModel.mLiveDetailLiveData.observe(this, Observer {
            if (it.isSuccess) {
                it.data?.apply {
                    mVideoColumnId = this.columnId
                    binding.detail = this
                    // 富文本html
                    getView()!!.findViewById<WebView>(R.id.webview_live_detail)
                        .loadDataWithBaseURL(null, this.detailInfo, "text/html", "UTF-8", null)
                    // In onPageFinished the view is remeasured with both specs set to UNSPECIFIED,
                    // so its measured size follows the loaded content rather than the parent's
                    // constraints.
                    getView()!!.findViewById<WebView>(R.id.webview_live_detail).webViewClient =
                        object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                view?.measure(
                                    View.MeasureSpec.makeMeasureSpec(
                                        0,
                                        View.MeasureSpec.UNSPECIFIED
                                    ),
                                    View.MeasureSpec.makeMeasureSpec(
                                        0,
                                        View.MeasureSpec.UNSPECIFIED
                                    )
                                )
                            }
                        }

                    // The server's flag replaces the local state, and passing true keeps the
                    // initial bind from showing a toast.
                    this@LiveIntroductionFragment.mCurrentAttentionFlag = this.attentionFlag
                    this@LiveIntroductionFragment.changeAttentionBinding(true)
                }
            }
        })

        mViewModel.mResultAttention.observe(this, Observer {
            if (it.isSuccess) {
                // This toggles between 0 and 1: (0+1)%2 gives 1 and (1+1)%2 gives 0.
                this.mCurrentAttentionFlag = (this.mCurrentAttentionFlag + 1) % 2
                changeAttentionBinding(false)
            }
        })

        mViewModel.mResultVideoColumns.observe(this, Observer {
            if (it.isSuccess) {
                binding.videos = it.data
            }
        })
    }

    /**
     * When isInit is false, the method also shows a toast confirming the new state before it
     * updates the button text and colour.
     */
    internal fun changeAttentionBinding(isInit: Boolean) {
        if (this.mCurrentAttentionFlag == 0) {
            if (!isInit) {
                toast("已取消关注")
            }
            this.mViewModel.mAttentionBtnTextBinding.set("关注")
            this.mViewModel.mAttentionBtnColorBinding.set(R.color.btn_attention_normal)
        } else {
            if (!isInit) {
                toast("已关注")
            }
            this.mViewModel.mAttentionBtnTextBinding.set("取消关注")
            this.mViewModel.mAttentionBtnColorBinding.set(R.color.btn_disabled)

        }
    }

    // Fetch
    private fun fetchVideoColumn() {
        // The result arrives through mResultVideoColumns, which the observer binds to
        // binding.videos only on success.
        mViewModel.fetchVideoColumn(mLiveId)
    }

}
