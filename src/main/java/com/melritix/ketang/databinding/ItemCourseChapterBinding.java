/*
 * Declares the single chapter-name view and the bindable item of a chapter row;
 * ItemCourseChapterBindingImpl implements setItem and sets the text and selected state on each
 * rebind. inflate builds the layout and bind wraps a view already inflated from it. Each overload
 * without a component fetches the default one and calls its deprecated counterpart.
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
import com.melritix.ketang.model.protocol.resp.ChapterItem;

/**
 * Binding for R.layout.item_course_chapter: the chapter name ("chapterSequ|chapterName") and its
 * selected state, from one bindable ChapterItem.
 */
public abstract class ItemCourseChapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChapterName;

  /**
   * Null until setItem, in which case the name is cleared and the view left unselected.
   */
  @Bindable
  protected ChapterItem mItem;

  /**
   * _localFieldCount is 0 from the Impl, which tracks no observable fields.
   */
  protected ItemCourseChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChapterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChapterName = tvChapterName;
  }

  /**
   * Stores the chapter and schedules a rebind.
   */
  public abstract void setItem(@Nullable ChapterItem item);

  /**
   * Returns the chapter last passed to setItem, or null.
   */
  @Nullable
  public ChapterItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the row off root, which then only provides layout parameters.
    return ViewDataBinding.<ItemCourseChapterBinding>inflateInternal(inflater, R.layout.item_course_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent, so the row is unattached and has no parent layout parameters.
    return ViewDataBinding.<ItemCourseChapterBinding>inflateInternal(inflater, R.layout.item_course_chapter, null, false, component);
  }

  @NonNull
  public static ItemCourseChapterBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_course_chapter layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseChapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseChapterBinding)bind(component, view, R.layout.item_course_chapter);
  }
}
