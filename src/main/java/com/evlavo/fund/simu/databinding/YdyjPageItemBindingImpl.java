/*
 * Shows one YearPageVM's month rows in a RecyclerView. Setting the item, or a change to
 * item.itemList, sets a dirty bit and requests a rebind. executeBindings then takes the bits under
 * lock, re-points its list observer at the current itemList and sets the adapter. It installs the
 * vertical layout manager only on a full invalidate.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers;
import com.evlavo.fund.simu.BR;

/**
 * Binds one year's page of the monthly table: the rows of item.itemList in a vertical list.
 */
public class YdyjPageItemBindingImpl extends YdyjPageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public YdyjPageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views to map: the root FrameLayout at index 0 and the RecyclerView at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private YdyjPageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the view count above, 1 here is the number of observed values, the single slot
        // for item.itemList.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside both masks executeBindings tests, 0x7 and 0x4, so the
                // next pass redoes the adapter and the layout manager.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than item return false; a value of another type fails the cast.
        if (BR.item == variableId) {
            setItem((com.evlavo.fund.simu.archive.sdjd.YearPageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.evlavo.fund.simu.archive.sdjd.YearPageVM Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemItemList((androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.sdjd.MonthItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemItemList(androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.sdjd.MonthItemVM> ItemItemList, int fieldId) {
        // Only a change reported as _all marks the list dirty.
        if (fieldId == BR._all) {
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
            // Snapshotting and zeroing the bits in one locked step keeps changes that arrive
            // during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.fund.simu.archive.sdjd.YearPageVM item = mItem;
        androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.sdjd.MonthItemVM> itemItemList = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<com.evlavo.fund.simu.archive.sdjd.MonthItemVM> itemItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no item, both values stay null and updateRegistration(0, null) stops
                // observing any list.
                if (item != null) {
                    // read item.itemList
                    itemItemList = item.getItemList();
                    // read item.itemBinding
                    itemItemBinding = item.getItemBinding();
                }
                // Re-pointing slot 0 on each pass means a replaced item's old list no longer
                // triggers rebinds here.
                updateRegistration(0, itemItemList);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        // Example: a month added to itemList sets 0x1, so this runs again with the same list while
        // the layout manager step (0x1 & 0x4 == 0) is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemItemBinding), itemItemList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.itemList
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
