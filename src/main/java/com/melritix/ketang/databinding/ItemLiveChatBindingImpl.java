/*
 * Writes a ChatMsgItem into a chat row: the content text, the shown name and a name color resolved
 * from a resource id. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then reads the message and writes
 * both text views and the name color. Bit 0x1 marks a new message and 0x2 a full refresh, and
 * changes inside the message are not observed.
 */
package com.melritix.ketang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritix.ketang.BR;

public class ItemLiveChatBindingImpl extends ItemLiveChatBinding {

    /**
     * Both stay null because there are no included layouts and every view carries a binding tag.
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
     * The root layout has no public field, so it is kept here to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLiveChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped. 0 is the root layout, 1 the name and 2 the content,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiveChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags are cleared after mapping, because they are not needed afterwards.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        // Records this binding on the root view so a lookup of that root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone forces a full pass, so any pending 0x1 need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, for example right after construction or setItem.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Other ids return false, and a wrong type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.melritix.ketang.model.protocol.resp.ChatMsgItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melritix.ketang.model.protocol.resp.ChatMsgItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit, so both requests are served by one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means an update arriving mid-pass sets new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String showName = null;
        com.melritix.ketang.model.protocol.resp.ChatMsgItem item = mItem;
        int nameColor = 0;
        java.lang.String content = null;
        int colorValue = 0;

        // For example, flags of 0x1 after setItem pass the 0x3 mask, so the whole message is read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                // getNameColor must return a color resource id, because ContextCompat.getColor
                // throws Resources.NotFoundException for an id it cannot find. With a null item,
                // colorValue stays 0 and getColor is not called.
                if (item != null) {
                    // read item.nameColor
                    nameColor = item.getNameColor();
                    // read item.content
                    content = item.getContent();
                    // read item.showName
                    showName = item.getShowName();

                    // resolve the name color resource against the root's context
                    colorValue = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), nameColor);
                }
        }
        // Text and color are applied in the same pass, so the name never shows a color read from a
        // different message.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, showName);
            this.tvName.setTextColor(colorValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
