/*
 * Declares the typed view holder for the notification list layout: it keeps non-null handles to
 * the layout's recycler and toolbar views and one bindable view model slot. The static factories
 * build it in two ways. The inflate overloads without a component look up the library's default
 * binding component and delegate to the deprecated overloads, which pass
 * R.layout.activity_notification_list to ViewDataBinding.inflateInternal. The bind overloads wrap
 * a view that has already been inflated. The concrete subclass supplies setVm.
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
import com.melritix.ketang.ui.notification.viewmodel.NotificationListViewModel;

public abstract class ActivityNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final EnhanceRecyclerView recycler;

  @NonNull
  public final View toolbarLayout;

  /**
   * Protected so the subclass's setVm can assign it; getVm only reads it back and returns null
   * until a model has been set.
   */
  @Bindable
  protected NotificationListViewModel mVm;

  /**
   * The subclass passes views it has already located in the inflated hierarchy. _localFieldCount
   * tells the base class how many observable fields it must watch.
   */
  protected ActivityNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnhanceRecyclerView recycler, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setVm(@Nullable NotificationListViewModel vm);

  @Nullable
  public NotificationListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityNotificationListBinding>inflateInternal(inflater, R.layout.activity_notification_list, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // There is no parent and attachToRoot is false, so the caller must place the returned root
    // view into a window or container itself.
    return ViewDataBinding.<ActivityNotificationListBinding>inflateInternal(inflater, R.layout.activity_notification_list, null, false, _bindingComponent);
  }

  public static ActivityNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view's hierarchy came from activity_notification_list.
    return (ActivityNotificationListBinding)bind(_bindingComponent, view, R.layout.activity_notification_list);
  }
}
