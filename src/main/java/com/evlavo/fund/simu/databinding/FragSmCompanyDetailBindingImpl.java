/*
 * Turns a CompanyDetailVM into the visibility, child view models and label text of the company
 * detail layout. Observable Boolean and String fields of the vm and its child view models are
 * registered under local slots in the range 0 to 16. onFieldChange turns each change into one bit
 * of mDirtyFlags, while setVm and invalidateAll set the high bits 0x20000 and 0x40000 that force a
 * full refresh. executeBindings takes and clears those bits, recomputes only the sections whose
 * masks match, pushes view models into the eight included bindings and then runs those bindings.
 * After construction, mDirtyFlags is only touched inside synchronized(this).
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyDescVM;
import com.evlavo.fund.simu.archive.company.CompanyDetailStateVM;
import com.evlavo.fund.simu.archive.company.CompanyDetailVM;
import com.evlavo.fund.simu.archive.company.CompanyManagerVM;
import com.evlavo.fund.simu.archive.company.CxjjListVM2;
import com.evlavo.fund.simu.archive.company.FxsyChartVM;
import com.evlavo.fund.simu.archive.manager.detail.ExpandableVideoList;
import com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM;
import com.evlavo.fund.simu.archive.manager.detail.SmDetailActionHelper;
import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.scrollview.ViewAdapterBindings;

public class FragSmCompanyDetailBindingImpl extends FragSmCompanyDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps includes to the tagged views that hold them, 13 slots in all. The footer goes at
        // slot 12 inside view 0, and seven item layouts go at slots 5 to 11 inside view 2. These
        // must match the indices the private constructor casts.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"include_sm_mgr_and_company_page_footer"},
            new int[] {12},
            new int[] {R.layout.include_sm_mgr_and_company_page_footer});
        sIncludes.setIncludes(2,
            new String[] {"item_company_desc", "item_company_info", "item_company_managers", "item_company_fxsy",
                "item_sm_mgr_and_company_detail_dbjj_layout", "item_company_cxjj",
                "item_sm_mgr_and_company_detail_video_layout"},
            new int[] {5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.item_company_desc, R.layout.item_company_info, R.layout.item_company_managers,
                R.layout.item_company_fxsy, R.layout.item_sm_mgr_and_company_detail_dbjj_layout,
                R.layout.item_company_cxjj, R.layout.item_sm_mgr_and_company_detail_video_layout});
        // No view is picked out by plain id, so every entry in the bindings array comes from a
        // layout tag or an include.
        sViewsWithIds = null;
    }
    /**
     * bindings[2] is the column that holds the seven item includes. It has no public field, so
     * this binding keeps it only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // observed change flags for dirty checking
    private long mDirtyFlags = -1L;

    public FragSmCompanyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 13-slot array guided by sIncludes. The
        // private constructor then unpacks that array.
        this (bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragSmCompanyDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 17 is the number of local observable slots and matches cases 0 to 16 of onFieldChange.
        // Each array index cast here must stay in step with sIncludes.
        super(bindingComponent, root, 17
            , (android.widget.FrameLayout) bindings[0]
            , (com.evlavo.fund.simu.databinding.ItemCompanyCxjjBinding) bindings[10]
            , (com.evlavo.fund.simu.databinding.ItemCompanyDescBinding) bindings[5]
            , (com.evlavo.fund.simu.databinding.ItemCompanyFxsyBinding) bindings[8]
            , (com.evlavo.fund.simu.databinding.ItemCompanyInfoBinding) bindings[6]
            , (com.evlavo.fund.simu.databinding.ItemCompanyManagersBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailDbjjLayoutBinding) bindings[9]
            , (com.evlavo.fund.simu.databinding.IncludeSmMgrAndCompanyPageFooterBinding) bindings[12]
            , (com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailVideoLayoutBinding) bindings[11]
            , (com.evlavo.component.widgets.VerticalScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to find views during mapBindings are cleared once each view is held in a
        // field.
        this.frameContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.scvCompany.setTag(null);
        this.labelText.setTag(null);
        // setRootTag lets DataBindingUtil.getBinding find this binding from the root view.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40000 is the full-invalidation bit, and every section mask in executeBindings
                // contains it. Worked: 0x40000 & 0x60001 is 0x40000, which is nonzero, so the
                // managers section runs, and the same holds for every other section.
                mDirtyFlags = 0x40000L;
        }
        // The children are invalidated with the parent, so the whole tree is refreshed when
        // executeBindingsOn runs them at the end of the next pass.
        layDesc.invalidateAll();
        layInfo.invalidateAll();
        managersItem.invalidateAll();
        fxsyItem.invalidateAll();
        dbjjItem.invalidateAll();
        cxjjItem.invalidateAll();
        videoItem.invalidateAll();
        pageFooter.invalidateAll();
        // Called after the flag is set, so the scheduled pass is sure to see it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are checked under the lock first. Children are consulted only when
            // this binding has nothing pending, and the first child with work ends the scan.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layDesc.hasPendingBindings()) {
            return true;
        }
        if (layInfo.hasPendingBindings()) {
            return true;
        }
        if (managersItem.hasPendingBindings()) {
            return true;
        }
        if (fxsyItem.hasPendingBindings()) {
            return true;
        }
        if (dbjjItem.hasPendingBindings()) {
            return true;
        }
        if (cxjjItem.hasPendingBindings()) {
            return true;
        }
        if (videoItem.hasPendingBindings()) {
            return true;
        }
        if (pageFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BindingIds.vm is the only id this method accepts. Any other id returns false, so a
        // generic caller can tell that the variable was not applied.
        if (BindingIds.vm == variableId) {
            setVm((com.evlavo.fund.simu.archive.company.CompanyDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlavo.fund.simu.archive.company.CompanyDetailVM Vm) {
        // The field is stored before the flag is raised so that the pass scheduled below reads the
        // new vm. 0x20000 is in every section mask, so a new vm refreshes all views and child view
        // models.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Listeners of the @Bindable vm property are told first, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding, so observers inside them follow the
        // same lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        layDesc.setLifecycleOwner(lifecycleOwner);
        layInfo.setLifecycleOwner(lifecycleOwner);
        managersItem.setLifecycleOwner(lifecycleOwner);
        fxsyItem.setLifecycleOwner(lifecycleOwner);
        dbjjItem.setLifecycleOwner(lifecycleOwner);
        cxjjItem.setLifecycleOwner(lifecycleOwner);
        videoItem.setLifecycleOwner(lifecycleOwner);
        pageFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration when the observable was
        // attached. A true result tells the base class that a rebind is needed, and false means
        // the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onManagersFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFxsyBindingChanged((com.evlavo.fund.simu.databinding.ItemCompanyFxsyBinding) object, fieldId);
            case 2 :
                return onDescBindingChanged((com.evlavo.fund.simu.databinding.ItemCompanyDescBinding) object, fieldId);
            case 3 :
                return onVideoBindingChanged((com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailVideoLayoutBinding) object, fieldId);
            case 4 :
                return onFooterBindingChanged((com.evlavo.fund.simu.databinding.IncludeSmMgrAndCompanyPageFooterBinding) object, fieldId);
            case 5 :
                return onLabelTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onDbjjBindingChanged((com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailDbjjLayoutBinding) object, fieldId);
            case 7 :
                return onVideoFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onDbjjFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onDescFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onVmFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onInfoBindingChanged((com.evlavo.fund.simu.databinding.ItemCompanyInfoBinding) object, fieldId);
            case 12 :
                return onCxjjFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onFxsyFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onManagersBindingChanged((com.evlavo.fund.simu.databinding.ItemCompanyManagersBinding) object, fieldId);
            case 15 :
                return onCxjjBindingChanged((com.evlavo.fund.simu.databinding.ItemCompanyCxjjBinding) object, fieldId);
            case 16 :
                return onInfoFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the managers list loaded flag. Bit 0x1 is tested only by the outer gate and the
     * 0x60001 section, so just the managers visibility is recomputed. A change with any fieldId
     * other than BindingIds.flag returns false.
     */
    private boolean onManagersFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ManagersFlag, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFxsyBindingChanged(com.evlavo.fund.simu.databinding.ItemCompanyFxsyBinding FxsyBinding, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescBindingChanged(com.evlavo.fund.simu.databinding.ItemCompanyDescBinding DescBinding, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoBindingChanged(com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailVideoLayoutBinding VideoBinding, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterBindingChanged(com.evlavo.fund.simu.databinding.IncludeSmMgrAndCompanyPageFooterBinding FooterBinding, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds vm.nameText. Bit 0x20 reruns only the 0x60020 section, which rereads the text
     * and sets the label.
     */
    private boolean onLabelTextChanged(androidx.databinding.ObservableField<java.lang.String> LabelText, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDbjjBindingChanged(com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailDbjjLayoutBinding DbjjBinding, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the perf list expanded field. Bit 0x80 reruns only the 0x60080 section, the
     * video include visibility.
     */
    private boolean onVideoFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> VideoFlag, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the summary showChart field. Bit 0x100 reruns only the 0x60100 section, the
     * dbjj include visibility.
     */
    private boolean onDbjjFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> DbjjFlag, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds the desc hasData field. Bit 0x200 reruns only the 0x60200 section, the layDesc
     * visibility.
     */
    private boolean onDescFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> DescFlag, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds vm.cxjjVisible. Bit 0x400 reruns only the 0x60400 section, the contentLayout
     * visibility.
     */
    private boolean onVmFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> VmFlag, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onInfoBindingChanged(com.evlavo.fund.simu.databinding.ItemCompanyInfoBinding InfoBinding, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds the cxjj item loaded field. Bit 0x1000 reruns only the 0x61000 section.
     */
    private boolean onCxjjFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> CxjjFlag, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds the loaded field of the model fed to fxsyItem. Bit 0x2000 reruns only the
     * 0x62000 section.
     */
    private boolean onFxsyFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> FxsyFlag, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onManagersBindingChanged(com.evlavo.fund.simu.databinding.ItemCompanyManagersBinding ManagersBinding, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCxjjBindingChanged(com.evlavo.fund.simu.databinding.ItemCompanyCxjjBinding CxjjBinding, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 holds the layInfo model flag. Bit 0x10000 falls inside mask 0x70000, so it alone
     * reruns the info visibility section.
     */
    private boolean onInfoFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> InfoFlag, int fieldId) {
        if (fieldId == BindingIds.flag) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A field that changes while the
        // views are being updated therefore sets a fresh bit and schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The vm is read once into a local, so every section below works on the same instance even
        // if setVm runs during the pass.
        CompanyDetailVM vm = this.vm;
        // These defaults reach a view only when their section ran. With a null vm, each child view
        // model stays null and each visibility is computed as GONE below.
        CompanyDescVM vmDescVm = null;
        int descItemVisibility = 0;
        CxjjListVM2 vmCxjjVm = null;
        int cxjjItemVisibility = 0;
        ExpandableVideoList vmPerfVm = null;
        int videoItemVisibility = 0;
        int managersItemVisibility = 0;
        int contentLayoutVisibility = 0;
        String vmNameTextGet = null;
        CompanyManagerVM vmManagerListVm = null;
        FxsyChartVM vmFxsyVm = null;
        CompanyDetailStateVM vmEvents = null;
        int fxsyItemVisibility = 0;
        ConditionalCallback<ViewAdapterBindings.ScrollItem> vmClickEvent = null;
        SmDetailActionHelper vmContactVm = null;
        FundIncomeChartVM vmSummaryVm = null;
        int infoItemVisibility = 0;
        int dbjjItemVisibility = 0;

        // 0x737a1 is the union of all section masks, so a pass whose bits match no section skips
        // every read. Worked: after setVm, dirtyFlags is 0x20000, and 0x20000 & 0x737a1 is
        // nonzero.
        if ((dirtyFlags & 0x737a1L) != 0) {

                // The contact helper and click callback have no observable of their own. They are
                // refreshed only when the vm changes or everything is invalidated (0x60000), and
                // they stay null when vm is null.
                if (((dirtyFlags & 0x60000L) != 0) && (vm != null)) {
                    // read vm.contactVm
                    vmContactVm = vm.getContactVm();
                    // read vm.clickEvent
                    vmClickEvent = vm.getClickEvent();
                }

                if ((dirtyFlags & 0x60020L) != 0) {
                        // read vm.nameText
                        ObservableField<String> vmNameText = (vm != null) ? vm.getNameText() : null;
                        // updateRegistration moves the slot 5 listener to the current nameText and
                        // drops the one on the previous vm's field. A null field just leaves the
                        // slot unregistered.
                        updateRegistration(5, vmNameText);

                        if (vmNameText != null) {
                            // read vm.nameText.get()
                            vmNameTextGet = vmNameText.get();
                        }
                }

                if ((dirtyFlags & 0x60400L) != 0) {
                        // read vm.cxjjVisible
                        ObservableField<Boolean> vmCxjjVisible = (vm != null) ? vm.getCxjjVisible() : null;
                        updateRegistration(10, vmCxjjVisible);

                        // read vm.cxjjVisible.get()
                        boolean vmCxjjVisibleGet = ViewDataBinding.safeUnbox(vmCxjjVisible != null ? vmCxjjVisible.get() : null);
                        if ((dirtyFlags & 0x60400L) != 0) {
                            if (vmCxjjVisibleGet) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }

                        // contentLayout follows vm.cxjjVisible: true gives VISIBLE, while false or
                        // null gives GONE.
                        contentLayoutVisibility = vmCxjjVisibleGet ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x60200L) != 0) {
                        // read vm.descVm
                        vmDescVm = (vm != null) ? vm.getInfo() : null;
                        ObservableField<Boolean> vmDescVmFlag = (vmDescVm != null) ? vmDescVm.getHasData() : null;
                        updateRegistration(9, vmDescVmFlag);

                        boolean vmDescVmFlagGet = ViewDataBinding.safeUnbox(vmDescVmFlag != null ? vmDescVmFlag.get() : null);
                        if ((dirtyFlags & 0x60200L) != 0) {
                            if (vmDescVmFlagGet) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }

                        descItemVisibility = vmDescVmFlagGet ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x61000L) != 0) {
                        // read vm.cxjjVm
                        vmCxjjVm = (vm != null) ? vm.getCxjjItem() : null;
                        ObservableField<Boolean> vmCxjjVmLoaded = (vmCxjjVm != null) ? vmCxjjVm.getLoaded() : null;
                        updateRegistration(12, vmCxjjVmLoaded);

                        boolean vmCxjjVmLoadedGet = ViewDataBinding.safeUnbox(vmCxjjVmLoaded != null ? vmCxjjVmLoaded.get() : null);
                        if ((dirtyFlags & 0x61000L) != 0) {
                            if (vmCxjjVmLoadedGet) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }

                        cxjjItemVisibility = vmCxjjVmLoadedGet ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x62000L) != 0) {
                        // read vm.fxsyVm
                        vmFxsyVm = (vm != null) ? vm.getCxjjVm() : null;
                        ObservableField<Boolean> vmFxsyVmLoaded = (vmFxsyVm != null) ? vmFxsyVm.getLoaded() : null;
                        updateRegistration(13, vmFxsyVmLoaded);

                        boolean vmFxsyVmLoadedGet = ViewDataBinding.safeUnbox(vmFxsyVmLoaded != null ? vmFxsyVmLoaded.get() : null);
                        if ((dirtyFlags & 0x62000L) != 0) {
                            if (vmFxsyVmLoadedGet) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }

                        fxsyItemVisibility = vmFxsyVmLoadedGet ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x60100L) != 0) {
                        // read vm.summaryVm
                        vmSummaryVm = (vm != null) ? vm.getSummaryVm() : null;
                        // The summary model feeds dbjjItem through setItem, and its showChart
                        // field on slot 8 shows or hides that include.
                        ObservableField<Boolean> vmSummaryVmShowChart = (vmSummaryVm != null) ? vmSummaryVm.getShowChart() : null;
                        updateRegistration(8, vmSummaryVmShowChart);

                        boolean vmSummaryVmShowChartGet = ViewDataBinding.safeUnbox(vmSummaryVmShowChart != null ? vmSummaryVmShowChart.get() : null);
                        if ((dirtyFlags & 0x60100L) != 0) {
                            if (vmSummaryVmShowChartGet) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }

                        dbjjItemVisibility = vmSummaryVmShowChartGet ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x70000L) != 0) {
                        // read vm.events
                        vmEvents = (vm != null) ? vm.getJbxxVm() : null;
                        ObservableField<Boolean> vmEventsFlag = (vmEvents != null) ? vmEvents.getFlag() : null;
                        updateRegistration(16, vmEventsFlag);

                        boolean vmEventsFlagGet = ViewDataBinding.safeUnbox(vmEventsFlag != null ? vmEventsFlag.get() : null);
                        if ((dirtyFlags & 0x70000L) != 0) {
                            if (vmEventsFlagGet) {
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000L;
                            }
                        }

                        infoItemVisibility = vmEventsFlagGet ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x60080L) != 0) {
                        // read vm.perfVm
                        vmPerfVm = (vm != null) ? vm.getPerfVm() : null;
                        // The video include is shown only while the perf list's expanded field is
                        // true.
                        ObservableField<Boolean> vmPerfVmExpandedField = (vmPerfVm != null) ? vmPerfVm.getExpandedField() : null;
                        updateRegistration(7, vmPerfVmExpandedField);

                        boolean vmPerfVmExpandedFieldGet = ViewDataBinding.safeUnbox(vmPerfVmExpandedField != null ? vmPerfVmExpandedField.get() : null);
                        if ((dirtyFlags & 0x60080L) != 0) {
                            if (vmPerfVmExpandedFieldGet) {
                                    dirtyFlags |= 0x40000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000L;
                            }
                        }

                        videoItemVisibility = vmPerfVmExpandedFieldGet ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x60001L) != 0) {
                        // read vm.managerListVm
                        vmManagerListVm = (vm != null) ? vm.getManagerListVm() : null;
                        // The managers include stays GONE until the manager list's loaded field
                        // becomes true.
                        ObservableField<Boolean> vmManagerListVmLoaded = (vmManagerListVm != null) ? vmManagerListVm.getLoaded() : null;
                        updateRegistration(0, vmManagerListVmLoaded);

                        boolean vmManagerListVmLoadedGet = ViewDataBinding.safeUnbox(vmManagerListVmLoaded != null ? vmManagerListVmLoaded.get() : null);
                        if ((dirtyFlags & 0x60001L) != 0) {
                            if (vmManagerListVmLoadedGet) {
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                            }
                        }

                        managersItemVisibility = vmManagerListVmLoadedGet ? View.VISIBLE : View.GONE;
                }
        }
        // Each visibility is applied under the same mask that computed it, so a section that did
        // not run leaves its view untouched.
        if ((dirtyFlags & 0x61000L) != 0) {
            this.cxjjItem.getRoot().setVisibility(cxjjItemVisibility);
        }
        // Child view models and the scroll callback are replaced only on a vm change or full
        // invalidation. A change to a single observable never reassigns them, and with a null vm
        // each child receives null.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.cxjjItem.setViewModel(vmCxjjVm);
            this.layDesc.setViewModel(vmDescVm);
            this.fxsyItem.setViewModel(vmFxsyVm);
            this.layInfo.setViewModel(vmEvents);
            this.managersItem.setViewModel(vmManagerListVm);
            this.dbjjItem.setItem(vmSummaryVm);
            this.pageFooter.setVm(vmContactVm);
            this.videoItem.setViewModel(vmPerfVm);
            // The scroll view receives the vm's click callback through
            // ViewAdapterBindings.bindScrollItems, or null when vm is null.
            ViewAdapterBindings.bindScrollItems(this.scvCompany, vmClickEvent);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            this.layDesc.getRoot().setVisibility(descItemVisibility);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            this.fxsyItem.getRoot().setVisibility(fxsyItemVisibility);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            this.layInfo.getRoot().setVisibility(infoItemVisibility);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            this.managersItem.getRoot().setVisibility(managersItemVisibility);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            this.dbjjItem.getRoot().setVisibility(dbjjItemVisibility);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            this.videoItem.getRoot().setVisibility(videoItemVisibility);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // A null vm or a null nameText leaves vmNameTextGet null, which clears the label.
            TextViewBindingAdapter.setText(this.labelText, vmNameTextGet);
        }
        // The children run last, so they bind with the view models assigned above within this same
        // pass.
        executeBindingsOn(layDesc);
        executeBindingsOn(layInfo);
        executeBindingsOn(managersItem);
        executeBindingsOn(fxsyItem);
        executeBindingsOn(dbjjItem);
        executeBindingsOn(cxjjItem);
        executeBindingsOn(videoItem);
        executeBindingsOn(pageFooter);
    }
}
