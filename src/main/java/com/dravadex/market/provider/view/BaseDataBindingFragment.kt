/*
 * Gives fragments a data-binding object for the layout named by getLayoutId(), created in
 * onCreateView and exposed through binding.
 */
package com.dravadex.market.provider.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.melritix.common.ui.fragment.BaseFragment

abstract class BaseDataBindingFragment<T : ViewDataBinding> : BaseFragment() {

    lateinit var binding: T
        protected set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container, then binds it; the !! throws if the layout
        // has no data-binding root.
        binding = DataBindingUtil.bind(inflater.inflate(getLayoutId(), container, false))!!
        return binding.root
    }

}
