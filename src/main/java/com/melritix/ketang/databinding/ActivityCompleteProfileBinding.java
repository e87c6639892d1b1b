/*
 * Declares the binding for the complete-profile layout. It holds seven views resolved from the
 * inflated tree and two bindable variables, a view model and a presenter, whose setters are
 * abstract and left to the implementing subclass to turn into view updates. Callers get an
 * instance either by inflating R.layout.activity_complete_profile through an inflate overload or
 * by binding a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component and delegate to the deprecated ones that take it.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.common.ui.Presenter;
import com.melritix.ketang.R;
import com.melritix.ketang.ui.profile.viewmodel.CompleteProfileViewModel;

public abstract class ActivityCompleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Holds the value last passed to setVm and may be null. getVm returns it unchanged, so callers
   * should check for null.
   */
  @Bindable
  protected CompleteProfileViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Each view reference is assigned once into a final field, so a binding instance stays tied to
   * the views of one inflated layout. _localFieldCount tells the base class how many observable
   * fields it can watch.
   */
  protected ActivityCompleteProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCompany, EditText etNickname, EditText etPhone,
      EditText etPosition, View toolbarLayout, TextView tvCommit, TextView tvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCompany = etCompany;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.etPosition = etPosition;
    this.toolbarLayout = toolbarLayout;
    this.tvCommit = tvCommit;
    this.tvPolicy = tvPolicy;
  }

  public abstract void setVm(@Nullable CompleteProfileViewModel vm);

  @Nullable
  public CompleteProfileViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as false lets root supply layout parameters without adding the inflated
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteProfileBinding>inflateInternal(inflater, R.layout.activity_complete_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteProfileBinding>inflateInternal(inflater, R.layout.activity_complete_profile, null, false, component);
  }

  public static ActivityCompleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCompleteProfileBinding)bind(component, view, R.layout.activity_complete_profile);
  }
}
