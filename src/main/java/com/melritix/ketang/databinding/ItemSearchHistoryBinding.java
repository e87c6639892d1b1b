/*
 * Declares the data-binding class for the search-history row, with the keyword TextView, the clear
 * ImageView and the bound SearchHistoryModel. Each inflate overload passes
 * R.layout.item_search_history to inflateInternal, which builds the concrete
 * ItemSearchHistoryBindingImpl. Its setItem stores the model and schedules a rebind that writes
 * the keyword into tvSearchKey. The bind overloads wrap a view that is already inflated instead of
 * creating one. The overloads that take a component are deprecated, and the others pass the
 * default component.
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
import com.melritix.ketang.db.entity.SearchHistoryModel;

/**
 * Binding for R.layout.item_search_history: the searched keyword and the clear icon, from one
 * bindable SearchHistoryModel.
 */
public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
  /**
   * No binding expression touches this view, so executeBindings never changes it and its behaviour
   * comes only from the caller.
   */
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSearchKey;

  /**
   * Only the subclass setItem writes this. It stays null until then, and the first binding runs
   * with null, which sets the keyword text to null.
   */
  @Bindable
  protected SearchHistoryModel mItem;

  /**
   * The views come from the array that mapBindings fills in the subclass. _localFieldCount is 0
   * there because no observable fields are watched.
   */
  protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClear, TextView tvSearchKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.tvSearchKey = tvSearchKey;
  }

  /**
   * Stores the history row and schedules a rebind.
   */
  public abstract void setItem(@Nullable SearchHistoryModel item);

  @Nullable
  public SearchHistoryModel getItem() {
    // Returns the last value given to setItem, or null if setItem was never called.
    return mItem;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added to one.
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, null, false, component);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_search_history layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchHistoryBinding)bind(component, view, R.layout.item_search_history);
  }
}
