/*
 * Gives typed access to the activity detail screen's layout. It holds final references to fourteen
 * of the layout's views and three bindable variables: a view model, an activity item and a
 * presenter. A subclass must implement the setters for those variables, and the getters only
 * return whatever was last stored. The inflate overloads load R.layout.activity_activity_detail
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already
 * inflated from that layout. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.common.ui.Presenter;
import com.melritix.common.widgets.StateView;
import com.melritix.ketang.R;
import com.melritix.ketang.model.protocol.resp.ActivityItem;
import com.melritix.ketang.ui.activity.viewmodel.ActivityDetailViewModel;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import top.androidman.SuperButton;

/**
 * Abstract so that the concrete subclass supplies the rebinding logic; this type holds only the
 * view references, variable fields and factory methods.
 */
public abstract class ActivityActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton btnSign;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llSignInfoArea;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ScrollView slRoot;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final TextView tvContentLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTime;

  /**
   * Stored by the subclass's setVm and read back by getVm and by the rebinding pass; null until a
   * view model is set.
   */
  @Bindable
  protected ActivityDetailViewModel mVm;

  /**
   * Holds the activity whose fields fill the name, price, time, cover, content and sign controls;
   * null leaves those views at default values.
   */
  @Bindable
  protected ActivityItem mItem;

  /**
   * Receives click events from the sign button; stays null until setPresenter is called.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable slots this binding may register
   * listeners on; the views arrive already resolved from the inflated hierarchy, in the fixed
   * order of the parameters.
   */
  protected ActivityActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton btnSign, View firstDivider, ImageView ivCover, LinearLayout llSignInfoArea,
      View secondDivider, ScrollView slRoot, StateView stateView, View toolbarLayout,
      HtmlTextView tvContent, TextView tvContentLabel, TextView tvName, TextView tvPrice,
      TextView tvPriceLabel, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSign = btnSign;
    this.firstDivider = firstDivider;
    this.ivCover = ivCover;
    this.llSignInfoArea = llSignInfoArea;
    this.secondDivider = secondDivider;
    this.slRoot = slRoot;
    this.stateView = stateView;
    this.toolbarLayout = toolbarLayout;
    this.tvContent = tvContent;
    this.tvContentLabel = tvContentLabel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTime = tvTime;
  }

  public abstract void setVm(@Nullable ActivityDetailViewModel vm);

  @Nullable
  public ActivityDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ActivityItem item);

  @Nullable
  public ActivityItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate path ends in inflateInternal with the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityActivityDetailBinding>inflateInternal(inflater, R.layout.activity_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view has no parent and no
    // parent-derived layout params.
    return ViewDataBinding.<ActivityActivityDetailBinding>inflateInternal(inflater, R.layout.activity_activity_detail, null, false, component);
  }

  @NonNull
  public static ActivityActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id; the cast relies on view having been
    // inflated from activity_activity_detail.
    return (ActivityActivityDetailBinding)bind(component, view, R.layout.activity_activity_detail);
  }
}
