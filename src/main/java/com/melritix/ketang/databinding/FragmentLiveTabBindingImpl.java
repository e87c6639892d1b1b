/*
 * Implements the live tab binding, whose only data path is the liveItems list. Setting the list
 * marks bit 0x1 and requests a rebind, and executeBindings then hands the list to addLiveItems
 * with the inner LinearLayout mboundView1 as its target. Bit 0x2 marks full invalidation, which
 * runs the same call. No observable fields are registered, so changes inside the list after it is
 * set are not seen until setLiveItems or invalidateAll runs again.
 */
package com.melritix.ketang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

public class FragmentLiveTabBindingImpl extends FragmentLiveTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 2 to 8 are positions in the bindings array from mapBindings, read back by the
        // constructor casts. Indexes 0 and 1 hold the two LinearLayouts.
        sViewsWithIds.put(R.id.layout_toolbar, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.ll_mainContent, 4);
        sViewsWithIds.put(R.id.sl_root, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.stateView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Property field
    private long mDirtyFlags = -1L;

    public FragmentLiveTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indexes 0 to 8, one for each view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLiveTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange below can return false for every id.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.melritix.ketang.widget.sticky.ScrollableLayout) bindings[5]
            , (com.melritix.common.widgets.StateView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either bit passes the 0x3 mask in executeBindings, so a full invalidation
                // reapplies the current list.
                mDirtyFlags = 0x2L;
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
        // Any other BR id returns false. A value that is not a List fails the cast.
        if (BR.liveItems == variableId) {
            setLiveItems((java.util.List<com.melritix.ketang.model.protocol.resp.LiveItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveItems(@Nullable java.util.List<com.melritix.ketang.model.protocol.resp.LiveItem> LiveItems) {
        this.mLiveItems = LiveItems;
        synchronized(this) {
            // The bit is set even when the same list is passed again, so re-setting the list
            // forces addLiveItems to run once more.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveItems);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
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
        // liveItems
        java.util.List<com.melritix.ketang.model.protocol.resp.LiveItem> liveItems = mLiveItems;

        // Runs for a new list or a full invalidation. A null list is passed on to addLiveItems as
        // it is.
        if ((dirtyFlags & 0x3L) != 0) {

            com.melritix.ketang.binding.CustomBindingAdaptersKt.addLiveItems(this.mboundView1, liveItems);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): liveItems
        flag 1 (0x2L): null
    flag mapping end*/
}
