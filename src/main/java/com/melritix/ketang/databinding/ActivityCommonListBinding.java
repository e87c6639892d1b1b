/*
 * Gives typed access to the common list layout. It holds the recycler and toolbar views and one
 * bindable VideoColumnViewModel, whose setter a subclass implements. The inflate overloads load
 * R.layout.activity_common_list through inflateInternal, using the default component when none is
 * given. bind wraps a view already inflated from that layout.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.common.widgets.EnhanceRecyclerView;
import com.melritix.ketang.R;
import com.melritix.ketang.ui.column.viewmodel.VideoColumnViewModel;

public abstract class ActivityCommonListBinding extends ViewDataBinding {
  @NonNull
  public final EnhanceRecyclerView recycler;

  @NonNull
  public final View toolbarLayout;

  /**
   * Read back by getVm; null until the subclass's setVm stores a view model.
   */
  @Bindable
  protected VideoColumnViewModel mVm;

  /**
   * The view arguments come from the inflated hierarchy in parameter order; _localFieldCount sizes
   * the observable registration slots.
   */
  protected ActivityCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnhanceRecyclerView recycler, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setVm(@Nullable VideoColumnViewModel vm);

  @Nullable
  public VideoColumnViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that all inflate paths share the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonListBinding>inflateInternal(inflater, R.layout.activity_common_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the returned root view detached, with no parent layout params.
    return ViewDataBinding.<ActivityCommonListBinding>inflateInternal(inflater, R.layout.activity_common_list, null, false, component);
  }

  @NonNull
  public static ActivityCommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_common_list.
    return (ActivityCommonListBinding)bind(component, view, R.layout.activity_common_list);
  }
}
