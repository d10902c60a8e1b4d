/*
 * Binds a manager-detail screen's view model to a scrolling page made of included section layouts,
 * setting each section's view model and visibility from observable flags. Changes come in through
 * setVm, invalidateAll or onFieldChange, and each one records a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and reads only the observables that
 * the set bits make relevant. It registers each observable it reads in a listener slot, then
 * pushes visibilities and texts to the views. Bit 0x80000 means the vm was replaced and 0x100000
 * means everything is invalid, and both appear in each mask built from change bits. Each pass ends
 * by running the pending bindings of the eight included child bindings, which this class also
 * invalidates, queries and gives the lifecycle owner.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.scrollview.ViewAdapterBindings;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CxjjListVM2;
import com.evlavo.fund.simu.archive.company.FxsyChartVM;
import com.evlavo.fund.simu.archive.manager.SmManagerDetailVM;
import com.evlavo.fund.simu.archive.manager.detail.ExpandableVideoList;
import com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM;
import com.evlavo.fund.simu.archive.manager.detail.ManagerDetailBinding;
import com.evlavo.fund.simu.archive.manager.detail.SmDetailActionHelper;
import com.evlavo.fund.simu.archive.manager.detail.SmManagerRadarSectionVM;
import com.evlavo.fund.simu.archive.manager.detail.YdIncomeChartVm;

/**
 * The vm field, the eight included-section bindings and the named views all live in the
 * superclass, and the private constructor fills them. This class adds the dirty-flag bookkeeping
 * and the recompute logic.
 */
public class FragSmManagerDetailBindingImpl extends FragSmManagerDetailBinding {

    /**
     * Tells mapBindings which layouts are included under which parent view and which
     * bindings-array slot each one takes. Index 0 holds the footer in slot 14, index 2 holds three
     * sections in slots 7, 8 and 13, and index 3 holds four sections in slots 9 to 12. The
     * constructor argument 15 is the size of that array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_sm_mgr_and_company_page_footer"},
            new int[] {14},
            new int[] {R.layout.include_sm_mgr_and_company_page_footer});
        sIncludes.setIncludes(2, 
            new String[] {"item_sm_mgr_detail_basic_layout", "item_sm_mgr_detail_zhfx_layout",
                "item_sm_mgr_and_company_detail_video_layout"},
            new int[] {7, 8, 13},
            new int[] {R.layout.item_sm_mgr_detail_basic_layout,
                R.layout.item_sm_mgr_detail_zhfx_layout, R.layout.item_sm_mgr_and_company_detail_video_layout});
        sIncludes.setIncludes(3, 
            new String[] {"item_sm_mgr_detail_ydincome_layout", "item_company_fxsy",
                "item_sm_mgr_and_company_detail_dbjj_layout", "item_company_cxjj"},
            new int[] {9, 10, 11, 12},
            new int[] {R.layout.item_sm_mgr_detail_ydincome_layout,
                R.layout.item_company_fxsy, R.layout.item_sm_mgr_and_company_detail_dbjj_layout,
                R.layout.item_company_cxjj});
        // Null means no views are mapped by id alone; each bound view is reached through the slots
        // filled by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragSmManagerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once and fills a 15-slot array that the private constructor
        // then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragSmManagerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed to super is the number of observable listener slots, matching localFieldId
        // cases 0 to 18 in onFieldChange. Each bindings index must match the slot numbers used in
        // sIncludes, or a cast here fails at runtime.
        super(bindingComponent, root, 19
            , (com.evlavo.fund.simu.databinding.ItemSmMgrDetailBasicLayoutBinding) bindings[7]
            , (com.evlavo.fund.simu.databinding.ItemCompanyCxjjBinding) bindings[12]
            , (com.evlavo.fund.simu.databinding.ItemCompanyFxsyBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailDbjjLayoutBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evlavo.fund.simu.databinding.IncludeSmMgrAndCompanyPageFooterBinding) bindings[14]
            , (com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailVideoLayoutBinding) bindings[13]
            , (com.evlavo.fund.simu.databinding.ItemSmMgrDetailYdincomeLayoutBinding) bindings[9]
            , (com.evlavo.fund.simu.databinding.ItemSmMgrDetailZhfxLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.evlavo.component.widgets.VerticalScrollView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags no longer carry
        // binding markers.
        this.contentLayout.setTag(null);
        this.bottomBar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.layQixianjjfxTitle.setTag(null);
        this.vcsSmMgr.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // Forces a full first pass, because no view has had a value pushed to it yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x100000 is part of each mask tested on the first
                // level of executeBindings, so any bits already set add nothing. This also
                // replaces the all-ones initial value of the field.
                mDirtyFlags = 0x100000L;
        }
        // Child bindings keep their own dirty state, so they are invalidated too. Otherwise the
        // executeBindingsOn calls at the end of the pass would leave them untouched.
        basicLayout.invalidateAll();
        layZhfxInfo.invalidateAll();
        laySmMgrYdChart.invalidateAll();
        companyFxsy.invalidateAll();
        dbjjLayout.invalidateAll();
        companyCxjj.invalidateAll();
        videoLayout.invalidateAll();
        pageFooter.invalidateAll();
        // Only schedules the pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (basicLayout.hasPendingBindings()) {
            return true;
        }
        if (layZhfxInfo.hasPendingBindings()) {
            return true;
        }
        if (laySmMgrYdChart.hasPendingBindings()) {
            return true;
        }
        if (companyFxsy.hasPendingBindings()) {
            return true;
        }
        if (dbjjLayout.hasPendingBindings()) {
            return true;
        }
        if (companyCxjj.hasPendingBindings()) {
            return true;
        }
        if (videoLayout.hasPendingBindings()) {
            return true;
        }
        if (pageFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted. Any other id returns false so the caller knows this layout has
        // no such variable, and nothing changes.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.evlavo.fund.simu.archive.manager.SmManagerDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlavo.fund.simu.archive.manager.SmManagerDetailVM Vm) {
        // The field is written before the bit is set, so a pass that sees 0x80000 also sees the
        // new vm, even a null one. With a null vm every derived value falls back to null or false.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Lets anything observing this binding learn that its vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included binding so that lifecycle-aware values in the
        // sections follow the host's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        basicLayout.setLifecycleOwner(lifecycleOwner);
        layZhfxInfo.setLifecycleOwner(lifecycleOwner);
        laySmMgrYdChart.setLifecycleOwner(lifecycleOwner);
        companyFxsy.setLifecycleOwner(lifecycleOwner);
        dbjjLayout.setLifecycleOwner(lifecycleOwner);
        companyCxjj.setLifecycleOwner(lifecycleOwner);
        videoLayout.setLifecycleOwner(lifecycleOwner);
        pageFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each handler ORs in bit
        // 1 << slot. For example, slot 11 (simpleManager) sets 0x800, and slot 17 (fundLoading)
        // sets 0x20000. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onCompanyFxsyChanged((com.evlavo.fund.simu.databinding.ItemCompanyFxsyBinding) object, fieldId);
            case 1 :
                return onEmptyVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onRiskViewChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onShowChartChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onVideoChanged((com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailVideoLayoutBinding) object, fieldId);
            case 5 :
                return onBasicChanged((com.evlavo.fund.simu.databinding.ItemSmMgrDetailBasicLayoutBinding) object, fieldId);
            case 6 :
                return onFooterChanged((com.evlavo.fund.simu.databinding.IncludeSmMgrAndCompanyPageFooterBinding) object, fieldId);
            case 7 :
                return onDbjjChanged((com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailDbjjLayoutBinding) object, fieldId);
            case 8 :
                return onYdIncomeChanged((com.evlavo.fund.simu.databinding.ItemSmMgrDetailYdincomeLayoutBinding) object, fieldId);
            case 9 :
                return onYdLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onCxjjLoadedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onSimpleManagerChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onFxsyLoadedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onZhfxChanged((com.evlavo.fund.simu.databinding.ItemSmMgrDetailZhfxLayoutBinding) object, fieldId);
            case 14 :
                return onContentVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onCountTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onSectionTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onFundLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onCompanyCxjjChanged((com.evlavo.fund.simu.databinding.ItemCompanyCxjjBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCompanyFxsyChanged(com.evlavo.fund.simu.databinding.ItemCompanyFxsyBinding CompanyFxsy, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit. That is what an
        // ObservableField sends on set(), so narrower property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> EmptyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRiskViewChanged(androidx.databinding.ObservableField<java.lang.Boolean> RiskView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds two results: the content layout's OR chain and the dbjj section's visibility.
     */
    private boolean onShowChartChanged(androidx.databinding.ObservableField<java.lang.Boolean> ShowChart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoChanged(com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailVideoLayoutBinding Video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBasicChanged(com.evlavo.fund.simu.databinding.ItemSmMgrDetailBasicLayoutBinding Basic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(com.evlavo.fund.simu.databinding.IncludeSmMgrAndCompanyPageFooterBinding Footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDbjjChanged(com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailDbjjLayoutBinding Dbjj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onYdIncomeChanged(com.evlavo.fund.simu.databinding.ItemSmMgrDetailYdincomeLayoutBinding YdIncome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds the content layout's OR chain and the yd income section's visibility.
     */
    private boolean onYdLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> YdLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onCxjjLoadedChanged(androidx.databinding.ObservableField<java.lang.Boolean> CxjjLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds most visibilities: info text, dbjj, zhfx, yd income and, through
     * contentVisibleAndNotSimple, the company fxsy section.
     */
    private boolean onSimpleManagerChanged(androidx.databinding.ObservableField<java.lang.Boolean> SimpleManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onFxsyLoadedChanged(androidx.databinding.ObservableField<java.lang.Boolean> FxsyLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onZhfxChanged(com.evlavo.fund.simu.databinding.ItemSmMgrDetailZhfxLayoutBinding Zhfx, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 gates the basic, zhfx, company cxjj and company fxsy sections.
     */
    private boolean onContentVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ContentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 only changes the count text shown in layQixianjjfxTitle.
     */
    private boolean onCountTextChanged(androidx.databinding.ObservableField<java.lang.String> CountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 only changes the title text in mboundView4.
     */
    private boolean onSectionTitleChanged(androidx.databinding.ObservableField<java.lang.String> SectionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 tracks the loading field of the chart panel, which is also the basic section's
     * view model. It decides whether the basic section can show at all.
     */
    private boolean onFundLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> FundLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompanyCxjjChanged(com.evlavo.fund.simu.databinding.ItemCompanyCxjjBinding CompanyCxjj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed in one locked step. A change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The vm is read once, so every getter in this pass works on the same object even if setVm
        // runs meanwhile.
        SmManagerDetailVM vm = this.vm;
        // Stays null unless a branch below reads it; safeUnbox later turns null into false.
        Boolean vmYdLoadingGet = null;
        boolean vmCxjjLoadedValue;
        boolean vmSimpleManagerValue;
        boolean notSimpleManager;
        boolean vmFundLoadingValue;
        boolean vmContentVisibleValue;
        Boolean vmContentVisibleGet;
        Boolean vmSimpleManagerGet;
        ObservableField<Boolean> vmContentVisible;
        ConditionalCallback<ViewAdapterBindings.ScrollItem> vmIScrollItemCallback;
        ManagerDetailBinding vmChart;
        SmDetailActionHelper vmActionHelper;
        ExpandableVideoList vmRiskView;
        SmManagerRadarSectionVM vmRadarFs;
        ObservableField<Boolean> vmSimpleManager;
        Boolean vmCxjjLoadedGet;
        ObservableField<Boolean> vmCxjjLoaded;
        CxjjListVM2 vmCxjjVm;
        int infoTextVisibility;
        String vmCountTextGet;
        FundIncomeChartVM vmChartVm;
        String vmSectionTitleGet;
        int videoLayoutVisibility;
        YdIncomeChartVm vmYdIncomeVm;
        int bottomBarVisibility;
        FxsyChartVM vmFxsyVm;

        // bits above 0x100000L record which branch each condition took,
        // so that dependent fields are only read when they are needed
        if ((dirtyFlags & 0x1bde0eL) != 0) {
            // The section view models are fetched only when the vm itself was replaced or
            // everything was invalidated. Otherwise they stay null, and the setters that use them,
            // guarded by the same 0x180000 mask, do not run.
            if (((dirtyFlags & 0x180000L) != 0) && (vm != null)) {
                vmChartVm = vm.getYdIncomeView();
                vmFxsyVm = vm.getCompanyView();
                vmYdIncomeVm = vm.getMonthSelector();
                vmIScrollItemCallback = vm.getScrollBinding();
                vmActionHelper = vm.getDiscussionView();
                vmRadarFs = vm.getFundListHolder();
            } else {
                vmChartVm = null;
                vmFxsyVm = null;
                vmYdIncomeVm = null;
                vmIScrollItemCallback = null;
                vmActionHelper = null;
                vmRadarFs = null;
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                ObservableField<Boolean> vmEmptyVisible = (vm != null) ? vm.getEmptyVisible() : null;
                // Moves slot 1's listener onto the current field. Later set() calls then reach
                // onEmptyVisibleChanged, and registering null drops the listener when vm is null.
                updateRegistration(1, vmEmptyVisible);
                // safeUnbox turns a null field or a null value into false, so the bottom bar is
                // hidden until emptyVisible is explicitly true.
                boolean vmEmptyVisibleValue = ViewDataBinding.safeUnbox((vmEmptyVisible != null) ? vmEmptyVisible.get() : null);
                if ((dirtyFlags & 0x180002L) != 0) {
                    if (vmEmptyVisibleValue) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                bottomBarVisibility = vmEmptyVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                bottomBarVisibility = 0;
            }
            // Guarded by all four inputs of the content layout's OR chain (0x1000 fxsy, 0x400
            // cxjj, 0x200 yd loading, 0x8 show chart) plus the vm bits, because cxjjLoaded is that
            // chain's first operand.
            if ((dirtyFlags & 0x181608L) != 0) {
                vmCxjjVm = (vm != null) ? vm.getChartLoader() : null;
                vmCxjjLoaded = (vmCxjjVm != null) ? vmCxjjVm.getLoaded() : null;
                updateRegistration(10, vmCxjjLoaded);
                vmCxjjLoadedGet = (vmCxjjLoaded != null) ? vmCxjjLoaded.get() : null;
                vmCxjjLoadedValue = ViewDataBinding.safeUnbox(vmCxjjLoadedGet);
                if ((dirtyFlags & 0x181608L) != 0) {
                    // A false result sets 0x8000000000, which is the only case where the second
                    // phase reads showChart, the next operand of the OR.
                    if (vmCxjjLoadedValue) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                vmCxjjLoaded = null;
                vmCxjjLoadedGet = null;
                vmCxjjVm = null;
                vmCxjjLoadedValue = false;
            }
            // Read whenever any output that depends on simpleManager might change. The nested
            // masks then record, for each consumer, which way the flag went.
            if ((dirtyFlags & 0x184a08L) != 0) {
                vmSimpleManager = (vm != null) ? vm.getSimpleManager() : null;
                updateRegistration(11, vmSimpleManager);
                vmSimpleManagerGet = (vmSimpleManager != null) ? vmSimpleManager.get() : null;
                vmSimpleManagerValue = ViewDataBinding.safeUnbox(vmSimpleManagerGet);
                if ((dirtyFlags & 0x180808L) != 0) {
                    // True sets 0x1000000000000, which later triggers reading showChart for the
                    // dbjj section, since dbjj shows only for a simple manager.
                    if (vmSimpleManagerValue) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((dirtyFlags & 0x180800L) != 0) {
                    if (vmSimpleManagerValue) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                if ((dirtyFlags & 0x184a00L) != 0) {
                    notSimpleManager = !vmSimpleManagerValue;
                    if ((dirtyFlags & 0x184800L) != 0) {
                        // True means a non-simple manager, so the zhfx section needs
                        // contentVisible's value; 0x4000000000 records that.
                        if (notSimpleManager) {
                            dirtyFlags |= 0x4000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x180a00L) != 0) {
                        // A non-simple manager also needs ydLoading for the yd income section,
                        // signalled by 0x40000000000000 in the second phase.
                        if (notSimpleManager) {
                            dirtyFlags |= 0x40000000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000000L;
                        }
                    }
                } else {
                    notSimpleManager = false;
                }
                if ((dirtyFlags & 0x180800L) != 0) {
                    // The info text is the reverse of simpleManager: true hides it, and false or
                    // null shows it.
                    infoTextVisibility = vmSimpleManagerValue ? View.GONE : View.VISIBLE;
                } else {
                    infoTextVisibility = 0;
                }
            } else {
                vmSimpleManager = null;
                vmSimpleManagerGet = null;
                vmSimpleManagerValue = false;
                notSimpleManager = false;
                infoTextVisibility = 0;
            }
            if ((dirtyFlags & 0x1a4000L) != 0) {
                // The chart panel is the same object handed to basicLayout.setViewModel, so its
                // loading flag and the section it drives stay in step.
                vmChart = (vm != null) ? vm.getChartPanel() : null;
                ObservableField<Boolean> vmFundLoading = (vmChart != null) ? vmChart.getLoading() : null;
                updateRegistration(17, vmFundLoading);
                vmFundLoadingValue = ViewDataBinding.safeUnbox((vmFundLoading != null) ? vmFundLoading.get() : null);
                if ((dirtyFlags & 0x1a4000L) != 0) {
                    // True sets 0x400000000000000, and only then is contentVisible read for the
                    // basic section.
                    if (vmFundLoadingValue) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
            } else {
                vmChart = null;
                vmFundLoadingValue = false;
            }
            if ((dirtyFlags & 0x185c00L) != 0) {
                vmContentVisible = (vm != null) ? vm.getContentVisible() : null;
                updateRegistration(14, vmContentVisible);
                vmContentVisibleGet = (vmContentVisible != null) ? vmContentVisible.get() : null;
                vmContentVisibleValue = ViewDataBinding.safeUnbox(vmContentVisibleGet);
                if ((dirtyFlags & 0x185800L) != 0) {
                    // True sets 0x400000, so simpleManager is read to form
                    // contentVisibleAndNotSimple. When false, that conjunction is already false
                    // and simpleManager need not be touched.
                    if (vmContentVisibleValue) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x184400L) != 0) {
                    // True sets 0x10000000, so cxjjLoaded is read for the company cxjj section.
                    // When false, that section is hidden without reading it.
                    if (vmContentVisibleValue) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                vmContentVisibleGet = null;
                vmContentVisible = null;
                vmContentVisibleValue = false;
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                // The video section's visibility follows hasData on vm.getRiskView(), registered
                // in slot 2.
                vmRiskView = (vm != null) ? vm.getRiskView() : null;
                // Its expanded field decides videoLayoutVisibility: true shows the video section,
                // and false or null hides it.
                ObservableField<Boolean> vmRiskViewGet = (vmRiskView != null) ? vmRiskView.getExpandedField() : null;
                updateRegistration(2, vmRiskViewGet);
                boolean vmRiskViewValue = ViewDataBinding.safeUnbox((vmRiskViewGet != null) ? vmRiskViewGet.get() : null);
                if ((dirtyFlags & 0x180004L) != 0) {
                    if (vmRiskViewValue) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                videoLayoutVisibility = vmRiskViewValue ? View.VISIBLE : View.GONE;
            } else {
                vmRiskView = null;
                videoLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                // The count text is passed through as is; a null vm or null field yields null
                // text.
                ObservableField<String> vmCountText = (vm != null) ? vm.getCountText() : null;
                updateRegistration(15, vmCountText);
                vmCountTextGet = (vmCountText != null) ? vmCountText.get() : null;
            } else {
                vmCountTextGet = null;
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                ObservableField<String> vmSectionTitle = (vm != null) ? vm.getSectionTitle() : null;
                updateRegistration(16, vmSectionTitle);
                vmSectionTitleGet = (vmSectionTitle != null) ? vmSectionTitle.get() : null;
            } else {
                vmSectionTitleGet = null;
            }
        } else {
            // Nothing these values depend on changed. Each result gets a default, and no setter
            // below fires, because each is guarded by a mask that is also clear.
            vmRadarFs = null;
            vmChart = null;
            vmRiskView = null;
            vmIScrollItemCallback = null;
            vmSectionTitleGet = null;
            vmCountTextGet = null;
            vmCxjjLoaded = null;
            vmActionHelper = null;
            vmCxjjLoadedGet = null;
            vmYdIncomeVm = null;
            vmChartVm = null;
            vmFxsyVm = null;
            vmSimpleManager = null;
            vmSimpleManagerGet = null;
            vmContentVisible = null;
            vmCxjjVm = null;
            vmContentVisibleGet = null;
            bottomBarVisibility = 0;
            videoLayoutVisibility = 0;
            vmFundLoadingValue = false;
            infoTextVisibility = 0;
            vmCxjjLoadedValue = false;
            vmSimpleManagerValue = false;
            notSimpleManager = false;
            vmContentVisibleValue = false;
        }

        Boolean vmShowChartGet;
        boolean vmShowChartValue;
        ObservableField<Boolean> vmShowChart;
        // The second phase starts here. Each block is keyed by a branch bit set above, so an
        // observable is read and registered only on the path where its value matters.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (vm != null) {
                // Fetched again through vm because vmChartVm is null when the vm bits were clear
                // and only an observable bit changed.
                vmChartVm = vm.getYdIncomeView();
            }
            vmShowChart = (vmChartVm != null) ? vmChartVm.getShowChart() : null;
            updateRegistration(3, vmShowChart);
            vmShowChartGet = (vmShowChart != null) ? vmShowChart.get() : null;
            vmShowChartValue = ViewDataBinding.safeUnbox(vmShowChartGet);
        } else {
            vmShowChart = null;
            vmShowChartGet = null;
            vmShowChartValue = false;
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (vm != null) {
                vmCxjjVm = vm.getChartLoader();
            }
            // Falls back to the field found in the first phase when no loader is available,
            // keeping slot 10 registered on whichever field exists.
            ObservableField<Boolean> cxjjLoaded = (vmCxjjVm != null) ? vmCxjjVm.getLoaded() : vmCxjjLoaded;
            updateRegistration(10, cxjjLoaded);
            if (cxjjLoaded != null) {
                vmCxjjLoadedGet = cxjjLoaded.get();
            }
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // Reached when contentVisible is true. This re-reads simpleManager and repeats the
            // branch recording, so the consumers downstream of contentVisible see up-to-date bits.
            ObservableField<Boolean> simpleManager = (vm != null) ? vm.getSimpleManager() : vmSimpleManager;
            updateRegistration(11, simpleManager);
            vmSimpleManagerValue = ViewDataBinding.safeUnbox((simpleManager != null) ? simpleManager.get() : vmSimpleManagerGet);
            if ((dirtyFlags & 0x180808L) != 0) {
                if (vmSimpleManagerValue) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                if (vmSimpleManagerValue) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            notSimpleManager = !vmSimpleManagerValue;
            if ((dirtyFlags & 0x184800L) != 0) {
                if (notSimpleManager) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x180a00L) != 0) {
                if (notSimpleManager) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            // Reached when fundLoading is true. contentVisible is read so the basic section can
            // use it as the second operand.
            ObservableField<Boolean> contentVisible = (vm != null) ? vm.getContentVisible() : vmContentVisible;
            updateRegistration(14, contentVisible);
            if (contentVisible != null) {
                vmContentVisibleGet = contentVisible.get();
            }
        }

        boolean contentVisibleAndNotSimple;
        if ((dirtyFlags & 0x185800L) != 0) {
            // The AND is written as a conditional so notSimpleManager is consulted only when
            // content is visible. For example, content visible with a simple manager gives false;
            // content visible with a non-simple manager gives true.
            contentVisibleAndNotSimple = vmContentVisibleValue ? notSimpleManager : false;
            if ((dirtyFlags & 0x185800L) != 0) {
                if (contentVisibleAndNotSimple) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            contentVisibleAndNotSimple = false;
        }
        int companyCxjjVisibility;
        if ((dirtyFlags & 0x184400L) != 0) {
            // Shown only when content is visible and the cxjj loader reports loaded. A null loaded
            // value unboxes to false and hides the section.
            boolean showCompanyCxjj = ViewDataBinding.safeUnbox(vmContentVisibleValue ? vmCxjjLoadedGet : false);
            if ((dirtyFlags & 0x184400L) != 0) {
                if (showCompanyCxjj) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            companyCxjjVisibility = showCompanyCxjj ? View.VISIBLE : View.GONE;
        } else {
            companyCxjjVisibility = 0;
        }
        boolean cxjjOrShowChart;
        if ((dirtyFlags & 0x181608L) != 0) {
            // First two operands of the content layout's OR chain. A false result sets 0x80000000,
            // which lets ydLoading be read next.
            cxjjOrShowChart = vmCxjjLoadedValue || vmShowChartValue;
            if ((dirtyFlags & 0x181608L) != 0) {
                if (cxjjOrShowChart) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        } else {
            cxjjOrShowChart = false;
        }
        int basicLayoutVisibility;
        if ((dirtyFlags & 0x1a4000L) != 0) {
            // Example: fundLoading true and contentVisible true give VISIBLE. fundLoading false
            // gives GONE without contentVisible ever being consulted.
            boolean showBasic = ViewDataBinding.safeUnbox(vmFundLoadingValue ? vmContentVisibleGet : false);
            if ((dirtyFlags & 0x1a4000L) != 0) {
                if (showBasic) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            basicLayoutVisibility = showBasic ? View.VISIBLE : View.GONE;
        } else {
            basicLayoutVisibility = 0;
        }
        // Reached only for a simple manager. showChart is fetched (and registered in slot 3) for
        // the dbjj section even when the OR chain did not need it.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            if (vm != null) {
                vmChartVm = vm.getYdIncomeView();
            }
            if (vmChartVm != null) {
                vmShowChart = vmChartVm.getShowChart();
            }
            updateRegistration(3, vmShowChart);
            if (vmShowChart != null) {
                vmShowChartGet = vmShowChart.get();
            }
        }
        int zhfxLayoutVisibility;
        if ((dirtyFlags & 0x184800L) != 0) {
            // The zhfx section needs a non-simple manager and visible content; a null
            // contentVisible value counts as hidden.
            boolean showZhfx = ViewDataBinding.safeUnbox(notSimpleManager ? vmContentVisibleGet : false);
            if ((dirtyFlags & 0x184800L) != 0) {
                if (showZhfx) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            zhfxLayoutVisibility = showZhfx ? View.VISIBLE : View.GONE;
        } else {
            zhfxLayoutVisibility = 0;
        }
        Boolean vmFxsyLoadedGet;
        ObservableField<Boolean> vmFxsyLoaded;
        // fxsyLoaded is read here only when content is visible for a non-simple manager, the
        // single case where company fxsy can be shown.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (vm != null) {
                vmFxsyVm = vm.getCompanyView();
            }
            vmFxsyLoaded = (vmFxsyVm != null) ? vmFxsyVm.getLoaded() : null;
            updateRegistration(12, vmFxsyLoaded);
            vmFxsyLoadedGet = (vmFxsyLoaded != null) ? vmFxsyLoaded.get() : null;
        } else {
            vmFxsyLoaded = null;
            vmFxsyLoadedGet = null;
        }
        boolean vmYdLoadingValue;
        // This mask combines two reasons to read ydLoading: the yd income section for a non-simple
        // manager (0x40000000000000), and the OR chain after cxjj and showChart were both false
        // (0x80000000).
        if ((dirtyFlags & 0x40000080000000L) != 0) {
            if (vm != null) {
                vmYdIncomeVm = vm.getMonthSelector();
            }
            ObservableField<Boolean> vmYdLoading = (vmYdIncomeVm != null) ? vmYdIncomeVm.getLoading() : null;
            updateRegistration(9, vmYdLoading);
            if (vmYdLoading != null) {
                vmYdLoadingGet = vmYdLoading.get();
            }
            // The unboxed value feeds only the OR chain. The yd income section uses vmYdLoadingGet
            // directly, so the value stays false unless the chain actually reached this operand.
            if ((dirtyFlags & 0x80000000L) != 0) {
                vmYdLoadingValue = ViewDataBinding.safeUnbox(vmYdLoadingGet);
            } else {
                vmYdLoadingValue = false;
            }
        } else {
            vmYdLoadingValue = false;
        }
        int companyFxsyVisibility;
        if ((dirtyFlags & 0x185800L) != 0) {
            // Example: content visible, not simple, fxsy loaded true gives VISIBLE. If any of the
            // three is false or null, the result is GONE.
            boolean showCompanyFxsy = ViewDataBinding.safeUnbox(contentVisibleAndNotSimple ? vmFxsyLoadedGet : false);
            if ((dirtyFlags & 0x185800L) != 0) {
                if (showCompanyFxsy) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            companyFxsyVisibility = showCompanyFxsy ? View.VISIBLE : View.GONE;
        } else {
            companyFxsyVisibility = 0;
        }
        boolean cxjjOrShowChartOrYdLoading;
        if ((dirtyFlags & 0x181608L) != 0) {
            // When this result is still false, 0x800000000000000 is set so fxsyLoaded becomes the
            // last operand to check.
            cxjjOrShowChartOrYdLoading = cxjjOrShowChart || vmYdLoadingValue;
            if ((dirtyFlags & 0x181608L) != 0) {
                if (cxjjOrShowChartOrYdLoading) {
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                }
            }
        } else {
            cxjjOrShowChartOrYdLoading = false;
        }
        int dbjjLayoutVisibility;
        if ((dirtyFlags & 0x180808L) != 0) {
            // The dbjj section appears only for a simple manager whose chart view model reports
            // showChart true.
            boolean showDbjj = ViewDataBinding.safeUnbox(vmSimpleManagerValue ? vmShowChartGet : false);
            if ((dirtyFlags & 0x180808L) != 0) {
                if (showDbjj) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
            dbjjLayoutVisibility = showDbjj ? View.VISIBLE : View.GONE;
        } else {
            dbjjLayoutVisibility = 0;
        }
        int ydIncomeLayoutVisibility;
        if ((dirtyFlags & 0x180a00L) != 0) {
            // The yd income section appears only for a non-simple manager whose month selector
            // reports loading true.
            boolean showYdIncome = ViewDataBinding.safeUnbox(notSimpleManager ? vmYdLoadingGet : false);
            if ((dirtyFlags & 0x180a00L) != 0) {
                if (showYdIncome) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            ydIncomeLayoutVisibility = showYdIncome ? View.VISIBLE : View.GONE;
        } else {
            ydIncomeLayoutVisibility = 0;
        }
        boolean vmFxsyLoadedValue;
        // The last operand of the OR chain. If no company view is available, it falls back to the
        // fxsy loaded value read earlier.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            if (vm != null) {
                vmFxsyVm = vm.getCompanyView();
            }
            if (vmFxsyVm != null) {
                vmFxsyLoaded = vmFxsyVm.getLoaded();
            }
            updateRegistration(12, vmFxsyLoaded);
            vmFxsyLoadedValue = ViewDataBinding.safeUnbox((vmFxsyLoaded != null) ? vmFxsyLoaded.get() : vmFxsyLoadedGet);
        } else {
            vmFxsyLoadedValue = false;
        }
        int contentLayoutVisibility;
        if ((dirtyFlags & 0x181608L) != 0) {
            // Example: cxjjLoaded false and showChart false, then ydLoading true, makes the chain
            // true. fxsyLoaded is never read and contentLayout becomes VISIBLE. If all four are
            // false or null, the content layout is GONE.
            boolean anySectionLoaded = cxjjOrShowChartOrYdLoading || vmFxsyLoadedValue;
            if ((dirtyFlags & 0x181608L) != 0) {
                if (anySectionLoaded) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            contentLayoutVisibility = anySectionLoaded ? View.VISIBLE : View.GONE;
        } else {
            contentLayoutVisibility = 0;
        }

        // Each setter below uses the same mask as the computation of its value. The placeholder 0
        // from a skipped branch therefore never reaches a view.
        if ((dirtyFlags & 0x1a4000L) != 0) {
            this.basicLayout.getRoot().setVisibility(basicLayoutVisibility);
        }
        // Runs when the vm was replaced or everything was invalidated. A null vm passes null to
        // every section and to the scroll adapter.
        if ((dirtyFlags & 0x180000L) != 0) {
            this.basicLayout.setViewModel(vmChart);
            this.companyCxjj.setViewModel(vmCxjjVm);
            this.companyFxsy.setViewModel(vmFxsyVm);
            this.dbjjLayout.setItem(vmChartVm);
            this.pageFooter.setVm(vmActionHelper);
            this.videoLayout.setViewModel(vmRiskView);
            this.laySmMgrYdChart.setViewModel(vmYdIncomeVm);
            this.layZhfxInfo.setViewModel(vmRadarFs);
            // Hands the vm's scroll callback to the custom scroll-view adapter, which is shared
            // with other layouts.
            ViewAdapterBindings.bindScrollItems(this.vcsSmMgr, vmIScrollItemCallback);
        }
        if ((dirtyFlags & 0x184400L) != 0) {
            this.companyCxjj.getRoot().setVisibility(companyCxjjVisibility);
        }
        if ((dirtyFlags & 0x185800L) != 0) {
            this.companyFxsy.getRoot().setVisibility(companyFxsyVisibility);
        }
        if ((dirtyFlags & 0x181608L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x180808L) != 0) {
            this.dbjjLayout.getRoot().setVisibility(dbjjLayoutVisibility);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            this.bottomBar.setVisibility(bottomBarVisibility);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            this.videoLayout.getRoot().setVisibility(videoLayoutVisibility);
        }
        if ((dirtyFlags & 0x180a00L) != 0) {
            this.laySmMgrYdChart.getRoot().setVisibility(ydIncomeLayoutVisibility);
        }
        if ((dirtyFlags & 0x184800L) != 0) {
            this.layZhfxInfo.getRoot().setVisibility(zhfxLayoutVisibility);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            // Section title text goes to the root-level TextView from slot 4.
            TextViewBindingAdapter.setText(this.mboundView4, vmSectionTitleGet);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            // The same TextView receives both the count text here and the simpleManager-driven
            // visibility below, each under its own mask.
            TextViewBindingAdapter.setText(this.layQixianjjfxTitle, vmCountTextGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            this.layQixianjjfxTitle.setVisibility(infoTextVisibility);
        }
        // Child bindings run after this binding's setters, so they already see the view models set
        // in this pass and can bind them right away.
        executeBindingsOn(basicLayout);
        executeBindingsOn(layZhfxInfo);
        executeBindingsOn(laySmMgrYdChart);
        executeBindingsOn(companyFxsy);
        executeBindingsOn(dbjjLayout);
        executeBindingsOn(companyCxjj);
        executeBindingsOn(videoLayout);
        executeBindingsOn(pageFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
