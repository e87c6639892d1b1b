/*
 * Gives callers typed access to a research-report row and its ResearchItem. All inflate and bind
 * overloads reach ViewDataBinding with R.layout.item_research, and the Impl subclass passes the
 * five views to the constructor. setItem there stores mItem and requests a rebind. executeBindings
 * then reads thumbnailUrl, title, brief, author and createdAt and sets them in one pass.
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
import com.melritix.ketang.model.protocol.resp.ResearchItem;

/**
 * Binding for R.layout.item_research: thumbnail, title, brief, author and time of a report, from one
 * bindable ResearchItem.
 */
public abstract class ItemResearchBinding extends ViewDataBinding {
  /**
   * Loaded from thumbnailUrl with the square placeholder.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBrief;

  /**
   * Receives createdAt exactly as the item returns it; the binding does no date formatting.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ResearchItem mItem;

  /**
   * Parameters follow alphabetical field order: the Impl passes slots 1, 4, 3, 5 and 2 for cover,
   * author, brief, time and title, so reordering them would move text into the wrong view.
   */
  protected ItemResearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvAuthor, TextView tvBrief, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvBrief = tvBrief;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Stores the report and schedules a rebind.
   */
  public abstract void setItem(@Nullable ResearchItem item);

  /**
   * Null until setItem is called, or after setItem(null); in that case every text view gets null
   * text.
   */
  @Nullable
  public ResearchItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemResearchBinding>inflateInternal(inflater, R.layout.item_research, root, attachToRoot, component);
  }

  /**
   * With no parent, the row gets no layout parameters and stays detached.
   */
  @NonNull
  public static ItemResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemResearchBinding>inflateInternal(inflater, R.layout.item_research, null, false, component);
  }

  @NonNull
  public static ItemResearchBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_research layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemResearchBinding)bind(component, view, R.layout.item_research);
  }
}
