/*
 * Gives typed access to the cover image and time text of the item_instructor_course layout and to
 * the CourseItem shown there. The static inflate and bind methods create an instance or attach one
 * to an existing view through ViewDataBinding. Overloads without a component forward to the
 * deprecated ones with DataBindingUtil's default component. setItem is left to a subclass that
 * writes the item into the views.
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
import com.melritix.ketang.model.protocol.resp.CourseItem;

public abstract class ItemInstructorCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the last item given to setItem, or null if none was given. getItem returns exactly this
   * value.
   */
  @Bindable
  protected CourseItem mItem;

  /**
   * Only the cover and the time view get public fields. Other views in the layout are held by the
   * subclass.
   */
  protected ItemInstructorCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTime = tvTime;
  }

  /**
   * The implementation records the item and schedules a rebind, without touching views directly.
   */
  public abstract void setItem(@Nullable CourseItem item);

  @Nullable
  public CourseItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInstructorCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent is used only for layout parameters, as in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstructorCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInstructorCourseBinding>inflateInternal(inflater, R.layout.item_instructor_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstructorCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstructorCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is free to be added to any
    // container.
    return ViewDataBinding.<ItemInstructorCourseBinding>inflateInternal(inflater, R.layout.item_instructor_course, null, false, component);
  }

  @NonNull
  public static ItemInstructorCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstructorCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_instructor_course layout, because the result
    // is cast to this type.
    return (ItemInstructorCourseBinding)bind(component, view, R.layout.item_instructor_course);
  }
}
