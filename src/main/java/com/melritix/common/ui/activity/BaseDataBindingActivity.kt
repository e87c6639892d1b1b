/*
 * Sets the content view through DataBindingUtil and keeps the generated binding, which subclasses
 * can use from beforeViewInit onward.
 */
package com.melritix.common.ui.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDataBindingActivity<T : ViewDataBinding> : BaseActivity() {

    protected lateinit var binding: T

    override fun initWindows() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }

}
