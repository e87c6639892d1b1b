/*
 * Binds one research model to a row of one image and four texts, rewriting all five views on every
 * pass. Setting the model and invalidating only mark mDirtyFlags and request a rebind.
 * executeBindings then snapshots the flags, reads five getters when the model is non-null, and
 * hands the values to the image and text adapters. Because both flag bits share one mask, there is
 * no partial update: changing the item rebinds everything.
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

/**
 * Binds a ResearchItem into a report row: thumbnail with a square placeholder, title, brief,
 * author and the raw createdAt.
 */
public class ItemResearchBindingImpl extends ItemResearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemResearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots here: the root plus five bound views, the thumbnail and four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemResearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow argument order; the view in slot 2 is passed last. Moving
        // views in the layout changes which slot each one takes, so these casts and indices must
        // stay in step with it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvBrief.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Binds once even before setItem, with a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this call only bit 0x2 is set, so hasPendingBindings reports true until
                // the next executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the item, is handled, and other ids return false. A wrong type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.melritix.ketang.model.protocol.resp.ResearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melritix.ketang.model.protocol.resp.ResearchItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting the same item again still marks it dirty; there is no equality check, so
            // each call leads to a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class nothing needs rebinding, which matches the zero
        // observable fields registered in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item, the thumbnail URL and all texts stay null below.
        com.melritix.ketang.model.protocol.resp.ResearchItem item = mItem;
        java.lang.String itemThumbnailUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemBrief = null;
        java.lang.String itemAuthor = null;
        java.lang.String itemCreatedAt = null;

        // Both bits reach here, so a bare invalidateAll with a null item still clears the texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.brief
                    itemBrief = item.getBrief();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.createdAt
                    itemCreatedAt = item.getCreatedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melritix.common.binding.BindingAdaptersKt.bindImageWithPlaceHolder(this.ivCover, itemThumbnailUrl, getDrawableFromResource(this.ivCover, R.drawable.ic_placeholder_square));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, itemAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrief, itemBrief);
            // createdAt is shown exactly as the model returns it, with no date formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
