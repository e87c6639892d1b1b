/*
 * Declares the binding for the live tab fragment layout. It holds seven views resolved from the
 * inflated tree and one bindable variable, a list of LiveItem, whose setter is abstract and left
 * to the implementing subclass. The inflate and bind factories all select
 * R.layout.fragment_live_tab. The overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated ones that take it.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.melritix.common.widgets.StateView;
import com.melritix.ketang.R;
import com.melritix.ketang.model.protocol.resp.LiveItem;
import com.melritix.ketang.widget.sticky.ScrollableLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public abstract class FragmentLiveTabBinding extends ViewDataBinding {
  @NonNull
  public final View layoutToolbar;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ScrollableLayout slRoot;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Holds the list last passed to setLiveItems and may be null. getLiveItems returns the same
   * reference.
   */
  @Bindable
  protected List<LiveItem> mLiveItems;

  /**
   * _localFieldCount is 0 in the implementation, so no observable fields are watched and the list
   * reaches the layout only through setLiveItems.
   */
  protected FragmentLiveTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutToolbar, LinearLayout llMainContent, SwipeRefreshLayout refreshLayout,
      ScrollableLayout slRoot, StateView stateView, TabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.llMainContent = llMainContent;
    this.refreshLayout = refreshLayout;
    this.slRoot = slRoot;
    this.stateView = stateView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public abstract void setLiveItems(@Nullable List<LiveItem> liveItems);

  @Nullable
  public List<LiveItem> getLiveItems() {
    return mLiveItems;
  }

  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as false lets root supply layout parameters without adding the
    // fragment's view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveTabBinding>inflateInternal(inflater, R.layout.fragment_live_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveTabBinding>inflateInternal(inflater, R.layout.fragment_live_tab, null, false, component);
  }

  /**
   * The cast on the result assumes the view was inflated from fragment_live_tab.
   */
  public static FragmentLiveTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveTabBinding)bind(component, view, R.layout.fragment_live_tab);
  }
}
