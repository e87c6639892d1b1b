/*
 * Binds an edit-name screen's nickname EditText both ways to an ObservableField<String> taken from
 * the EditNameViewModel. setVm, or a change event from that field, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the bits, re-registers the observer
 * and pushes the field's value into the EditText. In the other direction, a text watcher installed
 * on full invalidation calls the inverse listener, which copies the typed text back into the same
 * field. Every read and write of the flags happens under synchronized(this).
 */
package com.melritix.ketang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

public class ActivityEditNameBindingImpl extends ActivityEditNameBinding  {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the array that
     * mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar layout lands in slot 2. Slot 0 is the root and slot 1 is the nickname
        // EditText, both located by their binding tags.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change the watcher reports. It reads the EditText's current text and
        // stores it in the field only when both mVm and its nickname field are non-null. If either
        // is null, the edit is dropped without effect.
        @Override
        public void onChange() {
            // Inverse of viewModel.mNicknameBinding.get()
            //         is viewModel.mNicknameBinding.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickname);
            // localize variables for thread safety
            // viewModel
            com.melritix.ketang.ui.profile.viewmodel.EditNameViewModel viewModel = mVm;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.mNicknameBinding != null
                boolean viewModelMNicknameBindingJavaLangObjectNull = false;
                // viewModel.mNicknameBinding
                androidx.databinding.ObservableField<java.lang.String> viewModelMNicknameBinding = null;
                // viewModel.mNicknameBinding
                viewModelMNicknameBinding = viewModel.getMNicknameBinding();

                viewModelMNicknameBindingJavaLangObjectNull = (viewModelMNicknameBinding) != (null);
                if (viewModelMNicknameBindingJavaLangObjectNull) {



                    // Setting the field fires its change callback, which this binding receives
                    // through onFieldChange as local field 0.
                    viewModelMNicknameBinding.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit 0x1 means the nickname field changed, 0x2 means a new view model was set, and 0x4 means
     * a full invalidation. The starting value of -1 sets every bit; the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ActivityEditNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the EditText and the toolbar layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEditNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which executeBindings uses for the
        // nickname field.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (View) bindings[2]
            );
        // mapBindings found these views by their tags. The tags are cleared once the references
        // are held.
        this.etNickname.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks 0x4 and schedules the first pass, which also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone selects every branch in executeBindings,
                // because each mask there includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.vm returns false, so the caller can tell the variable does not
        // belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.melritix.ketang.ui.profile.viewmodel.EditNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.melritix.ketang.ui.profile.viewmodel.EditNameViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 refreshes the text in executeBindings. Without 0x4 it does not reinstall the
            // watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nickname ObservableField registered in executeBindings. No
                // other local id is observed.
                return onChangeVmMNicknameBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMNicknameBinding(androidx.databinding.ObservableField<java.lang.String> VmMNicknameBinding, int fieldId) {
        // Only a whole-object change (BR._all) is acted on. Returning true tells the caller a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared inside the lock. A change that arrives during binding
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.mNicknameBinding.get()
        java.lang.String vmMNicknameBindingGet = null;
        // vm
        com.melritix.ketang.ui.profile.viewmodel.EditNameViewModel vm = mVm;
        // vm.mNicknameBinding != null
        boolean vmMNicknameBindingJavaLangObjectNull = false;
        // vm.mNicknameBinding
        androidx.databinding.ObservableField<java.lang.String> vmMNicknameBinding = null;

        // Mask 0x7 covers all three bits. Example: after setVm the flags are 0x2, and 0x2 & 0x7 =
        // 0x2, so the field is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.mNicknameBinding
                    vmMNicknameBinding = vm.getMNicknameBinding();
                }
                // Called even when vm is null, so slot 0 drops any observer left on the previous
                // view model's field.
                updateRegistration(0, vmMNicknameBinding);


                // read vm.mNicknameBinding != null
                vmMNicknameBindingJavaLangObjectNull = (vmMNicknameBinding) != (null);
            if (vmMNicknameBindingJavaLangObjectNull) {




                vmMNicknameBindingGet = vmMNicknameBinding.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or a null field, null text is passed on.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickname, vmMNicknameBindingGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation (0x4) installs the watcher. All its listener arguments
            // except the inverse one are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNicknameandroidTextAttrChanged);
        }
    }
}
