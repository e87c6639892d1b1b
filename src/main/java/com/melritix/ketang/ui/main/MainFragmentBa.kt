/*
 * Shows the main_fragment layout in a plain Fragment and, once its activity is created, obtains a
 * MainViewModel scoped to this fragment through ViewModelProviders.
 */
package com.melritix.ketang.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.melritix.ketang.R

class MainFragmentBa : Fragment() {

    private lateinit var viewModel: MainViewModel

    companion object {
        fun newInstance() = MainFragmentBa()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.main_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The instance is kept across configuration changes of this fragment.
        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

}
