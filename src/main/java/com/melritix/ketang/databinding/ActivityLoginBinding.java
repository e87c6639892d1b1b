/*
 * Declares ten view references of the activity_login layout: three SuperButtons, two EditTexts,
 * two ImageViews, two plain Views and a LinearLayout. It also declares three bindable variables: a
 * LoginViewModel, a UserInfo and a Presenter. A subclass passes the views to the constructor and
 * implements the three setters, while the getters return the protected fields, possibly null.
 * Static inflate and bind overloads create or attach a binding for the layout, using the default
 * DataBindingComponent unless one is given.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.common.ui.Presenter;
import com.melritix.ketang.R;
import com.melritix.ketang.model.protocol.resp.UserInfo;
import com.melritix.ketang.ui.login.viewmodel.LoginViewModel;

import top.androidman.SuperButton;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton btnCountdown;

  @NonNull
  public final SuperButton btnFetchCode;

  @NonNull
  public final SuperButton btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as a plain View, so any view type in the layout with this id fits.
   */
  @NonNull
  public final View lineBelowCode;

  @NonNull
  public final View lineBelowPhone;

  @NonNull
  public final LinearLayout llCodeOpArea;

  @Bindable
  protected LoginViewModel mVm;

  @Bindable
  protected UserInfo mUserInfo;

  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount sets how many observable slots the subclass may register. Each view is
   * assigned once.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton btnCountdown, SuperButton btnFetchCode, SuperButton btnLogin, EditText etCode,
      EditText etPhone, ImageView ivBack, ImageView ivLogo, View lineBelowCode, View lineBelowPhone,
      LinearLayout llCodeOpArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountdown = btnCountdown;
    this.btnFetchCode = btnFetchCode;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.lineBelowCode = lineBelowCode;
    this.lineBelowPhone = lineBelowPhone;
    this.llCodeOpArea = llCodeOpArea;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  /**
   * Returns null until a subclass setter has stored a view model.
   */
  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal builds the binding tied to this layout id.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the root is added to parent right away.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, parent, attachToParent, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves the binding for this layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
