/*
 * Concrete binding for the payment dialog. The constructor maps a 13-slot view array, hands the
 * children to the parent by index and clears their marker tags. It creates five click wrappers
 * numbered 1 to 5 and then schedules a full pass. setItem and setPresenter set dirty bits and
 * request a rebind, while setVm only stores its value. On a pass, the item supplies title, price
 * and button text, and the listeners are installed only on a full refresh. Every click goes
 * through _internalCallbackOnClick to the current presenter.
 */
package com.melritix.ketang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.BR;
import com.melritix.ketang.R;

public class ActivityPayDialogBindingImpl extends ActivityPayDialogBinding implements com.melritix.ketang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-only views take indexes 8 to 12. Indexes 0 to 7 hold the root and the views the
        // pass writes to.
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.first_line, 9);
        sViewsWithIds.put(R.id.tv_price_desc, 10);
        sViewsWithIds.put(R.id.iv_alipay, 11);
        sViewsWithIds.put(R.id.iv_wxpay, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityPayDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the root plus twelve child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPayDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor's parameters: for example, bindings[7] becomes
        // btnPay and bindings[1] becomes tvTitle.
        super(bindingComponent, root, 0
            , (top.androidman.SuperButton) bindings[7]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.btnPay.setTag(null);
        this.cbAlipay.setTag(null);
        this.cbWxpay.setTag(null);
        this.clAlipay.setTag(null);
        this.clWxpay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.melritix.ketang.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.melritix.ketang.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.melritix.ketang.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.melritix.ketang.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.melritix.ketang.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, which makes the next pass reinstall the listeners
                // and refresh the texts.
                mDirtyFlags = 0x8L;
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
        // Accepts item, vm and presenter. An unknown id returns false and leaves every field
        // unchanged.
        if (BR.item == variableId) {
            setItem((com.melritix.ketang.ui.pay.PayShowInfo) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.melritix.ketang.ui.pay.viewmodel.PayDialogViewModel) variable);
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
    public void setItem(@Nullable com.melritix.ketang.ui.pay.PayShowInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit makes the next pass refresh the three texts. notifyPropertyChanged
            // tells observers of this binding that the item changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.melritix.ketang.ui.pay.viewmodel.PayDialogViewModel Vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable com.melritix.common.ui.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit 0x4 is not tested in executeBindings. The click handler reads
            // mPresenter when a tap happens, so a new presenter takes effect without any view
            // update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melritix.ketang.ui.pay.PayShowInfo item = mItem;
        com.melritix.common.ui.Presenter presenter = mPresenter;
        java.lang.String itemActualTotal = null;
        java.lang.String itemPayLabel = null;
        java.lang.String itemTitle = null;

        // The mask 0x9 is the item bit 0x1 plus the full-refresh bit 0x8. After only setItem the
        // flags are 0x1, so the texts refresh, but 0x1 & 0x8 is 0, so the listeners are not reset.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item all three strings stay null, so the button label, price and
                // title are cleared.
                if (item != null) {
                    // read item.actualTotal
                    itemActualTotal = item.getActualTotal();
                    // read item.payLabel()
                    itemPayLabel = item.payLabel();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // The listeners never change, so they are set only on a full refresh, such as the first
        // pass after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnPay.setOnClickListener(mCallback5);
            this.cbAlipay.setOnClickListener(mCallback2);
            this.cbWxpay.setOnClickListener(mCallback4);
            this.clAlipay.setOnClickListener(mCallback1);
            this.clWxpay.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Uses the app's own adapter to set text on the SuperButton; the TextView adapter is
            // used for the plain text views.
            com.melritix.ketang.binding.CustomBindingAdaptersKt.setBindingSuperButtonText(this.btnPay, itemPayLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemActualTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melritix.common.ui.Presenter presenter = mPresenter;



        // Reads mPresenter at tap time, so a tap always reaches the latest presenter. All five
        // sources behave the same way, and the clicked view is passed on so the presenter can tell
        // them apart.
        switch(sourceId) {
            case 1: {
                // If no presenter is set, the tap is ignored and nothing is thrown.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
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
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
