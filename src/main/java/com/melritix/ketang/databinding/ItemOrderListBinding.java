/*
 * Gives callers typed access to an order row and its OrderListItem. Each inflate and bind overload
 * reaches ViewDataBinding with R.layout.item_order_list, and the Impl subclass passes the four
 * views up to the constructor. setItem in the Impl stores mItem and requests a rebind.
 * executeBindings reads picUrl, prodName, createdAt and total from it once that bind runs.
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
import com.melritix.ketang.model.protocol.resp.OrderListItem;

/**
 * Binding for R.layout.item_order_list: picture, product name, time and total of an order, from one
 * bindable OrderListItem.
 */
public abstract class ItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvTime;

  /**
   * Shows the String from getTotal with the yuan sign prefixed and no number formatting, so a
   * total of 25.50 appears as the sign followed by 25.50.
   */
  @NonNull
  public final TextView tvTotal;

  @Bindable
  protected OrderListItem mItem;

  /**
   * Views arrive in field order, which here matches layout slots 1 to 4.
   */
  protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvProdName, TextView tvTime, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvProdName = tvProdName;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }

  /**
   * Stores the order and schedules a rebind.
   */
  public abstract void setItem(@Nullable OrderListItem item);

  /**
   * Null until setItem is called; when it is null, the Impl binds null into the image, name and
   * time views.
   */
  @Nullable
  public OrderListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed straight to inflateInternal; there is no parent, and the row is not
   * attached.
   */
  @NonNull
  @Deprecated
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_order_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
  }
}
