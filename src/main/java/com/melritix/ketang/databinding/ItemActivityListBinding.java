/*
 * Declares the views and bindable item of an activity row, while ItemActivityListBindingImpl
 * supplies setItem and the rebinding. Callers get an instance from inflate, which builds the
 * layout, or from bind, which wraps a view already inflated from it. Each non-deprecated form
 * passes the default binding component to its deprecated twin. After that, setItem fills the views
 * through a scheduled rebind.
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
import com.melritix.ketang.model.protocol.resp.ActivityItem;

/**
 * Binding for R.layout.item_activity_list: the cover, name and time of an activity, plus its sign
 * label (a SuperButton without id), from one bindable ActivityItem.
 */
public abstract class ItemActivityListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until setItem runs; the Impl reads it at the start of each rebind.
   */
  @Bindable
  protected ActivityItem mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemActivityListBindingImpl passes 0, since it watches none.
   */
  protected ItemActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Stores the activity and schedules a rebind.
   */
  public abstract void setItem(@Nullable ActivityItem item);

  /**
   * Returns the item last stored by setItem, or null before any.
   */
  @Nullable
  public ActivityItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ItemActivityListBinding>inflateInternal(inflater, R.layout.item_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the row is inflated unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemActivityListBinding>inflateInternal(inflater, R.layout.item_activity_list, null, false, component);
  }

  @NonNull
  public static ItemActivityListBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_activity_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActivityListBinding)bind(component, view, R.layout.item_activity_list);
  }
}
