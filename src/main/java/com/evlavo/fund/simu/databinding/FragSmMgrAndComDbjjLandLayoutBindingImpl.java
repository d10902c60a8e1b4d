/*
 * Connects a landscape layout of header, summary, detail, holder and footer rows, a line chart and
 * a progress bar to a view model, whose getYdIncomeView() result supplies sixteen observable
 * fields and a few plain getters. setVm, or a change in any registered observable, sets a bit in
 * the shared dirty-flag word and requests a rebind. executeBindings later copies and clears that
 * word, reads only the values whose bits are set and re-registers the observables it read. It then
 * pushes text, styles, visibility, click handlers and chart data into the views. Bit 16 marks a
 * new vm, bit 17 a full invalidation, and bits 0 to 15 follow the flag mapping at the end of the
 * class.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.mikephil.charting.data.LineData;
import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.base.vm.viewadapter.text.TextBindings;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.archive.manager.SmMgrAndComDbjjLandVM;
import com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM;
import com.evlavo.fund.simu.binding.chart.ScatterChartBindingAdapterKt;

public class FragSmMgrAndComDbjjLandLayoutBindingImpl extends FragSmMgrAndComDbjjLandLayoutBinding {

    /**
     * Null because the layout has no included child layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view is reached through its index in the bindings array, with no extra id
     * lookup table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView10;
    /**
     * These text views, like mboundView10 above, have no public field in the base binding and are
     * kept here only so executeBindings can set their visibility or style.
     */
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view and fills an array of 22 slots, one per bound view, which
     * the private constructor then casts index by index.
     */
    public FragSmMgrAndComDbjjLandLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragSmMgrAndComDbjjLandLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed here is the local field count, matching the observable slots 0 to 15 used
        // by updateRegistration and onFieldChange; bindings[0] is the root RelativeLayout exposed
        // as headerLayout.
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evlavo.fund.chart.mpchart.line.HbFundLineChart) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, leaving the
        // tag free for other use.
        this.shareIcon.setTag(null);
        this.headerLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.holderLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.lineChart.setTag(null);
        // The private text views are taken from their slots here because the base class does not
        // hold them.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.vcTvTitle.setTag(null);
        this.vcTvVal0.setTag(null);
        this.vcTvVal1.setTag(null);
        this.vcTvVal2.setTag(null);
        this.vcTvVal3.setTag(null);
        this.vcTvVal4.setTag(null);
        this.vcTvVal5.setTag(null);
        // Records this binding on the root view so a later lookup of the binding for that view can
        // find it.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep the layout's initial content
        // until some value changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 17 instead of ORing it, which replaces any pending bits, including
                // the all-ones initial value. This is harmless because every mask in
                // executeBindings includes 0x20000, so one pass with this bit rebinds everything.
                mDirtyFlags = 0x20000L;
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
        if (BR.vm == variableId) {
            setVm((SmMgrAndComDbjjLandVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SmMgrAndComDbjjLandVM Vm) {
        // The vm is stored before bit 16 is set so the next executeBindings reads the new object.
        // A null vm is accepted and leaves every derived value at its null, false or zero default.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Lets listeners on this binding see the vm change; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleField0((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return handleField1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return handleField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return handleField3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return handleField4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return handleField5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return handleField6((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return handleField7((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 8 :
                return handleField8((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return handleField9((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 10 :
                return handleField10((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return handleField11((androidx.databinding.ObservableField<com.github.mikephil.charting.data.LineData>) object, fieldId);
            case 12 :
                return handleField12((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return handleField13((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return handleField14((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return handleField15((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its slot's bit only for BR._all, the id ObservableField.set reports, and
     * returns true so a rebind follows; any other property id is ignored. The observable argument
     * is not read, because executeBindings fetches the current value itself.
     */
    private boolean handleField0(androidx.databinding.ObservableField<java.lang.Boolean> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField1(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField2(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField3(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField4(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField5(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField6(androidx.databinding.ObservableField<java.lang.Boolean> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField7(androidx.databinding.ObservableField<java.lang.Float> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField8(androidx.databinding.ObservableField<java.lang.Boolean> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField9(androidx.databinding.ObservableField<java.lang.Float> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField10(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 (lineData, bit 0x800) shares its chart mask with rangeValue and incomeValue, so a
     * new LineData also re-sends both numbers to the chart.
     */
    private boolean handleField11(androidx.databinding.ObservableField<com.github.mikephil.charting.data.LineData> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField12(androidx.databinding.ObservableField<java.lang.Boolean> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField13(androidx.databinding.ObservableField<java.lang.Boolean> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField14(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleField15(androidx.databinding.ObservableField<java.lang.Boolean> Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock lets observables change during the pass;
        // their bits land in mDirtyFlags and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The vm field is read once, so the whole pass works on one object even if setVm runs
        // meanwhile.
        SmMgrAndComDbjjLandVM vm = this.vm;
        // Both of these locals hold vm.getYdIncomeView(); each of the two read blocks below
        // fetches it only when one of its bits is dirty.
        FundIncomeChartVM vmFTARGET_GEN_REF = null;
        FundIncomeChartVM vmFTARGET_GEN_REF1 = null;
        ConditionalCallback vmChartEvent = null;
        View.OnClickListener vmClickListener = null;
        ObservableField<String> vmJjRate = null;
        java.lang.String vmJjRateGet = null;
        ObservableField<String> vmZsRate = null;
        java.lang.String vmZsRateGet = null;
        java.lang.String vmSeparatorGet = null;
        ObservableField<String> vmClName = null;
        java.lang.String vmClNameGet = null;
        java.lang.String vmClNameGetVmSeparatorGet = null;
        ObservableField<String> vmZsName = null;
        java.lang.String vmZsNameGet = null;
        java.lang.String vmZsNameGetVmSeparatorGet = null;
        ObservableField<String> vmClRate = null;
        java.lang.String vmClRateGet = null;
        ObservableField<String> vmDateRange = null;
        java.lang.String vmDateRangeGet = null;
        ObservableField<String> vmChartTitle = null;
        java.lang.String vmChartTitleGet = null;
        ObservableField<Boolean> vmShowHint = null;
        java.lang.Boolean vmShowHintGet = null;
        // safeUnbox turns a null Boolean into false and a null Float into 0f, so a missing value
        // counts as showHint off, no chart data and zero chart values.
        boolean vmShowHint1 = false;
        java.lang.Boolean vmViewVisibility = null;
        boolean vmViewVisibility1 = false;
        int vmShowHintViewVISIBLEViewGONE = 0;
        int vmShowHintVmViewGoneViewVISIBLE = 0;
        ObservableField<Float> vmRangeValue = null;
        java.lang.Float vmRangeValueGet = null;
        float vmRangeValue1 = 0.0f;
        ObservableField<Float> vmIncomeValue = null;
        java.lang.Float vmIncomeValueGet = null;
        float vmIncomeValue1 = 0.0f;
        ObservableField<LineData> vmLineData = null;
        LineData vmLineDataGet = null;
        ObservableField<Boolean> vmHasChartData = null;
        java.lang.Boolean vmHasChartDataGet = null;
        boolean vmHasChartData1 = false;
        int vmHasChartDataViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> vmLegend1Selected = null;
        java.lang.Boolean vmLegend1SelectedGet = null;
        ObservableField<Boolean> vmLegend2Selected = null;
        java.lang.Boolean vmLegend2SelectedGet = null;
        ObservableField<Boolean> vmLegend3Selected = null;
        java.lang.Boolean vmLegend3SelectedGet = null;
        ObservableField<Boolean> vmLegend4Selected = null;
        java.lang.Boolean vmLegend4SelectedGet = null;
        java.lang.Boolean vmShowHint1VmLegend4SelectedGetVmLegend3SelectedGet = null;
        java.lang.Boolean vmShowHint1VmLegend4SelectedGetVmLegend1SelectedGet = null;
        java.lang.Boolean vmShowHint1VmLegend2SelectedGetVmLegend4SelectedGet = null;

        // 0x3ffff covers bits 0 to 17, so the read phase runs for any observable change, a new vm
        // or a full invalidation; the branch bits set further down lie above this range.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // 0x34426 is the union of the jjRate, zsRate, clName, zsName and clRate bits plus bits
            // 16 and 17, the text values that need no showHint decision.
            if ((dirtyFlags & 0x34426L) != 0) {
                    if (vm != null) {
                        vmFTARGET_GEN_REF = vm.getYdIncomeView();
                    }


                    if ((dirtyFlags & 0x30002L) != 0) {
                        if (vmFTARGET_GEN_REF != null) {
                            // read vm.jjRate
                            vmJjRate = vmFTARGET_GEN_REF.getJjRate();
                        }
                        // Re-registering slot 1 stops listening to the previous jjRate observable
                        // and starts on the current one. This keeps notifications correct when the
                        // field object is replaced or becomes null.
                        updateRegistration(1, vmJjRate);


                        if (vmJjRate != null) {
                            // read vm.jjRate.get()
                            vmJjRateGet = vmJjRate.get();
                        }
                    }
                    if ((dirtyFlags & 0x30004L) != 0) {
                        if (vmFTARGET_GEN_REF != null) {
                            // read vm.zsRate
                            vmZsRate = vmFTARGET_GEN_REF.getZsRate();
                        }
                        updateRegistration(2, vmZsRate);


                        if (vmZsRate != null) {
                            // read vm.zsRate.get()
                            vmZsRateGet = vmZsRate.get();
                        }
                    }
                    // The separator is a plain getter with no observable slot, so it is re-read
                    // only when one of the name strings is rebuilt (clName 0x20 or zsName 0x400),
                    // never on its own.
                    if ((dirtyFlags & 0x30420L) != 0) {
                        if (vmFTARGET_GEN_REF != null) {
                            // read vm.separator
                            vmSeparatorGet = vmFTARGET_GEN_REF.getSeparator();
                        }
                    }
                    if ((dirtyFlags & 0x30020L) != 0) {
                        if (vmFTARGET_GEN_REF != null) {
                            // read vm.clName
                            vmClName = vmFTARGET_GEN_REF.getClName();
                        }
                        updateRegistration(5, vmClName);


                        if (vmClName != null) {
                            // read vm.clName.get()
                            vmClNameGet = vmClName.get();
                        }


                        // Java string concatenation renders a null name or separator as the text
                        // "null"; with clName "A" and separator "-" the title becomes "A-".
                        vmClNameGetVmSeparatorGet = (vmClNameGet) + (vmSeparatorGet);
                    }
                    if ((dirtyFlags & 0x30400L) != 0) {
                        if (vmFTARGET_GEN_REF != null) {
                            // read vm.zsName
                            vmZsName = vmFTARGET_GEN_REF.getZsName();
                        }
                        updateRegistration(10, vmZsName);


                        if (vmZsName != null) {
                            // read vm.zsName.get()
                            vmZsNameGet = vmZsName.get();
                        }


                        vmZsNameGetVmSeparatorGet = (vmZsNameGet) + (vmSeparatorGet);
                    }
                    // clRate (bit 0x4000) has its own mask because only vcTvVal0 depends on it.
                    if ((dirtyFlags & 0x34000L) != 0) {
                        if (vmFTARGET_GEN_REF != null) {
                            // read vm.clRate
                            vmClRate = vmFTARGET_GEN_REF.getClRate();
                        }
                        updateRegistration(14, vmClRate);


                        if (vmClRate != null) {
                            // read vm.clRate.get()
                            vmClRateGet = vmClRate.get();
                        }
                    }
            }
            // 0x3bbd9 gathers showHint, all four legend flags, dateRange, chartTitle, the three
            // chart fields and hasChartData. The legend bits are in it because choosing which
            // legend to read needs showHint.
            if ((dirtyFlags & 0x3bbd9L) != 0) {
                    if (vm != null) {
                        vmFTARGET_GEN_REF1 = vm.getYdIncomeView();
                    }


                    // 0x3a141 re-reads showHint when it changes and also when any of legend1 to
                    // legend4 changes, because each style ternary below combines showHint with a
                    // legend value.
                    if ((dirtyFlags & 0x3a141L) != 0) {
                        if (vmFTARGET_GEN_REF1 != null) {
                            // read vm.showHint
                            vmShowHint = vmFTARGET_GEN_REF1.getShowHint();
                        }
                        updateRegistration(0, vmShowHint);


                        if (vmShowHint != null) {
                            // read vm.showHint.get()
                            vmShowHintGet = vmShowHint.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showHint.get())
                        vmShowHint1 = ViewDataBinding.safeUnbox(vmShowHintGet);
                    // These branch bits record which side of each showHint ternary is live; they
                    // exist only in the local copy and are never written back to mDirtyFlags.
                    if((dirtyFlags & 0x30001L) != 0) {
                        if(vmShowHint1) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    // For the vcTvTitle style, showHint true sets 0x200000 so legend4 is read, and
                    // false sets 0x100000 so legend3 is read; the other legend is neither fetched
                    // nor registered this pass. Example: legend3 changes (0x2000) while showHint
                    // is false, 0x32101 matches, 0x100000 is set, legend3 is read and vcTvTitle is
                    // restyled.
                    if((dirtyFlags & 0x32101L) != 0) {
                        if(vmShowHint1) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // The same choice for mboundView6: true reads legend4 through 0x2000000, false
                    // reads legend1 through 0x1000000.
                    if((dirtyFlags & 0x38101L) != 0) {
                        if(vmShowHint1) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // The same choice for vcTvVal2: true reads legend4 through 0x20000000, false
                    // reads legend2 through 0x10000000. So a legend2 change (0x40) while showHint
                    // is true rebinds vcTvVal2 from legend4.
                    if((dirtyFlags & 0x30141L) != 0) {
                        if(vmShowHint1) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                        // One showHint value drives two opposite visibility groups and the
                        // clickable flag. With showHint true the first group is VISIBLE, the
                        // second GONE, and the summary, detail and holder rows are made
                        // non-clickable.
                        if ((dirtyFlags & 0x30001L) != 0) {
                            // read vm.showHint.get() ? View.VISIBLE : View.GONE
                            vmShowHintViewVISIBLEViewGONE = ((vmShowHint1) ? (View.VISIBLE) : (View.GONE));
                            // read !vm.showHint.get()
                            vmViewVisibility = !vmShowHint1;
                            // read vm.showHint.get() ? View.GONE : View.VISIBLE
                            vmShowHintVmViewGoneViewVISIBLE = ((vmShowHint1) ? (View.GONE) : (View.VISIBLE));
                            // read androidx.databinding.ViewDataBinding.safeUnbox(!vm.showHint.get())
                            vmViewVisibility1 = ViewDataBinding.safeUnbox(vmViewVisibility);
                        }
                    }
                    // dateRange and chartTitle each feed a single text view, so each has its own
                    // bit and slot.
                    if ((dirtyFlags & 0x30008L) != 0) {
                        if (vmFTARGET_GEN_REF1 != null) {
                            // read vm.dateRange
                            vmDateRange = vmFTARGET_GEN_REF1.getDateRange();
                        }
                        updateRegistration(3, vmDateRange);


                        if (vmDateRange != null) {
                            // read vm.dateRange.get()
                            vmDateRangeGet = vmDateRange.get();
                        }
                    }
                    if ((dirtyFlags & 0x30010L) != 0) {
                        if (vmFTARGET_GEN_REF1 != null) {
                            // read vm.chartTitle
                            vmChartTitle = vmFTARGET_GEN_REF1.getChartTitle();
                        }
                        updateRegistration(4, vmChartTitle);


                        if (vmChartTitle != null) {
                            // read vm.chartTitle.get()
                            vmChartTitleGet = vmChartTitle.get();
                        }
                    }
                    // chartEvent is a plain getter read only when vm is replaced or everything is
                    // invalidated, so a later change inside the view model is not picked up until
                    // then.
                    if ((dirtyFlags & 0x30000L) != 0) {
                        if (vmFTARGET_GEN_REF1 != null) {
                            // read vm.chartEvent
                            vmChartEvent = vmFTARGET_GEN_REF1.getChartEvent();
                        }
                    }
                    // rangeValue, incomeValue and lineData are read together under 0x30a80 because
                    // one adapter call takes all three; a change in any of them re-registers and
                    // re-reads all three.
                    if ((dirtyFlags & 0x30a80L) != 0) {
                        if (vmFTARGET_GEN_REF1 != null) {
                            // read vm.rangeValue
                            vmRangeValue = vmFTARGET_GEN_REF1.getRangeValue();
                            // read vm.incomeValue
                            vmIncomeValue = vmFTARGET_GEN_REF1.getIncomeValue();
                            // read vm.lineData
                            vmLineData = vmFTARGET_GEN_REF1.getLineData();
                        }
                        updateRegistration(7, vmRangeValue);


                        updateRegistration(9, vmIncomeValue);


                        updateRegistration(11, vmLineData);


                        if (vmRangeValue != null) {
                            // read vm.rangeValue.get()
                            vmRangeValueGet = vmRangeValue.get();
                        }
                        if (vmIncomeValue != null) {
                            // read vm.incomeValue.get()
                            vmIncomeValueGet = vmIncomeValue.get();
                        }
                        if (vmLineData != null) {
                            // read vm.lineData.get()
                            vmLineDataGet = vmLineData.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.rangeValue.get())
                        vmRangeValue1 = ViewDataBinding.safeUnbox(vmRangeValueGet);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.incomeValue.get())
                        vmIncomeValue1 = ViewDataBinding.safeUnbox(vmIncomeValueGet);
                    }
                    // The click listener is also re-read on a showHint change (bit 0x1) because
                    // setOnClick below needs it together with the new clickable flag.
                    if ((dirtyFlags & 0x30001L) != 0) {
                        if (vmFTARGET_GEN_REF1 != null) {
                            // read vm.clickListener
                            vmClickListener = vmFTARGET_GEN_REF1.getClickListener();
                        }
                    }
                    // hasChartData drives only the progress bar: true gives VISIBLE, while false
                    // or null gives GONE.
                    if ((dirtyFlags & 0x31000L) != 0) {
                        if (vmFTARGET_GEN_REF1 != null) {
                            // read vm.hasChartData
                            vmHasChartData = vmFTARGET_GEN_REF1.getHasChartData();
                        }
                        updateRegistration(12, vmHasChartData);


                        if (vmHasChartData != null) {
                            // read vm.hasChartData.get()
                            vmHasChartDataGet = vmHasChartData.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasChartData.get())
                        vmHasChartData1 = ViewDataBinding.safeUnbox(vmHasChartDataGet);
                    if((dirtyFlags & 0x31000L) != 0) {
                        if(vmHasChartData1) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read vm.hasChartData.get() ? View.VISIBLE : View.GONE
                        vmHasChartDataViewVISIBLEViewGONE = ((vmHasChartData1) ? (View.VISIBLE) : (View.GONE));
                    }
            }
        }
        // These reads sit outside the 0x3ffff block because they are keyed only by branch bits set
        // inside it; 0x10000000 means the vcTvVal2 ternary took its legend2 side.
        if ((dirtyFlags & 0x10000000L) != 0) {
                if (vmFTARGET_GEN_REF1 != null) {
                    // read vm.legend2Selected
                    vmLegend2Selected = vmFTARGET_GEN_REF1.getLegend2Selected();
                }
                updateRegistration(6, vmLegend2Selected);


                if (vmLegend2Selected != null) {
                    // read vm.legend2Selected.get()
                    vmLegend2SelectedGet = vmLegend2Selected.get();
                }
        }
        // 0x22200000 joins the three branch bits that pick legend4, so it is fetched and
        // registered once even when all three ternaries need it.
        if ((dirtyFlags & 0x22200000L) != 0) {
                if (vmFTARGET_GEN_REF1 != null) {
                    // read vm.legend4Selected
                    vmLegend4Selected = vmFTARGET_GEN_REF1.getLegend4Selected();
                }
                updateRegistration(8, vmLegend4Selected);


                if (vmLegend4Selected != null) {
                    // read vm.legend4Selected.get()
                    vmLegend4SelectedGet = vmLegend4Selected.get();
                }
        }
        // legend3 is needed only by the vcTvTitle ternary when showHint is false.
        if ((dirtyFlags & 0x100000L) != 0) {
                if (vmFTARGET_GEN_REF1 != null) {
                    // read vm.legend3Selected
                    vmLegend3Selected = vmFTARGET_GEN_REF1.getLegend3Selected();
                }
                updateRegistration(13, vmLegend3Selected);


                if (vmLegend3Selected != null) {
                    // read vm.legend3Selected.get()
                    vmLegend3SelectedGet = vmLegend3Selected.get();
                }
        }
        // legend1 is needed only by the mboundView6 ternary when showHint is false.
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (vmFTARGET_GEN_REF1 != null) {
                    // read vm.legend1Selected
                    vmLegend1Selected = vmFTARGET_GEN_REF1.getLegend1Selected();
                }
                updateRegistration(15, vmLegend1Selected);


                if (vmLegend1Selected != null) {
                    // read vm.legend1Selected.get()
                    vmLegend1SelectedGet = vmLegend1Selected.get();
                }
        }
        // These masks match the branch tests above, so each ternary runs in the same passes that
        // fetched its chosen legend; the legend not chosen stays null and goes unused.
        if((dirtyFlags & 0x32101L) != 0) {
                // read vm.showHint.get() ? vm.legend4Selected.get() : vm.legend3Selected.get()
                vmShowHint1VmLegend4SelectedGetVmLegend3SelectedGet = ((vmShowHint1) ? (vmLegend4SelectedGet) : (vmLegend3SelectedGet));
        }
        if((dirtyFlags & 0x38101L) != 0) {
                // read vm.showHint.get() ? vm.legend4Selected.get() : vm.legend1Selected.get()
                vmShowHint1VmLegend4SelectedGetVmLegend1SelectedGet = ((vmShowHint1) ? (vmLegend4SelectedGet) : (vmLegend1SelectedGet));
        }
        if((dirtyFlags & 0x30141L) != 0) {
                // read !vm.showHint.get() ? vm.legend2Selected.get() : vm.legend4Selected.get()
                vmShowHint1VmLegend2SelectedGetVmLegend4SelectedGet = ((!vmShowHint1) ? (vmLegend2SelectedGet) : (vmLegend4SelectedGet));
        }
        // Listeners and the chart event are rebound under the same bits (new vm or full
        // invalidation) under which they were read.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.shareIcon.setOnClickListener(vmClickListener);
            this.headerLayout.setOnClickListener(vmClickListener);
            this.footerLayout.setOnClickListener(vmClickListener);
            ViewBindings.setCurrentView(this.lineChart, vmChartEvent);
        }
        // vcTvVal4 belongs to the group shown only while showHint is true, so its dateRange text
        // is hidden when showHint is false.
        if ((dirtyFlags & 0x30001L) != 0) {
            ViewBindingAdapter.setOnClick(this.summaryLayout, vmClickListener, vmViewVisibility1);
            ViewBindingAdapter.setOnClick(this.detailLayout, vmClickListener, vmViewVisibility1);
            ViewBindingAdapter.setOnClick(this.holderLayout, vmClickListener, vmViewVisibility1);
            this.mboundView10.setVisibility(vmShowHintViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(vmShowHintVmViewGoneViewVISIBLE);
            this.mboundView15.setVisibility(vmShowHintViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmShowHintVmViewGoneViewVISIBLE);
            this.mboundView5.setVisibility(vmShowHintViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(vmShowHintVmViewGoneViewVISIBLE);
            this.vcTvVal4.setVisibility(vmShowHintViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30a80L) != 0) {
            // Passes the chart data, income value and range value, with the two remaining Float
            // arguments fixed at null and a final false.
            ScatterChartBindingAdapterKt.bindHbFundLineChart(this.lineChart, vmLineDataGet, vmIncomeValue1, vmRangeValue1, (java.lang.Float) null, (java.lang.Float) null, false);
        }
        if((dirtyFlags & 0x38101L) != 0) {
                TextBindings.bindTextStyle(this.mboundView6, vmShowHint1VmLegend4SelectedGetVmLegend1SelectedGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            this.progressBar.setVisibility(vmHasChartDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            // vcTvTitle gets its text from clName and its style from the legend ternary in
            // separate checks, so either can change without redoing the other.
            TextViewBindingAdapter.setText(this.vcTvTitle, vmClNameGetVmSeparatorGet);
        }
        if((dirtyFlags & 0x32101L) != 0) {
                TextBindings.bindTextStyle(this.vcTvTitle, vmShowHint1VmLegend4SelectedGetVmLegend3SelectedGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
                // Each rate string goes to bindTextRate as read, with a null Boolean third
                // argument.
                TextBindings.bindTextRate(this.vcTvVal0, vmClRateGet, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
                TextBindings.bindTextRate(this.vcTvVal1, vmJjRateGet, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            TextViewBindingAdapter.setText(this.vcTvVal2, vmZsNameGetVmSeparatorGet);
        }
        if((dirtyFlags & 0x30141L) != 0) {
                TextBindings.bindTextStyle(this.vcTvVal2, vmShowHint1VmLegend2SelectedGetVmLegend4SelectedGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
                TextBindings.bindTextRate(this.vcTvVal3, vmZsRateGet, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            TextViewBindingAdapter.setText(this.vcTvVal4, vmDateRangeGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            TextViewBindingAdapter.setText(this.vcTvVal5, vmChartTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showHint
        flag 1 (0x2L): vm.jjRate
        flag 2 (0x4L): vm.zsRate
        flag 3 (0x8L): vm.dateRange
        flag 4 (0x10L): vm.chartTitle
        flag 5 (0x20L): vm.clName
        flag 6 (0x40L): vm.legend2Selected
        flag 7 (0x80L): vm.rangeValue
        flag 8 (0x100L): vm.legend4Selected
        flag 9 (0x200L): vm.incomeValue
        flag 10 (0x400L): vm.zsName
        flag 11 (0x800L): vm.lineData
        flag 12 (0x1000L): vm.hasChartData
        flag 13 (0x2000L): vm.legend3Selected
        flag 14 (0x4000L): vm.clRate
        flag 15 (0x8000L): vm.legend1Selected
        flag 16 (0x10000L): vm
    flag mapping end*/
}
