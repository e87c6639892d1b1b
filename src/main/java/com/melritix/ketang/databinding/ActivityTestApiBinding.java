/*
 * Declares the typed view holder for the test API layout. It holds three button handles and one
 * bindable view model slot. The static inflate and bind factories are fixed to
 * R.layout.activity_test_api, with the overloads without a component delegating to the default
 * binding component.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.R;
import com.melritix.ketang.ui.testapi.viewmodel.TestApiViewModel;

public abstract class ActivityTestApiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAliay;

  @NonNull
  public final Button btnShowDialog;

  @NonNull
  public final Button btnWxpay;

  /**
   * Set through the abstract setVm and returned by getVm; it stays null until assigned.
   */
  @Bindable
  protected TestApiViewModel mVm;

  /**
   * Buttons arrive positionally and must keep this order to match what the subclass casts.
   */
  protected ActivityTestApiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAliay, Button btnShowDialog, Button btnWxpay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAliay = btnAliay;
    this.btnShowDialog = btnShowDialog;
    this.btnWxpay = btnWxpay;
  }

  /**
   * Implemented by the concrete subclass, which decides whether assigning a model refreshes any
   * view.
   */
  public abstract void setVm(@Nullable TestApiViewModel vm);

  @Nullable
  public TestApiViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTestApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot false, the parent only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<ActivityTestApiBinding>inflateInternal(inflater, R.layout.activity_test_api, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityTestApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // There is no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityTestApiBinding>inflateInternal(inflater, R.layout.activity_test_api, null, false, _bindingComponent);
  }

  public static ActivityTestApiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestApiBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from activity_test_api.
    return (ActivityTestApiBinding)bind(_bindingComponent, view, R.layout.activity_test_api);
  }
}
