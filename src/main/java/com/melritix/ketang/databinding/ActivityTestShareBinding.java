/*
 * Gives callers typed fields for the five buttons of the activity_test_share layout, and static
 * methods that inflate that layout or bind an already inflated root. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads. Those
 * overloads hand the layout id to ViewDataBinding. The button fields are assigned once, in the
 * constructor, which a subclass calls with the views it found by id.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.R;

/**
 * Typed access to the activity_test_share layout: five buttons and no variables.
 */
public abstract class ActivityTestShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGenPic;

  @NonNull
  public final Button btnQq;

  @NonNull
  public final Button btnWeibo;

  @NonNull
  public final Button btnWx;

  @NonNull
  public final Button btnWxMoment;

  /**
   * _localFieldCount is the number of observed fields, and this layout's subclass passes 0. The
   * buttons arrive in field-name order, not layout order.
   */
  protected ActivityTestShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGenPic, Button btnQq, Button btnWeibo, Button btnWx, Button btnWxMoment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenPic = btnGenPic;
    this.btnQq = btnQq;
    this.btnWeibo = btnWeibo;
    this.btnWx = btnWx;
    this.btnWxMoment = btnWxMoment;
  }

  @NonNull
  public static ActivityTestShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root and is
    // not given the view as a child.
    return ViewDataBinding.<ActivityTestShareBinding>inflateInternal(inflater, R.layout.activity_test_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's own root layout_* attributes get no parent to resolve
    // against.
    return ViewDataBinding.<ActivityTestShareBinding>inflateInternal(inflater, R.layout.activity_test_share, null, false, component);
  }

  @NonNull
  public static ActivityTestShareBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_test_share layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks the binding class made for this layout.
    return (ActivityTestShareBinding)bind(component, view, R.layout.activity_test_share);
  }
}
