/*
 * Declares the binding for a video column group item. It exposes the cover ImageView, the title
 * TextView and one bindable VideoColumnGroup item whose setter is abstract and left to an
 * implementing subclass. Instances come from inflating R.layout.item_video_column_group or from
 * binding a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.melritix.ketang.model.protocol.resp.VideoColumnGroup;

public abstract class ItemVideoColumnGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the value last given to setItem and may be null. getItem returns it unchanged.
   */
  @Bindable
  protected VideoColumnGroup mItem;

  /**
   * Both view references are final, so one binding instance always refers to the same ImageView
   * and TextView.
   */
  protected ItemVideoColumnGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable VideoColumnGroup item);

  @Nullable
  public VideoColumnGroup getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, which suits item views that a
   * parent container attaches itself.
   */
  @NonNull
  public static ItemVideoColumnGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoColumnGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoColumnGroupBinding>inflateInternal(inflater, R.layout.item_video_column_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoColumnGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoColumnGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoColumnGroupBinding>inflateInternal(inflater, R.layout.item_video_column_group, null, false, component);
  }

  /**
   * The cast on the result assumes the view was inflated from item_video_column_group.
   */
  public static ItemVideoColumnGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoColumnGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoColumnGroupBinding)bind(component, view, R.layout.item_video_column_group);
  }
}
