/*
 * Implements the frag_cm_fxsy_land binding: it finds the layout's views, keeps them in step with a
 * CMFxsyVM and sends back-button clicks to the model. Every change is recorded as a bit in
 * mDirtyFlags, guarded by synchronized(this). setVm, invalidateAll and the observable fields that
 * executeBindings registers (reported through onFieldChange) each set bits and lead to a requested
 * rebind. executeBindings takes and clears the bits, reads only the model values those bits cover,
 * re-registers observers on the objects it has just read and pushes the results to the views. A
 * new model therefore reaches the screen on the next binding pass, not inside setVm itself.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.R;

public class FragCmFxsyLandBindingImpl extends FragCmFxsyLandBinding implements com.evlavo.fund.simu.click.PositionClickListener.ItemClickCallback {

    /**
     * No included layouts need mapping for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 23 of the bindings array. These views take part in no
     * expression, so mapBindings can only find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_float_view, 16);
        sViewsWithIds.put(R.id.tv_fundname, 17);
        sViewsWithIds.put(R.id.tv_syl, 18);
        sViewsWithIds.put(R.id.tv_bdl, 19);
        sViewsWithIds.put(R.id.iv_float_location, 20);
        sViewsWithIds.put(R.id.pb_risk, 21);
        sViewsWithIds.put(R.id.iv_location, 22);
        sViewsWithIds.put(R.id.tv_float_tips, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views that carry binding expressions but have no id; these fields, filled from their
     * bindings slots in the constructor, are the only way to reach them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Entry point used by the library: mapBindings walks root and fills a 24-slot array (indexes 0
     * to 23), finding expression-bound views by their tags and the others through sViewsWithIds.
     */
    public FragCmFxsyLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragCmFxsyLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 local observed fields, matching ids 0 to 6 in onFieldChange. Each bindings
        // index below must match the slot mapBindings gave that view; for example ivFloatBack is
        // slot 9, rvList slot 14 and tvSyl slot 18.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that mapBindings used to locate the expression-bound views, so those
        // views no longer carry binding markers.
        this.ivFloatBack.setTag(null);
        this.layFundTop.setTag(null);
        this.layFloatDetail.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvList.setTag(null);
        this.svChartsimu.setTag(null);
        this.tvBdltz.setTag(null);
        this.tvSyltz.setTag(null);
        this.tvTitle.setTag(null);
        this.tvBdlqx.setTag(null);
        this.tvSylqx.setTag(null);
        // Stores this binding on root, so DataBindingUtil lookups on that view return this
        // instance instead of building another.
        setRootTag(root);
        // listeners
        mCallback2 = new com.evlavo.fund.simu.click.PositionClickListener(this, 1);
        // Must run after every field is set, because it requests the first binding pass. It also
        // replaces the all-ones initial value of mDirtyFlags, since field initializers run right
        // after super() and before the rest of this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x100, but every mask tested in executeBindings includes that bit. One
                // full pass therefore recomputes every view, including the click listener and
                // layout manager that bind on this bit alone.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit counts as pending, whether it came from setVm, a field change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable exists here; any other id returns false, so generic callers can
        // tell the value was not accepted.
        if (BR.vm == variableId) {
            setVm((com.evlavo.fund.simu.archive.company.CMFxsyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlavo.fund.simu.archive.company.CMFxsyVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 lies inside masks 0x180, 0x1c0, 0x19f and 0x1a0. A new model therefore
            // recomputes every expression except the three model-free bindings under 0x100.
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged informs observers of this binding's vm property; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The mapping follows the ids passed to updateRegistration in executeBindings: 0 to 3 are
        // the chart item's MaxX, MinX, MaxY and MinY, 4 its scatterData, 5 tipsVisible and 6
        // fundItems. Go by the id, so case 0 receives MaxX even though its handler is named
        // onChangeVmSyl.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSyl((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeVmBdl((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeVmSylRate((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeVmBdlRate((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeVmChartData((androidx.databinding.ObservableField<com.github.mikephil.charting.data.ScatterData>) object, fieldId);
            case 5 :
                return onChangeVmLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.company.FundCheckItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only when fieldId is BR._all, which is the id an ObservableField
     * reports on set. Returning true makes the library request a rebind; false ignores the notice.
     * This one sets 0x1, and the handlers below set 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
     */
    private boolean onChangeVmSyl(androidx.databinding.ObservableField<java.lang.Float> VmSyl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBdl(androidx.databinding.ObservableField<java.lang.Float> VmBdl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSylRate(androidx.databinding.ObservableField<java.lang.Float> VmSylRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBdlRate(androidx.databinding.ObservableField<java.lang.Float> VmBdlRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartData(androidx.databinding.ObservableField<com.github.mikephil.charting.data.ScatterData> VmChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableField<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds only the itemBinding and fundItems read and the setAdapter call.
     */
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.company.FundCheckItemViewModel> VmList, int fieldId) {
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
        // Takes a snapshot and clears it under the lock. A change that arrives while the views are
        // being updated sets a fresh bit and leads to another pass, instead of being wiped at the
        // end of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once so the whole pass works from one model.
        com.evlavo.fund.simu.archive.company.CMFxsyVM vm = mVm;
        // These defaults are what the views receive when vm or a nested value is null: null text,
        // 0f bounds and false flags, and the ternaries below turn false into GONE.
        float vmChartDataMaxX = 0f;
        float vmChartDataMaxTzY = 0f;
        float vmChartDataMinTz = 0f;
        float vmChartDataMinTzX = 0f;
        java.lang.String nhsyltzpj = null;
        java.lang.String nhbdlqxpj = null;
        java.lang.String nhbdltzpj = null;
        java.lang.String nhsylqxpj = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<com.evlavo.fund.simu.archive.company.FundCheckItemViewModel> vmItemBinding = null;
        android.view.View.OnClickListener vmCloseTipsListener = null;
        java.lang.String vmFundName = null;
        int vmTipsVisibilityViewGONEViewVISIBLE = 0;
        boolean vmManagerMode = false;
        boolean vmFxsyChartItemManager = false;
        androidx.databinding.ObservableArrayList<com.evlavo.fund.simu.archive.company.FundCheckItemViewModel> vmFundItems = null;
        com.github.mikephil.charting.data.ScatterData vmChartData = null;
        com.evlavo.fund.simu.entity.FxsyChartData vmFxsyChartItemChartData = null;
        int vmManagerModeLayFloatDetailAndroidVisi = 0;
        int vmManagerModeLayFundInfoAndroidVisibil = 0;
        com.evlavo.fund.simu.archive.company.FxsyChartVM vmFxsyChartItem = null;
        com.evlavo.fund.base.vm.callback.ConditionalCallback<java.lang.Void> vmRiskClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmTipsVisible = null;
        java.lang.Boolean vmTipsVisibleGet = null;
        boolean safeUnboxVmTipsVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Float> vmMaxX = null;
        androidx.databinding.ObservableField<java.lang.Float> vmMinX = null;
        androidx.databinding.ObservableField<java.lang.Float> vmMaxY = null;
        androidx.databinding.ObservableField<java.lang.Float> vmMinY = null;
        androidx.databinding.ObservableField<com.github.mikephil.charting.data.ScatterData> vmChartData1 = null;
        java.lang.Float vmChartDataMaxX1 = null;
        java.lang.Float vmChartDataMinTzX1 = null;
        java.lang.Float vmChartDataMaxTzY1 = null;
        java.lang.Float vmMinY1 = null;

        // 0x1ff covers the nine bits that feed expressions; the higher bits set below change only
        // this local copy.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // managerMode, riskClick, closeTipsListener and fundName are plain getters, so they
            // are reread only for a new vm or a full invalidation (0x180). With no vm, managerMode
            // stays false and layFloatDetail becomes GONE.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (vm != null) {
                        // read vm.managerMode
                        vmManagerMode = vm.getManagerMode();
                        // read vm.riskClick
                        vmRiskClick = vm.getRiskClick();
                        // read vm.closeTipsListener
                        vmCloseTipsListener = vm.getCloseTipsListener();
                        // read vm.fundName
                        vmFundName = vm.getFundName();
                    }
                if((dirtyFlags & 0x180L) != 0) {
                    if(vmManagerMode) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read vm.managerMode ? View.VISIBLE : View.GONE
                    vmManagerModeLayFloatDetailAndroidVisi = ((vmManagerMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // 0x1c0 adds the list bit 0x40, so a fundItems change reruns only this read and
                // setAdapter.
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (vm != null) {
                        // read vm.itemBinding
                        vmItemBinding = vm.getItemBinding();
                        // read vm.fundItems
                        vmFundItems = vm.getFundItems();
                    }
                    // Points field 6 at the list just read, so observers follow the current
                    // model's list rather than one from an earlier model.
                    updateRegistration(6, vmFundItems);
            }

            // 0x19f is the five chart-item bits 0x1 to 0x10 plus vm and full. Example: setting
            // MinY marks 0x8, so this block runs but the 0x180 branches do not, and only
            // bindScatterChart is redone.
            if ((dirtyFlags & 0x19fL) != 0) {

                // read vm.fxsyChartItem
                vmFxsyChartItem = vm != null ? vm.getFxsyChartItem() : null;

                // chartData and manager are plain getters with no observer; a change to them
                // inside the same chart item shows only after setVm or invalidateAll. A false
                // manager, or a missing item, hides mboundView12.
                if ((dirtyFlags & 0x180L) != 0) {

                        // read vm.fxsyChartItem.chartData
                        vmFxsyChartItemChartData = vmFxsyChartItem != null ? vmFxsyChartItem.getFxsyChartData() : null;
                        // read vm.fxsyChartItem.manager
                        vmFxsyChartItemManager = vmFxsyChartItem != null ? vmFxsyChartItem.isManager() : false;
                    if((dirtyFlags & 0x180L) != 0) {
                        if(vmFxsyChartItemManager) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // If the chart item or its chartData is null, the four strings stay null and
                    // reach bindTextRate as null.
                    if (vmFxsyChartItemChartData != null) {
                        // read vm.fxsyChartItem.chartData.nhbdltzpj
                        nhbdltzpj = vmFxsyChartItemChartData.getNhbdltzpj();
                        // read vm.fxsyChartItem.chartData.nhbdlqxpj
                        nhbdlqxpj = vmFxsyChartItemChartData.getNhbdlqxpj();
                        // read vm.fxsyChartItem.chartData.nhsyltzpj
                        nhsyltzpj = vmFxsyChartItemChartData.getNhsyltzpj();
                        // read vm.fxsyChartItem.chartData.nhsylqxpj
                        nhsylqxpj = vmFxsyChartItemChartData.getNhsylqxpj();
                    }

                        // read vm.fxsyChartItem.manager ? View.VISIBLE : View.GONE
                        vmManagerModeLayFundInfoAndroidVisibil = ((vmFxsyChartItemManager) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                if (vmFxsyChartItem != null) {
                    // read vm.fxsyChartItem.MaxX
                    vmMaxX = vmFxsyChartItem.getMaxX();
                    // read vm.fxsyChartItem.MinX
                    vmMinX = vmFxsyChartItem.getMinX();
                    // read vm.fxsyChartItem.MaxY
                    vmMaxY = vmFxsyChartItem.getMaxY();
                    // read vm.fxsyChartItem.MinY
                    vmMinY = vmFxsyChartItem.getMinY();
                    // read vm.fxsyChartItem.scatterData
                    vmChartData1 = vmFxsyChartItem.getScatterData();
                }
                // Registers ids 0 to 4 on the current item's observables, so a later set on MaxX,
                // MinX, MaxY, MinY or scatterData reaches onFieldChange.
                updateRegistration(0, vmMaxX);
                updateRegistration(1, vmMinX);
                updateRegistration(2, vmMaxY);
                updateRegistration(3, vmMinY);
                updateRegistration(4, vmChartData1);


                if (vmMaxX != null) {
                    // read vm.fxsyChartItem.MaxX.get()
                    vmChartDataMaxX1 = vmMaxX.get();
                }
                if (vmMinX != null) {
                    // read vm.fxsyChartItem.MinX.get()
                    vmChartDataMinTzX1 = vmMinX.get();
                }
                if (vmMaxY != null) {
                    // read vm.fxsyChartItem.MaxY.get()
                    vmChartDataMaxTzY1 = vmMaxY.get();
                }
                if (vmMinY != null) {
                    // read vm.fxsyChartItem.MinY.get()
                    vmMinY1 = vmMinY.get();
                }
                // After these reads, safeUnbox turns each missing bound into 0f; for example, MinX
                // null and MaxX 10 give the chart an x range of 0 to 10.
                if (vmChartData1 != null) {
                    // read vm.fxsyChartItem.scatterData.get()
                    vmChartData = vmChartData1.get();
                }


                // read vm.fxsyChartItem.MaxX.get() ?? 0
                vmChartDataMaxX = androidx.databinding.ViewDataBinding.safeUnbox(vmChartDataMaxX1);
                // read vm.fxsyChartItem.MinX.get() ?? 0
                vmChartDataMinTzX = androidx.databinding.ViewDataBinding.safeUnbox(vmChartDataMinTzX1);
                // read vm.fxsyChartItem.MaxY.get() ?? 0
                vmChartDataMaxTzY = androidx.databinding.ViewDataBinding.safeUnbox(vmChartDataMaxTzY1);
                // read vm.fxsyChartItem.MinY.get() ?? 0
                vmChartDataMinTz = androidx.databinding.ViewDataBinding.safeUnbox(vmMinY1);
            }

            // 0x1a0 is the tipsVisible bit 0x20 plus vm and full.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.tipsVisible
                        vmTipsVisible = vm.getTipsVisible();
                    }
                    // Id 5 follows the current tipsVisible field, so a set on it calls
                    // onFieldChange.
                    updateRegistration(5, vmTipsVisible);


                    // A null field or a null value unboxes to false, which hides the tips frame
                    // mboundView15.
                    if (vmTipsVisible != null) {
                        // read vm.tipsVisible.get()
                        vmTipsVisibleGet = vmTipsVisible.get();
                    }


                    // read vm.tipsVisible.get() ?? false
                    safeUnboxVmTipsVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmTipsVisibleGet);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(safeUnboxVmTipsVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.tipsVisible.get() ? View.VISIBLE : View.GONE
                    vmTipsVisibilityViewGONEViewVISIBLE = ((safeUnboxVmTipsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
            // Reached only on full invalidation, that is once after construction or after
            // invalidateAll, because these bindings use no model value. ivFloatBack gets
            // mCallback2, which was built with this binding as its callback; rvList gets a linear
            // layout manager with nested scrolling on.
            if ((dirtyFlags & 0x100L) != 0) {

                com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.bindOnClick(this.ivFloatBack, mCallback2, false, 0);
                com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters.setLayoutManager(this.rvList, com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers.linear());
                this.rvList.setNestedScrollingEnabled(true);
            }
            // Applies every value read under 0x180. The same riskClick goes to layFundTop,
            // mboundView10, mboundView13, mboundView2 and svChartsimu, with both other callback
            // slots null; mboundView15 gets the model's closeTipsListener.
            if ((dirtyFlags & 0x180L) != 0) {

                com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setOnTouchCommands(this.layFundTop, vmRiskClick, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null);
                this.layFloatDetail.setVisibility(vmManagerModeLayFloatDetailAndroidVisi);
                com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setOnTouchCommands(this.mboundView10, vmRiskClick, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null);
                this.mboundView12.setVisibility(vmManagerModeLayFundInfoAndroidVisibil);
                com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setOnTouchCommands(this.mboundView13, vmRiskClick, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null);
                com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.bindOnClick(this.mboundView15, vmCloseTipsListener, false, 0);
                com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setOnTouchCommands(this.mboundView2, vmRiskClick, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null);
                com.evlavo.fund.base.vm.viewadapter.click.ViewBindings.setOnTouchCommands(this.svChartsimu, vmRiskClick, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null, (com.evlavo.fund.base.vm.callback.ConditionalCallback)null);
                // The bdl pair passes true as the last argument and the syl pair passes null.
                com.evlavo.fund.base.vm.viewadapter.text.TextBindings.bindTextRate(this.tvBdltz, nhbdltzpj, true);
                com.evlavo.fund.base.vm.viewadapter.text.TextBindings.bindTextRate(this.tvSyltz, nhsyltzpj, (java.lang.Boolean)null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmFundName);
                com.evlavo.fund.base.vm.viewadapter.text.TextBindings.bindTextRate(this.tvBdlqx, nhbdlqxpj, true);
                com.evlavo.fund.base.vm.viewadapter.text.TextBindings.bindTextRate(this.tvSylqx, nhsylqxpj, (java.lang.Boolean)null);
            }
            // Runs for a tipsVisible change as well as a new model; only the visibility of
            // mboundView15 changes.
            if ((dirtyFlags & 0x1a0L) != 0) {

                this.mboundView15.setVisibility(vmTipsVisibilityViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                // itemBinding is read together with fundItems, so a list change reuses the model's
                // current itemBinding. The adapter, item ids, view holder factory and diff config
                // are null, leaving them to the library's defaults.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, me.tatarka.bindingcollectionadapter2.ItemBinding.of(vmItemBinding), vmFundItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
            }
            if ((dirtyFlags & 0x19fL) != 0) {

                // Arguments in order: data, then min x from MinX, max x from MaxX, min y from MinY
                // and max y from MaxY, despite the local variable names.
                com.evlavo.fund.simu.binding.chart.ScatterChartBindingAdapterKt.bindScatterChart(this.svChartsimu, vmChartData, vmChartDataMinTzX, vmChartDataMaxX, vmChartDataMinTz, vmChartDataMaxTzY);
            }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View v) {
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.evlavo.fund.simu.archive.company.CMFxsyVM vm = mVm;


            // position and v are ignored, so every click delivered here calls navigateBack on the
            // bound model. mVm is copied to a local so the null check and the call see the same
            // object; with no model the click is dropped.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.navigateBack("");
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.fxsyChartItem.MaxX
        flag 1 (0x2L): vm.fxsyChartItem.MinX
        flag 2 (0x4L): vm.fxsyChartItem.MaxY
        flag 3 (0x8L): vm.fxsyChartItem.MinY
        flag 4 (0x10L): vm.fxsyChartItem.scatterData
        flag 5 (0x20L): vm.tipsVisible
        flag 6 (0x40L): vm.fundItems
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.tipsVisible.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.tipsVisible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.fxsyChartItem.manager ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.fxsyChartItem.manager ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.managerMode ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.managerMode ? View.VISIBLE : View.GONE
    flag mapping end*/
}
