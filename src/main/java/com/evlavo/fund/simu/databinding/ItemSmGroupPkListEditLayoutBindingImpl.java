/*
 * Binds one row layout to an SmGroupPkItemVM. A checkbox follows the view model's checked field.
 * Text views show the item's create time, title and two rate values, plus the view model's fund
 * count text. The container gets the view model's click listener and a background chosen by its
 * clickable field. Each change source owns one bit of mDirtyFlags: the three observable fields
 * (0x1, 0x2, 0x4), the view-model variable (0x8) and a full invalidation (0x10). Setters and field
 * callbacks only set bits and request a rebind; executeBindings later takes the bits and rewrites
 * just the views whose mask overlaps them.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.R;

public class ItemSmGroupPkListEditLayoutBindingImpl extends ItemSmGroupPkListEditLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array; slots 7–10 are views found only by id, while
     * slots 0–6 are found through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sm_group_pk_list_create_time_title, 7);
        sViewsWithIds.put(R.id.tv_sm_group_pk_list_count_title, 8);
        sViewsWithIds.put(R.id.tv_sm_group_pk_list_nhxyl_title, 9);
        sViewsWithIds.put(R.id.tv_sm_group_pk_list_nhbdl_title, 10);
    }

    public ItemSmGroupPkListEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an 11-slot array (indices 0–10), which the private
        // constructor hands to the base class by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSmGroupPkListEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the three cases of
        // onFieldChange. Each cast slot lands on the base constructor's view parameter in declared
        // order, so both sides must stay in step or views get swapped.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Only the seven tagged views are cleared; the four title views in slots 7–10 never
        // carried a binding tag.
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.createTimeText.setTag(null);
        this.titleText.setTag(null);
        this.nhbdlText.setTag(null);
        this.nhsylText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x10, which every mask in executeBindings
        // contains, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already selects every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, a field callback or invalidateAll has not yet
            // been taken by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evlavo.fund.simu.combination.pk.SmGroupPkItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.evlavo.fund.simu.combination.pk.SmGroupPkItemVM PkItemModel) {
        // Stored before the flag so the pass triggered by requestRebind reads the new view model;
        // 0x8 is in all four read masks because each block rereads from the view model.
        this.viewModel = PkItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is the checked field, 1 the
        // fund count text and 2 the clickable field; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // Only a whole-object notification (BR._all, the id ObservableField.set sends) marks the
        // field dirty; returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Local field 1 is the one executeBindings registers as fundCountText, so bit 0x2
        // refreshes only nameText.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelClickable, int fieldId) {
        // Bit 0x4 reruns the clickable block, which recomputes the container background.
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
            // Taking and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCheckedGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked = null;
        int noPressedBackgroundRes = 0;
        int unableBackgroundRes = 0;
        int viewModelClickableBackgroundRes = 0;
        java.lang.String viewModelItemCreateTimeText = null;
        com.evlavo.fund.simu.entity.SmGroupListBody.Item viewModelItem = null;
        java.lang.String viewModelFundCountTextGet = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.String viewModelItemNhbdl = null;
        java.lang.String viewModelItemCreateTime = null;
        java.lang.String viewModelItemNhsyl = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelFundCountText = null;
        java.lang.String viewModelItemTitleText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelClickable = null;
        java.lang.String viewModelItemTitle = null;
        com.evlavo.fund.simu.combination.pk.SmGroupPkItemVM viewModel = this.viewModel;
        boolean viewModelClickableGet = false;

        // 0x1f covers all five change bits; when none is set nothing is read, and every apply step
        // below also skips because its mask lies within 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read vm.checked
                        ViewModelChecked = viewModel.getCheckedField();
                    }
                    // Registering even a null field drops the listener from any field observed
                    // before, so an old view model's changes stop triggering rebinds.
                    updateRegistration(0, ViewModelChecked);

                // read vm.checked.get()
                viewModelCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelChecked != null ? ViewModelChecked.get() : null);
            }
            // 0x18 holds only the view-model and invalidate bits because item and clickListener
            // are plain getters with no observation; changing the item's contents in place
            // refreshes these views only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read vm.item
                        viewModelItem = viewModel.getItem();
                        // read vm.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                    }


                    // With a null item all four strings stay null and are still passed to the
                    // views below.
                    if (viewModelItem != null) {
                        // read vm.item.createTime
                        viewModelItemCreateTime = viewModelItem.getCreateTime();
                        // read vm.item.nhsyl
                        viewModelItemNhsyl = viewModelItem.getNhsyl();
                        // read vm.item.title
                        viewModelItemTitle = viewModelItem.getTitle();
                        // read vm.item.nhbdl
                        viewModelItemNhbdl = viewModelItem.getNhbdl();
                    }


                    viewModelItemCreateTimeText = FormatUtils.formatText(viewModelItemCreateTime, 0, "--");
                    viewModelItemTitleText = FormatUtils.formatText(viewModelItemTitle, 0, "--");
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read vm.fundCountText
                        ViewModelFundCountText = viewModel.getFundCountText();
                    }
                    updateRegistration(1, ViewModelFundCountText);


                    if (ViewModelFundCountText != null) {
                        // read vm.fundCountText.get()
                        viewModelFundCountTextGet = ViewModelFundCountText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read vm.clickable
                        ViewModelClickable = viewModel.getClickableField();
                    }
                    updateRegistration(2, ViewModelClickable);


                    // read vm.clickable.get()
                    viewModelClickableGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelClickable != null ? ViewModelClickable.get() : null);
                // Bits 0x40 and 0x20 exist only in the local copy and pick the drawable: clickable
                // true sets 0x40, false or null sets 0x20. Example: clickable.set(false) gives
                // flags 0x4, so 0x20 is added, unableBackgroundRes becomes
                // fd_bg_item_bottom_unable and that id reaches the container.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelClickableGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            noPressedBackgroundRes = R.drawable.fd_bg_item_bottom_no_pressed;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            unableBackgroundRes = R.drawable.fd_bg_item_bottom_unable;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Exactly one of the two ids is non-zero here, since the same 0x1c mask set one of the
            // two choice bits.
            viewModelClickableBackgroundRes = viewModelClickableGet ? noPressedBackgroundRes : unableBackgroundRes;
        }
        // Each apply step uses the same mask as the read block that computed its values, so a view
        // is written only with values fresh from this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.container.setOnClickListener(viewModelClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, viewModelItemCreateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelItemTitleText);
            com.evlavo.fund.base.vm.viewadapter.status.StatusBindings.bindTextRate(this.nhbdlText, viewModelItemNhbdl, true);
            com.evlavo.fund.base.vm.viewadapter.status.StatusBindings.bindTextRate(this.nhsylText, viewModelItemNhsyl, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setBackgroundRes(this.container, viewModelClickableBackgroundRes);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelFundCountTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
