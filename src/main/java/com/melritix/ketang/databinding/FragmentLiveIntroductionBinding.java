/*
 * Declares typed fields for the six named views of fragment_live_introduction and three bindable
 * variables: the view model, the related-video list and the live detail. A subclass implements the
 * abstract setters, stores each value in mVm, mVideos or mDetail and updates the views. The
 * getters here only return those fields. Static methods inflate the layout from a LayoutInflater
 * or bind an already inflated root. The overloads without a component go through DataBindingUtil's
 * default component to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.R;
import com.melritix.ketang.model.protocol.resp.LiveDetailResp;
import com.melritix.ketang.model.protocol.resp.VideoColumn;
import com.melritix.ketang.ui.live.viewmodel.LiveIntroductionViewModel;

import top.androidman.SuperButton;

import java.util.List;

/**
 * Typed access to the fragment_live_introduction layout: the live's title and time, the follow
 * button, the detail WebView and the related-video section, with the variables vm, videos and
 * detail.
 */
public abstract class FragmentLiveIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton btnAttention;

  @NonNull
  public final TextView btnSeeMore;

  @NonNull
  public final LinearLayout llVideoColumns;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * This class only holds the WebView reference and loads nothing into it.
   */
  @NonNull
  public final WebView webviewLiveDetail;

  @Bindable
  protected LiveIntroductionViewModel mVm;

  @Bindable
  protected List<VideoColumn> mVideos;

  @Bindable
  protected LiveDetailResp mDetail;

  /**
   * Parameters follow field-name order, from btnAttention to webviewLiveDetail, not layout order.
   * The subclass passes its found views in this order.
   */
  protected FragmentLiveIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton btnAttention, TextView btnSeeMore,
      LinearLayout llVideoColumns, TextView tvLiveTime, TextView tvTitle,
      WebView webviewLiveDetail) {
    // The superclass records the root and the number of observed local fields before the view
    // fields are assigned. Those fields are final and never change after this.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttention = btnAttention;
    this.btnSeeMore = btnSeeMore;
    this.llVideoColumns = llVideoColumns;
    this.tvLiveTime = tvLiveTime;
    this.tvTitle = tvTitle;
    this.webviewLiveDetail = webviewLiveDetail;
  }

  /**
   * Its attention-button text and colour fields are observed.
   */
  public abstract void setVm(@Nullable LiveIntroductionViewModel vm);

  @Nullable
  public LiveIntroductionViewModel getVm() {
    return mVm;
  }

  /**
   * Rows are added to llVideoColumns after its header; null hides the whole section.
   */
  public abstract void setVideos(@Nullable List<VideoColumn> videos);

  @Nullable
  public List<VideoColumn> getVideos() {
    return mVideos;
  }

  /**
   * The live whose title and time are shown.
   */
  public abstract void setDetail(@Nullable LiveDetailResp detail);

  @Nullable
  public LiveDetailResp getDetail() {
    return mDetail;
  }

  @NonNull
  public static FragmentLiveIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveIntroductionBinding>inflateInternal(inflater, R.layout.fragment_live_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have nothing to resolve against
    // until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached and the caller must add it to a
    // parent.
    return ViewDataBinding.<FragmentLiveIntroductionBinding>inflateInternal(inflater, R.layout.fragment_live_introduction, null, false, component);
  }

  @NonNull
  public static FragmentLiveIntroductionBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_live_introduction layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks the binding class made for this layout. A view
    // from another layout gives a different binding or none.
    return (FragmentLiveIntroductionBinding)bind(component, view, R.layout.fragment_live_introduction);
  }
}
