/*
 * Gives callers typed access to a favourite-course row and its CollectCourseItem. Every inflate
 * and bind overload ends in a ViewDataBinding call with R.layout.item_my_collect_course, and the
 * Impl subclass hands its views to the constructor. setItem there stores mItem and requests a
 * rebind. executeBindings reads mItem later, so the views change only when that pending bind runs.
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

import com.melritix.ketang.R;
import com.melritix.ketang.model.protocol.resp.CollectCourseItem;

/**
 * Binding for R.layout.item_my_collect_course: cover, name and time of a favourite course, from one
 * bindable CollectCourseItem.
 */
public abstract class ItemMyCollectCourseBinding extends ViewDataBinding {
  /**
   * Taken from mapBindings slot 1; executeBindings loads thumbnailUrl into it with the square
   * placeholder.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected CollectCourseItem mItem;

  /**
   * Views arrive in field order, which for this row matches layout slots 1, 2 and 3.
   */
  protected ItemMyCollectCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvCourseName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvCourseName = tvCourseName;
    this.tvTime = tvTime;
  }

  /**
   * Stores the favourite course and schedules a rebind.
   */
  public abstract void setItem(@Nullable CollectCourseItem item);

  /**
   * Null before the first setItem and after setItem(null); a null item binds null text and a null
   * image url.
   */
  @Nullable
  public CollectCourseItem getItem() {
    return mItem;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters, and attachToRoot true also adds the
   * row to it.
   */
  @NonNull
  public static ItemMyCollectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCollectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCollectCourseBinding>inflateInternal(inflater, R.layout.item_my_collect_course, root, attachToRoot, component);
  }

  /**
   * There is no parent, so no layout parameters come from one.
   */
  @NonNull
  public static ItemMyCollectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCollectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyCollectCourseBinding>inflateInternal(inflater, R.layout.item_my_collect_course, null, false, component);
  }

  @NonNull
  public static ItemMyCollectCourseBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_my_collect_course layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCollectCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyCollectCourseBinding)bind(component, view, R.layout.item_my_collect_course);
  }
}
