/*
 * Binds one home-feed row through data binding. onBind picks the course, live or research item
 * from the wrapper by its type and sets it as the layout's item variable. It then makes the row
 * root open the matching detail screen with that item's id. Clicks pass through the shared
 * ClickUtil debounce, so a tap on any row soon after another tap is ignored. onBind uses the
 * binding field, so only holders built with the ViewDataBinding constructor can be bound.
 */
package com.melritix.ketang.ui.main.tabs.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melritix.common.widgets.RecyclerAdapter;
import com.melritix.ketang.BR;
import com.melritix.ketang.model.protocol.resp.HomeItemEnum;
import com.melritix.ketang.model.protocol.resp.HomeWrapItem;
import com.melritix.ketang.ui.course.CourseDetailActivity;
import com.melritix.ketang.ui.live.LiveDetailActivity;
import com.melritix.ketang.ui.research.ResearchDetailActivity;
import com.melritix.ketang.utils.ClickUtil;

public class HomeBindingViewHolder extends RecyclerAdapter.ViewHolder<HomeWrapItem> {
    /**
     * Kept for callers through getViewType; onBind chooses its branch by the item's own type
     * instead.
     */
    private int viewType;
    private ViewDataBinding binding;

    public HomeBindingViewHolder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
    }

    public HomeBindingViewHolder(ViewDataBinding binding, int viewType) {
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
        // A type outside these three sets no variable and leaves whatever click listener the root
        // already has.
        if (data.getType() == HomeItemEnum.COURSE) {//课程
            binding.setVariable(BR.item, data.getCouseItem());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.checkClickEvent()) {
                        CourseDetailActivity.launch(binding.getRoot().getContext(), data.getCouseItem().getId());
                    }

                }
            });
        }else if (data.getType() == HomeItemEnum.LIVE) {//直播
            binding.setVariable(BR.item, data.getLiveItem());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.checkClickEvent()) {
                        LiveDetailActivity.launch(binding.getRoot().getContext(),data.getLiveItem().getId());
                    }
                }
            });
        } else if (data.getType() == HomeItemEnum.RESEARCH) {//教研
            binding.setVariable(BR.item, data.getResearchItem());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.checkClickEvent()) {
                        ResearchDetailActivity.launch(binding.getRoot().getContext(),data.getResearchItem().getId());
                    }
                }
            });
        }
        // Applies the new variable now rather than on the next frame, so a recycled row does not
        // show the previous item's values.
        binding.executePendingBindings();
    }
}
