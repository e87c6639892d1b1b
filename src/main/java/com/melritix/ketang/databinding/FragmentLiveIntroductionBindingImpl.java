package com.melritix.ketang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

/**
 * Binds the live introduction: title and time from detail, the follow button's text and colour
 * from two observed vm fields, and the related videos into llVideoColumns (bindVideoColumns).
 */
public class FragmentLiveIntroductionBindingImpl extends FragmentLiveIntroductionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id views take slots 5 and 6, after the root and the four bound views.
        sViewsWithIds.put(R.id.webview_live_detail, 5);
        sViewsWithIds.put(R.id.btn_see_more, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentLiveIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLiveIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is vm.mAttentionBtnTextBinding and 1 is
        // vm.mAttentionBtnColorBinding.
        super(bindingComponent, root, 2
            , (top.androidman.SuperButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[5]
            );
        this.btnAttention.setTag(null);
        this.llVideoColumns.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLiveTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind flag; every mask below includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 4 vm, 5 videos, 6 detail; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.melritix.ketang.ui.live.viewmodel.LiveIntroductionViewModel) variable);
        }
        else if (BR.videos == variableId) {
            setVideos((java.util.List<com.melritix.ketang.model.protocol.resp.VideoColumn>) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((com.melritix.ketang.model.protocol.resp.LiveDetailResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.melritix.ketang.ui.live.viewmodel.LiveIntroductionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 makes the next pass fetch both observable fields from the new vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setVideos(@Nullable java.util.List<com.melritix.ketang.model.protocol.resp.VideoColumn> Videos) {
        this.mVideos = Videos;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.videos);
        super.requestRebind();
    }
    public void setDetail(@Nullable com.melritix.ketang.model.protocol.resp.LiveDetailResp Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMAttentionBtnTextBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMAttentionBtnColorBinding((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMAttentionBtnTextBinding(androidx.databinding.ObservableField<java.lang.String> VmMAttentionBtnTextBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAttentionBtnColorBinding(androidx.databinding.ObservableField<java.lang.Integer> VmMAttentionBtnColorBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.mAttentionBtnTextBinding
        androidx.databinding.ObservableField<java.lang.String> vmMAttentionBtnTextBinding = null;
        // vm.mAttentionBtnTextBinding.get()
        java.lang.String vmMAttentionBtnTextBindingGet = null;
        // vm.mAttentionBtnColorBinding
        androidx.databinding.ObservableField<java.lang.Integer> vmMAttentionBtnColorBinding = null;
        // vm.mAttentionBtnColorBinding.get()
        java.lang.Integer vmMAttentionBtnColorBindingGet = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.mAttentionBtnColorBinding.get())
        int androidxDatabindingViewDataBindingSafeUnboxVmMAttentionBtnColorBindingGet = 0;
        // vm
        com.melritix.ketang.ui.live.viewmodel.LiveIntroductionViewModel vm = mVm;
        // videos
        java.util.List<com.melritix.ketang.model.protocol.resp.VideoColumn> videos = mVideos;
        // detail
        com.melritix.ketang.model.protocol.resp.LiveDetailResp detail = mDetail;
        // detail.title
        java.lang.String detailTitle = null;
        // detail.formatLiveTime
        java.lang.String detailFormatLiveTime = null;

        // 0x27 = text field, colour field, vm or full rebind.
        if ((dirtyFlags & 0x27L) != 0) {


                if ((dirtyFlags & 0x25L) != 0) {

                        if (vm != null) {
                            // read vm.mAttentionBtnTextBinding
                            vmMAttentionBtnTextBinding = vm.getMAttentionBtnTextBinding();
                        }
                        updateRegistration(0, vmMAttentionBtnTextBinding);

                        if (vmMAttentionBtnTextBinding != null) {
                            // read vm.mAttentionBtnTextBinding.get()
                            vmMAttentionBtnTextBindingGet = vmMAttentionBtnTextBinding.get();
                        }
                }
                if ((dirtyFlags & 0x26L) != 0) {

                        if (vm != null) {
                            // read vm.mAttentionBtnColorBinding
                            vmMAttentionBtnColorBinding = vm.getMAttentionBtnColorBinding();
                        }
                        updateRegistration(1, vmMAttentionBtnColorBinding);

                        if (vmMAttentionBtnColorBinding != null) {
                            // read vm.mAttentionBtnColorBinding.get()
                            vmMAttentionBtnColorBindingGet = vmMAttentionBtnColorBinding.get();
                        }


                        // A null colour unboxes to 0, which the adapter treats as "keep the
                        // current colour".
                        androidxDatabindingViewDataBindingSafeUnboxVmMAttentionBtnColorBindingGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMAttentionBtnColorBindingGet);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                if (detail != null) {
                    // read detail.title
                    detailTitle = detail.getTitle();
                    // read detail.formatLiveTime
                    detailFormatLiveTime = detail.getFormatLiveTime();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingSuperButtonText(this.btnAttention, vmMAttentionBtnTextBindingGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingSuperButtonBgColor(this.btnAttention, androidxDatabindingViewDataBindingSafeUnboxVmMAttentionBtnColorBindingGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The adapter adds a row per video after the section's header, so it runs only when
            // videos is set (or on the first pass, with null, which hides the section).
            com.melritix.ketang.binding.CustomBindingAdaptersKt.addVideoColumns(this.llVideoColumns, videos);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveTime, detailFormatLiveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, detailTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mAttentionBtnTextBinding
        flag 1 (0x2L): vm.mAttentionBtnColorBinding
        flag 2 (0x4L): vm
        flag 3 (0x8L): videos
        flag 4 (0x10L): detail
        flag 5 (0x20L): null
    flag mapping end*/
}
