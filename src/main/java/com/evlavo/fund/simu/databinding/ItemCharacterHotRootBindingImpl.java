/*
 * Binds a CharacterAttentionVM to a row with a header, a content area and a list, and wires only
 * the content area's click handler to the model's expand listener. A dirty-flag bitmask records
 * what changed: setVm sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the mask under the object lock, then reapplies the listener when either bit is set. The
 * RecyclerView is located by id but is not bound here.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.personage.vm.CharacterAttentionVM;

public class ItemCharacterHotRootBindingImpl extends ItemCharacterHotRootBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rc_view carries an id rather than a binding tag, so this table tells mapBindings to
        // store it in slot 2, which the constructor then casts to RecyclerView.
        sViewsWithIds.put(R.id.rc_view, 2);
    }

    public ItemCharacterHotRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 3-slot array: slots 0 and 1 come from the
        // layout's binding tags and slot 2 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCharacterHotRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The tags used to locate these views are cleared once they have been mapped.
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the listener is bound
        // even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit, which loses nothing
                // because executeBindings treats 0x1 and 0x2 the same way (mask 0x3).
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
        // Only BindingIds.item is accepted, and the value is cast to CharacterAttentionVM; any
        // other id returns false to tell the caller this binding did not take the variable.
        if (BindingIds.item == variableId) {
            setVm((com.evlavo.fund.simu.personage.vm.CharacterAttentionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlavo.fund.simu.personage.vm.CharacterAttentionVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the item variable changed, then schedules
        // executeBindings to pick up the new model.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setVm arriving during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharacterAttentionVM currentVm = vm;
        android.view.View.OnClickListener vmExpandClickListener = null;

        // With a null model the listener stays null, and that null is what bindOnClick receives.
        if ((dirtyFlags & 0x3L) != 0) {
                if (currentVm != null) {
                    // read vm.expandClickListener
                    vmExpandClickListener = currentVm.getExpandClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindOnClick(this.contentLayout, vmExpandClickListener, false, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
