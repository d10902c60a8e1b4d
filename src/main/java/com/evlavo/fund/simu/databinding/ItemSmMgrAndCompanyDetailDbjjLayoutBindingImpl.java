/*
 * Binds a FundIncomeChartVM to a fixed set of views: rows, legend and value texts, a line chart
 * and a progress bar. It keeps those views in step as the model's ObservableFields change. Each of
 * the eighteen observables watched through updateRegistration owns one bit of mDirtyFlags, setItem
 * owns bit 18 and invalidateAll owns bit 19. The field callbacks only set bits and schedule a
 * rebind. executeBindings later takes and clears the bits under the object lock, re-reads only the
 * observables whose masks match, and pushes the values to views through binding adapters. The
 * showHint value decides which legend observables are read and which views are shown or clickable.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.base.vm.viewadapter.text.TextBindings;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM;
import com.evlavo.fund.simu.binding.chart.ScatterChartBindingAdapterKt;

/**
 * Receives its views from the superclass constructor in the order of the bindings array slots. The
 * six plain Views held here are only ever toggled for visibility, by showHint.
 */
public class ItemSmMgrAndCompanyDetailDbjjLayoutBindingImpl extends ItemSmMgrAndCompanyDetailDbjjLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only view map, mapBindings collects views solely by
        // their binding tags into the 24-slot array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final View mboundView14;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with the
     * bit 19 value. Every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public ItemSmMgrAndCompanyDetailDbjjLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the array mapBindings fills, indexed by the numeric tags in the
        // layout. The private constructor consumes every slot from 0 to 23, so adding a tagged
        // view means growing this number and wiring the new index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemSmMgrAndCompanyDetailDbjjLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local observable slots, matching cases 0 to 17 in onFieldChange and
        // the ids passed to updateRegistration. The superclass assigns the views to its public
        // fields in this argument order, so array indices and field order must change together.
        super(bindingComponent, root, 18
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evlavo.fund.chart.mpchart.line.HbFundLineChart) bindings[21]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings relied on. setRootTag then tags the
        // root with this binding so the binding can be looked up from the root view later.
        this.layoutHeader.setTag(null);
        this.layoutRow1.setTag(null);
        this.layoutRow2.setTag(null);
        this.layoutRow3.setTag(null);
        this.layoutRow4.setTag(null);
        this.layoutRow5.setTag(null);
        this.fundLineChart.setTag(null);
        this.mboundView1 = (android.view.View) bindings[12];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[13];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[17];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[18];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[7];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[8];
        this.mboundView14.setTag(null);
        this.progressBar.setTag(null);
        this.tvValue1.setTag(null);
        this.tvValue2.setTag(null);
        this.tvValue3.setTag(null);
        this.tvValue4.setTag(null);
        this.tvValue5.setTag(null);
        this.tvValue6.setTag(null);
        this.tvValue7.setTag(null);
        this.tvValue8.setTag(null);
        this.tvValue9.setTag(null);
        this.tvValue10.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Without it the views would stay empty until some
        // observable happened to change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 19 alone is enough. Every 0xc, 0xd and 0xe
                // mask in executeBindings includes it; for example 0xc0001 is bits 19, 18 and 0,
                // so every item-dependent block runs.
                mDirtyFlags = 0x80000L;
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
        // Only BR.item is accepted. Any other id returns false, so callers can tell that the
        // variable does not belong to this layout. A value of the wrong type fails the cast below
        // with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM Item) {
        // The field is written outside the lock. Bit 18 then marks every item-dependent block
        // dirty, because each of those masks contains 0x40000.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // notifyPropertyChanged lets observers of this binding see the new item. requestRebind
        // defers the view updates to executeBindings instead of doing them now.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n maps
        // to dirty bit 1 << n; for example slot 10 (lineData) sets 0x400. Unknown slots return
        // false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onDateRangeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onClRateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onRangeValueChanged((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onLegend3SelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLegend1SelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onZsNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onShowHintChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChartBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onLegend4SelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onJjRateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onLineDataChanged((androidx.databinding.ObservableField<com.github.mikephil.charting.data.LineData>) object, fieldId);
            case 11 :
                return onZsRateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onClNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onIncomeValueChanged((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 14 :
                return onLegend2SelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChartTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onFundNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onHasChartDataChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other per-field handlers, this reacts only to BR._all, which ObservableField sends
     * from set(), and returning true makes the base class schedule a rebind. The ObservableField
     * argument is not read here; the new value is fetched later in executeBindings.
     */
    private boolean onDateRangeChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onClRateChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 shares the chart mask 0xc2404 with lineData (bit 10) and incomeValue (bit 13). A
     * change to any one of the three re-reads all three and redraws the chart.
     */
    private boolean onRangeValueChanged(androidx.databinding.ObservableField<java.lang.Float> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 is part of the showHint mask 0xc4158 and of the legend3 style mask 0xc0148. A legend3
     * change therefore recomputes showHint before deciding whether legend3 is read at all.
     */
    private boolean onLegend3SelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 is in 0xc0150, the mask for tvValue1's style, which falls back to legend1 only when
     * showHint is false.
     */
    private boolean onLegend1SelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onZsNameChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 reaches the most blocks: visibility of seven views, clickability of three layouts and
     * all three legend style choices depend on showHint.
     */
    private boolean onShowHintChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChartBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 appears in all three legend style masks (0xc0150, 0xc4140, 0xc0148) because legend4
     * replaces each of the other legends while showHint is true.
     */
    private boolean onLegend4SelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onJjRateChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 triggers the chart block; the new LineData is read there, not here.
     */
    private boolean onLineDataChanged(androidx.databinding.ObservableField<com.github.mikephil.charting.data.LineData> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onZsRateChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onClNameChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 also lands in the chart block, so income and range values are always passed to the
     * chart together with the current line data.
     */
    private boolean onIncomeValueChanged(androidx.databinding.ObservableField<java.lang.Float> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 is in 0xc4140, the mask for tvValue5's style.
     */
    private boolean onLegend2SelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChartTitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 only feeds tvValue10's text, through mask 0xd0000 (bits 16, 18 and 19).
     */
    private boolean onFundNameChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 drives the progress bar visibility through mask 0xe0000.
     */
    private boolean onHasChartDataChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive while binding is in
        // progress set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDateRangeGet = null;
        android.view.View.OnClickListener itemClickListener = null;
        java.lang.String itemClRateGet = null;
        com.github.mikephil.charting.data.LineData itemLineDataGet = null;
        java.lang.Float itemRangeValueGet = null;
        java.lang.Float itemIncomeValueGet = null;
        float javaLangFloatRangeValueGet = 0.0f;
        float javaLangFloatIncomeValueGet = 0.0f;
        java.lang.Boolean itemLegend1SelectedGet = null;
        java.lang.String itemZsNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemLegend4Selected = null;
        ConditionalCallback<java.lang.Object> itemChartEvent = null;
        ConditionalCallback<java.lang.Void> itemReloadEvent = null;
        int viewGoneItemShowHintViewVisible0Final = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> itemLegend1Selected = null;
        androidx.databinding.ObservableField<java.lang.Float> itemRangeValue = null;
        java.lang.String itemJjRateGet = null;
        int viewVisibleItemShowHintViewGone8View8 = 0;
        int itemShowHintViewVisibleViewInvisible = 0;
        androidx.databinding.ObservableField<java.lang.Float> itemIncomeValue = null;
        java.lang.Boolean itemLegend4SelectedGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemClName = null;
        androidx.databinding.ObservableField<java.lang.String> itemChartTitle = null;
        java.lang.String itemZsRateGet = null;
        androidx.databinding.ObservableField<com.github.mikephil.charting.data.LineData> itemLineData = null;
        android.graphics.drawable.Drawable itemChartBackgroundGet = null;
        java.lang.String itemFundNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemLegend2Selected = null;
        java.lang.Boolean itemLegend2SelectedGet = null;
        java.lang.String itemChartTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemFundName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemLegend3Selected = null;
        java.lang.Boolean itemLegend3SelectedGet = null;
        java.lang.String itemClNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemHasChartData = null;
        java.lang.Boolean itemHasChartDataGet = null;
        // Read once into a local so that a setItem during this pass cannot swap the model halfway
        // through.
        FundIncomeChartVM item = this.item;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemHasChartData = false;
        int itemHasChartDataViewProgressVisiblegone = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> itemShowHint = null;
        java.lang.Boolean itemShowHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemZsName = null;
        androidx.databinding.ObservableField<java.lang.String> itemDateRange = null;
        androidx.databinding.ObservableField<java.lang.String> itemZsRate = null;
        androidx.databinding.ObservableField<java.lang.String> itemJjRate = null;
        androidx.databinding.ObservableField<java.lang.String> itemClRate = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> itemChartBackground = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemShowHint = false;
        boolean notAndroidxDatabindingViewDataBindingSafeUnboxItemShowHit = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotAndroidxDatabindingViewDataBindingSafeUnboxItemShowHit = false;

        // 0xfffff covers bits 0 to 19: every field bit plus the item and invalidateAll bits.
        // Branch bits above 19 are only ever set inside this block, in the local copy.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Each block follows the same pattern. It reads the observable from item, re-points
            // its slot with updateRegistration so the previous model's field stops triggering this
            // binding, then reads the value. A null item or field leaves the value null, and the
            // adapters below receive that null as is.
            if ((dirtyFlags & 0xc0001L) != 0) {
                    if (item != null) {
                        // read item.dateRange
                        itemDateRange = item.getDateRange();
                    }
                    updateRegistration(0, itemDateRange);


                    if (itemDateRange != null) {
                        // read item.dateRange.get()
                        itemDateRangeGet = itemDateRange.get();
                    }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                    if (item != null) {
                        // read item.clRate
                        itemClRate = item.getClRate();
                    }
                    updateRegistration(1, itemClRate);


                    if (itemClRate != null) {
                        // read item.clRate.get()
                        itemClRateGet = itemClRate.get();
                    }
            }
            // The three chart inputs are read together because the single chart adapter call below
            // takes all of them. safeUnbox further down turns a null Float into 0f.
            if ((dirtyFlags & 0xc2404L) != 0) {

                    if (item != null) {
                        // read item.rangeValue
                        itemRangeValue = item.getRangeValue();
                        // read item.lineData
                        itemLineData = item.getLineData();
                        // read item.incomeValue
                        itemIncomeValue = item.getIncomeValue();
                    }
                    updateRegistration(2, itemRangeValue);
                    updateRegistration(10, itemLineData);
                    updateRegistration(13, itemIncomeValue);


                    if (itemRangeValue != null) {
                        // read item.rangeValue.get()
                        itemRangeValueGet = itemRangeValue.get();
                    }
                    if (itemLineData != null) {
                        // read item.lineData.get()
                        itemLineDataGet = itemLineData.get();
                    }
                    if (itemIncomeValue != null) {
                        // read item.incomeValue.get()
                        itemIncomeValueGet = itemIncomeValue.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.rangeValue.get())
                    javaLangFloatRangeValueGet = androidx.databinding.ViewDataBinding.safeUnbox(itemRangeValueGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.incomeValue.get())
                    javaLangFloatIncomeValueGet = androidx.databinding.ViewDataBinding.safeUnbox(itemIncomeValueGet);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (item != null) {
                        // read item.zsName
                        itemZsName = item.getZsName();
                    }
                    updateRegistration(5, itemZsName);


                    if (itemZsName != null) {
                        // read item.zsName.get()
                        itemZsNameGet = itemZsName.get();
                    }
            }
            // showHint is re-read when it changes or when any legend bit changes, because each
            // legend style below is chosen by showHint. A null showHint unboxes to false.
            if ((dirtyFlags & 0xc4158L) != 0) {

                    if (item != null) {
                        // read item.showHint
                        itemShowHint = item.getShowHint();
                    }
                    updateRegistration(6, itemShowHint);


                    if (itemShowHint != null) {
                        // read item.showHint.get()
                        itemShowHintGet = itemShowHint.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.showHint.get())
                    androidxDatabindingViewDataBindingSafeUnboxItemShowHint = androidx.databinding.ViewDataBinding.safeUnbox(itemShowHintGet);

                // Branch bits are set only in the local copy and decide which legend observables
                // are read after this block. When showHint is true, bit 21 (0x200000) leads to
                // legend4; when it is false, bit 20 (0x100000) leads to legend1.
                if ((dirtyFlags & 0xc0150L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemShowHint) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xc0040L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemShowHint) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // The same choice for the legend2 style: 0x2000000 leads to legend4 and 0x1000000
                // leads to legend2.
                if ((dirtyFlags & 0xc4140L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemShowHint) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // The same choice for the legend3 style: 0x8000000 leads to legend4 and 0x4000000
                // leads to legend3.
                if ((dirtyFlags & 0xc0148L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemShowHint) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc0040L) != 0) {

                    // 4 is View.INVISIBLE, so tvValue7 keeps its space when the hint is off. The
                    // other visibility pairs below switch between 8 (View.GONE) and 0
                    // (View.VISIBLE).
                    itemShowHintViewVisibleViewInvisible = ((androidxDatabindingViewDataBindingSafeUnboxItemShowHint) ? (0) : (4));
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(item.showHint.get())
                        notAndroidxDatabindingViewDataBindingSafeUnboxItemShowHit = !androidxDatabindingViewDataBindingSafeUnboxItemShowHint;
                    // Example: with showHint true this gives 8 and the next line gives 0, so
                    // mboundView1, 11 and 13 are gone and mboundView10, 12 and 14 are shown. With
                    // showHint false the two groups swap.
                    viewGoneItemShowHintViewVisible0Final = ((androidxDatabindingViewDataBindingSafeUnboxItemShowHint) ? (8) : (0));
                    viewVisibleItemShowHintViewGone8View8 = ((androidxDatabindingViewDataBindingSafeUnboxItemShowHint) ? (0) : (8));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(item.showHint.get()))
                        androidxDatabindingViewDataBindingSafeUnboxNotAndroidxDatabindingViewDataBindingSafeUnboxItemShowHit = androidx.databinding.ViewDataBinding.safeUnbox(notAndroidxDatabindingViewDataBindingSafeUnboxItemShowHit);
                }
            }

            // reloadEvent and chartEvent are plain getters, not observables. They are re-read only
            // when item is set or everything is invalidated (bits 18 and 19).
            if ((dirtyFlags & 0xc0000L) != 0) {


                    if (item != null) {
                        // read item.reloadEvent
                        itemReloadEvent = item.getReloadEvent();
                        // read item.chartEvent
                        itemChartEvent = item.getChartEvent();
                    }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {


                    if (item != null) {
                        // read item.chartBackground
                        itemChartBackground = item.getChartBackground();
                    }
                    updateRegistration(7, itemChartBackground);


                    if (itemChartBackground != null) {
                        // read item.chartBackground.get()
                        itemChartBackgroundGet = itemChartBackground.get();
                    }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (item != null) {
                        // read item.jjRate
                        itemJjRate = item.getJjRate();
                    }
                    updateRegistration(9, itemJjRate);


                    if (itemJjRate != null) {
                        // read item.jjRate.get()
                        itemJjRateGet = itemJjRate.get();
                    }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (item != null) {
                        // read item.zsRate
                        itemZsRate = item.getZsRate();
                    }
                    updateRegistration(11, itemZsRate);


                    if (itemZsRate != null) {
                        // read item.zsRate.get()
                        itemZsRateGet = itemZsRate.get();
                    }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (item != null) {
                        // read item.clName
                        itemClName = item.getClName();
                    }
                    updateRegistration(12, itemClName);


                    if (itemClName != null) {
                        // read item.clName.get()
                        itemClNameGet = itemClName.get();
                    }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (item != null) {
                        // read item.chartTitle
                        itemChartTitle = item.getChartTitle();
                    }
                    updateRegistration(15, itemChartTitle);


                    if (itemChartTitle != null) {
                        // read item.chartTitle.get()
                        itemChartTitleGet = itemChartTitle.get();
                    }
            }
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (item != null) {
                        // read item.fundName
                        itemFundName = item.getFundName();
                    }
                    updateRegistration(16, itemFundName);


                    if (itemFundName != null) {
                        // read item.fundName.get()
                        itemFundNameGet = itemFundName.get();
                    }
            }
            // clickListener is read under the showHint mask, which also holds bits 18 and 19. The
            // 0xc0000 block below therefore still receives the current listener whenever item
            // changes.
            if ((dirtyFlags & 0xc0040L) != 0) {


                    if (item != null) {
                        // read item.clickListener
                        itemClickListener = item.getClickListener();
                    }
            }
            // A null hasChartData unboxes to false.
            if ((dirtyFlags & 0xe0000L) != 0) {


                    if (item != null) {
                        // read item.hasChartData
                        itemHasChartData = item.getHasChartData();
                    }
                    updateRegistration(17, itemHasChartData);


                    if (itemHasChartData != null) {
                        // read item.hasChartData.get()
                        itemHasChartDataGet = itemHasChartData.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.hasChartData.get())
                    androidxDatabindingViewDataBindingSafeUnboxItemHasChartData = androidx.databinding.ViewDataBinding.safeUnbox(itemHasChartDataGet);

                if ((dirtyFlags & 0xe0000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemHasChartData) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // The progress bar is VISIBLE when hasChartData is true and GONE when it is false
                // or null.
                itemHasChartDataViewProgressVisiblegone = ((androidxDatabindingViewDataBindingSafeUnboxItemHasChartData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // These legend reads sit outside the 0xfffff block because they are driven by the branch
        // bits set above. Only the legends picked by the current showHint value are read and
        // registered.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (item != null) {
                    // read item.legend3Selected
                    itemLegend3Selected = item.getLegend3Selected();
                }
                updateRegistration(3, itemLegend3Selected);


                if (itemLegend3Selected != null) {
                    // read item.legend3Selected.get()
                    itemLegend3SelectedGet = itemLegend3Selected.get();
                }
        }
        if ((dirtyFlags & 0x100000L) != 0) {

                if (item != null) {
                    // read item.legend1Selected
                    itemLegend1Selected = item.getLegend1Selected();
                }
                updateRegistration(4, itemLegend1Selected);


                if (itemLegend1Selected != null) {
                    // read item.legend1Selected.get()
                    itemLegend1SelectedGet = itemLegend1Selected.get();
                }
        }
        // 0xa200000 joins bits 21, 25 and 27, the three showHint-true branches, so legend4 is read
        // once whenever any legend style needs it.
        if ((dirtyFlags & 0xa200000L) != 0) {

                if (item != null) {
                    // read item.legend4Selected
                    itemLegend4Selected = item.getLegend4Selected();
                }
                updateRegistration(8, itemLegend4Selected);


                if (itemLegend4Selected != null) {
                    // read item.legend4Selected.get()
                    itemLegend4SelectedGet = itemLegend4Selected.get();
                }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (item != null) {
                    // read item.legend2Selected
                    itemLegend2Selected = item.getLegend2Selected();
                }
                updateRegistration(14, itemLegend2Selected);


                if (itemLegend2Selected != null) {
                    // read item.legend2Selected.get()
                    itemLegend2SelectedGet = itemLegend2Selected.get();
                }
        }
        // With showHint true, all three styled texts take legend4's value. Otherwise each takes
        // its own legend; for example, tvValue1 takes legend1.
        java.lang.Boolean itemShowHintItemLegend4SelectedItemLegend1Selected = null;
        if ((dirtyFlags & 0xc0150L) != 0)
        {
            // read item.showHint.get() ? item.legend4Selected.get() : item.legend1Selected.get()
            itemShowHintItemLegend4SelectedItemLegend1Selected = ((androidxDatabindingViewDataBindingSafeUnboxItemShowHint) ? (itemLegend4SelectedGet) : (itemLegend1SelectedGet));
        }
        java.lang.Boolean itemShowHintItemLegend4SelectedItemLegend2Selected = null;
        if ((dirtyFlags & 0xc4140L) != 0)
        {
            // read item.showHint.get() ? item.legend4Selected.get() : item.legend2Selected.get()
            itemShowHintItemLegend4SelectedItemLegend2Selected = ((androidxDatabindingViewDataBindingSafeUnboxItemShowHint) ? (itemLegend4SelectedGet) : (itemLegend2SelectedGet));
        }
        java.lang.Boolean itemShowHintItemLegend4SelectedItemLegend3Selected = null;
        if ((dirtyFlags & 0xc0148L) != 0)
        {
            // read item.showHint.get() ? item.legend4Selected.get() : item.legend3Selected.get()
            itemShowHintItemLegend4SelectedItemLegend3Selected = ((androidxDatabindingViewDataBindingSafeUnboxItemShowHint) ? (itemLegend4SelectedGet) : (itemLegend3SelectedGet));
        }
        // setOnClick with the negated showHint attaches the listener in both cases but makes the
        // header and the first two rows clickable only while the hint is off.
        if ((dirtyFlags & 0xc0040L) != 0)
        {
            ViewBindingAdapter.setOnClick(this.layoutHeader, itemClickListener, androidxDatabindingViewDataBindingSafeUnboxNotAndroidxDatabindingViewDataBindingSafeUnboxItemShowHit);
            ViewBindingAdapter.setOnClick(this.layoutRow1, itemClickListener, androidxDatabindingViewDataBindingSafeUnboxNotAndroidxDatabindingViewDataBindingSafeUnboxItemShowHit);
            ViewBindingAdapter.setOnClick(this.layoutRow2, itemClickListener, androidxDatabindingViewDataBindingSafeUnboxNotAndroidxDatabindingViewDataBindingSafeUnboxItemShowHit);
            this.mboundView1.setVisibility(viewGoneItemShowHintViewVisible0Final);
            this.mboundView10.setVisibility(viewVisibleItemShowHintViewGone8View8);
            this.mboundView11.setVisibility(viewGoneItemShowHintViewVisible0Final);
            this.mboundView12.setVisibility(viewVisibleItemShowHintViewGone8View8);
            this.mboundView13.setVisibility(viewGoneItemShowHintViewVisible0Final);
            this.mboundView14.setVisibility(viewVisibleItemShowHintViewGone8View8);
            this.tvValue7.setVisibility(itemShowHintViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0xc0080L) != 0)
        {
            // Applies the drawable from chartBackground; a null drawable is passed through
            // unchanged.
            ViewBindingAdapter.setBackground(this.layoutRow3, itemChartBackgroundGet);
        }
        if ((dirtyFlags & 0xc0000L) != 0)
        {
            // Only the first touch command is supplied; the other two are passed as null.
            ViewBindings.setOnTouchCommands(this.layoutRow4, itemReloadEvent, (ConditionalCallback) null, (ConditionalCallback) null);
            // layoutRow5 and tvValue9 get the same listener but no clickable flag, so showHint
            // does not change them.
            this.layoutRow5.setOnClickListener(itemClickListener);
            ViewBindings.setCurrentView(this.fundLineChart, itemChartEvent);
            this.tvValue9.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0xc2404L) != 0)
        {
            // incomeValue and rangeValue arrive as 0f when null. The remaining three arguments are
            // fixed at null, null and false.
            ScatterChartBindingAdapterKt.bindHbFundLineChart(this.fundLineChart, itemLineDataGet, javaLangFloatIncomeValueGet, javaLangFloatRangeValueGet, (java.lang.Float)null, (java.lang.Float)null, false);
        }
        if ((dirtyFlags & 0xe0000L) != 0)
        {
            this.progressBar.setVisibility(itemHasChartDataViewProgressVisiblegone);
        }
        if ((dirtyFlags & 0xc0150L) != 0)
        {
            // tvValue1 only has its style bound here; its text is not set by this binding.
            TextBindings.bindTextStyle(this.tvValue1, itemShowHintItemLegend4SelectedItemLegend1Selected);
        }
        if ((dirtyFlags & 0xc1000L) != 0)
        {
            // tvValue2 gets its text from clName and its style from the legend3 or legend4 choice.
            // These are two separate blocks, and each runs only when its own bits change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue2, itemClNameGet);
        }
        if ((dirtyFlags & 0xc0148L) != 0)
        {
            TextBindings.bindTextStyle(this.tvValue2, itemShowHintItemLegend4SelectedItemLegend3Selected);
        }
        if ((dirtyFlags & 0xc0002L) != 0)
        {
            // The three rate texts, for tvValue3, tvValue4 and tvValue6, all pass a null Boolean
            // as the last argument.
            TextBindings.bindTextRate(this.tvValue3, itemClRateGet, (java.lang.Boolean)null);
        }
        if ((dirtyFlags & 0xc0200L) != 0)
        {
            TextBindings.bindTextRate(this.tvValue4, itemJjRateGet, (java.lang.Boolean)null);
        }
        if ((dirtyFlags & 0xc0020L) != 0)
        {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue5, itemZsNameGet);
        }
        if ((dirtyFlags & 0xc4140L) != 0)
        {
            // tvValue5 pairs zsName text with the legend2 or legend4 style, in the same way as
            // tvValue2.
            TextBindings.bindTextStyle(this.tvValue5, itemShowHintItemLegend4SelectedItemLegend2Selected);
        }
        if ((dirtyFlags & 0xc0800L) != 0)
        {
            TextBindings.bindTextRate(this.tvValue6, itemZsRateGet, (java.lang.Boolean)null);
        }
        if ((dirtyFlags & 0xc0001L) != 0)
        {
            // tvValue7's text follows dateRange, while its visibility is set in the showHint block
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue7, itemDateRangeGet);
        }
        if ((dirtyFlags & 0xc8000L) != 0)
        {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue8, itemChartTitleGet);
        }
        if ((dirtyFlags & 0xd0000L) != 0)
        {
            // Runs on bit 16 or on an item change, since mask 0xd0000 holds bits 16, 18 and 19.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue10, itemFundNameGet);
        }
    }
    /* flag mapping
        flag 0: item.dateRange
        flag 1: item.clRate
        flag 2: item.rangeValue
        flag 3: item.legend3Selected
        flag 4: item.legend1Selected
        flag 5: item.zsName
        flag 6: item.showHint
        flag 7: item.chartBackground
        flag 8: item.legend4Selected
        flag 9: item.jjRate
        flag 10: item.lineData
        flag 11: item.zsRate
        flag 12: item.clName
        flag 13: item.incomeValue
        flag 14: item.legend2Selected
        flag 15: item.chartTitle
        flag 16: item.fundName
        flag 17: item.hasChartData
        flag 18: item
        flag 19: invalidateAll
        flags 20 and up: branches taken on item.showHint and item.hasChartData
    flag mapping end*/
}
