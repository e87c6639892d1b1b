/*
 * Declares the typed view holder for the research detail layout. It holds handles to the toolbar,
 * the author, brief, creation-time and title text views, and an HTML-capable content view. It also
 * holds two bindable variables, a view model and a ResearchItem. The subclass implements the
 * abstract setters, and the static inflate and bind factories tie the class to
 * R.layout.activity_research_detail. The overloads without a component use the default binding
 * component.
 */
package com.melritix.ketang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.R;
import com.melritix.ketang.model.protocol.resp.ResearchItem;
import com.melritix.ketang.ui.research.viewmodel.ResearchDetailViewModel;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class ActivityResearchDetailBinding extends ViewDataBinding {
  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final TextView tvCrateTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass's setVm stores this without scheduling a refresh.
   */
  @Bindable
  protected ResearchDetailViewModel mVm;

  /**
   * The record whose author, brief, creation time and title fill the text views. It is null until
   * set, and then they are cleared.
   */
  @Bindable
  protected ResearchItem mItem;

  /**
   * The views arrive positionally from the subclass, so this order must match the bindings indexes
   * it casts.
   */
  protected ActivityResearchDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View toolbarLayout, TextView tvAuthor, TextView tvBrief,
      HtmlTextView tvContent, TextView tvCrateTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvAuthor = tvAuthor;
    this.tvBrief = tvBrief;
    this.tvContent = tvContent;
    this.tvCrateTime = tvCrateTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable ResearchDetailViewModel vm);

  @Nullable
  public ResearchDetailViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass flags the item and requests a rebind.
   */
  public abstract void setItem(@Nullable ResearchItem item);

  @Nullable
  public ResearchItem getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityResearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot false, the parent supplies layout params only and the view is not added to
    // it.
    return ViewDataBinding.<ActivityResearchDetailBinding>inflateInternal(inflater, R.layout.activity_research_detail, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityResearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent, so attaching the root is up to the caller.
    return ViewDataBinding.<ActivityResearchDetailBinding>inflateInternal(inflater, R.layout.activity_research_detail, null, false, _bindingComponent);
  }

  public static ActivityResearchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResearchDetailBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view came from activity_research_detail.
    return (ActivityResearchDetailBinding)bind(_bindingComponent, view, R.layout.activity_research_detail);
  }
}
