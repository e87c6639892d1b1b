/*
 * Fills a live list row from a LiveItem: the cover with a large placeholder, the title, the brief
 * and live time formatted through string resources, and a SuperButton label whose background color
 * and text come from the item. setItem and invalidateAll only set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock and rewrites all six
 * bindings when either bit is set. Bit 0x1 marks a new item and 0x2 a full refresh. Changes inside
 * a LiveItem are not observed, so they show only after setItem or invalidateAll.
 */
package com.melritix.ketang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

public class ItemLiveListBindingImpl extends ItemLiveListBinding {

    /**
     * Both are null because the layout includes no other layouts and all views are found by
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The label button has no public field in the base class, so it is kept here for its color and
     * text bindings.
     */
    @NonNull
    private final top.androidman.SuperButton mboundView2;

    public ItemLiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views are mapped. 0 is the card, 1 the cover, 2 the label, 3 the title, 4 the
        // brief and 5 the live time, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view's tag is reset to null once mapping is done.
        this.cardViewFour.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView2 = (top.androidman.SuperButton) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBrief.setTag(null);
        this.tvLiveTime.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root view so a lookup of that root finds it.
        setRootTag(root);
        // Requests the first pass, so the views are written even before any setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1, which is harmless because both bits lead
                // to the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is still set, meaning executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false and leave the binding untouched. A non-LiveItem value
        // throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.melritix.ketang.model.protocol.resp.LiveItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melritix.ketang.model.protocol.resp.LiveItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2, so one pass covers both a refresh and the new item.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged alerts listeners of BR.item. requestRebind then schedules the pass
        // that reads whatever item is stored at that time.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets a concurrent setItem set a new bit
        // that drives the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signLabelText = null;
        java.lang.String title = null;
        int signColorValue = 0;
        com.melritix.ketang.model.protocol.resp.LiveItem item = mItem;
        java.lang.String liveCastTime = null;
        java.lang.String liveCastText = null;
        java.lang.String brief = null;
        java.lang.String briefText = null;
        java.lang.String thumbnailUrl = null;

        // For example, after construction and one setItem the flags are 0x3, and 0x3 & 0x3 is
        // non-zero, so everything is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null and signColorValue 0. The brief and time
                // strings are still formatted, with null arguments.
                if (item != null) {
                    // read item.signLabelBgColor
                    signColorValue = item.getSignLabelBgColor();
                    // read item.brief
                    brief = item.getBrief();
                    // read item.liveCastTime
                    liveCastTime = item.getLiveCastTime();
                    // read item.title
                    title = item.getTitle();
                    // read item.thumbnailUrl
                    thumbnailUrl = item.getThumbnailUrl();
                    // read item.signLabelText
                    signLabelText = item.getSignLabelText();
                }


                // brief and live time formatted into their string resources
                briefText = tvBrief.getResources().getString(R.string.string_item_live_brief, brief);
                // Each resource string is looked up through its own view's resources, using the
                // live time read just above.
                liveCastText = tvLiveTime.getResources().getString(R.string.string_item_live_time, liveCastTime);
        }
        // Both label adapters and all four views are written in one pass, so the row always
        // reflects a single item.
        if ((dirtyFlags & 0x3L) != 0) {

            // The large placeholder drawable is loaded from resources on each pass, while the
            // small list row above uses the square one.
            com.melritix.common.binding.BindingAdaptersKt.bindImageWithPlaceHolder(this.ivCover, thumbnailUrl, getDrawableFromResource(this.ivCover, R.drawable.ic_placeholder_large));
            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingSuperButtonBgColor(this.mboundView2, signColorValue);
            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingSuperButtonText(this.mboundView2, signLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrief, briefText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveTime, liveCastText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
