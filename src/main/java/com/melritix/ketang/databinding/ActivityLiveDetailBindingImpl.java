/*
 * Implements ActivityLiveDetailBinding for activity_live_detail by locating and storing nine
 * views: the root plus eight id-mapped ones. No view carries a binding expression, so
 * executeBindings only consumes the dirty bits and setVm just stores the view model.
 * hasPendingBindings reports true from construction until that first pass clears the flags.
 */
package com.melritix.ketang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

public class ActivityLiveDetailBindingImpl extends ActivityLiveDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Every non-root view is found by id. Slots 1 to 8 follow this order, and slot 0 is the root.
    sViewsWithIds.put(R.id.cl_player_area, 1);
    sViewsWithIds.put(R.id.player_view, 2);
    sViewsWithIds.put(R.id.iv_share, 3);
    sViewsWithIds.put(R.id.cl_content, 4);
    sViewsWithIds.put(R.id.tabLayout, 5);
    sViewsWithIds.put(R.id.btn_subscribe, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
    sViewsWithIds.put(R.id.stateView, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
  flag mapping end*/

  public ActivityLiveDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityLiveDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots. The views are passed in the order the base constructor expects, which
    // differs from slot order; for example, btnSubscribe comes from slot 6.
    super(bindingComponent, root, 0
            , (top.androidman.SuperButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.melritix.ketang.widget.LiveStandardGSYVideoPlayer) bindings[2]
            , (com.melritix.common.widgets.StateView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 means full invalidation. It keeps hasPendingBindings true until executeBindings
        // runs.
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
    // Only BR.vm belongs to this layout. Any other id returns false.
    if (BR.vm == variableId) {
      setVm((com.melritix.ketang.ui.live.viewmodel.LiveDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.melritix.ketang.ui.live.viewmodel.LiveDetailViewModel Vm) {
    // Sets no dirty bit and requests no rebind, because nothing in the views depends on the view
    // model.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty because no observable is ever registered.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the whole pass. Without it, hasPendingBindings would keep returning
      // true.
      mDirtyFlags = 0;
    }
  }
}
