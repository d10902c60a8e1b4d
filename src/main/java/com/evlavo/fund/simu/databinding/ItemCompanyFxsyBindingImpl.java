/*
 * Binds an FxsyChartVM to the item_company_fxsy views: a scatter chart with axis limits, a summary
 * label, a container shown only for managers, and a click target. Each change source owns one bit
 * in mDirtyFlags. setViewModel sets 0x40, invalidateAll sets 0x80, and onFieldChange sets 0x1 to
 * 0x20 for the six observable fields that executeBindings registers. After requestRebind schedules
 * a pass, executeBindings takes and clears the bits and reruns only the groups whose masks they
 * hit. With no view model, every read falls back to null, 0 or false, and the views are bound to
 * those values.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.FxsyChartVM;
import com.evlavo.fund.simu.binding.chart.ScatterChartBindingAdapterKt;

public class ItemCompanyFxsyBindingImpl extends ItemCompanyFxsyBinding {

    /**
     * sIncludes is null because no layouts are included. sViewsWithIds maps the resource ids of
     * views that have no binding expression to their slots, 5 to 10, in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_float_view, 5);
        sViewsWithIds.put(R.id.tv_fundname, 6);
        sViewsWithIds.put(R.id.tv_syl, 7);
        sViewsWithIds.put(R.id.tv_bdl, 8);
        sViewsWithIds.put(R.id.iv_float_location, 9);
        sViewsWithIds.put(R.id.pb_risk, 10);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass; the
     * constructor then narrows it to 0x80 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root and the slot 3 container have no id in the base class, so they are kept here;
     * mboundView3 is the view whose visibility follows isManager.
     */
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks root and fills an 11-entry array: slots 0 to 4 come from the views'
     * binding tags, and slots 5 to 10 come from sViewsWithIds.
     */
    public ItemCompanyFxsyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCompanyFxsyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, that updateRegistration and onFieldChange
        // use.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Tags used to locate views are cleared so they are not read again as binding markers.
        // setRootTag lets bind() find this binding from the root view, and invalidateAll queues
        // the first full pass.
        this.ivFloatIndicator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.scatterChart.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed, so pending field bits are replaced. Nothing is
        // lost, because 0x80 matches every mask in executeBindings (0xdf, 0xc0 and 0xe0).
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than fxsyChartVM, so a caller that sets variables
        // generically can tell this layout does not declare that variable.
        boolean variableSet = true;
        if (BindingIds.fxsyChartVM == variableId) {
            setViewModel((com.evlavo.fund.simu.archive.company.FxsyChartVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FxsyChartVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 falls in masks 0xdf, 0xc0 and 0xe0. The next pass therefore rereads every
            // value from the new object and moves all six observable registrations to its fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.fxsyChartVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 scatterData, 1 maxY, 2 minX, 3
        // maxX, 4 minY, 5 summary. So the Value1 to Value4 handlers serve maxY, minX, maxX and
        // minY in that order. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScatterData((androidx.databinding.ObservableField<com.github.mikephil.charting.data.ScatterData>) object, fieldId);
            case 1 :
                return onChangeViewModelValue1((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelValue2((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeViewModelValue3((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelValue4((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScatterData(androidx.databinding.ObservableField<com.github.mikephil.charting.data.ScatterData> ViewModelScatterData, int fieldId) {
        // ObservableField reports a set() with BindingIds._all, so only that id marks the field
        // dirty; any other id returns false and causes no rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue1(androidx.databinding.ObservableField<java.lang.Float> ViewModelValue1, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue2(androidx.databinding.ObservableField<java.lang.Float> ViewModelValue2, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue3(androidx.databinding.ObservableField<java.lang.Float> ViewModelValue3, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue4(androidx.databinding.ObservableField<java.lang.Float> ViewModelValue4, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(androidx.databinding.ObservableField<java.lang.String> ViewModelSummary, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock before any value is read. A change that
        // arrives during the pass then sets fresh bits and triggers another pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSummaryGet = null;
        float viewModelValue1Get = 0f;
        com.github.mikephil.charting.data.ScatterData viewModelScatterDataGet = null;
        float viewModelValue4Get = 0f;
        boolean viewModelIsManager = false;
        int managerJavaLangObjectNullViewVISIBLEViewGONE = 0;
        float viewModelValue2Get = 0f;
        androidx.databinding.ObservableField<java.lang.String> viewModelSummary = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        float viewModelValue3Get = 0f;
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // at the same time.
        com.evlavo.fund.simu.archive.company.FxsyChartVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Float> viewModelMaxY = null;
        androidx.databinding.ObservableField<com.github.mikephil.charting.data.ScatterData> viewModelScatterData = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelMaxX = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelMinX = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelMinY = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xdf is every bit except summary's 0x20. For example, setting minX fires slot 2,
            // which sets flag 0x4. 0x4 & 0xdf is nonzero, while 0x4 & 0xc0 and 0x4 & 0xe0 are
            // zero, so only the chart is rebound.
            if ((dirtyFlags & 0xdfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scatterData
                        viewModelScatterData = viewModel.getScatterData();
                        // read viewModel.maxY
                        viewModelMaxY = viewModel.getMaxY();
                        // read viewModel.minX
                        viewModelMinX = viewModel.getMinX();
                        // read viewModel.maxX
                        viewModelMaxX = viewModel.getMaxX();
                        // read viewModel.minY
                        viewModelMinY = viewModel.getMinY();
                    }
                    // Registration runs even when the view model is null; a null argument detaches
                    // the listener from the previous object's field, so that object can no longer
                    // mark this binding dirty.
                    updateRegistration(0, viewModelScatterData);
                    updateRegistration(1, viewModelMaxY);
                    updateRegistration(2, viewModelMinX);
                    updateRegistration(3, viewModelMaxX);
                    updateRegistration(4, viewModelMinY);


                    if (viewModelScatterData != null) {
                        // read viewModel.scatterData.get()
                        viewModelScatterDataGet = viewModelScatterData.get();
                    }
                    if (viewModelMaxY != null) {
                        // read viewModel.maxY.get()
                        viewModelValue1Get = ViewDataBinding.safeUnbox(viewModelMaxY.get());
                    }
                    if (viewModelMinX != null) {
                        // read viewModel.minX.get()
                        viewModelValue2Get = ViewDataBinding.safeUnbox(viewModelMinX.get());
                    }
                    if (viewModelMaxX != null) {
                        // read viewModel.maxX.get()
                        viewModelValue3Get = ViewDataBinding.safeUnbox(viewModelMaxX.get());
                    }
                    if (viewModelMinY != null) {
                        // read viewModel.minY.get()
                        viewModelValue4Get = ViewDataBinding.safeUnbox(viewModelMinY.get());
                    }
            }
            // The click listener and isManager come from plain getters, not observables. They
            // refresh only when the view model is replaced or invalidateAll runs.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                        // read viewModel.isManager
                        viewModelIsManager = viewModel.isManager();
                    }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelIsManager) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isManager ? View.VISIBLE : View.GONE
                    managerJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelIsManager) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe0 is summary's own bit 0x20 plus the view-model and invalidate-all bits;
            // chart fields never reach this block.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.getSummary();
                    }
                    updateRegistration(5, viewModelSummary);


                    if (viewModelSummary != null) {
                        // read viewModel.summary.get()
                        viewModelSummaryGet = viewModelSummary.get();
                    }
            }
        }
        // With isManager false the slot 3 container gets GONE, so it takes no layout space, rather
        // than just being hidden.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewBindings.bindOnClick(this.ivFloatIndicator, viewModelClickListener, false, 0);
            this.mboundView3.setVisibility(managerJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdfL) != 0) {

            // Argument order is minX, maxX, minY, maxY (value2, value3, value4, value1); swapping
            // them would flip the axes.
            ScatterChartBindingAdapterKt.bindScatterChart(this.scatterChart, viewModelScatterDataGet, viewModelValue2Get, viewModelValue3Get, viewModelValue4Get, viewModelValue1Get);
        }
        // A null summary, from a null view model or an empty field, is passed straight to setText.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewModelSummaryGet);
        }
    }
}
