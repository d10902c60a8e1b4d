/*
 * Copies a CompanyBasicInfoItem onto a row: the root LinearLayout gets the item's click listener,
 * the first TextView its title span and tvSummary its desc. setBasicInfo sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the mask under the lock and rewrites
 * all three views when either bit is set. No field of the item is observed, so a later change
 * inside the item shows only after setBasicInfo or invalidateAll runs again.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.simu.BindingIds;

public class ItemCompanyBasicInfoBindingImpl extends ItemCompanyBasicInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views here are found by id alone; all three come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;


    public ItemCompanyBasicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots in the 3-entry array: 0 is the root LinearLayout, 1 the title TextView and 2
        // tvSummary.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCompanyBasicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange below has
        // no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first frame binds even before an item is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BindingIds.item == variableId) {
            // Only BindingIds.item is handled; a value of another type passed under that id fails
            // the cast with ClassCastException.
            setBasicInfo((com.evlavo.fund.simu.archive.company.CompanyBasicInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBasicInfo(@Nullable com.evlavo.fund.simu.archive.company.CompanyBasicInfoItem BasicInfo) {
        this.mBasicInfo = BasicInfo;
        synchronized(this) {
            // OR-ing keeps any pending invalidate bit; either bit alone triggers the full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets a concurrent setBasicInfo queue
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString basicInfoTitleSpan = null;
        com.evlavo.fund.simu.archive.company.CompanyBasicInfoItem basicInfo = mBasicInfo;
        java.lang.String basicInfoDesc2 = null;
        android.view.View.OnClickListener basicInfoClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three values null, so both TextViews are set to null
                // text, which TextView shows as empty, and bindOnClick receives a null listener.
                if (basicInfo != null) {
                    // read basicInfo.titleSpan
                    basicInfoTitleSpan = basicInfo.getTitleSpan();
                    // read basicInfo.clickListener
                    basicInfoClickListener = basicInfo.getClickListener();
                    // read basicInfo.desc2
                    basicInfoDesc2 = basicInfo.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.bindOnClick(this.mboundView0, basicInfoClickListener, false, 0);
            // Passing the SpannableString as the text keeps any spans the item put on the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, basicInfoTitleSpan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, basicInfoDesc2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basicInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
