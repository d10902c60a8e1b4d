/*
 * Writes a MonthItemVM's label and its item's two return strings into three TextViews. Only
 * replacing the view model or a full invalidate triggers a pass. The view model itself is not
 * observed, so changes inside it show only after the next replacement or invalidateAll.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.fund.simu.BR;

/**
 * Binds one monthly row: the month label, the fund's return and the benchmark's return (row 0
 * holds the column names).
 */
public class YdyjTableItemBindingImpl extends YdyjTableItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public YdyjTableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views: the root LinearLayout at index 0 and the three TextViews at indexes 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private YdyjTableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed values: no slot watches MonthItemVM or its item.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidate rewrites all three texts.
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
        // Any other id returns false; a value of another type fails the cast.
        if (BR.monthItemVm == variableId) {
            setMonthItemVm((com.evlavo.fund.simu.archive.sdjd.MonthItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMonthItemVm(@Nullable com.evlavo.fund.simu.archive.sdjd.MonthItemVM MonthItemVm) {
        this.mMonthItemVm = MonthItemVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.monthItemVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots, no field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared together under lock, so a view model set during binding
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        com.evlavo.fund.simu.archive.sdjd.MonthItemVM monthItemVm = mMonthItemVm;
        java.lang.String monthItemVmLabel = null;
        com.evlavo.fund.simu.entity.SmYdhbBody.Item monthItemVmItem = null;
        java.lang.String monthItemVmItemYdhb = null;
        java.lang.String monthItemVmItemBjydhb = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves the label and item null; a null item leaves both return
                // strings null.
                if (monthItemVm != null) {
                    // read monthItemVm.label
                    monthItemVmLabel = monthItemVm.getLabel();
                    // read monthItemVm.item
                    monthItemVmItem = monthItemVm.getItem();
                }
                if (monthItemVmItem != null) {
                    // read monthItemVm.item.ydhb
                    monthItemVmItemYdhb = monthItemVmItem.getYdhb();
                    // read monthItemVm.item.bjydhb
                    monthItemVmItemBjydhb = monthItemVmItem.getBjydhb();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, monthItemVmLabel);
            // Any pass with a bit set writes all three views, with nothing skipped per field; a
            // null string shows as empty text.
            TextViewBindingAdapter.setText(this.mboundView2, monthItemVmItemYdhb);
            // Example: a view model whose item is null gives its label in the first column and
            // empty second and third columns.
            TextViewBindingAdapter.setText(this.mboundView3, monthItemVmItemBjydhb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): monthItemVm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
