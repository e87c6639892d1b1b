/*
 * Collects a user's name, company and position and submits them as a profile update, returning a
 * result to whichever activity or fragment launched it. The layout gets this activity as click
 * presenter and the view model as data source, so the form values live in the view model's
 * observable fields. A commit click validates those fields and asks the view model to submit. The
 * success result is observed here to update the local user cache, set RESULT_OK and close.
 */
package com.melritix.ketang.ui.profile

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.toast
import com.melritix.common.ui.Presenter
import com.melritix.common.ui.activity.BaseDataBindingActivity
import com.melritix.ketang.R
import com.melritix.ketang.databinding.ActivityCompleteProfileBinding
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.ui.profile.viewmodel.CompleteProfileViewModel
import com.melritix.ketang.webview.H5Activity

class CompleteProfileActivity : BaseDataBindingActivity<ActivityCompleteProfileBinding>(),
    Presenter {
    private val mViewModel by lazy {
        getViewModel(CompleteProfileViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_complete_profile
    }

    override fun initView() {
        super.initView()

        binding.presenter = this
        binding.vm = mViewModel
    }

    override fun initData() {
        super.initData()
        // Prefills the mobile field from the cache before any input; it is the only field
        // prefilled here.
        mViewModel.mobileBinding.set(UserCache.getMobile())

        // Only a successful result is acted on; on failure this observer does nothing, so the form
        // stays open.
        mViewModel.resultData.observe(this, Observer {
            if (it.isSuccess) {
                it.data?.let {
                    // The data holds the values that were submitted, so the cache receives what
                    // the user entered.
                    UserCache.updateUserInfo(it.realName, it.company, it.position)
                }
                toast("提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_commit -> {
                if (checkComplete()) {
                    mViewModel.fetchModifyProfile()
                }
            }
            R.id.tv_policy -> {
                H5Activity.launch(this, "http://app.example:8080/user/liveAgreement", "直播采集信息说明")
            }
        }
    }

    /**
     * Checks name, company and position in that order and toasts only about the first empty one;
     * null counts as empty, but whitespace-only text passes.
     */
    private fun checkComplete(): Boolean {
        return if (TextUtils.isEmpty(mViewModel.realNameBinding.get())) {
            toast("请输入姓名")
            false
        } else if (TextUtils.isEmpty(mViewModel.companyBinding.get())) {
            toast("请输入公司")
            false
        } else if (TextUtils.isEmpty(mViewModel.positionBinding.get())) {
            toast("请输入职位")
            false
        } else {
            true
        }
    }


    companion object {
        /**
         * With the default reqCode of 0, the caller gets RESULT_OK only after a successful submit
         * closes this screen.
         */
        fun launch(activity: Activity, reqCode: Int = 0) {
            activity.startActivityForResult(Intent(activity, CompleteProfileActivity::class.java), reqCode)
        }

        fun launch(fragment: Fragment, reqCode: Int = 0) {
            fragment.startActivityForResult(Intent(fragment.context, CompleteProfileActivity::class.java), reqCode)
        }
    }

}
