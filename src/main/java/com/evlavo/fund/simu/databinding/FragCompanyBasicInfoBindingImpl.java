/*
 * Keeps a RecyclerView in step with a CompanyBasicInfoVM. Setting the view model, or a change to
 * its item list, sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the object's lock. It reapplies only the parts those bits cover and re-points its
 * list observer at the current items.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.vm.callback.DecorationHolder;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.archive.company.CompanyBasicInfoVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * The rows (viewModel.items, laid out by viewModel.itemBinding) in a vertical list with the view
 * model's divider. Bit 0x1 follows the item list, 0x2 the view model, 0x4 a full invalidate.
 */
public class FragCompanyBasicInfoBindingImpl extends FragCompanyBasicInfoBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public FragCompanyBasicInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, the root itself, which is the RecyclerView; there are no
        // included layouts or extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragCompanyBasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x4 falls inside every mask executeBindings tests, so
                // the next pass redoes everything.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than viewModel returns false; a value of another type fails the cast.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((CompanyBasicInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CompanyBasicInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item list, is observed, and only a change reported as _all marks it;
        // anything else returns false and requests no rebind.
        if (localFieldId == 0 && fieldId == BindingIds._all) {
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
            // Taking and clearing the bits in one locked step keeps a change that arrives while
            // views are being updated for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanyBasicInfoVM viewModel = mViewModel;
        ObservableArrayList<Object> viewModelItems = null;
        OnItemBindClass<Object> viewModelItemBinding = null;
        DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> viewModelItemDecoration = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelItems = viewModel.getItems();
                viewModelItemBinding = viewModel.getItemBinding();
                viewModelItemDecoration = viewModel.getItemDecoration();
            }
            // With a null view model this stops observing any list; otherwise a replaced view
            // model's old list stops triggering rebinds.
            updateRegistration(0, viewModelItems);
        }
        // Only a full invalidate installs the layout manager, so it is set on creation and not on
        // later view model or list changes.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerBindingAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        // Example: a new view model (0x2) reapplies the divider, but a list edit (0x1 & 0x6 == 0)
        // leaves it alone.
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerViewBindings.setItemDecoration(this.recyclerView, viewModelItemDecoration);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(viewModelItemBinding), viewModelItems,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    /**
     * Replaced by 0x4 in the constructor's invalidateAll call before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
