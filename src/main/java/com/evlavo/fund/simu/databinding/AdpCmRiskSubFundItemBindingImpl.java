/*
 * Binds a FundCheckItemViewModel to a row made of a root ConstraintLayout, an icon and three
 * TextViews. Setting the view model or calling invalidateAll only records dirty bits and requests
 * a rebind. executeBindings later takes and clears those bits under the lock, reads the view model
 * and its item, and pushes the values to the views. The view model's checkedState ObservableField
 * is watched as local field 0, so a change to it sets bit 0 through onFieldChange. That kind of
 * pass refreshes only the icon visibility and the rate text, while the click listener and the
 * title and value visibility wait for a view model change or a full rebind.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.archive.company.FundCheckItemViewModel;
import com.evlavo.fund.simu.entity.FxsyChartData;

public class AdpCmRiskSubFundItemBindingImpl extends AdpCmRiskSubFundItemBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts or extra id lookups to resolve
     * and fills its array only from the layout's bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: checked state changed, bit 1: view model set, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public AdpCmRiskSubFundItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 is the size of the view array that mapBindings fills; the private constructor
        // below reads indices 0 to 4 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdpCmRiskSubFundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, used for checkedState. The array order is index 1
        // icon, 0 root, 3 title, 4 value and 2 rate, which is how the positional arguments line
        // up.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, so they no longer hold
        // binding markers.
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.rateView.setTag(null);
        setRootTag(root);
        // Schedules a first bind even before any view model is set; with a null view model the
        // views get null text, GONE titles and values, and an INVISIBLE icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any pending bits with 0x4. That bit
                // lies inside both the 0x6 and 0x7 masks, so the next executeBindings runs every
                // branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((FundCheckItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FundCheckItemViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new model. notifyPropertyChanged tells listeners on this binding
        // that viewModel changed.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the checkedState field registered by updateRegistration(0, …) in
                // executeBindings; this layout has no other slots.
                return onChangeViewModelCheckedState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base binding that a rebind is needed; any other field id is
     * ignored.
     */
    private boolean onChangeViewModelCheckedState(ObservableField<Boolean> ViewModelCheckedState, int fieldId) {
        // A change of the field's value (BR._all) marks the binding dirty.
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
        // The snapshot is taken and the flags are cleared under the same lock. A change that
        // arrives while the views are being set adds fresh bits and triggers another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundCheckItemViewModel viewModel = this.viewModel;
        View.OnClickListener viewModelClickListener;
        int viewModelItemZsVisibility;
        int viewModelItemQjVisibility;
        boolean viewModelCheckedTrue;
        int viewModelCheckIconVisibility;

        // Example: if only checkedState changed, dirtyFlags is 0x1. Because 0x1 & 0x6 is 0, the
        // item block is skipped, while 0x1 & 0x7 is non-zero, so the checked-state block still
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {
            long viewModelDirty = dirtyFlags & 0x6L;
            if (viewModelDirty != 0) {
                FxsyChartData.Item viewModelItem;
                if (viewModel != null) {
                    viewModelClickListener = viewModel.getClickListener();
                    viewModelItem = viewModel.getItem();
                } else {
                    viewModelClickListener = null;
                    viewModelItem = null;
                }
                boolean viewModelItemQj;
                boolean viewModelItemZs;
                // A null view model or a null item leaves both Qj and Zs false, which hides both
                // the title and the value view below.
                if (viewModelItem != null) {
                    viewModelItemQj = viewModelItem.isQj();
                    viewModelItemZs = viewModelItem.isZs();
                } else {
                    viewModelItemZs = false;
                    viewModelItemQj = false;
                }
                if (viewModelDirty != 0) {
                    dirtyFlags |= viewModelItemQj ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= viewModelItemZs ? 0x100L : 0x80L;
                }
                viewModelItemZsVisibility = View.GONE;
                // GONE is used here, so a hidden title or value frees its space in the layout.
                viewModelItemQjVisibility = viewModelItemQj ? View.VISIBLE : View.GONE;
                if (viewModelItemZs) {
                    viewModelItemZsVisibility = View.VISIBLE;
                }
            } else {
                viewModelClickListener = null;
                viewModelItemZsVisibility = 0;
                viewModelItemQjVisibility = 0;
            }

            ObservableField<Boolean> viewModelCheckedState;
            if (viewModel != null) {
                viewModelCheckedState = viewModel.getCheckedState();
            } else {
                viewModelCheckedState = null;
            }
            // Points slot 0 at the current view model's checkedState and drops the listener on any
            // earlier field; a null field leaves the slot unwatched. This runs on every pass
            // through this block, because the view model may have been replaced.
            updateRegistration(0, viewModelCheckedState);
            // safeUnbox turns a missing field or a null value into false, so the row then shows as
            // unchecked.
            viewModelCheckedTrue = ViewDataBinding.safeUnbox(viewModelCheckedState != null ? viewModelCheckedState.get() : null);

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelCheckedTrue) {
                    // 0x40 selects the highlighted name and 0x20 the normal name. This way only
                    // the getter for the current state is called below.
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
            // INVISIBLE rather than GONE keeps the icon's space, so the rate text does not shift
            // when the check changes.
            viewModelCheckIconVisibility = viewModelCheckedTrue ? View.VISIBLE : View.INVISIBLE;
        } else {
            viewModelClickListener = null;
            viewModelItemZsVisibility = 0;
            viewModelItemQjVisibility = 0;
            viewModelCheckedTrue = false;
            viewModelCheckIconVisibility = 0;
        }
        // Example: when checked is true, the flags include 0x40 but not 0x20. getHighlightedName
        // is then called, getNormalName is skipped, and the rate view shows the highlighted name.
        CharSequence viewModelHighlightedName = (dirtyFlags & 0x40L) != 0 && viewModel != null ? viewModel.getHighlightedName() : null;
        CharSequence viewModelNormalName = (dirtyFlags & 0x20L) != 0 && viewModel != null ? viewModel.getNormalName() : null;
        long checkedDirty = dirtyFlags & 0x7L;
        CharSequence viewModelCheckedName = checkedDirty != 0 ? (viewModelCheckedTrue ? viewModelHighlightedName : viewModelNormalName) : null;

        if (checkedDirty != 0) {
            this.iconView.setVisibility(viewModelCheckIconVisibility);
            TextViewBindingAdapter.setText(this.rateView, viewModelCheckedName);
        }
        // These values depend only on the view model, so a pass caused by checkedState alone (0x1)
        // leaves the click listener and the title and value visibility as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.bindOnClick(this.rootLayout, viewModelClickListener, false, 0);
            this.titleView.setVisibility(viewModelItemQjVisibility);
            this.valueView.setVisibility(viewModelItemZsVisibility);
        }
    }
}
