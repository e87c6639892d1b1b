/*
 * Gets the ViewModel of class c scoped to this fragment through ViewModelProviders.
 */
package com.melritix.common.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

fun <T : ViewModel> Fragment.getViewModel(c: Class<T>): T = ViewModelProviders.of(this).get(c)
