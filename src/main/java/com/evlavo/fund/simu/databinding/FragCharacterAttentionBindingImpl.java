/*
 * Binds a CharacterAttentionVM to a screen made of a sort text view, a refresh layout, a content
 * container that holds an included hot-root binding, a load-more frame and a RecyclerView. setVm
 * and the observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then pushes only the affected values to the
 * views. The included hotRoot binding is invalidated, queried, given the lifecycle owner and
 * flushed together with this one. The sort view's listener is built with this binding as its
 * callback, and onItemClick implements that callback.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;

public class FragCharacterAttentionBindingImpl extends com.evlavo.fund.simu.databinding.FragCharacterAttentionBinding implements com.evlavo.fund.simu.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. Slot 3, the llContent LinearLayout, includes
        // item_character_hot_root, and that layout's binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"item_character_hot_root"},
            new int[] {4},
            new int[] {R.layout.item_character_hot_root});
        // These views are found by id rather than by binding tag: the load-more frame goes to slot
        // 5 and the RecyclerView to slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_load_more, 5);
        sViewsWithIds.put(R.id.rc, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener sortClickListener;

    public FragCharacterAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the seven-slot array, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragCharacterAttentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields and matches the ids 0 to 2 handled in
        // onFieldChange. The view arguments are positional, so their order must match the
        // superclass constructor exactly.
        super(bindingComponent, root, 3
            , (com.evlavo.fund.simu.databinding.ItemCharacterHotRootBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.evlavo.hbrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.evlavo.component.widgets.DrawableRightCenterTextView) bindings[1]
            );
        // Slots 0 to 3 were located through binding tags, so their tags are cleared once mapped.
        // setRootTag then ties the root view back to this binding.
        this.llContent.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvSort.setTag(null);
        setRootTag(root);
        // listeners
        sortClickListener = new com.evlavo.fund.simu.click.PositionClickListener(this, 1);
        // Schedules the first bind. invalidateAll is the only method that sets bit 0x10, and that
        // bit is what attaches the sort click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing it is enough, because 0x10 is in every mask
                // executeBindings tests (0x1d, 0x19, 0x1c, 0x18). For example, 0x10 & 0x19 = 0x10,
                // which is non-zero, so each block runs.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        hotRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included binding also counts, because executeBindings
        // flushes it through executeBindingsOn.
        if (hotRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BindingIds.viewModel is accepted. Any other id leaves the value unused and returns
        // false, which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setVm((com.evlavo.fund.simu.personage.vm.CharacterAttentionVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlavo.fund.simu.personage.vm.CharacterAttentionVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in 0x19, 0x1c and 0x18. A new VM therefore re-reads the empty flag, the
            // expand flag and both commands, and moves the observable registrations to the new
            // VM's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner.
        hotRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration; ids 0 and 2 are registered in
        // executeBindings. Returning true marks the change as needing a rebind, and false ignores
        // it.
        switch (localFieldId) {
            case 0 :
                return onRefreshChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onItemBindingChanged((com.evlavo.fund.simu.databinding.ItemCharacterHotRootBinding) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onRefreshChanged(androidx.databinding.ObservableField<java.lang.Boolean> VmEmptyVisible, int fieldId) {
        // Only a whole-object (_all) notification sets a bit, which is what ObservableField.set
        // sends. Any other field id is ignored.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemBindingChanged(com.evlavo.fund.simu.databinding.ItemCharacterHotRootBinding HotRoot, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> VmBottomExpandVisible, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.fund.simu.personage.vm.CharacterAttentionVM vm = mVm;
        boolean vmBottomExpandVisibleGetBoolean = false;
        java.lang.Boolean vmBottomExpandVisibleGet = null;
        com.evlavo.fund.base.vm.callback.ConditionalCallback<java.lang.Void> vmRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmEmptyVisible = null;
        com.evlavo.fund.base.vm.callback.ConditionalCallback<java.lang.Void> vmLoadMoreCommand = null;
        java.lang.Boolean vmEmptyVisibleGet = null;
        boolean vmEmptyVisibleGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmBottomExpandVisible = null;

        // 0x1d covers the empty-flag, expand-flag, VM and initial bits. A lone 0x2 from hotRoot
        // skips every read here and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        vmEmptyVisible = vm.getEmptyVisible();
                    }
                    // Called even when the field is null, so a listener left on the previous VM's
                    // field is dropped. With a null VM or field, safeUnbox turns the missing value
                    // into false.
                    updateRegistration(0, vmEmptyVisible);

                    if (vmEmptyVisible != null) {
                        vmEmptyVisibleGet = vmEmptyVisible.get();
                    }

                    vmEmptyVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEmptyVisibleGet);
            }
            // Example: bottomExpandVisible.set sets 0x4. Since 0x4 & 0x1c is non-zero, this block
            // runs. Since 0x4 & 0x19 and 0x4 & 0x18 are both zero, llContent and the commands are
            // left untouched.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        vmBottomExpandVisible = vm.getBottomExpandVisible();
                    }
                    updateRegistration(2, vmBottomExpandVisible);

                    if (vmBottomExpandVisible != null) {
                        vmBottomExpandVisibleGet = vmBottomExpandVisible.get();
                    }

                    vmBottomExpandVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmBottomExpandVisibleGet);
            }
            // The commands are read through plain getters with no registration. They are re-read
            // only when the VM is replaced or on a full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (vm != null) {
                        vmRefreshCommand = vm.getRefreshCommand();
                        vmLoadMoreCommand = vm.getLoadMoreCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // hotRoot receives the same VM object. With a null VM, the refresh layout is given
            // null for both commands.
            this.hotRoot.setVm(vm);
            com.evlavo.fund.base.vm.viewadapter.refresh.RefreshBindings.bindRefreshCommands(this.refreshLayout, vmRefreshCommand, vmLoadMoreCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setVisibility(this.llContent, vmEmptyVisibleGetBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached once per invalidateAll. onItemClick reads mVm at click
            // time, so the listener needs no rebinding when the VM changes.
            this.tvSort.setOnClickListener(sortClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setVisibility(this.tvSort, vmBottomExpandVisibleGetBoolean);
        }
        // Runs the included binding's pending work in this same pass, whatever bits were set here.
        executeBindingsOn(hotRoot);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // position and view are ignored. mVm is read once into a local, so the null check and the
        // call see the same VM; a null VM makes the click a no-op.
        com.evlavo.fund.simu.personage.vm.CharacterAttentionVM vm = mVm;
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.toggleTrackExpand();
        }
    }
    // dirty flag bits: 0x1 emptyVisible, 0x2 hotRoot, 0x4 bottomExpandVisible, 0x8 vm, 0x10 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
