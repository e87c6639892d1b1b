/*
 * Binds the login layout to a LoginViewModel and a Presenter. It looks up eleven views once, keeps
 * the phone and code EditTexts in two-way sync with the view model's two ObservableField<String>
 * values, and sends clicks on the back image, the fetch-code button and the login button to the
 * presenter. Setters and observed-field changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. Text the user types flows back through the two
 * InverseBindingListener fields into the same ObservableFields.
 */
package com.melritix.ketang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.melritix.ketang.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no expressions to slots 6 to 10 of the bindings array. Slots 0
     * to 5 hold the root and the five views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.line_below_phone, 7);
        sViewsWithIds.put(R.id.ll_code_op_area, 8);
        sViewsWithIds.put(R.id.btn_countdown, 9);
        sViewsWithIds.put(R.id.line_below_code, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each of these listeners pairs this object with a source id and calls back into
     * _internalCallbackOnClick, so one method serves all three clickable views.
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root plus ten views, matching the highest index used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 is the code field and id 1 the phone
        // field, as used by onFieldChange and updateRegistration. Each cast must match the view
        // type in the layout.
        super(bindingComponent, root, 2
            , (top.androidman.SuperButton) bindings[9]
            , (top.androidman.SuperButton) bindings[4]
            , (top.androidman.SuperButton) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags on the views found through them, after they have been located.
        this.btnFetchCode.setTag(null);
        this.btnLogin.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding so later lookups on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.melritix.ketang.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.melritix.ketang.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.melritix.ketang.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializers, so mDirtyFlags drops from all ones to 0x20. The first
        // pass then attaches listeners and watchers and copies both texts.
        invalidateAll();
    }

    /**
     * 0x20 is the full-refresh bit and is part of every mask tested in executeBindings, so one
     * pass rewires the listeners and rereads both text fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter or field change until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare. userInfo is accepted, but setUserInfo
     * schedules no rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((com.melritix.ketang.model.protocol.resp.UserInfo) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.melritix.ketang.ui.login.viewmodel.LoginViewModel) variable);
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
     * Stores the value only: no dirty bit and no rebind, and executeBindings never reads
     * mUserInfo, so the value leaves the views unchanged.
     */
    public void setUserInfo(@Nullable com.melritix.ketang.model.protocol.resp.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
    }
    /**
     * Bit 0x8 is in both text masks, 0x29 and 0x2a. A new view model therefore makes the next pass
     * fetch both ObservableFields again, move the observers onto them and copy their values into
     * the EditTexts.
     */
    public void setVm(@Nullable com.melritix.ketang.ui.login.viewmodel.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in none of executeBindings' masks, so the requested pass changes no view. Click
     * handling reads mPresenter at click time, so a new presenter takes effect on the next click.
     */
    public void setPresenter(@Nullable com.melritix.common.ui.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Local field 0 is the code field and 1 the phone field, matching the ids given to
     * updateRegistration. Any other id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMCodeBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMPhoneBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMCodeBinding(androidx.databinding.ObservableField<java.lang.String> VmMCodeBinding, int fieldId) {
        // Only BR._all counts as a change; ObservableField.set notifies with that id. Returning
        // true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMPhoneBinding(androidx.databinding.ObservableField<java.lang.String> VmMPhoneBinding, int fieldId) {
        // The phone counterpart of the check above, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMCodeBindingGet = null;
        com.melritix.ketang.ui.login.viewmodel.LoginViewModel vm = mVm;
        com.melritix.common.ui.Presenter presenter = mPresenter;
        java.lang.String vmMPhoneBindingGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMCodeBinding = null;
        androidx.databinding.ObservableField<java.lang.String> vmMPhoneBinding = null;

        // 0x2b is 0x20|0x8|0x2|0x1, so any of full refresh, a new vm or either field change needs
        // at least one text read. Example: after an edit in the code box the flags are 0x1. Then
        // 0x1 & 0x29 is 0x1, so the code branch runs, while 0x1 & 0x2a is 0, so the phone branch
        // is skipped.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    // read vm.mCodeBinding
                    vmMCodeBinding = null;
                    if (vm != null) {
                        vmMCodeBinding = vm.getMCodeBinding();
                    }
                    // Moves the slot-0 observer onto the current field and drops any earlier one.
                    // With a null vm or field it only unregisters, and the text stays null.
                    updateRegistration(0, vmMCodeBinding);
                if (vmMCodeBinding != null) {
                    // read vm.mCodeBinding.get()
                    vmMCodeBindingGet = vmMCodeBinding.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    // read vm.mPhoneBinding
                    vmMPhoneBinding = null;
                    if (vm != null) {
                        vmMPhoneBinding = vm.getMPhoneBinding();
                    }
                    // Same as slot 0, but for the phone field at slot 1, whose changes set bit
                    // 0x2.
                    updateRegistration(1, vmMPhoneBinding);
                if (vmMPhoneBinding != null) {
                    // read vm.mPhoneBinding.get()
                    vmMPhoneBindingGet = vmMPhoneBinding.get();
                }
            }
        }
        // Only on full refresh: click listeners and text watchers are attached once per
        // invalidateAll, not on every text change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnFetchCode.setOnClickListener(mCallback10);
            this.btnLogin.setOnClickListener(mCallback11);
            // The last argument is the inverse listener, so every edit in etCode runs
            // etCodeandroidTextAttrChanged and writes back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            this.ivBack.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null vm or field yields null text here. When an inverse update echoes back the
            // same text, the adapter leaves the EditText untouched because the contents have not
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmMCodeBindingGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmMPhoneBindingGet);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the EditText's current string and stores it in vm.getMCodeBinding(); nothing
        // happens when vm or the field is null. The set notifies the field's observers, including
        // this binding at slot 0, which marks bit 0x1 and schedules the echo pass.
        @Override
        public void onChange() {
            // Inverse of vm.mCodeBinding.get()
            //         is vm.getMCodeBinding().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // vm.mCodeBinding
            androidx.databinding.ObservableField<java.lang.String> vmMCodeBinding = null;
            // vm.mCodeBinding != null
            boolean vmMCodeBindingJavaLangObjectNull = false;
            // vm
            com.melritix.ketang.ui.login.viewmodel.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMCodeBinding = vm.getMCodeBinding();

                vmMCodeBindingJavaLangObjectNull = (vmMCodeBinding) != (null);
                if (vmMCodeBindingJavaLangObjectNull) {




                    vmMCodeBinding.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the code listener for etPhone: the text goes into vm.getMPhoneBinding(), which is
     * observed at slot 1 with bit 0x2.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mPhoneBinding.get()
            //         is vm.getMPhoneBinding().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm.mPhoneBinding != null
            boolean vmMPhoneBindingJavaLangObjectNull = false;
            // vm
            com.melritix.ketang.ui.login.viewmodel.LoginViewModel vm = mVm;
            // vm.mPhoneBinding
            androidx.databinding.ObservableField<java.lang.String> vmMPhoneBinding = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMPhoneBinding = vm.getMPhoneBinding();

                vmMPhoneBindingJavaLangObjectNull = (vmMPhoneBinding) != (null);
                if (vmMPhoneBindingJavaLangObjectNull) {




                    vmMPhoneBinding.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source passes the clicked view to presenter.onClick, so the presenter tells login
        // (3), fetch code (2) and back (1) apart by the view itself. With a null presenter the
        // click does nothing.
        switch(sourceId) {
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melritix.common.ui.Presenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melritix.common.ui.Presenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melritix.common.ui.Presenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mCodeBinding
        flag 1 (0x2L): vm.mPhoneBinding
        flag 3 (0x8L): vm
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
