/*
 * Keeps the activity detail views in step with an ActivityItem, a view model and a presenter by
 * using a dirty-flag bitmask. Each setter ORs its flag into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and recomputes only the groups
 * of views whose masks match. The view model's two observable strings, sign name and sign phone,
 * are registered as local fields 0 and 1, so changes to them set 0x1 and 0x2. Two EditTexts write
 * typed text back into those observables through inverse listeners. Sign-button clicks reach the
 * presenter through a callback with source id 1.
 */
package com.melritix.ketang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

public class ActivityActivityDetailBindingImpl extends ActivityActivityDetailBinding implements com.melritix.ketang.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views named here are looked up by id into slots 12 to 18 of the 19-slot bindings array;
        // slots 0 to 11 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.sl_root, 13);
        sViewsWithIds.put(R.id.tv_price_label, 14);
        sViewsWithIds.put(R.id.first_divider, 15);
        sViewsWithIds.put(R.id.tv_content_label, 16);
        sViewsWithIds.put(R.id.second_divider, 17);
        sViewsWithIds.put(R.id.stateView, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Sign-status button whose text and background come from the item's sign label values.
     */
    @NonNull
    private final top.androidman.SuperButton mboundView2;
    /**
     * Container shown only while item.SignUp_2 is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Phone input, two-way bound to vm.mSignPhoneBinding.
     */
    @NonNull
    private final android.widget.EditText mboundView8;
    /**
     * Name input, two-way bound to vm.mSignNameBinding.
     */
    @NonNull
    private final android.widget.EditText mboundView9;
    /**
     * Single click listener for btnSign; it forwards to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 19-element array indexed the way the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves registration slots 0 and 1 for the sign-name and
        // sign-phone observables that updateRegistration uses.
        super(bindingComponent, root, 2
            , (top.androidman.SuperButton) bindings[10]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[17]
            , (android.widget.ScrollView) bindings[13]
            , (com.melritix.common.widgets.StateView) bindings[18]
            , (android.view.View) bindings[12]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were needed only to find these views during mapping, so they are cleared once
        // the references are held.
        this.btnSign.setTag(null);
        this.ivCover.setTag(null);
        this.llSignInfoArea.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (top.androidman.SuperButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.melritix.ketang.generated.callback.OnClickListener(this, 1);
        // Sets only flag 0x20, yet the first pass still refreshes every group because each mask
        // tested in executeBindings includes 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone already satisfies every group mask and
                // earlier bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including 0x10 from setPresenter, counts as pending even if no
            // group would redraw.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets callers set variables by BR id; an id this layout doesn't declare returns false and
        // changes nothing.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.melritix.ketang.model.protocol.resp.ActivityItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.melritix.ketang.ui.activity.viewmodel.ActivityDetailViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.melritix.common.ui.Presenter) variable);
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
            // Flag 2 (0x4) reruns the block driven by item. notifyPropertyChanged(BR.item) tells
            // listeners of this binding that item changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings rather than running it, so several setters
        // called in a row share one pass.
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.melritix.ketang.ui.activity.viewmodel.ActivityDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x8 is part of masks 0x29 and 0x2a, so a new view model makes the pass re-read
            // both observables and move the registrations on slots 0 and 1.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melritix.common.ui.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x10 is in no mask of executeBindings, because the presenter is read only when
            // a click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 means sign name and 1 means sign
        // phone. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSignNameBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMSignPhoneBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSignNameBinding(androidx.databinding.ObservableField<java.lang.String> VmMSignNameBinding, int fieldId) {
        // ObservableField.set reports BR._all, so any new value marks flag 0x1, while other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSignPhoneBinding(androidx.databinding.ObservableField<java.lang.String> VmMSignPhoneBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same pattern for the phone observable, marking flag 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter that races with this pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        com.melritix.ketang.model.protocol.resp.ActivityItem item = mItem;
        com.melritix.ketang.ui.activity.viewmodel.ActivityDetailViewModel vm = mVm;
        java.lang.String vmMSignNameBindingGet = null;
        com.melritix.common.ui.Presenter presenter = mPresenter;
        java.lang.String itemSignLabelText = null;
        java.lang.String itemPayBtnLabel = null;
        int itemSignLabelBgColor = 0;
        java.lang.String formatStartTime = null;
        java.lang.String tvTimeResourcesGetString = null;
        java.lang.String formatEndTime = null;
        java.lang.String itemActivityName = null;
        java.lang.String itemDisplayPrice = null;
        int itemSignButtonBgColor = 0;
        java.lang.String vmMSignPhoneBindingGet = null;
        java.lang.String itemContent = null;
        boolean itemSignUp = false;
        boolean itemSignUpNot = false;
        boolean itemOverdue = false;
        boolean itemOverdueNot = false;
        boolean signInfoAreaVisible = false;
        androidx.databinding.ObservableField<java.lang.String> vmMSignNameBinding = null;
        java.lang.String itemThumbnailUrl = null;
        androidx.databinding.ObservableField<java.lang.String> vmMSignPhoneBinding = null;

        // Mask 0x24 means the item changed (0x4) or everything was invalidated (0x20). With a null
        // item, every item-derived value stays null, 0 or false, and tvTime is formatted with two
        // null arguments.
        if ((dirtyFlags & 0x24L) != 0) {



                if (item != null) {
                    // read item.SignLabelBgColor
                    itemSignLabelBgColor = item.getSignLabelBgColor();
                    // read item.SignButtonBgColor
                    itemSignButtonBgColor = item.getSignButtonBgColor();
                    // read item.getFormatStartTime()
                    formatStartTime = item.getFormatStartTime();
                    // read item.PayBtnLabel
                    itemPayBtnLabel = item.getPayBtnLabel();
                    // read item.getFormatEndTime()
                    formatEndTime = item.getFormatEndTime();
                    // read item.ThumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                    // read item.ActivityName
                    itemActivityName = item.getActivityName();
                    // read item.DisplayPrice
                    itemDisplayPrice = item.getDisplayPrice();
                    // read item.Content
                    itemContent = item.getContent();
                    // read item.SignUp_2
                    itemSignUp = item.isSignUp_2();
                    // read item.SignLabelText
                    itemSignLabelText = item.getSignLabelText();
                }


                // read R.string.activity_detail_time formatted with item.getFormatStartTime(), item.getFormatEndTime()
                tvTimeResourcesGetString = this.tvTime.getResources().getString(R.string.activity_detail_time,formatStartTime,formatEndTime);
                // read !item.SignUp_2
                itemSignUpNot = !itemSignUp;
            // Bits 0x40 and 0x80 are local to this pass and record which way SignUp_2 went, so
            // isOverdue is read only when the visibility result can depend on it.
            if((dirtyFlags & 0x24L) != 0) {
                if(itemSignUp) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

            // Mask 0x29 is full invalidation, a vm change, or a sign-name change (0x1).
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.mSignNameBinding
                        vmMSignNameBinding = vm.getMSignNameBinding();
                    }
                // Moves the slot-0 listener from any previous observable to the current one, or
                // drops it when there is no view model or the observable is null.
                updateRegistration(0, vmMSignNameBinding);


                    if (vmMSignNameBinding != null) {
                        // read vm.mSignNameBinding.get()
                        vmMSignNameBindingGet = vmMSignNameBinding.get();
                    }
            }
            // Mask 0x2a is full invalidation, a vm change, or a sign-phone change (0x2).
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.mSignPhoneBinding
                        vmMSignPhoneBinding = vm.getMSignPhoneBinding();
                    }
                updateRegistration(1, vmMSignPhoneBinding);


                    if (vmMSignPhoneBinding != null) {
                        // read vm.mSignPhoneBinding.get()
                        vmMSignPhoneBindingGet = vmMSignPhoneBinding.get();
                    }
            }

            // Runs only when SignUp_2 is false; when it is true, itemOverdueNot stays false, and
            // the ternary below never reads it in that case.
            if ((dirtyFlags & 0x80L) != 0) {



                    if (item != null) {
                        // read item.isOverdue()
                        itemOverdue = item.isOverdue();
                    }


                    // read !item.isOverdue()
                    itemOverdueNot = !itemOverdue;
            }
        // For example, SignUp_2 false with isOverdue false gives true and shows the sign-info
        // area, while SignUp_2 true gives false whatever the overdue state.
        if ((dirtyFlags & 0x24L) != 0) {

                // read !item.SignUp_2 ? !item.isOverdue() : false
                signInfoAreaVisible = ((itemSignUpNot) ? (itemOverdueNot) : (false));
        }
        // Pushes every item-derived value to its view in one batch, using the same mask that
        // computed them.
        if ((dirtyFlags & 0x24L) != 0) {

            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingSuperButtonBgColor(this.btnSign, itemSignButtonBgColor);
            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingSuperButtonBgColor(this.mboundView2, itemSignLabelBgColor);
            com.melritix.common.binding.BindingAdaptersKt.bindImage(this.ivCover, itemThumbnailUrl);
            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingHtmlTextView(this.tvContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemActivityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemDisplayPrice);
            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingSuperButtonText(this.btnSign, itemPayBtnLabel);
            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingSuperButtonText(this.mboundView2, itemSignLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeResourcesGetString);
            // llSignInfoArea and mboundView11 are never both visible. Both are hidden when the
            // user isn't signed up and the activity is overdue.
            com.melritix.common.binding.BindingAdaptersKt.showHide(this.llSignInfoArea, signInfoAreaVisible);
            com.melritix.common.binding.BindingAdaptersKt.showHide(this.mboundView11, itemSignUp);
        }
        // Listeners are installed only on full invalidation because they depend on no variable;
        // they read mVm when they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnSign.setOnClickListener(mCallback8);
            // Passes only the after-change listener, so each edit in the phone field calls
            // mboundView8androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        // The phone field is filled from vm.mSignPhoneBinding, matching the inverse listener that
        // writes it back.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmMSignPhoneBindingGet);
        }
        // The name field is filled from vm.mSignNameBinding.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmMSignNameBindingGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // presenter
        com.melritix.common.ui.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A click that arrives before a presenter is set is dropped. sourceId goes unchecked
        // because mCallback8 is the only callback.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mSignPhoneBinding.get()
            //         is vm.mSignPhoneBinding.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mSignPhoneBinding
            androidx.databinding.ObservableField<java.lang.String> vmMSignPhoneBinding = null;
            // vm.mSignPhoneBinding != null
            boolean vmMSignPhoneBindingJavaLangObjectNull = false;
            // vm
            com.melritix.ketang.ui.activity.viewmodel.ActivityDetailViewModel vm = mVm;

            // With no view model, or a null observable, the typed text is not stored anywhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmMSignPhoneBinding = vm.getMSignPhoneBinding();

                vmMSignPhoneBindingJavaLangObjectNull = (vmMSignPhoneBinding) != (null);
                if (vmMSignPhoneBindingJavaLangObjectNull) {




                    vmMSignPhoneBinding.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mSignNameBinding.get()
            //         is vm.mSignNameBinding.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mSignNameBinding
            androidx.databinding.ObservableField<java.lang.String> vmMSignNameBinding = null;
            // vm
            com.melritix.ketang.ui.activity.viewmodel.ActivityDetailViewModel vm = mVm;
            // vm.mSignNameBinding != null
            boolean vmMSignNameBindingJavaLangObjectNull = false;


            // Same flow as the phone listener, but it reads mboundView9 and writes
            // vm.mSignNameBinding.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmMSignNameBinding = vm.getMSignNameBinding();

                vmMSignNameBindingJavaLangObjectNull = (vmMSignNameBinding) != (null);
                if (vmMSignNameBindingJavaLangObjectNull) {




                    vmMSignNameBinding.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mSignNameBinding
        flag 1 (0x2L): vm.mSignPhoneBinding
        flag 2 (0x4L): item
        flag 3 (0x8L): vm
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
        flag 6 (0x40L): item.SignUp_2 is true
        flag 7 (0x80L): item.SignUp_2 is false
    flag mapping end*/
}
