/*
 * Declares the data-binding class for a video row: cover image, title and brief views plus the
 * bound VideoColumn. The inflate overloads pass R.layout.item_video_column to inflateInternal,
 * which creates ItemVideoColumnBindingImpl. On each rebind it loads the snapshot URL into ivCover
 * with the large placeholder and writes the name and brief into the two text views. The bind
 * overloads attach to an already inflated root view, and the component-taking overloads are
 * deprecated.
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
import com.melritix.ketang.model.protocol.resp.VideoColumn;

/**
 * Binding for R.layout.item_video_column: snapshot, name and brief of a video, from one bindable
 * VideoColumn.
 */
public abstract class ItemVideoColumnBinding extends ViewDataBinding {
  /**
   * Loaded through bindImageWithPlaceHolder from the item's snapshotUrl, with ic_placeholder_large
   * shown meanwhile and for a null item.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvBrief;

  /**
   * Shows VideoColumn.name. The model has no title field in use here.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through setItem. While it is null, every bound view gets a null URL or null text.
   */
  @Bindable
  protected VideoColumn mItem;

  /**
   * The argument order does not follow layout order: the subclass passes bindings[1], [3] and [2],
   * so the brief view is the layout's third tagged view and the title view is the second.
   */
  protected ItemVideoColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvBrief, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvBrief = tvBrief;
    this.tvTitle = tvTitle;
  }

  /**
   * Stores the video and schedules a rebind.
   */
  public abstract void setItem(@Nullable VideoColumn item);

  @Nullable
  public VideoColumn getItem() {
    // May be null before setItem or after setItem(null).
    return mItem;
  }

  @NonNull
  public static ItemVideoColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoColumnBinding>inflateInternal(inflater, R.layout.item_video_column, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no layout params until it is added to a container.
    return ViewDataBinding.<ItemVideoColumnBinding>inflateInternal(inflater, R.layout.item_video_column, null, false, component);
  }

  @NonNull
  public static ItemVideoColumnBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_video_column layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoColumnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoColumnBinding)bind(component, view, R.layout.item_video_column);
  }
}
