/*
 * Gives typed access to the content and name text views of the item_live_chat layout and to the
 * ChatMsgItem they display. The static inflate and bind methods create or attach an instance
 * through ViewDataBinding. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones. A subclass implements setItem and fills the views.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.R;
import com.melritix.ketang.model.protocol.resp.ChatMsgItem;

public abstract class ItemLiveChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last message given to setItem, or null. getItem returns it as is.
   */
  @Bindable
  protected ChatMsgItem mItem;

  /**
   * Receives the two text views after the subclass has mapped them from the layout.
   */
  protected ItemLiveChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  /**
   * The implementation stores the message and schedules a rebind.
   */
  public abstract void setItem(@Nullable ChatMsgItem item);

  @Nullable
  public ChatMsgItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater. When attach is false, the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveChatBinding>inflateInternal(inflater, R.layout.item_live_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root is returned without a parent.
    return ViewDataBinding.<ItemLiveChatBinding>inflateInternal(inflater, R.layout.item_live_chat, null, false, component);
  }

  @NonNull
  public static ItemLiveChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_live_chat layout, because the result is cast to this
    // type.
    return (ItemLiveChatBinding)bind(component, view, R.layout.item_live_chat);
  }
}
