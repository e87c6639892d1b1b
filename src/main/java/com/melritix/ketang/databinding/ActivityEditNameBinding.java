/*
 * Gives typed access to the edit-name layout. It exposes the nickname EditText, the toolbar view
 * and one bindable EditNameViewModel, whose setter is left to a subclass. The inflate overloads
 * resolve R.layout.activity_edit_name through inflateInternal, and the bind overloads through
 * bind. Both use the default component when none is given.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.R;
import com.melritix.ketang.ui.profile.viewmodel.EditNameViewModel;

public abstract class ActivityEditNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final View toolbarLayout;

  /**
   * Read back by getVm; null until a subclass's setVm stores a view model.
   */
  @Bindable
  protected EditNameViewModel mVm;

  /**
   * Views arrive from the inflated hierarchy in parameter order; _localFieldCount sizes the
   * observable registration slots.
   */
  protected ActivityEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickname, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setVm(@Nullable EditNameViewModel vm);

  @Nullable
  public EditNameViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; when it is false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityEditNameBinding>inflateInternal(inflater, R.layout.activity_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the returned root view detached.
    return ViewDataBinding.<ActivityEditNameBinding>inflateInternal(inflater, R.layout.activity_edit_name, null, false, component);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_edit_name.
    return (ActivityEditNameBinding)bind(component, view, R.layout.activity_edit_name);
  }
}
