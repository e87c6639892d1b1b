/*
 * Bindings for the test-api layout. The static block maps three button ids to view slots, and the
 * constructor fills those slots from the inflated tree, passes the buttons to the base class and
 * schedules a first pass. invalidateAll sets a dirty flag, hasPendingBindings reports it and
 * executeBindings clears it without touching any view.
 */
package com.melritix.ketang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

/**
 * The test-api layout has no expressions: the three buttons are found by id, and vm is only
 * stored. TestApiActivity sets the button clicks itself.
 */
public class ActivityTestApiBindingImpl extends ActivityTestApiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 follow the root at slot 0, in layout order.
        sViewsWithIds.put(R.id.btn_aliay, 1);
        sViewsWithIds.put(R.id.btn_wxpay, 2);
        sViewsWithIds.put(R.id.btn_show_dialog, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTestApiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots: the root at 0 plus the three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTestApiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observed fields. The base class takes the buttons in its own parameter order,
        // so slots 1, 3 and 2 are passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below. It replaces the all-ones start value, so a
                // pass stays pending until requestRebind's pass runs executeBindings.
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
        // Any id other than vm returns false, telling the caller this layout does not declare it.
        if (BR.vm == variableId) {
            setVm((com.melritix.ketang.ui.testapi.viewmodel.TestApiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.melritix.ketang.ui.testapi.viewmodel.TestApiViewModel Vm) {
        // No flag is set and no change is notified, since no expression reads vm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a flag set during the pass marks a
            // new one pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
