/*
 * Keeps the layout in step with a BaseRecyclerVM through a bit set, mDirtyFlags: 0x1 items, 0x2
 * item decoration, 0x4 refreshing, 0x8 loading-more, 0x10 a new view model and 0x20 a full
 * invalidation. setViewModel and the onChange handlers set bits and request a rebind.
 * executeBindings then takes and clears the bits, re-reads the model, re-registers its four
 * observables in slots 0 to 3, and runs each binding adapter whose mask meets a set bit: the
 * RecyclerView adapter on 0x31, the decoration on 0x32, the refresh commands on 0x30 and the
 * refresh states on 0x3c.
 */
package com.evlavo.fund.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.fund.base.BindingVariables;

/**
 * Binds frag_hb_recycler to a BaseRecyclerVM: its items and item binding to the RecyclerView's
 * adapter, its item decoration, and its refresh and load-more commands and states to the
 * SmartRefreshLayout.
 */
public class FragHbRecyclerBindingImpl extends FragHbRecyclerBinding  {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * mapBindings collects just the tagged views.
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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragHbRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 2 tagged views; bindings[0] is the SmartRefreshLayout and
        // bindings[1] the RecyclerView, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragHbRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable slots, matching cases 0 to 3 of onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.evlavo.hbrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The tags were needed only so mapBindings could find the views, so they are cleared here.
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x20 is in every mask that executeBindings tests
                // (0x3f, 0x31, 0x32, 0x30, 0x3c), so this bit alone makes every binding run on the
                // next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing,
        // and a value of another type fails the cast.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.evlavo.fund.base.vm.BaseRecyclerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evlavo.fund.base.vm.BaseRecyclerVM ViewModel) {
        // The field is written before the bit is set, so the rebind sees the new model; a null
        // model is allowed and makes every adapter receive null. 0x10 is in every mask, so a new
        // model rebinds everything.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the binding
        // dirty and schedules executeBindings, and returning false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeViewModelItemDecoration((androidx.databinding.ObservableField<com.evlavo.fund.base.vm.callback.DecorationHolder<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.ItemDecoration>>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        // Only a notification under _all counts. For the items list this sets 0x1, which meets
        // masks 0x3f and 0x31, so the getters are re-read and the adapter is set again.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemDecoration(androidx.databinding.ObservableField<com.evlavo.fund.base.vm.callback.DecorationHolder<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.ItemDecoration>> ViewModelItemDecoration, int fieldId) {
        // 0x2 meets masks 0x3f and 0x32, so the decoration is read again and handed to
        // setItemDecoration.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // 0x4 meets masks 0x3f and 0x3c, so the refreshing and loading-more states are both
        // re-read and passed together to bindRefreshEnable.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingMore(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingMore, int fieldId) {
        // 0x8 takes the same path as refreshing, through mask 0x3c.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change made while this pass runs
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        androidx.databinding.ObservableField<com.evlavo.fund.base.vm.callback.DecorationHolder<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.ItemDecoration>> viewModelItemDecoration = null;
        com.evlavo.fund.base.vm.callback.DecorationHolder<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.ItemDecoration> viewModelItemDecorationGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing = null;
        java.lang.Boolean viewModelRefreshingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingMore = null;
        java.lang.Boolean viewModelLoadingMoreGet = null;
        com.evlavo.fund.base.vm.callback.ConditionalCallback<java.lang.Void> viewModelRefreshCommand = null;
        com.evlavo.fund.base.vm.callback.ConditionalCallback<java.lang.Void> viewModelLoadMoreCommand = null;
        com.evlavo.fund.base.vm.BaseRecyclerVM viewModel = mViewModel;

        // Any bit re-reads all seven getters, even when only one observable changed; with a null
        // model every local stays null.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (viewModel != null) {
                viewModelItems = viewModel.getItems();
                viewModelItemBinding = viewModel.getItemBinding();
                viewModelItemDecoration = viewModel.getItemDecoration();
                viewModelRefreshing = viewModel.getRefreshing();
                viewModelLoadingMore = viewModel.getLoadingMore();
                viewModelRefreshCommand = viewModel.getRefreshCommand();
                viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
            }
            // Re-registering moves each slot's listener to the model's current observable, and
            // passing null drops the old listener; these slot numbers must match the cases in
            // onFieldChange.
            updateRegistration(0, viewModelItems);
            updateRegistration(1, viewModelItemDecoration);
            updateRegistration(2, viewModelRefreshing);
            updateRegistration(3, viewModelLoadingMore);
            // The get calls run only on non-null fields; otherwise the values stay null. For
            // example, refreshing set to true sets 0x4, so only the fetch block and the
            // bindRefreshEnable block run.
            if (viewModelItemDecoration != null) {
                viewModelItemDecorationGet = viewModelItemDecoration.get();
            }
            if (viewModelRefreshing != null) {
                viewModelRefreshingGet = viewModelRefreshing.get();
            }
            if (viewModelLoadingMore != null) {
                viewModelLoadingMoreGet = viewModelLoadingMore.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        // The adapter block above ran on 0x31; this one skips list changes (0x1) and runs for a
        // decoration change, a new model or a full invalidation, passing the value even when it is
        // null.
        if ((dirtyFlags & 0x32L) != 0) {
            com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings.setItemDecoration(this.recyclerView, viewModelItemDecorationGet);
        }
        // The commands are plain getters, not observables, so they are rebound only on a new model
        // (0x10) or on invalidateAll (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            com.evlavo.fund.base.vm.viewadapter.refresh.RefreshBindings.bindRefreshCommands(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
        // Either Boolean may be null when the model or its field is null; both are passed each
        // time this block runs.
        if ((dirtyFlags & 0x3cL) != 0) {
            com.evlavo.fund.base.vm.viewadapter.refresh.RefreshBindings.bindRefreshEnable(this.refreshLayout, viewModelRefreshingGet, viewModelLoadingMoreGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.itemDecoration
        flag 2 (0x3L): viewModel.refreshing
        flag 3 (0x4L): viewModel.loadingMore
        flag 4 (0x5L): viewModel
        flag 5 (0x6L): null
    flag mapping end*/
    //end
}
