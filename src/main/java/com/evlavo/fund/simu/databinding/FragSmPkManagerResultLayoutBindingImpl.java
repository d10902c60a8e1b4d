/*
 * Binds a result screen layout to a PkManagerResultVM. Sixteen ObservableField values, read from
 * the view model, its result panel and its fxsy item, drive section and title visibility, three
 * title texts, the bubble chart and two included child layouts. When an observed field changes,
 * onFieldChange turns its registration slot into one bit of mDirtyFlags and asks for a rebind.
 * executeBindings then snapshots those bits, re-reads and re-registers only the affected fields,
 * and writes only the affected views. Bit 0x10000 (new view model) and bit 0x20000 (full
 * invalidation) sit in every mask, so either one refreshes everything, and the two child bindings
 * are invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.evlavo.fund.simu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.data.BubbleData;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.pk.PkManagerResultPanel;
import com.evlavo.fund.simu.archive.manager.pk.PkManagerResultVM;
import com.evlavo.fund.simu.archive.manager.pk.fxsy.FxsyChartItem;

import app.binding.ViewBindingAdapters;
import app.chart2.ChartBindings;
import app.command.RelayCommand;

/**
 * Holds three kinds of state: view references handed to the superclass, the current view model,
 * and a dirty-bit word. Slot i of the sixteen observable registrations maps to bit 1<<i, for
 * example slot 13 to 0x2000. Bits 0x10000 and 0x20000 stand for a new view model and a full
 * refresh, and bits above 0x3ffff are only scratch marks inside one executeBindings pass.
 */
public class FragSmPkManagerResultLayoutBindingImpl extends FragSmPkManagerResultLayoutBinding  {

    /**
     * Describes the two child layouts included in this layout; the view-to-slot table below lists
     * views that have ids but no bound expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 is the size of the bindings array mapBindings fills; it must equal the count passed
        // in the public constructor and cover every index used below, 0 through 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The head layout is included inside the view at slot 1 (the app bar), and its binding
        // object lands in slot 12, which becomes mboundView12.
        sIncludes.setIncludes(1, 
            new String[] {"item_sm_pk_manager_result_head_layout"},
            new int[] {12},
            new int[] {R.layout.item_sm_pk_manager_result_head_layout});
        // The fxsy layout is included inside the view at slot 9 (layRisk), and its binding object
        // lands in slot 13, which becomes mboundView13.
        sIncludes.setIncludes(9, 
            new String[] {"item_manager_pk_fxsy"},
            new int[] {13},
            new int[] {R.layout.item_manager_pk_fxsy});
        // Slots 14 to 27 receive views found by id; these are only handed to the superclass as
        // references and no code in this class ever updates them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.lay_pk_manager_basic_info, 15);
        sViewsWithIds.put(R.id.lay_resume_container, 16);
        sViewsWithIds.put(R.id.lay_pk_manager_rsmgk, 17);
        sViewsWithIds.put(R.id.lay_float_bubble, 18);
        sViewsWithIds.put(R.id.lay_float_content, 19);
        sViewsWithIds.put(R.id.tv_float_1, 20);
        sViewsWithIds.put(R.id.tv_float_2, 21);
        sViewsWithIds.put(R.id.tv_float_3, 22);
        sViewsWithIds.put(R.id.tv_float_4, 23);
        sViewsWithIds.put(R.id.trigon_left, 24);
        sViewsWithIds.put(R.id.trigon_right, 25);
        sViewsWithIds.put(R.id.lay_bubble_table_container, 26);
        sViewsWithIds.put(R.id.sm_foot_pk_manager, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Wrapper around the tab layout; executeBindings gives it the same visibility as tabLayout
     * whenever the tab-layout bit is dirty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Child binding for the included head layout; it receives the result panel as presenter, and
     * the panel flag sets its root's visibility.
     */
    @Nullable
    private final ItemSmPkManagerResultHeadLayoutBinding mboundView12;
    /**
     * Child binding for the included fxsy layout; it receives the view model's fxsy item, and that
     * item's chart flag sets its root's visibility.
     */
    @Nullable
    private final ItemManagerPkFxsyBinding mboundView13;

    /**
     * mapBindings walks the inflated tree once and fills a 28-slot array, using sIncludes and
     * sViewsWithIds to put each view or child binding in its slot.
     */
    public FragSmPkManagerResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragSmPkManagerResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed here is the number of observable registration slots; it must match
        // localFieldId values 0 to 15 in onFieldChange and the ids given to updateRegistration.
        super(bindingComponent, root, 16
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.evlavo.fund.chart.mpchart.bubble.HbBubbleChart) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (com.evlavo.component.widgets.VerticalNestScrollView) bindings[14]
            , (com.evlavo.fund.simu.widget.SmDisclaimerFooterView) bindings[27]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.evlavo.component.widgets.TrigonView) bindings[24]
            , (com.evlavo.component.widgets.TrigonView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags drops the markers that mapBindings used to locate these views, so they
        // do not hold binding metadata after setup.
        this.appBarLayout.setTag(null);
        this.bubbleChart.setTag(null);
        this.chartContainer.setTag(null);
        this.layPkManagerRsm.setTag(null);
        this.layRisk.setTag(null);
        this.layTabContainer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ItemSmPkManagerResultHeadLayoutBinding) bindings[12];
        // Registering the child binding ties it to this binding's lifecycle and rebind scheduling,
        // so it is not left running as an independent binding.
        setContainedBinding(this.mboundView12);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView13 = (ItemManagerPkFxsyBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.tabLayout.setTag(null);
        this.tvTitle5.setTag(null);
        this.tvTitle6.setTag(null);
        this.tvTitle7.setTag(null);
        setRootTag(root);
        // Marking everything dirty guarantees that the first executeBindings pass fills every view
        // and registers every observable field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending field bits, which loses nothing because
                // 0x20000 is part of every mask that executeBindings tests.
                mDirtyFlags = 0x20000L;
        }
        // The children are invalidated too, since their presenter and data only change when this
        // binding passes new ones in.
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either child still has dirty state; the lock only
     * guards the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BindingIds.vm is accepted; any other id returns false so the caller knows the
        // variable does not belong here. A non-null value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BindingIds.vm == variableId) {
            setViewModel((com.evlavo.fund.simu.archive.manager.pk.PkManagerResultVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evlavo.fund.simu.archive.manager.pk.PkManagerResultVM ViewModel) {
        // The field is written outside the lock while the dirty bit is set inside it, so
        // executeBindings reads mViewModel only after taking its snapshot of the bits.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10000 is in every mask, so a new view model makes every field be re-read and every
            // listener be moved off the old model's fields.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included child bindings follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and the cast in
        // each case matches the field type registered there. Returning true tells the superclass
        // to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return markShowTabContainerDirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return markShowTitle5Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return markBubbleOffsetDirty((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return markShowTabLayoutDirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return markShowPkManagerRsmDirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return markShowTitle6Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return markShowPanelDirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return markTitle6TextDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return markShowTitle7Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return markShowFxsyChartDirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return markBubbleMinValueDirty((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 11 :
                return markBubbleMaxValueDirty((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 12 :
                return markShowChartContainerDirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return markBubbleDataDirty((androidx.databinding.ObservableField<com.github.mikephil.charting.data.BubbleData>) object, fieldId);
            case 14 :
                return markTitle5TextDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return markTitle7TextDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean markShowTabContainerDirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField,
            int fieldId) {
        // Marks the field dirty only when the change arrives with BindingIds.all; a notification
        // with any other property id is ignored and returns false, so no rebind follows.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    // Slot 0 maps to bit 0x1; each mark method below sets bit 1<<slot in the same
                    // way.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markShowTitle5Dirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markBubbleOffsetDirty(androidx.databinding.ObservableField<java.lang.Float> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markShowTabLayoutDirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markShowPkManagerRsmDirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean markShowTitle6Dirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean markShowPanelDirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean markTitle6TextDirty(androidx.databinding.ObservableField<java.lang.String> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean markShowTitle7Dirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean markShowFxsyChartDirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean markBubbleMinValueDirty(androidx.databinding.ObservableField<java.lang.Float> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean markBubbleMaxValueDirty(androidx.databinding.ObservableField<java.lang.Float> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean markShowChartContainerDirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean markBubbleDataDirty(androidx.databinding.ObservableField<com.github.mikephil.charting.data.BubbleData> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    // Slot 13 maps to bit 0x2000, which falls inside mask 0x32c04, so a new
                    // BubbleData rebinds the chart together with its offset and bounds.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean markTitle5TextDirty(androidx.databinding.ObservableField<java.lang.String> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean markTitle7TextDirty(androidx.databinding.ObservableField<java.lang.String> ObservableField,
            int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so a field that changes during this
        // pass sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every branch in this pass works on the same instance
        // even if setViewModel runs meanwhile.
        PkManagerResultVM vm = mViewModel;
        String title7Text = null;
        ObservableField<Boolean> showChartContainerField = null;
        Boolean showChartContainerValue;
        String title6Text;
        int fxsyVisibility;
        int chartContainerVisibility;
        boolean showFxsyChart;
        int panelVisibility;
        int title5Visibility;
        BubbleData bubbleData;
        Float bubbleMinValue;
        Float bubbleMaxValue;
        float bubbleOffset;
        PkManagerResultPanel resultPanel;
        int title6Visibility;
        RelayCommand<Object> chartCommand;
        int tabContainerVisibility;
        FxsyChartItem fxsyItem;
        String title5Text;
        boolean showChartContainer;
        int rsmVisibility;
        int title7Visibility;
        int tabLayoutVisibility;

        // 0x3ffff covers the sixteen field bits plus the view-model and invalidate bits; when none
        // of them is set, every value falls back to the defaults in the else branch.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each mask joins one field bit with 0x30000, so here 0x30001 re-reads the
            // tab-container flag on its own change, on a new view model or on a full refresh.
            long tabContainerDirty = dirtyFlags & 0x30001L;
            if (tabContainerDirty != 0) {
                ObservableField<Boolean> field = vm != null ? vm.getShowTabContainer() : null;
                // updateRegistration moves the slot 0 listener to the current field instance, and
                // with null it drops the listener, which is why a replaced view model stops
                // driving the view.
                updateRegistration(0, field);
                // safeUnbox turns a null field or null value into false, so a missing view model
                // hides the section (GONE).
                boolean shown = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (tabContainerDirty != 0) {
                    // Bits above 0x3ffff only record which branch was taken; they are never
                    // written back and none of them is tested later except 0x1_0000_0000.
                    dirtyFlags |= shown ? 0x20_0000_0000L : 0x10_0000_0000L;
                }
                tabContainerVisibility = shown ? View.VISIBLE : View.GONE;
            } else {
                tabContainerVisibility = 0;
            }
            long title5Dirty = dirtyFlags & 0x30002L;
            if (title5Dirty != 0) {
                ObservableField<Boolean> field = vm != null ? vm.getShowTitle5() : null;
                updateRegistration(1, field);
                boolean shown = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (title5Dirty != 0) {
                    dirtyFlags |= shown ? 0x8_0000L : 0x4_0000L;
                }
                title5Visibility = shown ? View.VISIBLE : View.GONE;
            } else {
                title5Visibility = 0;
            }
            // 0x32c04 covers slots 2, 10, 11 and 13; all four bubble inputs are read and
            // registered together because the chart binder takes them in one call.
            if ((dirtyFlags & 0x32c04L) != 0) {
                ObservableField<Float> offsetField;
                ObservableField<Float> minValueField;
                ObservableField<Float> maxValueField;
                ObservableField<BubbleData> bubbleDataField;
                if (vm != null) {
                    offsetField = vm.getBubbleOffset();
                    minValueField = vm.getBubbleMinValue();
                    maxValueField = vm.getBubbleMaxValue();
                    bubbleDataField = vm.getBubbleData();
                } else {
                    minValueField = null;
                    offsetField = null;
                    maxValueField = null;
                    bubbleDataField = null;
                }
                updateRegistration(2, offsetField);
                updateRegistration(10, minValueField);
                updateRegistration(11, maxValueField);
                updateRegistration(13, bubbleDataField);
                Float offsetValue = offsetField != null ? offsetField.get() : null;
                bubbleMinValue = minValueField != null ? minValueField.get() : null;
                bubbleMaxValue = maxValueField != null ? maxValueField.get() : null;
                bubbleData = bubbleDataField != null ? bubbleDataField.get() : null;
                // Only the offset is unboxed, so a null offset becomes 0f, while null minimum and
                // maximum values are passed on still boxed.
                bubbleOffset = ViewDataBinding.safeUnbox(offsetValue);
            } else {
                bubbleMinValue = null;
                bubbleMaxValue = null;
                bubbleData = null;
                bubbleOffset = 0f;
            }
            long tabLayoutDirty = dirtyFlags & 0x30008L;
            if (tabLayoutDirty != 0) {
                ObservableField<Boolean> field = vm != null ? vm.getShowTabLayout() : null;
                updateRegistration(3, field);
                boolean shown = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (tabLayoutDirty != 0) {
                    dirtyFlags |= shown ? 0x8000_0000L : 0x4000_0000L;
                }
                tabLayoutVisibility = shown ? View.VISIBLE : View.GONE;
            } else {
                tabLayoutVisibility = 0;
            }
            long rsmDirty = dirtyFlags & 0x30010L;
            if (rsmDirty != 0) {
                ObservableField<Boolean> field = vm != null ? vm.getShowPkManagerRsm() : null;
                updateRegistration(4, field);
                boolean shown = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (rsmDirty != 0) {
                    dirtyFlags |= shown ? 0x8_0000_0000L : 0x4_0000_0000L;
                }
                rsmVisibility = shown ? View.VISIBLE : View.GONE;
            } else {
                rsmVisibility = 0;
            }
            long title6Dirty = dirtyFlags & 0x30020L;
            if (title6Dirty != 0) {
                ObservableField<Boolean> field = vm != null ? vm.getShowTitle6() : null;
                updateRegistration(5, field);
                boolean shown = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (title6Dirty != 0) {
                    dirtyFlags |= shown ? 0x200_0000L : 0x100_0000L;
                }
                title6Visibility = shown ? View.VISIBLE : View.GONE;
            } else {
                title6Visibility = 0;
            }
            // Title 6 text is independent of its visibility flag: text uses bit 0x80 and
            // visibility uses bit 0x20.
            if ((dirtyFlags & 0x30080L) != 0) {
                ObservableField<String> field = vm != null ? vm.getTitle6Text() : null;
                updateRegistration(7, field);
                title6Text = field != null ? field.get() : null;
            } else {
                title6Text = null;
            }
            long title7Dirty = dirtyFlags & 0x30100L;
            if (title7Dirty != 0) {
                ObservableField<Boolean> field = vm != null ? vm.getShowTitle7() : null;
                updateRegistration(8, field);
                boolean shown = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (title7Dirty != 0) {
                    dirtyFlags |= shown ? 0x2000_0000L : 0x1000_0000L;
                }
                title7Visibility = shown ? View.VISIBLE : View.GONE;
            } else {
                title7Visibility = 0;
            }
            // 0x31200 covers slot 9 (fxsy chart flag) and slot 12 (chart container flag), because
            // the risk section's visibility depends on both.
            if ((dirtyFlags & 0x31200L) != 0) {
                // The fxsy item itself is not observed; a different item returned by getFxsyItem
                // is only noticed when a view-model change or full refresh reruns this block.
                fxsyItem = vm != null ? vm.getFxsyItem() : null;
                ObservableField<Boolean> field = fxsyItem != null ? fxsyItem.getShowChart() : null;
                updateRegistration(9, field);
                showFxsyChart = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if ((dirtyFlags & 0x30200L) != 0) {
                    dirtyFlags |= showFxsyChart ? 0x20_0000L : 0x10_0000L;
                }
                if ((dirtyFlags & 0x31200L) != 0) {
                    if (showFxsyChart) {
                        // 0x1_0000_0000 marks that the fxsy chart is hidden, which makes the step
                        // after this branch read the chart container flag for the risk section.
                        dirtyFlags |= 0x2_0000_0000L;
                    } else {
                        dirtyFlags |= 0x1_0000_0000L;
                    }
                }
                // Example: when only bit 0x1000 is dirty, this yields VISIBLE, but the value is
                // never applied, because the fxsy root's setVisibility also requires 0x30200.
                if ((dirtyFlags & 0x30200L) != 0 && !showFxsyChart) {
                    fxsyVisibility = View.GONE;
                } else {
                    fxsyVisibility = View.VISIBLE;
                }
            } else {
                fxsyItem = null;
                showFxsyChart = false;
                fxsyVisibility = 0;
            }
            long panelDirty = dirtyFlags & 0x30040L;
            if (panelDirty != 0) {
                // The result panel is read here to get its showPanel flag and is also handed to
                // the head child binding as its presenter.
                resultPanel = vm != null ? vm.getResultPanel() : null;
                ObservableField<Boolean> field = resultPanel != null ? resultPanel.getShowPanel() : null;
                updateRegistration(6, field);
                boolean shown = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (panelDirty != 0) {
                    dirtyFlags |= shown ? 0x80_0000_0000L : 0x40_0000_0000L;
                }
                panelVisibility = shown ? View.VISIBLE : View.GONE;
            } else {
                resultPanel = null;
                panelVisibility = 0;
            }
            // The chart command is not observable, so it is fetched only on a new view model or a
            // full refresh, the same condition under which it is applied.
            if ((dirtyFlags & 0x30000L) != 0 && vm != null) {
                chartCommand = vm.getChartCommand();
            } else {
                chartCommand = null;
            }
            long chartContainerDirty = dirtyFlags & 0x31000L;
            if (chartContainerDirty != 0) {
                // The field reference and its raw value are kept outside this block so the
                // fallback step below can reuse them when the view model is null.
                showChartContainerField = vm != null ? vm.getShowChartContainer() : null;
                updateRegistration(12, showChartContainerField);
                showChartContainerValue = showChartContainerField != null ? showChartContainerField.get() : null;
                showChartContainer = ViewDataBinding.safeUnbox(showChartContainerValue);
                if (chartContainerDirty != 0) {
                    if (showChartContainer) {
                        dirtyFlags |= 0x80_0000L;
                    } else {
                        dirtyFlags |= 0x40_0000L;
                    }
                }
                chartContainerVisibility = showChartContainer ? View.VISIBLE : View.GONE;
            } else {
                showChartContainerField = null;
                showChartContainerValue = null;
                chartContainerVisibility = 0;
                showChartContainer = false;
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableField<String> field = vm != null ? vm.getTitle5Text() : null;
                updateRegistration(14, field);
                title5Text = field != null ? field.get() : null;
            } else {
                title5Text = null;
            }
            // The title 7 text stays at its initial null when the field is missing.
            if ((dirtyFlags & 0x38000L) != 0) {
                ObservableField<String> field = vm != null ? vm.getTitle7Text() : null;
                updateRegistration(15, field);
                if (field != null) {
                    title7Text = field.get();
                }
            }
        } else {
            // Nothing relevant is dirty; these defaults are never applied, since every view update
            // below is gated by the same bits.
            title5Text = null;
            fxsyItem = null;
            bubbleData = null;
            resultPanel = null;
            bubbleMinValue = null;
            bubbleMaxValue = null;
            chartCommand = null;
            showChartContainerValue = null;
            title6Text = null;
            title7Text = null;
            showFxsyChart = false;
            panelVisibility = 0;
            bubbleOffset = 0f;
            tabContainerVisibility = 0;
            chartContainerVisibility = 0;
            title7Visibility = 0;
            rsmVisibility = 0;
            tabLayoutVisibility = 0;
            title6Visibility = 0;
            title5Visibility = 0;
            showChartContainer = false;
            fxsyVisibility = 0;
        }
        // the chart container state is needed again when the fxsy chart is hidden
        if ((dirtyFlags & 0x1_0000_0000L) != 0) {
            // Runs when the fxsy chart is hidden, including when only bit 0x200 was dirty and the
            // container branch above was skipped. With a view model the field is fetched again;
            // without one the values read earlier are used.
            ObservableField<Boolean> field = vm != null ? vm.getShowChartContainer() : showChartContainerField;
            // Re-registering slot 12 here keeps the chart container listener attached even when
            // its own block did not run in this pass.
            updateRegistration(12, field);
            showChartContainer = ViewDataBinding.safeUnbox(field != null ? field.get() : showChartContainerValue);
            if ((dirtyFlags & 0x31000L) != 0) {
                if (showChartContainer) {
                    dirtyFlags |= 0x80_0000L;
                } else {
                    dirtyFlags |= 0x40_0000L;
                }
            }
        }
        // the risk section shows when the fxsy chart or the chart container is shown
        long riskDirty = dirtyFlags & 0x31200L;
        // Risk visibility is the OR of the two flags. Example: fxsy shown gives VISIBLE whatever
        // the container is; fxsy hidden with the container shown gives VISIBLE; both hidden gives
        // GONE.
        int riskVisibility;
        if (riskDirty != 0) {
            if (showFxsyChart) {
                // Overwriting the local is enough here, because the chart container's own
                // visibility has already been computed from its earlier value.
                showChartContainer = true;
            }
            if (riskDirty != 0) {
                dirtyFlags |= showChartContainer ? 0x800_0000L : 0x400_0000L;
            }
            riskVisibility = showChartContainer ? View.VISIBLE : View.GONE;
        } else {
            riskVisibility = 0;
        }

        // The chart initializer, the presenter and the fxsy data are pushed only on a new view
        // model or a full refresh, matching where they were read.
        if ((dirtyFlags & 0x30000L) != 0) {
            ViewBindingAdapters.setChartInitializer(this.bubbleChart, chartCommand);
            this.mboundView12.setPresenter(resultPanel);
            this.mboundView13.setFxsyData(fxsyItem);
        }
        if ((dirtyFlags & 0x32c04L) != 0) {
            // Data, offset, the fixed 0f, minimum, maximum and the fixed true go to the chart in
            // one call, so a change to any of the four observed inputs redraws with all of them.
            ChartBindings.bindBubbleChartData(this.bubbleChart, bubbleData, bubbleOffset, 0f, bubbleMinValue, bubbleMaxValue, true);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            this.chartContainer.setVisibility(chartContainerVisibility);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            this.layPkManagerRsm.setVisibility(rsmVisibility);
        }
        if ((dirtyFlags & 0x31200L) != 0) {
            this.layRisk.setVisibility(riskVisibility);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            this.layTabContainer.setVisibility(tabContainerVisibility);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // The panel flag sets the visibility of the included head layout's root, not of the
            // app bar that contains it.
            this.mboundView12.getRoot().setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            // The wrapper and the tab layout always receive the same visibility, taken from the
            // showTabLayout flag.
            this.mboundView3.setVisibility(tabLayoutVisibility);
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        // Applied only when the fxsy flag or the view model changed, so the VISIBLE default from a
        // container-only change never reaches the view.
        if ((dirtyFlags & 0x30200L) != 0) {
            this.mboundView13.getRoot().setVisibility(fxsyVisibility);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            // Text and visibility of each title are applied under separate bits, so changing one
            // never rewrites the other.
            TextViewBindingAdapter.setText(this.tvTitle5, title5Text);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            this.tvTitle5.setVisibility(title5Visibility);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle6, title6Text);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            this.tvTitle6.setVisibility(title6Visibility);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle7, title7Text);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            this.tvTitle7.setVisibility(title7Visibility);
        }
        // The children run after this binding has set their presenter and data, so they bind the
        // values from this same pass.
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
