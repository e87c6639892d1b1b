/*
 * Declares the views and bindable variables of the activity_instructor_detail layout, plus
 * factories that inflate that layout or bind an existing view to it. A subclass receives the view
 * references through the constructor and implements the two setters. Every static inflate and bind
 * overload ends in ViewDataBinding, passing the default DataBindingComponent when none is given.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melritix.ketang.R;
import com.melritix.ketang.model.protocol.resp.InstructorDetail;
import com.melritix.ketang.ui.course.viewmodel.InstructorDetailViewModel;

public abstract class ActivityInstructorDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected InstructorDetailViewModel mVm;

  @Bindable
  protected InstructorDetail mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass needs. The views arrive
   * already cast and are stored once into final fields.
   */
  protected ActivityInstructorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivBack, RecyclerView recycler, TextView tvBrief, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.tvBrief = tvBrief;
    this.tvName = tvName;
  }

  public abstract void setVm(@Nullable InstructorDetailViewModel vm);

  @Nullable
  public InstructorDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable InstructorDetail item);

  @Nullable
  public InstructorDetail getItem() {
    return mItem;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityInstructorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstructorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id tells inflateInternal which binding to create and cast.
    return ViewDataBinding.<ActivityInstructorDetailBinding>inflateInternal(inflater, R.layout.activity_instructor_detail, null, false, component);
  }

  @NonNull
  public static ActivityInstructorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstructorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityInstructorDetailBinding>inflateInternal(inflater, R.layout.activity_instructor_detail, parent, attachToParent, component);
  }

  /**
   * Binds a view that was already inflated from activity_instructor_detail.
   */
  public static ActivityInstructorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstructorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is keyed to this layout id.
    return (ActivityInstructorDetailBinding)bind(component, view, R.layout.activity_instructor_detail);
  }
}
