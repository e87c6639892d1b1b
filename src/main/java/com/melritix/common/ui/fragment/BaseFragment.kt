package com.melritix.common.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.yokeyword.fragmentation.SupportFragment

/**
 * fragment基类
 *
 * The view is inflated from getLayoutId(). Once it is attached (view and requireView() work),
 * initView and then initData run, on every view creation. onFirstVisible runs once per instance,
 * on the first onSupportVisible.
 */
abstract class BaseFragment : SupportFragment() {

    private var isFirstVisible = true

    /**
     * 布局id
     */
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isFirstVisible) {
            isFirstVisible = false
            onFirstVisible()
        }
    }

    /**
     * init all views and add events
     */
    open fun initView(root: View) {

    }

    /**
     * 初始化数据
     */
    open fun initData() {

    }

    /**
     * 第一次对用户可见
     */
    open fun onFirstVisible() {

    }
}
