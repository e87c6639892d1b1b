package com.melritix.ketang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

/**
 * Binds the profile layout: the avatar from vm.avatarBinding (default avatar until a URL is
 * known) and the nickname from vm.usernameBinding, both observed, and the two row clicks routed
 * to the presenter through numbered callbacks.
 */
public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding implements com.melritix.ketang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has no expression and takes slot 5, after the root and the four bound
        // views.
        sViewsWithIds.put(R.id.toolbar_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback12;

    public ActivityUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is vm.avatarBinding and 1 is vm.usernameBinding.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.clAvatar.setTag(null);
        this.clNickname.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.melritix.ketang.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.melritix.ketang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sets the click listeners once, and both field masks (0x15, 0x16) include
                // it.
                mDirtyFlags = 0x10L;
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
        // 4 is vm and 3 is presenter. Any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.melritix.ketang.ui.profile.viewmodel.UserProfileViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.melritix.common.ui.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.melritix.ketang.ui.profile.viewmodel.UserProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is part of both field masks, so a new vm re-reads and re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melritix.common.ui.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No block checks 0x8: clicks read mPresenter when they happen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAvatarBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUsernameBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAvatarBinding(androidx.databinding.ObservableField<java.lang.String> VmAvatarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsernameBinding(androidx.databinding.ObservableField<java.lang.String> VmUsernameBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.avatarBinding
        androidx.databinding.ObservableField<java.lang.String> vmAvatarBinding = null;
        // vm.avatarBinding.get()
        java.lang.String vmAvatarBindingGet = null;
        // vm.usernameBinding
        androidx.databinding.ObservableField<java.lang.String> vmUsernameBinding = null;
        // vm.usernameBinding.get()
        java.lang.String vmUsernameBindingGet = null;
        // vm
        com.melritix.ketang.ui.profile.viewmodel.UserProfileViewModel vm = mVm;

        // 0x17 = avatar, nickname, vm or full rebind. A presenter change alone skips all reads.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.avatarBinding
                            vmAvatarBinding = vm.getAvatarBinding();
                        }
                        updateRegistration(0, vmAvatarBinding);

                        if (vmAvatarBinding != null) {
                            // read vm.avatarBinding.get()
                            vmAvatarBindingGet = vmAvatarBinding.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.usernameBinding
                            vmUsernameBinding = vm.getUsernameBinding();
                        }
                        updateRegistration(1, vmUsernameBinding);

                        if (vmUsernameBinding != null) {
                            // read vm.usernameBinding.get()
                            vmUsernameBindingGet = vmUsernameBinding.get();
                        }
                }
        }
        // Listeners never change, so they are set only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clAvatar.setOnClickListener(mCallback12);
            this.clNickname.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.melritix.common.binding.BindingAdaptersKt.bindCircleImageWithPlaceHolder(this.ivAvatar, vmAvatarBindingGet, getDrawableFromResource(this.ivAvatar, R.mipmap.icon_default_user));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, vmUsernameBindingGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melritix.common.ui.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Both rows call the same presenter.onClick, which tells them apart by the view's id.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.avatarBinding
        flag 1 (0x2L): vm.usernameBinding
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
