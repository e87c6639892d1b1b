/*
 * Abstract binding for the activity_my_course layout. It exposes an EnhanceRecyclerView and a
 * toolbar view and holds a MyCourseViewModel, while setVm is left to the concrete class. The
 * inflate and bind factories create or attach the binding. The overloads without a component fall
 * back to DataBindingUtil's default component, and the deprecated ones take it as an argument.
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
import com.melritix.ketang.ui.mine.viewmodel.MyCourseViewModel;

public abstract class ActivityMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final EnhanceRecyclerView recycler;

  @NonNull
  public final View toolbarLayout;

  @Bindable
  protected MyCourseViewModel mVm;

  /**
   * The subclass passes the recycler and toolbar it located, in that order, along with its
   * observed-field count.
   */
  protected ActivityMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnhanceRecyclerView recycler, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setVm(@Nullable MyCourseViewModel Vm);

  @Nullable
  public MyCourseViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied.
   */
  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, null, false, component);
  }

  /**
   * Attaches a binding for this layout id to an existing view instead of inflating a new one.
   */
  public static ActivityMyCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCourseBinding)bind(component, view, R.layout.activity_my_course);
  }
}
