/*
 * Binds a view model's fund list, note text and touch command onto a scroll view that holds a
 * recycler view and a text view. Setters and the list callback only set bits in mDirtyFlags and
 * request a rebind; executeBindings snapshots and clears those bits and applies the changed
 * values. Bit 0x1 marks a list change, 0x2 a new view model, and 0x4 a full invalidation that also
 * runs one-time recycler setup. Only the list is observed, in slot 0, so the note is applied only
 * when the view model is set or everything is invalidated.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.pk.PkRiskFundsRvVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragPkRiskFundsBindingImpl extends FragPkRiskFundsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final NestedScrollView mboundView0;

    /**
     * Three tagged views are mapped: index 0 is the root scroll view, 1 the recycler view and 2
     * the text view.
     */
    public FragPkRiskFundsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragPkRiskFundsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is needed, for the fund list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Each bound view has its mapping tag cleared once it has been found.
        this.textView.setTag(null);
        setRootTag(root);
        // This leaves only bit 0x4 set, overriding the all-ones initializer, so the first pass
        // does recycler setup and reads all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of every mask in executeBindings, so setting it alone reruns
                // every branch.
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
        boolean variableSet = true;
        // Any variable id other than viewModel is rejected with false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((PkRiskFundsRvVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PkRiskFundsRvVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the note, the command and the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the fund list; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFundList((ObservableArrayList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFundList(ObservableArrayList<Object> ViewModelFundList, int fieldId) {
        // Only the whole-object change id marks the list dirty; other ids return false, so no
        // rebind is requested.
        if (fieldId == BindingIds.dataChanged) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock lets changes made during binding schedule a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNote = null;
        PkRiskFundsRvVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> viewModelItemBinding = null;
        ConditionalCallback<Void> viewModelClickCommand = null;
        ObservableArrayList viewModelFundList = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The note and command are reread only for a new view model or a full invalidation; a
            // list-only change (0x1) skips them and leaves those views as they were.
            if (((dirtyFlags & 0x6L) != 0) && viewModel != null) {
                // read viewModel.note
                viewModelNote = viewModel.getNote();
                // read viewModel.clickCommand
                viewModelClickCommand = viewModel.getClickCommand();
            }
            // The list and item binding are reread whenever any bit is set, including a list
            // change.
            if (viewModel != null) {
                // read viewModel.fundList
                viewModelFundList = viewModel.getItems();
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
            }
            // Registers the list in slot 0 so its changes come back through
            // onChangeViewModelFundList; a null list drops the previous registration.
            updateRegistration(0, viewModelFundList);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The touch command goes on the root scroll view with the other two command slots
            // null.
            ViewBindings.setOnTouchCommands(this.mboundView0, viewModelClickCommand, (ConditionalCallback) null, (ConditionalCallback) null);
            TextViewBindingAdapter.setText(this.textView, viewModelNote);
        }
        // The linear layout manager, variable size and absent item animator are set only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerBindingAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            this.recyclerView.setHasFixedSize(false);
            this.recyclerView.setItemAnimator(null);
        }
        // Example: a list change sets 0x1, so this branch rebinds the adapter with the current
        // list and item binding while the note and touch command are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(viewModelItemBinding), viewModelFundList,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
