/*
 * Gives typed access to the card, cover, brief, live time and title views of the item_live_list
 * layout and to the LiveItem shown there. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding. Overloads without a component use DataBindingUtil's default
 * component via the deprecated ones. A subclass implements setItem and writes the item into the
 * views, including a label view that has no field here.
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
import com.melritix.ketang.model.protocol.resp.LiveItem;

public abstract class ItemLiveListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewFour;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last LiveItem given to setItem, or null. getItem returns it unchanged.
   */
  @Bindable
  protected LiveItem mItem;

  /**
   * The subclass passes in the five views after mapping them from the layout. The fields stay
   * fixed afterwards.
   */
  protected ItemLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewFour, ImageView ivCover, TextView tvBrief, TextView tvLiveTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewFour = cardViewFour;
    this.ivCover = ivCover;
    this.tvBrief = tvBrief;
    this.tvLiveTime = tvLiveTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation records the item and schedules a rebind instead of updating views directly.
   */
  public abstract void setItem(@Nullable LiveItem item);

  @Nullable
  public LiveItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As in LayoutInflater, a false attachToRoot uses the parent only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveListBinding>inflateInternal(inflater, R.layout.item_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root comes back detached.
    return ViewDataBinding.<ItemLiveListBinding>inflateInternal(inflater, R.layout.item_live_list, null, false, component);
  }

  @NonNull
  public static ItemLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_live_list layout, because the result is cast to this
    // type.
    return (ItemLiveListBinding)bind(component, view, R.layout.item_live_list);
  }
}
