/*
 * Keeps a bar-chart item layout in step with a YdIncomeChartVm by giving each observable field of
 * the view model its own bit in mDirtyFlags, plus bit 0x80 for the view model itself and bit 0x100
 * for a full refresh. Field changes come in through onFieldChange, setViewModel sets 0x80 and
 * invalidateAll sets 0x100, and each of these requests a rebind. executeBindings then takes and
 * clears the bits under the lock. It rereads only the values whose masks match and writes them
 * into the chart, the three text views, the progress bar and the date text.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.R;

/**
 * The parent class holds chart, progressBar, tvSmMgrYdincomeSelectDate and the slot-7 layout,
 * while the three text views below are kept private here.
 */
public class ItemSmMgrDetailYdincomeLayoutBindingImpl extends ItemSmMgrDetailYdincomeLayoutBinding  {

    /**
     * No included layouts, so mapBindings only has to resolve the root's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression; the single entry puts that view at slot 7 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 7 must match the bindings[7] cast that the constructor passes to the parent as a
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_sm_mgr_ydincome_title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Slot 2; its visibility follows the noData flag together with titleText and subText.
     */
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * Slot 6; besides its visibility, it also shows the text from getYdhbText().
     */
    @NonNull
    private final android.widget.TextView subText;

    /**
     * mapBindings walks the inflated tree and fills an array of 8 slots, with tagged views at
     * their tag index and the id-only view at 7, so every index used in the private constructor
     * must stay below 8.
     */
    public ItemSmMgrDetailYdincomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSmMgrDetailYdincomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots; updateRegistration in executeBindings uses
        // ids 0 to 6, and onFieldChange dispatches the same ids.
        super(bindingComponent, root, 7
            , (com.evlavo.fund.chart.mpchart.bar.HbBarChart) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The layout tags only served to locate views for mapBindings, so each bound view's tag is
        // reset to null.
        this.chart.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.subText = (android.widget.TextView) bindings[6];
        this.subText.setTag(null);
        this.progressBar.setTag(null);
        this.tvSmMgrYdincomeSelectDate.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first pass; without it, no value reaches the views until some field
        // changes.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x100, which every mask in executeBindings contains, so the next
     * pass rereads every value no matter which other bits were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is known; any other id returns false so the caller can see
        // it was not taken, and a value of the wrong type fails the cast.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.evlavo.fund.simu.archive.manager.detail.YdIncomeChartVm) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evlavo.fund.simu.archive.manager.detail.YdIncomeChartVm ViewModel) {
        // The model is stored before bit 0x80 is set under the lock, so the pass that consumes
        // that bit reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every mask, so a new model rereads all values, including the click
            // listener and chart callback, which have no registration of their own.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the first argument of each updateRegistration call: 0 getMaxValue, 1
        // getNoData, 2 getYdhbText, 3 getBarData, 4 getMonth, 5 getChartLoading, 6 getXAxisMax;
        // returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onFloatFieldChanged((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onBooleanFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onBarDataChanged((androidx.databinding.ObservableField<com.github.mikephil.charting.data.BarData>) object, fieldId);
            case 4 :
                return onSubStringChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSubBooleanChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onSubFloatChanged((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
        }
        // Unknown slot: no bit is marked and no rebind follows.
        return false;
    }
    private boolean onFloatFieldChanged(androidx.databinding.ObservableField<java.lang.Float> ViewModelMaxChartData, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit; a change reported under any
        // other property id returns false and leaves the views alone, and the six handlers below
        // follow the same pattern with bit 1 << slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChartVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 shares mask 0x1c9 with the maximum and axis bits, so a new BarData reruns
     * bindBarChart with all three values read again.
     */
    private boolean onBarDataChanged(androidx.databinding.ObservableField<com.github.mikephil.charting.data.BarData> ViewModelChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubStringChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTvValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches only mask 0x1a0, so a loading change touches nothing but the progress bar.
     */
    private boolean onSubBooleanChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubFloatChanged(androidx.databinding.ObservableField<java.lang.Float> ModelXAxisMaxRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and zeroed in one locked step, so a change that arrives during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false, so with a null viewModel the views receive those
        // defaults: null chart data and texts, a 0 maximum and cleared listeners.
        int ViewModelChartVisible2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.github.mikephil.charting.data.BarData> ViewModelChartData = null;
        com.github.mikephil.charting.data.BarData ViewModelChartData1 = null;
        float ViewModelMaxChartData = 0; // ViewModelMaxChartData(Primitive)
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading = null;
        boolean ViewModelLoadingViewVISIBLEViewGONE = false;
        java.lang.Float ModelXAxisMaxRightRight = null;
        java.lang.Boolean ViewModelLoading2 = null;
        android.view.View.OnClickListener ViewModelTvValueViewToRun = null;
        java.lang.String ViewModelSubTitle2 = null;
        java.lang.String ViewModelTvValue = null;
        com.evlavo.fund.base.vm.callback.ConditionalCallback<java.lang.Object> ViewModelTvValueCallbackConditionalCallbackOfTBaseTraceInfoViewModelSetCurrent = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChartVisible = null;
        androidx.databinding.ObservableField<java.lang.Float> ViewModelMaxChartData1 = null;
        androidx.databinding.ObservableField<java.lang.Float> ModelXAxisMaxRightRight1 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSubTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTvValue1 = null;
        java.lang.Boolean ViewModelChartVisible1 = null;
        java.lang.Float ViewModelMaxChartData2 = null;
        int ViewModelLoadingViewVISIBLEViewGONE2ViewVISIBLEViewGONE = 0;

        com.evlavo.fund.simu.archive.manager.detail.YdIncomeChartVm viewModel = mViewModel;

        // 0x1ff covers bits 0 to 8: all field bits, the model bit and the full-refresh bit.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x1c9 is maximum 0x1 + bar data 0x8 + axis max 0x40 + model 0x80 + full 0x100; the
            // three values are read together because bindBarChart takes them in one call.
            if ((dirtyFlags & 0x1c9L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.maxChartData
                        ViewModelMaxChartData1 = viewModel.getMaxValue();
                        // read ViewModel.chartData
                        ViewModelChartData = viewModel.getBarData();
                        // read ViewModel.xAxisMaxRight
                        ModelXAxisMaxRightRight1 = viewModel.getXAxisMax();
                    }
                    // Each call points its slot at the current ObservableField and replaces the
                    // previous registration, so fields of a replaced view model no longer trigger
                    // rebinds here.
                    updateRegistration(0, ViewModelMaxChartData1);
                    updateRegistration(3, ViewModelChartData);
                    updateRegistration(6, ModelXAxisMaxRightRight1);


                    // A missing field leaves ViewModelMaxChartData2 null, which safeUnbox turns
                    // into 0f, whereas the axis value stays a boxed Float and can reach
                    // bindBarChart as null.
                    if (ViewModelMaxChartData1 != null) {
                        // read ViewModel.maxChartData.get()
                        ViewModelMaxChartData2 = ViewModelMaxChartData1.get();
                    }
                    if (ViewModelChartData != null) {
                        // read ViewModel.chartData.get()
                        ViewModelChartData1 = ViewModelChartData.get();
                    }
                    if (ModelXAxisMaxRightRight1 != null) {
                        // read ViewModel.xAxisMaxRight.get()
                        ModelXAxisMaxRightRight = ModelXAxisMaxRightRight1.get();
                    }


                    // read ViewModel.maxChartData.get()
                    ViewModelMaxChartData = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelMaxChartData2);
            }
            // 0x182 is the noData bit 0x2 plus the model and full bits.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hideTexts
                        ViewModelChartVisible = viewModel.getNoData();
                    }
                    updateRegistration(1, ViewModelChartVisible);


                    // safeUnbox maps a null Boolean to false, so an unset noData leaves the three
                    // texts VISIBLE, and only true hides them with GONE.
                    if (ViewModelChartVisible != null) {
                        // read ViewModel.hideTexts.get()
                        ViewModelChartVisible1 = ViewModelChartVisible.get();
                    }

                if((dirtyFlags & 0x182L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(ViewModelChartVisible1)) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.hideTexts.get() ? View.GONE : View.VISIBLE
                    ViewModelChartVisible2ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(ViewModelChartVisible1)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x184 is the subtitle bit 0x4 plus the model and full bits; the value goes to
            // subText's text.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.subTitle
                        ViewModelSubTitle1 = viewModel.getYdhbText();
                    }
                    updateRegistration(2, ViewModelSubTitle1);


                    if (ViewModelSubTitle1 != null) {
                        // read ViewModel.subTitle.get()
                        ViewModelSubTitle2 = ViewModelSubTitle1.get();
                    }
            }
            // 0x180 holds only the model and full bits, because the click listener and chart
            // callback are plain getters with no registration; a change to them within the same
            // model shows only after a new model or invalidateAll.
            if ((dirtyFlags & 0x180L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.valueClickListener
                        ViewModelTvValueViewToRun = viewModel.getClickListener();
                        // read ViewModel.chartCallback
                        ViewModelTvValueCallbackConditionalCallbackOfTBaseTraceInfoViewModelSetCurrent = viewModel.getChartReady();
                    }

            }
            // 0x190 is the month bit 0x10; the value goes to the date TextView.
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.valueText
                    ViewModelTvValue1 = viewModel.getMonth();
                }
                updateRegistration(4, ViewModelTvValue1);


                if (ViewModelTvValue1 != null) {
                    // read ViewModel.valueText.get()
                    ViewModelTvValue = ViewModelTvValue1.get();
                }
            }
            // Worked case: a loading change sets only 0x20, and 0x20 ANDed with 0x1c9, 0x182,
            // 0x184, 0x180 and 0x190 gives 0 each time, so only this block and the progress-bar
            // write run; a null loading value unboxes to false, giving GONE.
            if ((dirtyFlags & 0x1a0L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.loading
                        ViewModelLoading = viewModel.getChartLoading();
                    }
                    updateRegistration(5, ViewModelLoading);


                    if (ViewModelLoading != null) {
                        // read ViewModel.loading.get()
                        ViewModelLoading2 = ViewModelLoading.get();
                    }


                    // read ViewModel.loading.get()
                    ViewModelLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLoading2);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(ViewModelLoadingViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.loading.get() ? View.VISIBLE : View.GONE
                    ViewModelLoadingViewVISIBLEViewGONE2ViewVISIBLEViewGONE = ((ViewModelLoadingViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write uses the same mask as its read above, so a view is touched only when one of
        // its inputs was read again; a null model clears the date text's listener here.
        if ((dirtyFlags & 0x180L) != 0) {

            com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setCurrentView(this.chart, ViewModelTvValueCallbackConditionalCallbackOfTBaseTraceInfoViewModelSetCurrent);
            this.tvSmMgrYdincomeSelectDate.setOnClickListener(ViewModelTvValueViewToRun);
        }
        if ((dirtyFlags & 0x1c9L) != 0) {

            // Gets the chart data, the unboxed maximum and the boxed axis maximum, together with
            // the fixed arguments 0f, -0.5f and true, which are the same on every pass.
            com.evlavo.fund.simu.binding.chart.ScatterChartBindingAdapterKt.bindBarChart(this.chart, ViewModelChartData1, ViewModelMaxChartData, 0f, ModelXAxisMaxRightRight, -0.5f, true);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // One visibility value drives all three texts, so they appear and disappear together.
            this.valueText.setVisibility(ViewModelChartVisible2ViewVISIBLEViewGONE);
            this.titleText.setVisibility(ViewModelChartVisible2ViewVISIBLEViewGONE);
            this.subText.setVisibility(ViewModelChartVisible2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // A null subtitle reaches the adapter as null text and empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, ViewModelSubTitle2);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // VISIBLE only while loading unboxes to true.
            this.progressBar.setVisibility(ViewModelLoadingViewVISIBLEViewGONE2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The month string from getMonth is shown on the same date view that gets the click
            // listener under mask 0x180.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmMgrYdincomeSelectDate, ViewModelTvValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.maxChartData
        flag 1 (0x2L): viewModel.hideTexts
        flag 2 (0x4L): viewModel.subTitle
        flag 3 (0x8L): viewModel.chartData
        flag 4 (0x10L): viewModel.valueText
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): viewModel.xAxisMaxRight
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.hideTexts.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.hideTexts.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
