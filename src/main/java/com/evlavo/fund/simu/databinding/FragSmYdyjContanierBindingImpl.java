/*
 * Drives a tab strip and a pager from one container view model: a horizontal RecyclerView shows
 * the tab items and the custom ViewPager shows the page items. Besides the model itself, the
 * binding observes four of its members in local slots 0 to 3: the page list, the tab list, the tab
 * index and the page index. A change in any of them reaches onFieldChange, which sets the matching
 * dirty bit so the library schedules executeBindings. That pass copies the bits, reads only the
 * dirty members, re-registers their observers and pushes the values to the two views.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers;
import com.evlavo.fund.simu.BindingIds;

public class FragSmYdyjContanierBindingImpl extends FragSmYdyjContanierBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is located by id; mapBindings fills all three slots, for the root, RecyclerView
        // and pager, from the layout's tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final com.evlavo.component.widgets.CustomViewPager viewPager;

    /**
     * Bit layout: 0x1 page list, 0x2 tab list, 0x4 tab index, 0x8 page index, 0x10 view model,
     * 0x20 full refresh. Starting at -1L makes hasPendingBindings true before the first
     * invalidate.
     */
    private long mDirtyFlags = -1L;

    public FragSmYdyjContanierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragSmYdyjContanierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves the observer slots used by updateRegistration in
        // executeBindings: 0 pages, 1 tabs, 2 tab index, 3 page index.
        super(bindingComponent, root, 4);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.viewPager = (com.evlavo.component.widgets.CustomViewPager) bindings[2];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 satisfies every value mask, and it alone triggers the RecyclerView setup in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BindingIds.viewModel is accepted, and it sets the vm field; any other id returns
        // false so callers know the variable does not belong here.
        if (BindingIds.viewModel == variableId) {
            setVm((com.evlavo.fund.simu.archive.sdjd.YdyjContainerVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlavo.fund.simu.archive.sdjd.YdyjContainerVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x10 is part of every value mask below, so a new model re-reads all six members
            // and re-registers the four observed ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: slot 2 holds the tab index field and
        // slot 3 the page index field, whatever the handler names suggest.
        switch (localFieldId) {
        case 0:
            return onDataListChanged((androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.sdjd.YearPageVM>) object, fieldId);
        case 1:
            return onSecondDataListChanged((androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.sdjd.YearTabVM>) object, fieldId);
        case 2:
            return onPositionChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
        case 3:
            return onCountChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onDataListChanged(androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.sdjd.YearPageVM> DataList, int fieldId) {
        // Only a notification with field id BindingIds._all marks the list dirty; returning true
        // tells the library a rebind is needed.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondDataListChanged(androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.sdjd.YearTabVM> SecondDataList, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPositionChanged(androidx.databinding.ObservableField<Integer> Position, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<Integer> Count, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.sdjd.YearPageVM> vmPageValues3 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmYearTabBinding6 = null;
        com.evlavo.fund.simu.archive.sdjd.YdyjContainerVM vm = this.vm;
        int androidxDatabindingObservableFieldsSafeUnboxVmPageIndex7 = 0;
        com.evlavo.fund.base.vm.callback.ConditionalCallback<java.lang.Integer> vmTabCommand8 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmPageBinding4 = null;
        int androidxDatabindingObservableFieldsSafeUnboxVmTabIndex9 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmPageIndex0 = null;
        androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.sdjd.YearTabVM> vmYearTabs5 = null;
        int vmPageValuesCount1 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmTabIndex1 = null;
        com.evlavo.fund.base.vm.callback.DecorationHolder<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.ItemDecoration> vmRecyclerParentDecorationVm0 = null;

        // Mask 0x3f is the union of all six bits; each nested mask adds the model and full-refresh
        // bits 0x30 to the bit of one observed member.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Fetches the page list and its item binding, then moves observer slot 0 onto that
            // list; with a null model both stay null and the slot observes nothing.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        vmPageValues3 = vm.getPages();
                        vmPageBinding4 = vm.getPageBinding();
                    }
                    updateRegistration(0, vmPageValues3);

                // The size is read only when the page list, model or full-refresh bit is dirty;
                // with 5 pages the offscreen limit becomes 4.
                if (vmPageValues3 != null) {
                    vmPageValuesCount1 = vmPageValues3.size();
                }
                // index of the last page; -1 when there are no pages
                vmPageValuesCount1 = (vmPageValuesCount1) - (1);
            }
            // The item decoration and tab command are not observed, so their changes reach the
            // screen only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (vm != null) {
                        vmRecyclerParentDecorationVm0 = vm.getItemDecoration();
                        vmTabCommand8 = vm.getTabCommand();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        vmYearTabs5 = vm.getYearTabs();
                        vmYearTabBinding6 = vm.getYearTabBinding();
                    }
                    updateRegistration(1, vmYearTabs5);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                        if (vm != null) {
                            vmTabIndex1 = vm.getTabIndex();
                        }
                        updateRegistration(2, vmTabIndex1);

                    // safeUnbox turns a missing field or a null value into 0, so the tab strip
                    // then scrolls to position 0.
                    androidxDatabindingObservableFieldsSafeUnboxVmTabIndex9 = androidx.databinding.ViewDataBinding.safeUnbox(vmTabIndex1 != null ? vmTabIndex1.get() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                            if (vm != null) {
                                vmPageIndex0 = vm.getPageIndex();
                            }
                            updateRegistration(3, vmPageIndex0);

                        // The page index is unboxed the same way: a null field or value selects
                        // page 0.
                        androidxDatabindingObservableFieldsSafeUnboxVmPageIndex7 = androidx.databinding.ViewDataBinding.safeUnbox(vmPageIndex0 != null ? vmPageIndex0.get() : null);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                    // Runs only on a full refresh, so the horizontal layout manager is set once
                    // per invalidateAll, not on each model or list change.
                    com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters.setLayoutManager(this.recyclerView, LayoutManagers.horizontal());

            this.recyclerView.setHasFixedSize(false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings.setItemDecoration(this.recyclerView, vmRecyclerParentDecorationVm0);
            // Only the second callback slot receives a value, the model's tab command; the first
            // and third are passed as null.
            com.evlavo.fund.base.vm.viewadapter.viewpager.ViewPagerBindingAdapter.setPageChangeCommands(this.viewPager, 
                (com.evlavo.fund.base.vm.callback.ConditionalCallback<java.lang.Integer>) null, vmTabCommand8, 
                    (com.evlavo.fund.base.vm.callback.ConditionalCallback<java.lang.Integer>) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.recyclerView.scrollToPosition(androidxDatabindingObservableFieldsSafeUnboxVmTabIndex9);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                    // Passing null for the adapter, item ids, view holder factory and diff config
                    // leaves those choices to the library's defaults.
                    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmYearTabBinding6, 
                        vmYearTabs5, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, 
                        (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, 
                        (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, 
                        (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.evlavo.fund.base.vm.viewadapter.viewpager.ViewPagerBindingAdapter.setCurrentItem(this.viewPager, androidxDatabindingObservableFieldsSafeUnboxVmPageIndex7);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The page adapter and the offscreen limit share mask 0x31, so both are refreshed
            // together whenever the page list changes.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, vmPageBinding4, 
                        vmPageValues3, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter)null, 
                        (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles)null);
                this.viewPager.setOffscreenPageLimit(vmPageValuesCount1);
        }
    }
}
