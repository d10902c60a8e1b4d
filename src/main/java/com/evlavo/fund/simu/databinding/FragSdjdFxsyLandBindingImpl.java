/*
 * Binds an FxsyVM to a landscape scatter-chart screen: the VM's click commands, a page list and a
 * legend list shown in two RecyclerViews, a rate string joined to two resource suffixes, and a
 * title that sets the search text and the close icon's visibility. Each change source sets one bit
 * in mDirtyFlags: four observables reported through onFieldChange, the VM itself through setVm,
 * and a setup bit from invalidateAll. A later rebind runs executeBindings, which takes and clears
 * the bits under the lock, reads only the VM values whose bits are set, re-registers the
 * observables it read, and pushes the values into the views. A click on the back icon goes through
 * mCallback2 to onPositionClick, which calls the VM's onBackClick.
 */
package com.evlavo.fund.simu.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.ScatterChart;
import com.evlavo.fund.base.vm.BaseViewModel;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.sdjd.FxsyVM;
import com.evlavo.fund.simu.click.PositionClickListener;
import com.evlavo.fund.simu.pk.PkRiskItemViewModel;

import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class FragSdjdFxsyLandBindingImpl extends FragFxsyLandBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 23 of the 24-slot bindings array are found by these ids. Slots 0 to 8 hold
        // the root and the views that carry expressions, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sdjd_fxsy_title, 9);
        sViewsWithIds.put(R.id.tv_fx_tips, 10);
        sViewsWithIds.put(R.id.tv_area_3, 11);
        sViewsWithIds.put(R.id.tv_area_4, 12);
        sViewsWithIds.put(R.id.tv_area_2, 13);
        sViewsWithIds.put(R.id.tv_area_1, 14);
        sViewsWithIds.put(R.id.view_marker, 15);
        sViewsWithIds.put(R.id.tv_tljj_pjsyl, 16);
        sViewsWithIds.put(R.id.tv_tljj_pjbdl, 17);
        sViewsWithIds.put(R.id.dot_float_location, 18);
        sViewsWithIds.put(R.id.lay_float_view, 19);
        sViewsWithIds.put(R.id.tv_fundname, 20);
        sViewsWithIds.put(R.id.tv_syl, 21);
        sViewsWithIds.put(R.id.tv_bdl, 22);
        sViewsWithIds.put(R.id.iv_float_location, 23);
    }
    @NonNull
    private final ImageView mboundView6;
    /**
     * Created once in the constructor with callback id 1. It is attached to ivBack in the setup
     * block and sends every click to onPositionClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragSdjdFxsyLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 must equal the highest slot index plus one (23 + 1). If a view is added to the
        // layout, this count and the id table must both change.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragSdjdFxsyLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching local field ids 0 to 3 in onFieldChange
        // and updateRegistration. The views after it must follow the superclass constructor's
        // parameter order, and each index picks that view's slot.
        super(bindingComponent, root, 4
            , (View) bindings[18]
            , (ImageView) bindings[23]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (ScatterChart) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (View) bindings[15]
            );
        this.ivBack.setTag(null);
        this.layRoot.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rvPage.setTag(null);
        this.rvLegend.setTag(null);
        this.scatterChart.setTag(null);
        this.tvNhbdl.setTag(null);
        this.tvNhsyl.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        mCallback2 = new PositionClickListener(this, 1);
        // Sets bit 0x20 so the first executeBindings also runs the one-time setup block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and that is enough: every group mask below (0x30,
                // 0x34, 0x31, 0x32, 0x38) contains 0x20. For example, 0x20 & 0x34 = 0x20, which is
                // nonzero, so the page list is re-read on a full refresh.
                mDirtyFlags = 0x20L;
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
        // Only BR.vm is accepted, and any other id returns false. A non-null value that is not an
        // FxsyVM throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((FxsyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FxsyVM Vm) {
        // mVm is written before the bit is set, so the next pass reads the new VM. Bit 0x10 is
        // part of every group mask, so swapping the VM refreshes all VM-derived values but not the
        // 0x20 setup block.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the legend list, 1 the rate
        // text, 2 the page list and 3 the title. Returning true asks for a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onLegendItemChanged((ObservableArrayList<PkRiskItemViewModel>) object, fieldId);
            case 1 :
                return onRateTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onPageListChanged((ObservableArrayList<PkRiskItemViewModel>) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onLegendItemChanged(ObservableArrayList<PkRiskItemViewModel> LegendItem, int fieldId) {
        // Only a BR.all notification marks the slot dirty. Any other field id returns false and
        // causes no rebind, and the three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRateTextChanged(ObservableField<String> RateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPageListChanged(ObservableArrayList<PkRiskItemViewModel> PageList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives while this method
        // runs sets new bits and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemBindClass<Object> vmLegendItemItemBinding = null;
        ObservableArrayList vmPageList = null;
        String vmSdjdRateTextPjbdl = null;
        String vmSdjdRateTextPjsyl = null;
        ConditionalCallback<Void> vmResetClickCommand = null;
        int vmTitleEmptyViewGONEVISIBLE = 0;
        View.OnClickListener vmSearchClickCommand = null;
        FxsyVM vm = mVm;
        String vmTitleGet = null;
        View.OnClickListener vmCloseClickCommand = null;
        OnItemBindClass<Object> vmPageListItemBinding = null;
        ObservableField<String> vmTitle = null;
        ObservableArrayList vmLegendItem = null;

        // 0x3f covers all six mapped bits, so when none is set no VM getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Commands are read only when the VM changed or on a full refresh (0x10 or 0x20). A
            // change to one of the observables alone leaves the listeners as they are.
            if ((dirtyFlags & 0x30L) != 0) {
                if(vm != null) {
                    vmSearchClickCommand = vm.getRiskClickListener();
                    vmResetClickCommand = vm.getClickCommand();
                    vmCloseClickCommand = vm.getCloseClickCommand();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if(vm != null) {
                    vmPageListItemBinding = vm.getPageListItemBinding();
                    vmPageList = vm.getPageList();
                }
                // Slot 2 is registered against whatever list was just read, which may be null when
                // vm is null. Without this, changes to a newly supplied list would not reach
                // onPageListChanged.
                updateRegistration(2, vmPageList);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if(vm != null) {
                    vmLegendItemItemBinding = vm.getItemBinding();
                    vmLegendItem = vm.getAdapterItems();
                }
                updateRegistration(0, vmLegendItem);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> vmSdjdRateText = null;
                if(vm != null) {
                    vmSdjdRateText = vm.getSdjdRateText();
                }
                updateRegistration(1, vmSdjdRateText);
                String vmSdjdRateTextGet = null;
                if (vmSdjdRateText != null) {
                    vmSdjdRateTextGet = vmSdjdRateText.get();
                }
                // The same text gets a different resource suffix for each view: the pjbdl string
                // goes to tvNhbdl and the pjsyl string goes to tvNhsyl.
                vmSdjdRateTextPjbdl = vmSdjdRateTextGet + this.tvNhbdl.getResources().getString(R.string.nhbdl);
                vmSdjdRateTextPjsyl = vmSdjdRateTextGet + this.tvNhsyl.getResources().getString(R.string.nhsyl);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if(vm != null) {
                    vmTitle = vm.getTitle();
                }
                updateRegistration(3, vmTitle);


                if (vmTitle != null) {
                    vmTitleGet = vmTitle.get();
                }


                // TextUtils.isEmpty treats null and "" alike. A null vm, a null title field, a
                // null value and an empty string therefore all give GONE.
                boolean vmTitleEmptyViewGONEVISIBLEJavaLangObjectNull = TextUtils.isEmpty(vmTitleGet);
            // Bits 0x40 and 0x80 record the chosen branch only in the local copy. They never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x38L) != 0) {
                if(vmTitleEmptyViewGONEVISIBLEJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // hide the image when there is no title
                vmTitleEmptyViewGONEVISIBLE = ((vmTitleEmptyViewGONEVISIBLEJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Runs only when 0x20 is set, which happens through invalidateAll. It wires the back
        // click, removes rvPage's item animator, gives rvPage a linear layout and rvLegend a
        // four-column grid, and turns off nested scrolling on both lists.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings.bindOnClick(this.ivBack, this.mCallback2, false, 0);
            this.rvPage.setItemAnimator(null);
            RecyclerBindingAdapters.setLayoutManager(this.rvPage, LayoutManagers.linear());
            this.rvPage.setNestedScrollingEnabled(false);
            RecyclerBindingAdapters.setLayoutManager(this.rvLegend, LayoutManagers.grid(4));
            this.rvLegend.setNestedScrollingEnabled(false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // layRoot and scatterChart get the same reset command, so a tap on the background or
            // on the chart does the same thing. With a null vm all four listeners get null.
            ViewBindings.setOnTouchCommands(this.layRoot, vmResetClickCommand, null, null);
            ViewBindings.bindOnClick(this.mboundView6, vmCloseClickCommand, false, 0);
            ViewBindings.setOnTouchCommands(this.scatterChart, vmResetClickCommand, null, null);
            ViewBindings.bindOnClick(this.tvSearch, vmSearchClickCommand, false, 0);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView6.setVisibility(vmTitleEmptyViewGONEVISIBLE);
            TextViewBindingAdapter.setText(this.tvSearch, vmTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The item binding and the list come from the same VM read, so both are replaced
            // together when bit 0x4, 0x10 or 0x20 is set.
            BindingRecyclerViewAdapters.setAdapter(this.rvPage, ItemBinding.of(vmPageListItemBinding), vmPageList, null, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvLegend, ItemBinding.of(vmLegendItemItemBinding), vmLegendItem, null, null, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvNhbdl, vmSdjdRateTextPjbdl);
            TextViewBindingAdapter.setText(this.tvNhsyl, vmSdjdRateTextPjsyl);
        }
    }

    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // The position and view arguments are ignored. Any click through mCallback2 calls
        // onBackClick when a VM is set and is dropped when mVm is null.
        BaseViewModel vm = mVm;
        if (vm != null) {
            vm.navigateBack("");
        }
    }

    /**
     * This starts with every bit set, but the constructor's invalidateAll replaces it with 0x20
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): legendItem
        flag 1 (0x2L): sdjdRateText
        flag 2 (0x4L): pageList
        flag 3 (0x8L): title
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag mapping end*/
}
