/*
 * Declares the two text views and the bindable item of a followed-column row;
 * ItemAttentionVideoColumnBindingImpl implements setItem and writes the name and time on each
 * rebind. An instance comes from inflate, which builds the layout, or from bind, which wraps an
 * existing root view of it. The non-deprecated overloads supply the default binding component,
 * then defer to the deprecated ones that take it. Views are filled only once setItem or
 * invalidateAll has scheduled a rebind.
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
import com.melritix.ketang.model.protocol.resp.AttentionVideoColumn;

/**
 * Binding for R.layout.item_attention_video_column: the name of a followed video column and when
 * it was followed, from one bindable AttentionVideoColumn.
 */
public abstract class ItemAttentionVideoColumnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Stays null until setItem, so a first rebind before it leaves both texts null.
   */
  @Bindable
  protected AttentionVideoColumn mItem;

  /**
   * The Impl passes 0 for _localFieldCount because it observes no fields of the item.
   */
  protected ItemAttentionVideoColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Stores the followed column and schedules a rebind.
   */
  public abstract void setItem(@Nullable AttentionVideoColumn item);

  /**
   * Gives back the reference held in mItem, the one set last.
   */
  @Nullable
  public AttentionVideoColumn getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAttentionVideoColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttentionVideoColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; when false, root only lends
    // layout parameters.
    return ViewDataBinding.<ItemAttentionVideoColumnBinding>inflateInternal(inflater, R.layout.item_attention_video_column, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttentionVideoColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttentionVideoColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is built detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemAttentionVideoColumnBinding>inflateInternal(inflater, R.layout.item_attention_video_column, null, false, component);
  }

  @NonNull
  public static ItemAttentionVideoColumnBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_attention_video_column layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttentionVideoColumnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAttentionVideoColumnBinding)bind(component, view, R.layout.item_attention_video_column);
  }
}
