/*
 * Abstract binding for the activity_my_collect_course layout. It holds the toolbar view and the
 * MyCollectCourseViewModel variable, and leaves setVm to the concrete class. Static factories
 * either inflate the layout or attach to an existing view. The overloads without a component use
 * DataBindingUtil's default component, while the deprecated ones accept it explicitly.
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

import com.melritix.ketang.R;
import com.melritix.ketang.ui.mine.viewmodel.MyCollectCourseViewModel;

public abstract class ActivityMyCollectCourseBinding extends ViewDataBinding {
  @NonNull
  public final View toolbarLayout;

  @Bindable
  protected MyCollectCourseViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass may watch; toolbarLayout is the view the
   * subclass located in the layout.
   */
  protected ActivityMyCollectCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setVm(@Nullable MyCollectCourseViewModel Vm);

  @Nullable
  public MyCollectCourseViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static ActivityMyCollectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectCourseBinding>inflateInternal(inflater, R.layout.activity_my_collect_course, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from one.
   */
  @NonNull
  public static ActivityMyCollectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectCourseBinding>inflateInternal(inflater, R.layout.activity_my_collect_course, null, false, component);
  }

  /**
   * Builds the binding for this layout id over an already inflated view instead of inflating a new
   * one.
   */
  public static ActivityMyCollectCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCollectCourseBinding)bind(component, view, R.layout.activity_my_collect_course);
  }
}
