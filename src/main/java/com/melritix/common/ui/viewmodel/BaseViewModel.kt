/*
 * Base ViewModel with a loading flag event that showLoading and dismissLoading set to true and
 * false, plus a paging counter that is reset, stepped and read alongside a fixed page size of 10.
 */
package com.melritix.common.ui.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    //显示弹窗
    val loadingEvent = SingleLiveEvent<Boolean>()
    //当前页数
    var current = 0

    fun showLoading() {
        loadingEvent.value = true
    }

    fun dismissLoading() {
        loadingEvent.value = false
    }

    fun resetPageIndex() {
        current = 0
    }

    fun increasePageIndex() {
        current ++
    }

    fun decrement() {
        current --
    }

    fun getCurrentPageIndex(): Int {
        return current
    }

    //页显示数量
    fun getPageSize(): Int {
        return 10
    }
}
