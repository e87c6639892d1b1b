/*
 * Gives typed access to the views of the item_course_list layout and to the CourseItem it shows.
 * The static inflate and bind methods create an instance or attach one to an existing view through
 * ViewDataBinding. Each overload without a component argument forwards to its deprecated twin,
 * passing DataBindingUtil's default component. A concrete subclass supplies setItem and the code
 * that writes the item into the views.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.R;
import com.melritix.ketang.model.protocol.resp.CourseItem;

public abstract class ItemCourseListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewFour;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Holds the last value passed to setItem. It is null before the first call or after a null is
   * passed, and getItem returns it unchanged.
   */
  @Bindable
  protected CourseItem mItem;

  /**
   * The subclass finds the three views in the inflated layout and passes them in, so these fields
   * are fixed for the binding's lifetime.
   */
  protected ItemCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewFour, ImageView ivCover, TextView tvCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewFour = cardViewFour;
    this.ivCover = ivCover;
    this.tvCourseName = tvCourseName;
  }

  /**
   * The subclass implementation stores the item and schedules a rebind instead of writing the
   * views at once.
   */
  public abstract void setItem(@Nullable CourseItem item);

  @Nullable
  public CourseItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules. When attachToRoot is false, the parent
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseListBinding>inflateInternal(inflater, R.layout.item_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach set to false, so the returned root view has no parent.
    return ViewDataBinding.<ItemCourseListBinding>inflateInternal(inflater, R.layout.item_course_list, null, false, component);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_course_list layout, because the result is cast to this
    // type.
    return (ItemCourseListBinding)bind(component, view, R.layout.item_course_list);
  }
}
