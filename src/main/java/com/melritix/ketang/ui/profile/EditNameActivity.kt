/*
 * Lets the user change their nickname. The caller's nickname extra fills the view model's bound
 * field. The save menu item asks the view model to submit the new name. A successful result is
 * written to UserCache and handed back to the caller with RESULT_OK, and then the screen closes.
 */
package com.melritix.ketang.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.lifecycle.Observer
import com.melritix.common.extension.extraString
import com.melritix.common.extension.getViewModel
import com.melritix.common.ui.activity.BaseDataBindingActivity
import com.melritix.ketang.R
import com.melritix.ketang.databinding.ActivityEditNameBinding
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.ui.profile.viewmodel.EditNameViewModel

class EditNameActivity : BaseDataBindingActivity<ActivityEditNameBinding>() {

    private val mViewModel: EditNameViewModel by lazy { getViewModel(EditNameViewModel::class.java) }

    val nickname: String? by extraString(ARG_NICKNAME)

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_name
    }

    override fun initView() {
        super.initView()
        binding.vm = mViewModel

        configLoadingWithViewModel(mViewModel)
    }

    override fun initData() {
        super.initData()
        nickname?.let {
            mViewModel.mNicknameBinding.set(it)
            // This pushes the bound value into the EditText right away, so the length read on the
            // next line is the new text's length and the cursor lands after its last character.
            binding.executePendingBindings()
            findViewById<EditText>(R.id.et_nickname).setSelection(findViewById<EditText>(R.id.et_nickname).length())
        }
        observeLiveData()
    }

    private fun observeLiveData() {
        // A failed result, or a success whose data is null, changes nothing and leaves the screen
        // open so the user can try again.
        mViewModel.mResultLiveData.observe(this, Observer {
            if (it.isSuccess) {
                it.data?.apply {
                    // 更新缓存名称
                    UserCache.updateNickname(this)
                    // 修改成功，进行回调
                    val intent = Intent()
                    // The same key carries the new name back, and UserProfileActivity reads it in
                    // its REQUEST_SET_NAME branch.
                    intent.putExtra(ARG_NICKNAME, this)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })

    }

    companion object {

        const val ARG_NICKNAME = "nickname"

        /**
         * The context is cast to Activity because of startActivityForResult, so a non-Activity
         * context throws here. A null nickname leaves the extra out, and the field starts empty.
         */
        fun launch(context: Context, nickName: String?) {
            (context as Activity).startActivityForResult(Intent(context, EditNameActivity::class.java).apply {
                nickName?.let {
                    putExtra(ARG_NICKNAME, it)
                }
            }, UserProfileActivity.REQUEST_SET_NAME)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_setting_nickname, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Saving only starts the request. The screen closes later, from the result observer, and
        // only on success.
        if (item?.itemId == R.id.save) {
            mViewModel.doModifyNickName()
        }
        return super.onOptionsItemSelected(item)
    }

}
