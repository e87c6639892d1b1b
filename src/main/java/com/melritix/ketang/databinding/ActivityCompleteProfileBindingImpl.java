/*
 * Implements the complete-profile binding with two-way text binding. Four EditTexts mirror four
 * ObservableField<String> values on the view model, and two TextViews forward clicks to the
 * presenter. Setters and observable-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the affected
 * fields and pushes their values into the views. In the other direction, each
 * InverseBindingListener copies an EditText's current text back into its field.
 */
package com.melritix.ketang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

public class ActivityCompleteProfileBindingImpl extends ActivityCompleteProfileBinding implements com.melritix.ketang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 7 is where mapBindings places the toolbar layout in the bindings array, matching
        // the cast of bindings[7] passed as toolbarLayout in the constructor.
        sViewsWithIds.put(R.id.toolbar_layout, 7);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCompanyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etCompany's text changes and writes that text into vm.companyBinding. If there
        // is no view model or no company field, the edit stays only in the view. Setting the field
        // fires onChangeVmCompanyBinding, which marks bit 0x2, so the next rebind pushes the value
        // back into etCompany.
        @Override
        public void onChange() {
            // Inverse of vm.companyBinding.get()
            //         is vm.companyBinding.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCompany);
            // localize variables for thread safety
            // vm
            com.melritix.ketang.ui.profile.viewmodel.CompleteProfileViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.companyBinding
            androidx.databinding.ObservableField<java.lang.String> vmCompanyBinding = null;
            // vm.companyBinding != null
            boolean vmCompanyBindingJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCompanyBinding = vm.getCompanyBinding();

                vmCompanyBindingJavaLangObjectNull = (vmCompanyBinding) != (null);
                if (vmCompanyBindingJavaLangObjectNull) {




                    vmCompanyBinding.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * etNickname is paired with vm.realNameBinding. Its text is copied there under the same two
     * null checks as the other fields.
     */
    private androidx.databinding.InverseBindingListener etNicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.realNameBinding.get()
            //         is vm.realNameBinding.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickname);
            // localize variables for thread safety
            // vm
            com.melritix.ketang.ui.profile.viewmodel.CompleteProfileViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.realNameBinding
            androidx.databinding.ObservableField<java.lang.String> vmRealNameBinding = null;
            // vm.realNameBinding != null
            boolean vmRealNameBindingJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRealNameBinding = vm.getRealNameBinding();

                vmRealNameBindingJavaLangObjectNull = (vmRealNameBinding) != (null);
                if (vmRealNameBindingJavaLangObjectNull) {




                    vmRealNameBinding.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etPhone's text into vm.mobileBinding. The edit is dropped from the model if the view
     * model or its mobile field is null.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mobileBinding.get()
            //         is vm.mobileBinding.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm.mobileBinding != null
            boolean vmMobileBindingJavaLangObjectNull = false;
            // vm.mobileBinding
            androidx.databinding.ObservableField<java.lang.String> vmMobileBinding = null;
            // vm
            com.melritix.ketang.ui.profile.viewmodel.CompleteProfileViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMobileBinding = vm.getMobileBinding();

                vmMobileBindingJavaLangObjectNull = (vmMobileBinding) != (null);
                if (vmMobileBindingJavaLangObjectNull) {




                    vmMobileBinding.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etPosition's text into vm.positionBinding under the same null checks as the other
     * fields.
     */
    private androidx.databinding.InverseBindingListener etPositionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.positionBinding.get()
            //         is vm.positionBinding.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPosition);
            // localize variables for thread safety
            // vm.positionBinding
            androidx.databinding.ObservableField<java.lang.String> vmPositionBinding = null;
            // vm.positionBinding != null
            boolean vmPositionBindingJavaLangObjectNull = false;
            // vm
            com.melritix.ketang.ui.profile.viewmodel.CompleteProfileViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPositionBinding = vm.getPositionBinding();

                vmPositionBindingJavaLangObjectNull = (vmPositionBinding) != (null);
                if (vmPositionBindingJavaLangObjectNull) {




                    vmPositionBinding.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // OnClickListener
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 serves tvCommit and mCallback2 serves tvPolicy. The ids 1 and 2 given to them in
     * the constructor are the sourceId values that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback1;
    // Property field
    private long mDirtyFlags = -1L;

    public ActivityCompleteProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 8 views, indexes 0 to 7,
        // which the private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch, matching local field
        // ids 0 to 3 used by updateRegistration and onFieldChange. Index order differs from field
        // order: etNickname is bindings[1], etPhone is 2, etCompany is 3 and etPosition is 4.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on each bound view, and setRootTag then links the root view to this
        // binding.
        this.etCompany.setTag(null);
        this.etNickname.setTag(null);
        this.etPhone.setTag(null);
        this.etPosition.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommit.setTag(null);
        this.tvPolicy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.melritix.ketang.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.melritix.ketang.generated.callback.OnClickListener(this, 1);
        // This must come after the callbacks are created, because the first executeBindings
        // installs mCallback1 and mCallback2 on the TextViews under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed because 0x40 alone is enough: it is
                // part of every mask in executeBindings (0x51, 0x52, 0x54, 0x58 and 0x40). A full
                // invalidation therefore refreshes all four texts and reinstalls the watchers and
                // click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the initial all-ones value, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. Any id other than vm or presenter returns false, so the caller learns
     * this layout has no such variable. A value of the wrong type for a known id fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.melritix.ketang.ui.profile.viewmodel.CompleteProfileViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.melritix.common.ui.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x10, which is in each of the four per-field masks. The next rebind therefore
     * re-reads all four observable fields from the new view model and moves the listener
     * registrations to them.
     */
    public void setVm(@Nullable com.melritix.ketang.ui.profile.viewmodel.CompleteProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in none of the masks in executeBindings, so setting the presenter changes no
     * view. The presenter is read only when a click arrives, and the new value takes effect on the
     * next click.
     */
    public void setPresenter(@Nullable com.melritix.common.ui.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 is mobile, 1
        // is company, 2 is realName and 3 is position. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMobileBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCompanyBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmRealNameBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPositionBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which ObservableField reports on set, marks the field
     * dirty. Returning true tells the base class to schedule a rebind; any other fieldId is
     * ignored.
     */
    private boolean onChangeVmMobileBinding(androidx.databinding.ObservableField<java.lang.String> VmMobileBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the mobile field, using bit 0x2.
     */
    private boolean onChangeVmCompanyBinding(androidx.databinding.ObservableField<java.lang.String> VmCompanyBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRealNameBinding(androidx.databinding.ObservableField<java.lang.String> VmRealNameBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPositionBinding(androidx.databinding.ObservableField<java.lang.String> VmPositionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while the rest of
        // this method runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.realNameBinding
        androidx.databinding.ObservableField<java.lang.String> vmRealNameBinding = null;
        // presenter
        com.melritix.common.ui.Presenter presenter = mPresenter;
        // vm.realNameBinding.get()
        java.lang.String vmRealNameBindingGet = null;
        // vm.positionBinding.get()
        java.lang.String vmPositionBindingGet = null;
        // vm.mobileBinding.get()
        java.lang.String vmMobileBindingGet = null;
        // vm.companyBinding
        androidx.databinding.ObservableField<java.lang.String> vmCompanyBinding = null;
        // vm.positionBinding
        androidx.databinding.ObservableField<java.lang.String> vmPositionBinding = null;
        // vm
        com.melritix.ketang.ui.profile.viewmodel.CompleteProfileViewModel vm = mVm;
        // vm.companyBinding.get()
        java.lang.String vmCompanyBindingGet = null;
        // vm.mobileBinding
        androidx.databinding.ObservableField<java.lang.String> vmMobileBinding = null;

        // 0x5f covers the four field bits, vm (0x10) and full invalidation (0x40). It leaves out
        // presenter's 0x20, so a change to the presenter alone reads nothing.
        if ((dirtyFlags & 0x5fL) != 0) {


                // Example: after setVm alone, dirtyFlags is 0x10. Since 0x10 & 0x51 is nonzero,
                // the mobile field is re-read, and the same happens in the three blocks below.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (vm != null) {
                            // read vm.mobileBinding
                            vmMobileBinding = vm.getMobileBinding();
                        }
                        // Called even when vmMobileBinding is null, so that a listener left on a
                        // previous view model's field is removed. When there is a new field, the
                        // binding starts watching it.
                        updateRegistration(0, vmMobileBinding);

                        if (vmMobileBinding != null) {
                            // read vm.mobileBinding.get()
                            vmMobileBindingGet = vmMobileBinding.get();
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {

                        if (vm != null) {
                            // read vm.companyBinding
                            vmCompanyBinding = vm.getCompanyBinding();
                        }
                        // Moves the watch for local field 1 to the current company field, or drops
                        // it when there is none.
                        updateRegistration(1, vmCompanyBinding);

                        if (vmCompanyBinding != null) {
                            // read vm.companyBinding.get()
                            vmCompanyBindingGet = vmCompanyBinding.get();
                        }
                }
                if ((dirtyFlags & 0x54L) != 0) {

                        if (vm != null) {
                            // read vm.realNameBinding
                            vmRealNameBinding = vm.getRealNameBinding();
                        }
                        updateRegistration(2, vmRealNameBinding);

                        if (vmRealNameBinding != null) {
                            // read vm.realNameBinding.get()
                            vmRealNameBindingGet = vmRealNameBinding.get();
                        }
                }
                if ((dirtyFlags & 0x58L) != 0) {

                        if (vm != null) {
                            // read vm.positionBinding
                            vmPositionBinding = vm.getPositionBinding();
                        }
                        updateRegistration(3, vmPositionBinding);

                        if (vmPositionBinding != null) {
                            // read vm.positionBinding.get()
                            vmPositionBindingGet = vmPositionBinding.get();
                        }
                }
        }
        // The same mask as the read above, so the text is pushed only when it was re-read. With no
        // view model, vmCompanyBindingGet stays null and the EditText shows empty text.
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCompany, vmCompanyBindingGet);
        }
        // Runs only on full invalidation, so watchers and click listeners are installed once
        // rather than on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompanyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNicknameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPosition, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPositionandroidTextAttrChanged);
            this.tvCommit.setOnClickListener(mCallback1);
            this.tvPolicy.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickname, vmRealNameBindingGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmMobileBindingGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPosition, vmPositionBindingGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melritix.common.ui.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Both cases call the same presenter.onClick, and the View passed in is the only thing
        // that distinguishes tvCommit from tvPolicy. A click that arrives before a presenter is
        // set is dropped.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.mobileBinding
        flag 1 (0x2L): vm.companyBinding
        flag 2 (0x4L): vm.realNameBinding
        flag 3 (0x8L): vm.positionBinding
        flag 4 (0x10L): vm
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
    flag mapping end*/
}
