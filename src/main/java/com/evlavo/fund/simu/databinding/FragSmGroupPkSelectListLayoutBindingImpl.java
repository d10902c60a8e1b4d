/*
 * Binds the select-list screen to a SmGroupPKListEditVM. An empty-state panel's visibility follows
 * a boolean, a linear RecyclerView takes its adapter, items and decoration from the model, and the
 * empty text gets a click listener. Observable slots 0 to 2 map to bits 0x1, 0x2 and 0x4; setVm
 * sets 0x8 and invalidateAll sets 0x10. executeBindings swaps the mask to zero under the lock,
 * re-reads only the inputs whose bits are set, re-registers their listeners, and then pushes the
 * results to the views.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.vm.callback.DecorationHolder;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.combination.pk.SmGroupPKListEditVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class FragSmGroupPkSelectListLayoutBindingImpl extends FragSmGroupPkSelectListLayoutBinding {

    /**
     * Both are null: there are no included layouts and no id-only views, so all four views are
     * found by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * This is the empty-state panel. mboundView0 is the root frame and only has its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings collects the 4 tagged views into an array indexed by tag number.
     */
    public FragSmGroupPkSelectListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragSmGroupPkSelectListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots. bindings[1] must be the RecyclerView and bindings[3] the
        // empty text, matching the tags in the layout.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // The mask starts at 0x10, so the first pass also installs the layout manager and item
        // animator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced with 0x10. Every mask tested in executeBindings includes 0x10, so
        // this forces every branch to run.
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setVm((com.evlavo.fund.simu.combination.pk.SmGroupPKListEditVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlavo.fund.simu.combination.pk.SmGroupPKListEditVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x8 re-reads every model input but skips the layout manager setup, which needs
            // 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeItemDecoration((androidx.databinding.ObservableField<com.evlavo.fund.base.vm.callback.DecorationHolder<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.ItemDecoration>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ShowEmpty, int fieldId) {
        // Only a BR._all notification marks the bit; other property ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableArrayList<java.lang.Object> Items, int fieldId) {
        // Slot 1 holds the item list. Marking 0x2 makes the next pass call setAdapter again with
        // the model's current list and item binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDecoration(androidx.databinding.ObservableField<com.evlavo.fund.base.vm.callback.DecorationHolder<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.ItemDecoration>> ItemDecoration, int fieldId) {
        // Slot 2 holds the decoration holder field. Bit 0x4 re-applies the holder through
        // RecyclerViewBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int vmEmptyFlagViewVISIBLEViewGONE = 0;
        ObservableField<DecorationHolder<RecyclerView, RecyclerView.ItemDecoration>> vmItemDecoration = null;
        DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> vmItemDecorationGet = null;
        ObservableArrayList vmItems = null;
        OnItemBindClass<Object> vmItemBinding = null;
        ObservableField<Boolean> vmEmptyFlag = null;
        View.OnClickListener vmCreateClickListener = null;
        SmGroupPKListEditVM vm = this.vm;

        // 0x1f is every input bit. With none set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.emptyFlag
                        vmEmptyFlag = vm.getEmptyFlag();
                    }
                    // Re-points slot 0 at the current field. A null model or null field drops the
                    // old listener.
                    updateRegistration(0, vmEmptyFlag);

                    // Null unboxes to false. For example, with no model mboundView2 is GONE, and
                    // true makes it VISIBLE.
                    boolean vmEmptyFlagGet = ViewDataBinding.safeUnbox(vmEmptyFlag != null ? vmEmptyFlag.get() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmEmptyFlagGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    vmEmptyFlagViewVISIBLEViewGONE = ((vmEmptyFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // Items and item binding are read together, so a list change or a new model
                    // redoes the adapter. Only the list is registered for changes; the item
                    // binding is not observed.
                    if (vm != null) {
                        // read vm.items
                        vmItems = vm.getItems();
                        // read vm.itemBinding
                        vmItemBinding = vm.getItemBinding();
                    }
                    updateRegistration(1, vmItems);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.itemDecoration
                        vmItemDecoration = vm.getItemDecoration();
                    }
                    updateRegistration(2, vmItemDecoration);

                    // The holder itself, which may be null, is handed to setItemDecoration.
                    if (vmItemDecoration != null) {
                        // read vm.itemDecoration.get()
                        vmItemDecorationGet = vmItemDecoration.get();
                    }
            }
            // The click listener comes from a plain getter, so it is refreshed only on setVm or a
            // full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (vm != null) {
                        // read vm.createClickListener
                        vmCreateClickListener = vm.getCreateClickListener();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView2.setVisibility(vmEmptyFlagViewVISIBLEViewGONE);
        }
        // The layout manager and the null item animator are set only on a full invalidate, so
        // setVm keeps the existing ones.
        if ((dirtyFlags & 0x10L) != 0) {
            RecyclerBindingAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            // A null animator disables the RecyclerView's item change animations.
            this.recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            RecyclerViewBindings.setItemDecoration(this.recyclerView, vmItemDecorationGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // toItemBinding wraps the model's OnItemBindClass. The null arguments leave the
            // adapter, item ids, view holder factory and differ config to the library's defaults.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(vmItemBinding), vmItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With no model, the listener is set to null.
            this.tvEmpty.setOnClickListener(vmCreateClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
