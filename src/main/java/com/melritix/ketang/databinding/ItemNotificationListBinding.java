/*
 * Gives callers typed access to a notification row and its NotificationItem. All inflate and bind
 * overloads resolve R.layout.item_notification_list through ViewDataBinding, and the Impl subclass
 * passes the four views to the constructor. setItem in the Impl stores mItem and requests a
 * rebind. executeBindings then reads the icon id, title, time and content from it in one pass.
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
import com.melritix.ketang.model.protocol.resp.NotificationItem;

/**
 * Binding for R.layout.item_notification_list: type icon, title, time and content of a message,
 * from one bindable NotificationItem.
 */
public abstract class ItemNotificationListBinding extends ViewDataBinding {
  /**
   * executeBindings passes it the item's iconRes, an int resource id, or 0 when the item is null.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected NotificationItem mItem;

  /**
   * Parameters follow alphabetical field order, not layout order: the Impl passes slots 1, 4, 3
   * and 2 for icon, content, time and title, so swapping two of them would put text in the wrong
   * view.
   */
  protected ItemNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Stores the message and schedules a rebind.
   */
  public abstract void setItem(@Nullable NotificationItem item);

  /**
   * Null until setItem is called; a null item binds null text to all three text views.
   */
  @Nullable
  public NotificationItem getItem() {
    return mItem;
  }

  /**
   * root gives layout parameters, and attachToRoot true also adds the row to it.
   */
  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationListBinding>inflateInternal(inflater, R.layout.item_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationListBinding>inflateInternal(inflater, R.layout.item_notification_list, null, false, component);
  }

  @NonNull
  public static ItemNotificationListBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_notification_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotificationListBinding)bind(component, view, R.layout.item_notification_list);
  }
}
