/*
 * Holds eight view references of the activity_live_detail layout, among them a custom video
 * player, a TabLayout and a ViewPager, plus a bindable LiveDetailViewModel. A subclass supplies
 * the views through the constructor and implements setVm. Static inflate and bind overloads create
 * or attach a binding for that layout, passing the default DataBindingComponent when none is
 * given.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melritix.common.widgets.StateView;
import com.melritix.ketang.R;
import com.melritix.ketang.ui.live.viewmodel.LiveDetailViewModel;
import com.melritix.ketang.widget.LiveStandardGSYVideoPlayer;
import com.google.android.material.tabs.TabLayout;

import top.androidman.SuperButton;

public abstract class ActivityLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton btnSubscribe;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPlayerArea;

  @NonNull
  public final ImageView ivShare;

  /**
   * The subclass casts the mapped view to this player class, so the layout must declare that class
   * for this id or the cast fails.
   */
  @NonNull
  public final LiveStandardGSYVideoPlayer playerView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected LiveDetailViewModel mVm;

  /**
   * Each view is stored here once and never reassigned, since every field is final.
   */
  protected ActivityLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton btnSubscribe, ConstraintLayout clContent, ConstraintLayout clPlayerArea,
      ImageView ivShare, LiveStandardGSYVideoPlayer playerView, StateView stateView, TabLayout tabLayout,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.clContent = clContent;
    this.clPlayerArea = clPlayerArea;
    this.ivShare = ivShare;
    this.playerView = playerView;
    this.stateView = stateView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public abstract void setVm(@Nullable LiveDetailViewModel vm);

  @Nullable
  public LiveDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal creates the binding that matches this layout id.
    return ViewDataBinding.<ActivityLiveDetailBinding>inflateInternal(inflater, R.layout.activity_live_detail, null, false, component);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. attachToParent controls whether the root joins parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveDetailBinding>inflateInternal(inflater, R.layout.activity_live_detail, parent, attachToParent, component);
  }

  public static ActivityLiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves the binding for activity_live_detail.
    return (ActivityLiveDetailBinding)bind(component, view, R.layout.activity_live_detail);
  }
}
