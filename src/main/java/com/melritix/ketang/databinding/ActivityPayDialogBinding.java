/*
 * Declares the typed view holder for the payment dialog layout. It holds twelve non-null view
 * handles: the pay button, two checkboxes and their container layouts, icons, the close image, a
 * divider and three texts. It also holds three bindable variables: a click presenter, a view model
 * and a PayShowInfo item. The setters are abstract, so the subclass decides which of them trigger
 * a view refresh, and the getters return the stored fields. The static inflate and bind factories
 * are fixed to R.layout.activity_pay_dialog, and the overloads without a component fall back to
 * the default binding component.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.common.ui.Presenter;
import com.melritix.ketang.R;
import com.melritix.ketang.ui.pay.PayShowInfo;
import com.melritix.ketang.ui.pay.viewmodel.PayDialogViewModel;

import top.androidman.SuperButton;

public abstract class ActivityPayDialogBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton btnPay;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWxpay;

  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clWxpay;

  @NonNull
  public final View firstLine;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWxpay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Target for clicks. The subclass sends taps on the pay button, both checkboxes and both
   * container layouts to this presenter's onClick.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Held for the layout; the subclass's setVm does not schedule a refresh when it changes.
   */
  @Bindable
  protected PayDialogViewModel mVm;

  /**
   * Source of the title, price and pay-button label text. It is null until set, and then those
   * texts are cleared.
   */
  @Bindable
  protected PayShowInfo mItem;

  /**
   * The subclass passes the views positionally, so the parameter order here must match the order
   * of the bindings indexes it casts.
   */
  protected ActivityPayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton btnPay, CheckBox cbAlipay, CheckBox cbWxpay, ConstraintLayout clAlipay,
      ConstraintLayout clWxpay, View firstLine, ImageView ivAlipay, ImageView ivClose,
      ImageView ivWxpay, TextView tvPrice, TextView tvPriceDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.cbAlipay = cbAlipay;
    this.cbWxpay = cbWxpay;
    this.clAlipay = clAlipay;
    this.clWxpay = clWxpay;
    this.firstLine = firstLine;
    this.ivAlipay = ivAlipay;
    this.ivClose = ivClose;
    this.ivWxpay = ivWxpay;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which marks the presenter dirty and requests a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable PayDialogViewModel vm);

  @Nullable
  public PayDialogViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the subclass, which flags the item so the three texts are refreshed on the next
   * pass.
   */
  public abstract void setItem(@Nullable PayShowInfo item);

  @Nullable
  public PayShowInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Passing a parent with attachToRoot false lets the parent's layout params apply without
    // adding the view.
    return ViewDataBinding.<ActivityPayDialogBinding>inflateInternal(inflater, R.layout.activity_pay_dialog, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // There is no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityPayDialogBinding>inflateInternal(inflater, R.layout.activity_pay_dialog, null, false, _bindingComponent);
  }

  public static ActivityPayDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayDialogBinding bind(@NonNull View view, @Nullable Object _bindingComponent)
      {
    // The cast assumes the view was inflated from activity_pay_dialog.
    return (ActivityPayDialogBinding)bind(_bindingComponent, view, R.layout.activity_pay_dialog);
  }
}
