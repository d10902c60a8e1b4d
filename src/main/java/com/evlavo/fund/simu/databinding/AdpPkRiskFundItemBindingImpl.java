/*
 * Binds a PkRiskFundItemVM to a RelativeLayout row with an icon, name, value, sub-value and
 * divider. Replacing the model or invalidating marks dirty bits. executeBindings then sets the
 * drawable, the texts, the divider background and the root click listener from the model and its
 * item. The model's checkedState field is watched as local field 0. Toggling it reruns only the
 * visibility part, which shows the icon and hides the divider when checked and does the reverse
 * when unchecked.
 */
package com.evlavo.fund.simu.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody;
import com.evlavo.fund.simu.pk.PkRiskFundItemVM;

public class AdpPkRiskFundItemBindingImpl extends AdpPkRiskFundItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: checked state changed, bit 1: view model set, bit 2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * The root row, held here for click binding because the base class has no field for it.
     */
    private final RelativeLayout mboundView0;

    public AdpPkRiskFundItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the array: index 0 is the root, 1 the divider, 2 the icon, 3 the
        // sub-value, 4 the value and 5 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdpPkRiskFundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        this.tvSubValue.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Ensures a first full bind, so views are reset even with no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4 so both setter blocks run on the next pass.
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
        // Accepts the model only under BR.itemModel; any other id returns false.
        if (BR.itemModel == variableId) {
            setViewModel((PkRiskFundItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PkRiskFundItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckedState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckedState(ObservableField<Boolean> ViewModelCheckedState, int fieldId) {
        // Returning true asks the base class to rebind; only the BR._all change of the field's
        // value counts.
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
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under one lock, so changes during binding schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PkRiskFundItemVM viewModel = this.viewModel;
        long checkedDirty = dirtyFlags & 0x7L;
        // Initialised here because the outer else branch does not assign it.
        View.OnClickListener viewModelClickListener = null;
        Drawable viewModelIconDrawable;
        String viewModelItemJjjc;
        int viewModelDividerVisibility;
        int viewModelIconVisibility;
        SpannableString viewModelValueText;
        String viewModelNameText;
        int viewModelDividerBackgroundRes;

        if (checkedDirty != 0) {
            // Content values are fetched only when the model changed or a full rebind is pending;
            // a checked-only pass (0x1) skips every getter here.
            if ((dirtyFlags & 0x6L) != 0) {
                SmPkRiskIncomeBody.Item viewModelItem;
                if (viewModel != null) {
                    viewModelItem = viewModel.getItem();
                    viewModelIconDrawable = viewModel.getIconDrawable();
                    viewModelValueText = viewModel.getValueText();
                    viewModelClickListener = viewModel.getClickListener();
                    viewModelNameText = viewModel.getNameText();
                    viewModelDividerBackgroundRes = viewModel.getDividerBackgroundRes();
                } else {
                    viewModelItem = null;
                    viewModelIconDrawable = null;
                    viewModelValueText = null;
                    viewModelClickListener = null;
                    viewModelNameText = null;
                    viewModelDividerBackgroundRes = 0;
                }
                // Jjjc comes from the model's item; a null model or a null item clears the
                // sub-value text.
                viewModelItemJjjc = viewModelItem != null ? viewModelItem.getJjjc() : null;
            } else {
                viewModelItemJjjc = null;
                viewModelIconDrawable = null;
                viewModelValueText = null;
                viewModelClickListener = null;
                viewModelNameText = null;
                viewModelDividerBackgroundRes = 0;
            }

            ObservableField<Boolean> viewModelCheckedState;
            if (viewModel != null) {
                viewModelCheckedState = viewModel.getCheckedState();
            } else {
                viewModelCheckedState = null;
            }
            // Re-targets slot 0 to the current model's checkedState and drops the old
            // registration; a null model leaves nothing watched.
            updateRegistration(0, viewModelCheckedState);
            // A null field or a null value unboxes to false, which gives the unchecked look.
            boolean viewModelCheckedTrue = ViewDataBinding.safeUnbox(viewModelCheckedState != null ? viewModelCheckedState.get() : null);

            if (checkedDirty != 0) {
                if (viewModelCheckedTrue) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
            }
            // INVISIBLE keeps the divider's space when checked, so the row height does not change,
            // while the icon uses GONE when unchecked.
            viewModelDividerVisibility = viewModelCheckedTrue ? View.INVISIBLE : View.VISIBLE;
            viewModelIconVisibility = viewModelCheckedTrue ? View.VISIBLE : View.GONE;
        } else {
            viewModelNameText = null;
            viewModelValueText = null;
            viewModelItemJjjc = null;
            viewModelIconDrawable = null;
            viewModelDividerBackgroundRes = 0;
            // These zeros are never applied: this branch runs only without 0x7 bits, and both
            // blocks below need one.
            viewModelIconVisibility = 0;
            viewModelDividerVisibility = 0;
        }

        // These views depend only on the model, so toggling checkedState leaves the drawable,
        // texts, background and listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, viewModelIconDrawable);
            ViewBindings.bindOnClick(this.mboundView0, viewModelClickListener, false, 0);
            TextViewBindingAdapter.setText(this.tvName, viewModelNameText);
            TextViewBindingAdapter.setText(this.tvValue, viewModelValueText);
            TextViewBindingAdapter.setText(this.tvSubValue, viewModelItemJjjc);
            ViewBindings.setBackgroundRes(this.viewDivider, viewModelDividerBackgroundRes);
        }
        // Example: with only 0x1 set, just this block runs. A checked value of true then makes the
        // icon VISIBLE and the divider INVISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivIcon.setVisibility(viewModelIconVisibility);
            this.viewDivider.setVisibility(viewModelDividerVisibility);
        }
    }
}
