/*
 * Concrete binding for the research detail layout. The constructor maps a 7-slot view array,
 * passes the children to the parent in constructor order, clears their tags and schedules a first
 * pass. Only setItem marks a dirty bit (0x1) and requests a rebind; setVm just stores its value.
 * executeBindings copies four item strings into the text views whenever the item or full-refresh
 * bit (0x4) is set.
 */
package com.melritix.ketang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

public class ActivityResearchDetailBindingImpl extends ActivityResearchDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // toolbar_layout goes to index 5 and tv_content to index 6. Indexes 0 to 4 hold the root
        // and the four text views the pass writes to.
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityResearchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root plus six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityResearchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 2 is tvAuthor, 4 tvBrief, 6 tvContent, 3 tvCrateTime and 1 tvTitle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags on the views the pass writes to; the toolbar and content view
        // keep theirs.
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvBrief.setTag(null);
        this.tvCrateTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, which forces the item texts to be copied on the
                // next pass.
                mDirtyFlags = 0x4L;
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
        // Accepts item and vm. Other ids return false, and a value of the wrong type fails at the
        // cast.
        if (BR.item == variableId) {
            setItem((com.melritix.ketang.model.protocol.resp.ResearchItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.melritix.ketang.ui.research.viewmodel.ResearchDetailViewModel) variable);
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
            // Sets the item bit so the next pass copies the new text. A null item also flags a
            // refresh and clears the four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.melritix.ketang.ui.research.viewmodel.ResearchDetailViewModel Vm) {
        // Stores the model only; no dirty bit is set and nothing is redrawn.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the count is 0), so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock so that a setter running at the same moment
            // gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melritix.ketang.model.protocol.resp.ResearchItem item = mItem;
        java.lang.String itemBrief = null;
        java.lang.String itemTitle = null;
        java.lang.String itemAuthor = null;
        java.lang.String itemCreatedAt = null;

        // The mask 0x5 is the item bit 0x1 plus the full-refresh bit 0x4. For example, flags 0x1
        // after setItem give 0x1 & 0x5 = 1, so the strings are read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves all four strings null, so the views end up empty.
                if (item != null) {
                    // read item.brief
                    itemBrief = item.getBrief();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.createdAt
                    itemCreatedAt = item.getCreatedAt();
                }
        }
        // Uses the same mask as the read. tvContent receives no value from this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, itemAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrief, itemBrief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCrateTime, itemCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
    flag mapping end*/
}
