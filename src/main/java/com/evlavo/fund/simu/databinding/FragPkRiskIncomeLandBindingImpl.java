/*
 * Binds a view model's tab index, refresh command, tab listener and risk command onto a layout
 * with a chart, a header, radio tabs and a pager, and routes icon clicks to a refresh. Setters and
 * the tab index callback set bits in mDirtyFlags and request a rebind; executeBindings snapshots
 * the bits and applies only what changed. Bit 0x1 marks a tab index change, 0x2 a new view model
 * and 0x4 a full invalidation. Seven views are found by tag and seven by id, and the binding
 * itself serves as the icon's click callback.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.CombinedChart;
import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.base.vm.viewadapter.radiogroup.RadioGroupBindingAdapter;
import com.evlavo.fund.base.vm.viewadapter.viewpager.ViewPagerBindingAdapter;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.click.PositionClickListener;
import com.evlavo.fund.simu.pk.PkRiskIncomeVM;

public class FragPkRiskIncomeLandBindingImpl extends FragPkRiskIncomeLandBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by resource id, and each id maps to its slot in
     * the bindings array, 7 through 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_limit_value, 7);
        sViewsWithIds.put(R.id.lay_float_view, 8);
        sViewsWithIds.put(R.id.tv_fundname, 9);
        sViewsWithIds.put(R.id.tv_syl, 10);
        sViewsWithIds.put(R.id.tv_bdl, 11);
        sViewsWithIds.put(R.id.iv_float_location, 12);
        sViewsWithIds.put(R.id.pb_risk, 13);
    }
    // views
    private final RadioGroup mboundView3;
    // listeners
    private final View.OnClickListener mCallback5;

    /**
     * Maps 14 views: indices 0 to 6 carry tags, and 7 to 13 come from the id table above.
     */
    public FragPkRiskIncomeLandBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragPkRiskIncomeLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used, for the tab index. Index 0 is the root layout, 1 the icon,
        // 2 the chart, 3 the radio group, 4 and 5 the buttons, and 6 the pager.
        super(bindingComponent, root, 1
            , (CombinedChart) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[13]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (ViewPager) bindings[6]
            );
        // Only the tagged views have their tags cleared; the views located by id are left as they
        // are.
        this.chart.setTag(null);
        this.iconView.setTag(null);
        this.topLayout.setTag(null);
        this.mboundView3 = (RadioGroup) bindings[3];
        this.mboundView3.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 1);
        // A full invalidation (0x4) makes the first pass attach mCallback5 to the icon, a step
        // that no later pass repeats.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in every mask, so all branches run.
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
        // Only viewModel is accepted; other ids return false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((PkRiskIncomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PkRiskIncomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the tab index and all three commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the tab index field; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabIndex((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabIndex(ObservableField<Integer> ViewModelTabIndex, int fieldId) {
        // Only the whole-object change id sets bit 0x1 and asks for a rebind.
        if (fieldId == BindingIds.dataChanged) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so changes made during binding start
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PkRiskIncomeVM viewModel = mViewModel;
        int viewModelTabIndexGet = 0;
        ConditionalCallback<Void> viewModelRefreshCommand = null;
        RadioGroup.OnCheckedChangeListener viewModelTabCheckListener = null;
        ConditionalCallback<Integer> viewModelRiskClickCommand = null;

        // The tab index is reread whenever any bit is set.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Integer> viewModelTabIndex = null;
            if (viewModel != null) {
                // read viewModel.tabIndex
                viewModelTabIndex = viewModel.getTabIndex();
            }
            // Registering in slot 0 routes later sets to onChangeViewModelTabIndex, and a null
            // field drops the old registration. safeUnbox below then yields 0, so a missing view
            // model or a null value selects index 0.
            updateRegistration(0, viewModelTabIndex);

            // read viewModel.tabIndex.get()
            viewModelTabIndexGet = ViewDataBinding.safeUnbox(viewModelTabIndex != null ? viewModelTabIndex.get() : null);

            // The commands and the tab listener have no observable, so they change only for a new
            // view model or a full invalidation.
            if (((dirtyFlags & 0x6L) != 0) && viewModel != null) {
                // read viewModel.refreshCommand
                viewModelRefreshCommand = viewModel.getRefreshCommand();
                // read viewModel.tabCheckListener
                viewModelTabCheckListener = viewModel.getTabCheckListener();
                // read viewModel.riskClickCommand
                viewModelRiskClickCommand = viewModel.getRiskClickCommand();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same refresh command is attached as a touch command to the chart, the header
            // layout and both tab buttons.
            ViewBindings.setOnTouchCommands(this.chart, viewModelRefreshCommand, (ConditionalCallback) null, (ConditionalCallback) null);
            ViewBindings.setOnTouchCommands(this.topLayout, viewModelRefreshCommand, (ConditionalCallback) null, (ConditionalCallback) null);
            RadioGroupBindingAdapter.setOnCheckedChange(this.mboundView3, viewModelTabCheckListener);
            ViewBindings.setOnTouchCommands(this.firstRadioButton, viewModelRefreshCommand, (ConditionalCallback) null, (ConditionalCallback) null);
            ViewBindings.setOnTouchCommands(this.secondRadioButton, viewModelRefreshCommand, (ConditionalCallback) null, (ConditionalCallback) null);
            // The risk command fills the second of three page-change command slots, and the other
            // two stay null.
            ViewPagerBindingAdapter.setPageChangeCommands(this.viewPager, (ConditionalCallback) null, viewModelRiskClickCommand, (ConditionalCallback) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback5 never changes, so it is attached only on full invalidation.
            ViewBindings.bindOnClick(this.iconView, mCallback5, false, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The same index goes to both the radio group and the pager so that the checked tab
            // and the visible page match; for example, a tab index set to 1 sets bit 0x1 and both
            // receive 1.
            RadioGroupBindingAdapter.setCheckedIndex(this.mboundView3, viewModelTabIndexGet);
            ViewPagerBindingAdapter.setCurrentItem(this.viewPager, viewModelTabIndexGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View it) {
        // localize variables for thread safety
        PkRiskIncomeVM viewModel = mViewModel;
        // Position and view are ignored: with no view model the click does nothing, and otherwise
        // onRefresh runs on the local copy.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
