/*
 * Shows one activity's details and lets the user sign up for it, either directly when the activity
 * is free or through PayDialogActivity when it is paid. The id comes from the ARouter-injected
 * "id" extra when present, otherwise from the "activityId" extra that launch sets. fetchData reads
 * mActivityId, so the injection in initView has to happen before any fetch. The detail observer
 * fills the name, price and free flag that the sign button uses. A successful free sign-up, or a
 * RESULT_OK from the pay request, triggers a refetch.
 */
package com.melritix.ketang.ui.activity

import com.melritix.ketang.router.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.melritix.common.extension.extraStringNotNull
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.toast
import com.melritix.common.ui.Presenter
import com.melritix.common.ui.activity.BaseDataBindingActivity
import com.melritix.ketang.R
import com.melritix.ketang.databinding.ActivityActivityDetailBinding
import com.melritix.ketang.ui.activity.viewmodel.ActivityDetailViewModel
import com.melritix.ketang.ui.pay.PayConstants
import com.melritix.ketang.ui.pay.PayDialogActivity
import com.umeng.socialize.UMShareAPI
import kotlinx.android.synthetic.main.activity_activity_detail.*

/**
 *
 * 说明: 活动详情界面
 *
 */
@Route(path = RouterHelper.ACTIVITY_DETAIL_SCHEME)
class ActivityDetailActivity : BaseDataBindingActivity<ActivityActivityDetailBinding>(), Presenter {

    private val mViewModel by lazy { getViewModel(ActivityDetailViewModel::class.java) }
    private val mLazyActivityId: String by extraStringNotNull(ARG_ACTIVITY_ID)
    @JvmField // Written by the ARouter syringe
    var mInjectedActivityId: String? = null
    private var mIsFree = false
    // lateinit: assigned only in the detail observer, and read when the paid sign-up path opens
    // the pay dialog.
    private lateinit var mActivityName: String
    private lateinit var mActivityPrice: String

    // Evaluated on each read: the injected route value wins, and only when it is null does the
    // getter fall back to the "activityId" extra delegate.
    private val mActivityId: String
        get() = mInjectedActivityId ?: mLazyActivityId


    companion object {
        private const val ARG_ACTIVITY_ID = "activityId"

        fun launch(context: Context, activityId: String) {
            with(Intent(context, ActivityDetailActivity::class.java)) {
                putExtra(ARG_ACTIVITY_ID, activityId)
                context.startActivity(this)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The view model's sign check runs first; isInputInfoValid is evaluated only when that
            // check passes, and both must be true to continue.
            R.id.btn_sign -> if (mViewModel.checkCanSign() && isInputInfoValid()) {
                if (mIsFree) {
                    mViewModel.fetchSignup(mActivityId)
                } else {
                    PayDialogActivity.launchForPayActivity(this, mActivityId, mViewModel.getCurrentPhone(), mViewModel.getCurrentName(),
                            mActivityName, mActivityPrice)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Fills mInjectedActivityId from the route's "id" extra, so it must precede fetchData
        // reading mActivityId.
        ARouter.getInstance().inject(this)
        initStateView()
        binding.presenter = this
        binding.vm = mViewModel
    }

    private fun initStateView() {
        // Shows the loading state over the root layout until the detail observer calls triggerOk
        // or triggerError.
        stateView.bind(sl_root)
        stateView.triggerLoading()
    }

    override fun initData() {
        super.initData()
        fetchData()
        observeLiveData()
    }

    private fun observeLiveData() {
        mViewModel.mResultActivityDetail.observe(this, Observer {
            if (!it.isSuccess) {
                stateView.triggerError(it.errMsg)
            } else {
                stateView.triggerOk()
                binding.item = it.data

                // Name, price and free flag change only when the response carries data.
                it?.data?.let { data ->
                    mActivityName = data.activityName
                    mActivityPrice = data.price
                    // A freeFlag of 0 marks the activity free; any other value sends sign-up
                    // through the pay dialog.
                    mIsFree = data.freeFlag == 0
                }
            }
        })

        // Only success is handled: the returned message is toasted and the details are reloaded,
        // while failures produce no feedback here.
        mViewModel.mResultSignupFreeActivity.observe(this, Observer {
            if (it.isSuccess) {
                toast(it.data)
                fetchData()
            }
        })
    }

    private fun fetchData() {
        mViewModel.fetchActivityDetal(mActivityId)
    }

    private fun isInputInfoValid(): Boolean {
        return mViewModel.isInputInfoValid()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to UMShareAPI so its share flows get their callbacks, whatever the
        // request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK coming back for the activity-pay request reloads the details.
        if (resultCode == Activity.RESULT_OK && requestCode == PayConstants.REQUEST_CODE_ACTIVITY_PAY) {
            fetchData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_activity_detail
    }
}
