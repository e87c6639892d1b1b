/*
 * Implements ActivityInstructorDetailBinding for activity_instructor_detail by locating six views.
 * When an InstructorDetail item is set, it copies the item's avatar URL, name and brief into the
 * avatar image and two text views. setItem marks a dirty bit and requests a rebind;
 * executeBindings then takes the bits and updates the views. The view model is stored but feeds no
 * view, and no observable fields are registered.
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

public class ActivityInstructorDetailBindingImpl extends ActivityInstructorDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The back button and the list have no binding expression and take slots 4 and 5. The root
    // sits in slot 0 and the bound views in slots 1 to 3.
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.recycler, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): item
      flag 2 (0x4L): null
  flag mapping end*/

  public ActivityInstructorDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, numbered 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityInstructorDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, which is why onFieldChange below never matches a field.
    super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
    this.ivAvatar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBrief.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x4 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // BR.vm and BR.item are accepted. Any other id returns false.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.melritix.ketang.ui.course.viewmodel.InstructorDetailViewModel) variable);
    }
    else if (BR.item == variableId) {
      setItem((com.melritix.ketang.model.protocol.resp.InstructorDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.melritix.ketang.ui.course.viewmodel.InstructorDetailViewModel Vm) {
    // Stores the reference only. It sets no dirty bit and requests no rebind, since
    // executeBindings reads nothing from the view model.
    this.mVm = Vm;
  }

  public void setItem(@Nullable com.melritix.ketang.model.protocol.resp.InstructorDetail Item) {
    this.mItem = Item;
    synchronized(this) {
        // Example: after setItem the flags are 0x2, and 0x2 & 0x6 is non-zero, so the next pass
        // rereads all three item fields.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    // item.name
    java.lang.String itemName = null;
    // item
    com.melritix.ketang.model.protocol.resp.InstructorDetail item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item.instructorBrief
    java.lang.String itemInstructorBrief = null;
    // item.avatarUrl
    java.lang.String itemAvatarUrl = null;

    // Mask 0x6 means the item changed or there was a full invalidation. Bit 0x1 (vm) alone never
    // triggers work.
    if ((dirtyFlags & 0x6L) != 0) {



        // read item != null
        itemJavaLangObjectNull = (item) != (null);
        // A null item leaves all three strings null, and those nulls are passed to the image and
        // text adapters.
        if (itemJavaLangObjectNull) {
            // read item.avatarUrl
            itemAvatarUrl = item.getAvatarUrl();
            // read item.name
            itemName = item.getName();
            // read item.instructorBrief
            itemInstructorBrief = item.getInstructorBrief();
        }
    }

    if ((dirtyFlags & 0x6L) != 0) {

      // Called on every pass in which the item or invalidation bit is set, even with a null URL.
      com.melritix.common.binding.BindingAdaptersKt.bindCircleImage(this.ivAvatar, itemAvatarUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrief, itemInstructorBrief);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
    }
  }
}
