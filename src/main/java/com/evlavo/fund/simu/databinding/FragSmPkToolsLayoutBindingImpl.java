/*
 * Connects a view model's click listener to two relative layouts of a tools screen. The
 * constructor finds the views, clears their tags and schedules a first full pass. setViewModel or
 * setVariable stores a new model and sets a dirty bit; executeBindings later reads the listener
 * and hands it to both layouts. A long of dirty bits, locked on the binding, records what to
 * refresh: 0x1 for a new model and 0x2 for a full refresh.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.BindingIds;

public class FragSmPkToolsLayoutBindingImpl extends FragSmPkToolsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views without expressions are found by id and go into slots 3 to 6 of the bindings
        // array. The constructor's casts show slots 0 to 2 hold the root and the two clickable
        // layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_sm_pk_home_fund, 3);
        sViewsWithIds.put(R.id.tv_sm_pk_home_fund_title, 4);
        sViewsWithIds.put(R.id.iv_sm_pk_home_group, 5);
        sViewsWithIds.put(R.id.tv_sm_pk_home_group_title, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragSmPkToolsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragSmPkToolsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[5],
                (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[2],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6]);
        // The tags served to locate these views during mapping and are cleared here; setRootTag
        // then records this binding on the root view.
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.evlavo.fund.simu.combination.pk.SmPkHomeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evlavo.fund.simu.combination.pk.SmPkHomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setViewModel that races with this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickViewBindings = null;
        com.evlavo.fund.simu.combination.pk.SmPkHomeVM viewModel = this.mViewModel;

        // Mask 0x3 matches either a new model or the initial full pass that sets 0x2. With a null
        // model the listener stays null, and null is what both layouts receive.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelOnClickViewBindings = viewModel.getClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.bindOnClick(this.firstLayout, viewModelOnClickViewBindings, false, 0);
            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.bindOnClick(this.secondLayout, viewModelOnClickViewBindings, false, 0);
        }
    }
}
