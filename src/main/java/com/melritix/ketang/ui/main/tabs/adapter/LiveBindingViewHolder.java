/*
 * Binds a row through data binding by setting the wrapper's course item as the layout's item
 * variable, with no click handling. onBind needs the holder to be built with the ViewDataBinding
 * constructor, since the View constructor leaves binding null.
 */
package com.melritix.ketang.ui.main.tabs.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melritix.common.widgets.RecyclerAdapter;
import com.melritix.ketang.BR;
import com.melritix.ketang.model.protocol.resp.HomeWrapItem;

public class LiveBindingViewHolder extends RecyclerAdapter.ViewHolder<HomeWrapItem> {
    private int viewType;
    private ViewDataBinding binding;

    public LiveBindingViewHolder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
    }

    public LiveBindingViewHolder(ViewDataBinding binding, int viewType) {
        super(binding.getRoot());
        this.viewType = viewType;
        this.binding = binding;
    }

    public int getViewType() {
        return viewType;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void onBind(HomeWrapItem data) {
        binding.setVariable(BR.item, data.getCouseItem());

        binding.executePendingBindings();
    }
}
