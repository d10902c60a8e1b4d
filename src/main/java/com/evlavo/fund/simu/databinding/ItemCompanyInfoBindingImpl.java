/*
 * Connects a CompanyDetailStateVM to the item_company_info pager: its click event becomes the
 * pager's page-change command, and the adapter call runs on a full pass. mDirtyFlags uses 0x1 for
 * a new view model and 0x2 for invalidateAll, and executeBindings consumes both bits. No
 * observable fields are registered, so later changes inside the view model reach the views only
 * through setViewModel or invalidateAll.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.viewpager.ViewPagerBindingAdapter;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyDetailStateVM;

public class ItemCompanyInfoBindingImpl extends ItemCompanyInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tab strip has an id but no binding expression, so it is located by id into slot 2.
        // The pager (slot 1) and the root (slot 0) come from binding tags.
        sViewsWithIds.put(R.id.tab_select, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemCompanyInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCompanyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (com.evlavo.component.widgets.tablayout.HbTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x2 matches both masks in executeBindings, so a pending 0x1
                // is not needed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.companyDetailStateVM == variableId) {
            setViewModel((com.evlavo.fund.simu.archive.company.CompanyDetailStateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CompanyDetailStateVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.companyDetailStateVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.fund.base.vm.callback.ConditionalCallback viewModelClickEvent = null;
        com.evlavo.fund.simu.archive.company.CompanyDetailStateVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.clickEvent
                        viewModelClickEvent = viewModel.getClickEvent();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit. With a null view model the middle callback is null too, so the
            // pager gets no page-change command from it.
            ViewPagerBindingAdapter.setPageChangeCommands(this.vpInfo, (ConditionalCallback) null, viewModelClickEvent, (ConditionalCallback) null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the invalidate-all bit 0x2 reaches here, so this runs on the first pass and
            // after invalidateAll, never for a plain view model change. The null adapter and the
            // value 2 are passed exactly as written.
            ViewPagerBindingAdapter.setAdapter(this.vpInfo, (PagerAdapter) null, Integer.valueOf(2));
        }
    }
}
