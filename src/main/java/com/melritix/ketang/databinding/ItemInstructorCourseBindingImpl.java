/*
 * Writes a CourseItem into an instructor course row: the cover through bindImage without a
 * placeholder, the course name into a private text view and the display time into tvTime. setItem
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock and rewrites the three views if either bit is set. Bit 0x1 marks
 * a new item and 0x2 a full refresh, and changes inside the item are not observed.
 */
package com.melritix.ketang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.BR;

public class ItemInstructorCourseBindingImpl extends ItemInstructorCourseBinding {

    /**
     * Both are null because no layouts are included and every view is found through its binding
     * tag.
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
     * The root layout and the course-name text have no public field in the base class, so they are
     * kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemInstructorCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped by index. 0 is the root layout, 1 the course name, 2 the
        // time and 3 the cover, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInstructorCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views are mapped, because mapBindings no longer needs them.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTime.setTag(null);
        // Attaches this binding to the root so a later lookup of the root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, because executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, meaning a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false with no effect. A non-CourseItem value throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.melritix.ketang.model.protocol.resp.CourseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melritix.ketang.model.protocol.resp.CourseItem Item) {
        // The flag is ORed in, so a pending full refresh (0x2) stays set alongside 0x1.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setItem that comes in during this pass
        // starts another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseName = null;
        java.lang.String time = null;
        com.melritix.ketang.model.protocol.resp.CourseItem item = mItem;
        java.lang.String thumbnailUrl = null;

        // For example, flags of 0x1, 0x2 or 0x3 all pass the 0x3 mask, and 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the url, name and time null, so the views are cleared rather
                // than left unchanged.
                if (item != null) {
                    // read item.thumbnailUrl
                    thumbnailUrl = item.getThumbnailUrl();
                    // read item.courseName
                    courseName = item.getCourseName();
                    // read item.displayTime
                    time = item.getDisplayTime();
                }
        }
        // The same mask guards the writes as the reads, so views are written only with values read
        // in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.melritix.common.binding.BindingAdaptersKt.bindImage(this.ivCover, thumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
