/*
 * Fills a course list row from a CourseItem: the cover image with a square placeholder, an
 * instructor line formatted through a string resource, the display time and the course name.
 * setItem and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and rewrites every view when either bit is set.
 * Bit 0x1 marks a new item and bit 0x2 a full refresh. No fields inside the item are observed, so
 * a change to a CourseItem appears only after setItem or invalidateAll is called again.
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

public class ItemCourseListBindingImpl extends ItemCourseListBinding {

    /**
     * Both stay null because the layout has no included layouts and no views found by id alone, so
     * mapBindings finds every view by its binding tag.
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
     * These hold the instructor line and the time line. They are private because the base class
     * exposes no field for them.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemCourseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 5 tagged views into an array indexed by tag. As the casts and
        // executeBindings use them, 0 is the card, 1 the cover, 2 the instructor line, 3 the
        // course name and 4 the time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags were only needed to locate the views, so each bound view's tag is reset
        // to null.
        this.cardViewFour.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCourseName.setTag(null);
        // Records this binding on the root view so a later lookup of that root returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass, so the views are written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending 0x1 bit would be handled the same way as
                // 0x2, so dropping it changes nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, and again after each
            // setItem or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is known. Any other id returns false and changes nothing, and an
        // object of the wrong type makes the cast throw ClassCastException.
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
        // notifyPropertyChanged informs listeners of BR.item. requestRebind then schedules
        // executeBindings, which uses whichever item is stored when it runs.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so there is never
        // anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a setItem that arrives during the view
        // updates sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseName = null;
        java.lang.String time = null;
        com.melritix.ketang.model.protocol.resp.CourseItem item = mItem;
        java.lang.String instructor = null;
        java.lang.String thumbnailUrl = null;
        java.lang.String instructorTitle = null;

        // For example, a setItem right after construction leaves 0x2 | 0x1 = 0x3. After one pass
        // the flags are 0. A later setItem leaves 0x1, and 0x1 & 0x3 is non-zero, so either bit
        // leads to a full read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null. The instructor line is still
                // formatted, with a null argument.
                if (item != null) {
                    // read item.instructor
                    instructor = item.getInstructor();
                    // read item.thumbnailUrl
                    thumbnailUrl = item.getThumbnailUrl();
                    // read item.courseName
                    courseName = item.getCourseName();
                    // read item.displayTime
                    time = item.getDisplayTime();
                }


                // instructor formatted into the introduction string
                instructorTitle = mboundView2.getResources().getString(R.string.live_item_introduction, instructor);
        }
        // All four views are rewritten together on every pass. The placeholder drawable is loaded
        // from resources each time.
        if ((dirtyFlags & 0x3L) != 0) {

            com.melritix.common.binding.BindingAdaptersKt.bindImageWithPlaceHolder(this.ivCover, thumbnailUrl, getDrawableFromResource(this.ivCover, R.drawable.ic_placeholder_square));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, instructorTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, courseName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
