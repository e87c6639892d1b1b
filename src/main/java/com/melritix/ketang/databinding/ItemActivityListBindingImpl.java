/*
 * Turns one ActivityItem into an activity row. setItem stores the item and raises flag 0x1, and
 * invalidateAll raises 0x2; both request a rebind. executeBindings then takes and clears the flags
 * under the object lock, reads every field of the item at once and pushes them to the cover, label
 * button, name and time views. With no item, the text values are null, the label colour is 0 and
 * the cover gets the placeholder.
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
 * Binds an ActivityItem into an activity row: cover with a large placeholder, sign label text and
 * colour, name, and the start-end time line.
 */
public class ItemActivityListBindingImpl extends ItemActivityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone, because all five slots are tagged bound views.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final top.androidman.SuperButton mboundView2;

    public ItemActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 the root row, 1 the cover, 2 the label button, 3 the name and 4
        // the time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing is observed, so only setItem or
        // invalidateAll starts a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag drops the marker mapBindings used to find the view, which leaves the
        // tag free for other uses.
        this.ivCover.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (top.androidman.SuperButton) bindings[2];
        this.mboundView2.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Binds once even before setItem, with a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. Assigning it instead of OR-ing drops any pending
                // item bit, which loses nothing because 0x2 alone passes the 0x3 masks below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until the first binding
            // pass.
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
            setItem((com.melritix.ketang.model.protocol.resp.ActivityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melritix.ketang.model.protocol.resp.ActivityItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a full rebind (0x2) that has not yet run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setItem that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so the whole pass uses one item even if setItem runs
        // meanwhile.
        com.melritix.ketang.model.protocol.resp.ActivityItem item = mItem;
        java.lang.String itemThumbnailUrl = null;
        java.lang.String itemSignLabelText = null;
        int itemSignLabelBgColor = 0;
        java.lang.String itemActivityName = null;
        java.lang.String itemFormatStartTime = null;
        java.lang.String itemFormatEndTime = null;
        java.lang.String tvTimeResourcesGetString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults: null strings and colour 0, and both time
                // arguments to the format string are null.
                if (item != null) {
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                    // read item.signLabelText
                    itemSignLabelText = item.getSignLabelText();
                    // read item.signLabelBgColor
                    itemSignLabelBgColor = item.getSignLabelBgColor();
                    // read item.activityName
                    itemActivityName = item.getActivityName();
                    // read item.formatStartTime
                    itemFormatStartTime = item.getFormatStartTime();
                    // read item.formatEndTime
                    itemFormatEndTime = item.getFormatEndTime();
                }


                // start and end time formatted into the time string
                tvTimeResourcesGetString = this.tvTime.getResources().getString(R.string.activity_detail_time,itemFormatStartTime,itemFormatEndTime);
        }
        // Every view is updated together whenever either bit is set, for example 0x1 after setItem
        // or 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is loaded from the cover's resources on each pass and
            // passed along with the URL, which may be null.
            com.melritix.common.binding.BindingAdaptersKt.bindImageWithPlaceHolder(this.ivCover, itemThumbnailUrl, getDrawableFromResource(this.ivCover, R.drawable.ic_placeholder_large));
            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingSuperButtonBgColor(this.mboundView2, itemSignLabelBgColor);
            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingSuperButtonText(this.mboundView2, itemSignLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemActivityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeResourcesGetString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
