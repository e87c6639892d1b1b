/*
 * Declares the typed view fields and the two bindable variables of the activity_user_profile
 * layout, plus static inflate and bind methods. A subclass implements the abstract setters: it
 * stores the value in mVm or mPresenter, marks it dirty and requests a rebind. The getters here
 * only return those fields. The view fields are set once, in the constructor, from views the
 * subclass found in the inflated layout.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.common.ui.Presenter;
import com.melritix.ketang.R;
import com.melritix.ketang.ui.profile.viewmodel.UserProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed access to the activity_user_profile layout: the avatar and nickname rows, plus two bindable
 * variables, vm and presenter.
 */
public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Typed as a plain View and tied to no expression, so the binding never updates it.
   */
  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  protected UserProfileViewModel mVm;

  /**
   * The click callbacks read this when a click happens, so a click made while it is null does
   * nothing.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Parameters come in field-name order, and the subclass maps its view slots onto them: for
   * example, slot 1 becomes clAvatar and slot 2 becomes ivAvatar.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAvatar, ConstraintLayout clNickname, CircleImageView ivAvatar,
      View toolbarLayout, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatar = clAvatar;
    this.clNickname = clNickname;
    this.ivAvatar = ivAvatar;
    this.toolbarLayout = toolbarLayout;
    this.tvNickname = tvNickname;
  }

  /**
   * Its avatarBinding and usernameBinding fields are observed, so setting them updates
   * the avatar and nickname.
   */
  public abstract void setVm(@Nullable UserProfileViewModel vm);

  @Nullable
  public UserProfileViewModel getVm() {
    return mVm;
  }

  /**
   * Receives the clicks on the avatar and nickname rows.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the layout's own root layout_* attributes without a parent to resolve
    // against.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_user_profile layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks the binding class made for this layout.
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
