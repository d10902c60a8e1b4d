/*
 * Binds a PkRiskItemViewModel to a LinearLayout row that holds an icon and a name. Setting the
 * model or calling invalidateAll marks dirty bits and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates the views. The model's checkedState field
 * is watched as local field 0, so toggling it shows or hides the icon and swaps the name between
 * bold and main tag text. The root click listener changes only when the model is replaced or on a
 * full rebind.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.pk.PkRiskItemViewModel;

public class AdpPkRiskBestFundItemBindingImpl extends AdpPkRiskBestFundItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: checked state changed, bit 1: view model set, bit 2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Keeps the root row, which the base class does not expose, so that the click listener can be
     * attached to it.
     */
    private final LinearLayout mboundView0;

    public AdpPkRiskBestFundItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the view array: index 0 is the root, 1 the icon and 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdpPkRiskBestFundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views are filled even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces all pending bits with 0x4, which falls inside every mask in
                // executeBindings.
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
        // Matches BR.itemModel rather than viewModel, so the layout must supply its variable under
        // that id.
        if (BR.itemModel == variableId) {
            setViewModel((PkRiskItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PkRiskItemViewModel ViewModel) {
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
    /**
     * Only a change of the whole value marks bit 0; returning true asks the base class to rebind.
     */
    private boolean onChangeViewModelCheckedState(ObservableField<Boolean> ViewModelCheckedState, int fieldId) {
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
            // Taking the snapshot and clearing it together means bits set during the pass start a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PkRiskItemViewModel viewModel = this.viewModel;
        long checkedDirty = dirtyFlags & 0x7L;
        boolean viewModelCheckedTrue;
        int viewModelIconVisibility;
        View.OnClickListener viewModelClickListener;

        if (checkedDirty != 0) {
            // The listener is read only when the model changed or a full rebind is pending. On a
            // checked-only pass it stays null, but it is not applied then, because the block at
            // the end needs a 0x6 bit.
            viewModelClickListener = (dirtyFlags & 0x6L) != 0 && viewModel != null ? viewModel.getClickListener() : null;

            ObservableField<Boolean> viewModelCheckedState;
            if (viewModel != null) {
                viewModelCheckedState = viewModel.getCheckedState();
            } else {
                viewModelCheckedState = null;
            }
            // Moves the slot-0 listener to the current model's checkedState; a null model
            // unregisters it.
            updateRegistration(0, viewModelCheckedState);
            viewModelCheckedTrue = ViewDataBinding.safeUnbox(viewModelCheckedState != null ? viewModelCheckedState.get() : null);

            if (checkedDirty != 0) {
                if (viewModelCheckedTrue) {
                    // 0x10 and 0x40 mark the checked case and 0x8 and 0x20 the unchecked one. Only
                    // 0x40 and 0x20 are read below, to choose which text getter runs.
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
            }
            // GONE removes the icon's space, so the name moves over when the row is unchecked.
            viewModelIconVisibility = viewModelCheckedTrue ? View.VISIBLE : View.GONE;
        } else {
            viewModelCheckedTrue = false;
            viewModelIconVisibility = 0;
            viewModelClickListener = null;
        }
        // Example: when unchecked, the flags include 0x20 but not 0x40, so only getMainTagText is
        // called and the name view shows that text.
        CharSequence viewModelMainTagText = (dirtyFlags & 0x20L) != 0 && viewModel != null ? viewModel.getMainTagText() : null;
        CharSequence viewModelBoldTagText = (dirtyFlags & 0x40L) != 0 && viewModel != null ? viewModel.getBoldTagText() : null;
        long textDirty = dirtyFlags & 0x7L;
        CharSequence viewModelCheckedTrueViewModelBoldTagTextViewModelMainTagText = textDirty != 0 ? (viewModelCheckedTrue ? viewModelBoldTagText : viewModelMainTagText) : null;

        if (textDirty != 0) {
            this.ivIcon.setVisibility(viewModelIconVisibility);
            TextViewBindingAdapter.setText(this.tvName, viewModelCheckedTrueViewModelBoldTagTextViewModelMainTagText);
        }
        // The click listener is bound only on model changes; a toggle of checkedState leaves it in
        // place.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.bindOnClick(this.mboundView0, viewModelClickListener, false, 0);
        }
    }
}
