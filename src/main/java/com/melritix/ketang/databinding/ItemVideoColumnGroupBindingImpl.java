/*
 * Fills a column-group row from one model: a cover image and two texts, one of them held in a
 * private field rather than in the superclass. setItem records the model and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock before reading the
 * thumbnail URL, title and brief. Every pass writes all three views, with null values when no item
 * is set.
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
 * Binds a VideoColumnGroup into a column row: cover with a large placeholder, title, and the brief
 * in an untagged-id text view.
 */
public class ItemVideoColumnGroupBindingImpl extends ItemVideoColumnGroupBinding {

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
    /**
     * The brief's text view in slot 3. It has an expression but is not passed to the superclass,
     * so this class keeps it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemVideoColumnGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the cover, the title and the brief view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVideoColumnGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cast here, not in super; a view in slot 3 that is not a TextView throws
        // ClassCastException at construction.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Binds once even before setItem, with a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping calls null, a rebind with no variable changed.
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
            setItem((com.melritix.ketang.model.protocol.resp.VideoColumnGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melritix.ketang.model.protocol.resp.VideoColumnGroup Item) {
        // Replacing the item drops the old reference; after the next bind nothing from the
        // previous model remains in the views.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this is never asked to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melritix.ketang.model.protocol.resp.VideoColumnGroup item = mItem;
        // Defaults for a null item: a null URL and null texts.
        java.lang.String itemThumbnailUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemBrief = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.brief
                    itemBrief = item.getBrief();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melritix.common.binding.BindingAdaptersKt.bindImageWithPlaceHolder(this.ivCover, itemThumbnailUrl, getDrawableFromResource(this.ivCover, R.drawable.ic_placeholder_large));
            // The superclass receives only two views, so here the brief is reachable through
            // mboundView3 alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBrief);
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
