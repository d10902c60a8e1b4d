/*
 * Binds one screen's views to a PKPerforVM: three named series with two text values each, two grid
 * lists of CombineItemVM, legend icons and title colours that switch when a series is
 * checked, and a ScatterChart. Changes are recorded as bits in mDirtyFlags by setViewModel,
 * invalidateAll and the per-field callbacks that onFieldChange dispatches to. Each of these asks
 * for a rebind, and executeBindings then takes and clears the bits under the lock and updates only
 * the views whose mask matches. Bits 0x1 to 0x200 belong to the ten observed fields, 0x400 to a
 * new view model and 0x800 to a full refresh, and every mask includes the last two. A click on
 * imageView2 reaches the view model's onBackPressed through onPositionClick.
 */
package com.evlavo.fund.simu.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.ScatterData;
import com.evlavo.fund.base.vm.BaseViewModel;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.LayoutManagers;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerBindingAdapters;
import com.evlavo.fund.base.vm.viewadapter.recyclerview.RecyclerViewBindings;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.combination.vm.CombineScatterViewModel;
import com.evlavo.fund.simu.combination.vm.PKPerforVM;
import com.evlavo.fund.simu.combination.vm.CombineItemVM;
import com.evlavo.fund.simu.entity.CombineYjdbBundle;
import com.evlavo.fund.simu.BindingIds;
import com.evlavo.fund.simu.click.PositionClickListener;
import com.evlavo.lib.utils.StringUtils2;

import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.callback.DecorationHolder;
import com.evlavo.fund.base.vm.viewadapter.click.ViewBindings;
import com.evlavo.fund.base.vm.viewadapter.text.TextBindings;
import com.evlavo.fund.simu.binding.chart.ScatterChartBindingAdapterKt;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * Implements ClickCallback so that the listener built in the constructor can route the image click
 * back into onPositionClick.
 */
public class FragCombinePkPerforLandBindingImpl extends FragCombinePkPerforLandBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots, 22 to 29, in the
        // array that mapBindings fills, so that the superclass constructor can pick them up by
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_float_view, 22);
        sViewsWithIds.put(R.id.tv_fundname, 23);
        sViewsWithIds.put(R.id.tv_syl, 24);
        sViewsWithIds.put(R.id.tv_bdl, 25);
        sViewsWithIds.put(R.id.iv_float_location, 26);
        sViewsWithIds.put(R.id.pb_risk, 27);
        sViewsWithIds.put(R.id.lay_legend_title_1, 28);
        sViewsWithIds.put(R.id.lay_legend_title_2, 29);
    }
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView tvFirstYield;
    @NonNull
    private final TextView tvFirstBenefit;
    @NonNull
    private final RecyclerView rvFirstList;
    @NonNull
    private final ImageView ivLinkIcon;
    @NonNull
    private final TextView tvLinkTitle;
    @NonNull
    private final TextView tvSecondYield;
    @NonNull
    private final TextView tvSecondBenefit;
    @NonNull
    private final RecyclerView rvSecondList;
    @NonNull
    private final ImageView ivGrayIcon;
    @NonNull
    private final TextView tvThirdTitle;
    @NonNull
    private final RelativeLayout layoutThird;
    @NonNull
    private final TextView tvThirdYield;
    @NonNull
    private final TextView tvThirdBenefit;
    @NonNull
    private final RelativeLayout layoutFourth;
    @NonNull
    private final NestedScrollView scrollContent;
    @NonNull
    private final LinearLayout layoutLegend;
    @NonNull
    private final ImageView ivRedIcon;
    @NonNull
    private final TextView tvRedTitle;
    /**
     * Built once in the constructor with callback id 1, and attached to imageView2 only on a full
     * refresh.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    public FragCombinePkPerforLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 30-slot array: slots 0 to 21 are found through
        // the views' binding tags, and slots 22 to 29 through the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragCombinePkPerforLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, matching the field ids 0 to 9 handled in
        // onFieldChange and registered in executeBindings; the views passed here become fields of
        // the superclass.
        super(bindingComponent, root, 10
            , (ImageView) bindings[26]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[27]
            , (ScatterChart) bindings[5]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            );
        // The binding tags served only to place each view in the array, so each one is cleared
        // once the view is stored.
        this.imageView2.setTag(null);
        this.layout4.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tvFirstYield = (TextView) bindings[10];
        this.tvFirstYield.setTag(null);
        this.tvFirstBenefit = (TextView) bindings[11];
        this.tvFirstBenefit.setTag(null);
        this.rvFirstList = (RecyclerView) bindings[12];
        this.rvFirstList.setTag(null);
        this.ivLinkIcon = (ImageView) bindings[13];
        this.ivLinkIcon.setTag(null);
        this.tvLinkTitle = (TextView) bindings[14];
        this.tvLinkTitle.setTag(null);
        this.tvSecondYield = (TextView) bindings[15];
        this.tvSecondYield.setTag(null);
        this.tvSecondBenefit = (TextView) bindings[16];
        this.tvSecondBenefit.setTag(null);
        this.rvSecondList = (RecyclerView) bindings[17];
        this.rvSecondList.setTag(null);
        this.ivGrayIcon = (ImageView) bindings[18];
        this.ivGrayIcon.setTag(null);
        this.tvThirdTitle = (TextView) bindings[19];
        this.tvThirdTitle.setTag(null);
        this.layoutThird = (RelativeLayout) bindings[2];
        this.layoutThird.setTag(null);
        this.tvThirdYield = (TextView) bindings[20];
        this.tvThirdYield.setTag(null);
        this.tvThirdBenefit = (TextView) bindings[21];
        this.tvThirdBenefit.setTag(null);
        this.layoutFourth = (RelativeLayout) bindings[4];
        this.layoutFourth.setTag(null);
        this.scrollContent = (NestedScrollView) bindings[6];
        this.scrollContent.setTag(null);
        this.layoutLegend = (LinearLayout) bindings[7];
        this.layoutLegend.setTag(null);
        this.ivRedIcon = (ImageView) bindings[8];
        this.ivRedIcon.setTag(null);
        this.tvRedTitle = (TextView) bindings[9];
        this.tvRedTitle.setTag(null);
        this.scatterChart.setTag(null);
        // Stores this binding on the root view so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Id 1 is what onPositionClick receives as its index when the image is clicked.
        clickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x800 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x800 is in every mask that executeBindings tests, so
                // any pending bits it overwrites are covered anyway.
                mDirtyFlags = 0x800L;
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
        // Returns false for any id other than BindingIds.viewModel, so a caller can tell that this layout has no
        // such variable.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((PKPerforVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PKPerforVM ViewModel) {
        // Bit 0x400 makes the next pass reread every getter of the new model and move all field
        // registrations to its observables; notifyPropertyChanged lets anything observing this
        // binding see the change.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration for that
        // observable; each id maps to exactly one dirty bit. Unknown ids return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onFirstListChanged((ObservableArrayList<CombineItemVM>) object, fieldId);
            case 1 :
                return onSecondListChanged((ObservableArrayList<CombineItemVM>) object, fieldId);
            case 2 :
                return onFirstFloatChanged((ObservableField<Float>) object, fieldId);
            case 3 :
                return onSecondFloatChanged((ObservableField<Float>) object, fieldId);
            case 4 :
                return onRedFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onDeltaChanged((ObservableField<Float>) object, fieldId);
            case 6 :
                return onLinkFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onScatterDataChanged((ObservableField<ScatterData>) object, fieldId);
            case 8 :
                return onGrayFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onRateChanged((ObservableField<Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Field and list changes come in with BR._all; any other id returns false and requests no
     * rebind. Bit 0x1 makes executeBindings rebuild the first list's adapter under mask 0xc01.
     */
    private boolean onFirstListChanged(ObservableArrayList<CombineItemVM> FirstList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 rebuilds the second list's adapter under mask 0xc02.
     */
    private boolean onSecondListChanged(ObservableArrayList<CombineItemVM> SecondList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is one of the five chart bits in mask 0xeac.
     */
    private boolean onFirstFloatChanged(ObservableField<Float> FirstFloat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is also a chart bit in mask 0xeac.
     */
    private boolean onSecondFloatChanged(ObservableField<Float> SecondFloat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 redoes the red icon and the red title colour under mask 0xc10.
     */
    private boolean onRedFlagChanged(ObservableField<Boolean> RedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is a chart bit, registered under field id 9.
     */
    private boolean onRateChanged(ObservableField<Float> Rate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 redoes the link icon and the link title colour under mask 0xc40.
     */
    private boolean onLinkFlagChanged(ObservableField<Boolean> LinkFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 brings new scatter data to the chart under mask 0xeac.
     */
    private boolean onScatterDataChanged(ObservableField<ScatterData> ScatterData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 redoes the gray icon under mask 0xd00.
     */
    private boolean onGrayFlagChanged(ObservableField<Boolean> GrayFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is a chart bit, registered under field id 5.
     */
    private boolean onDeltaChanged(ObservableField<Float> Delta, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PKPerforVM vm = mViewModel;
        String bjjznhsyl;
        String bjjznhbdl;
        boolean bjjznhsylEmpty;
        boolean bjjznhbdlEmpty;
        String bjjzName;
        Drawable redIcon;
        Drawable linkIcon;
        OnItemBindClass<CombineItemVM> leftBinding;
        String nhbdl;
        ObservableArrayList<CombineItemVM> leftItems;
        String nhsyl;
        int linkTitleColor;
        View.OnClickListener thirdClickListener;
        float rateValue;
        View.OnClickListener secondClickListener;
        ScatterData scatterData;
        String combineName2;
        int redTitleColor;
        Drawable grayIcon;
        String nhbdl2;
        OnItemBindClass<CombineItemVM> rightBinding;
        DecorationHolder<RecyclerView, RecyclerView.ItemDecoration> itemDecoration;
        float firstFloatValue;
        ConditionalCallback<Void> clearCommand;
        float secondFloatValue;
        CombineYjdbBundle bundle;
        ObservableArrayList<CombineItemVM> rightItems;
        float deltaValue;
        String nhsyl2;
        View.OnClickListener firstClickListener;
        String combineName;
        // 0xfff covers all twelve tracked bits; if none is set, the else branch nulls every value
        // and no update block below matches.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 is the first-list bit, the model bit or the full refresh.
            // updateRegistration(0, ...) moves the listener from the old list to this one, so
            // later edits to the list set 0x1; a null list just drops the old listener.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (vm != null) {
                    leftItems = vm.getDisplayedEntityItems();
                    leftBinding = vm.getEntityItemBinding();
                } else {
                    leftItems = null;
                    leftBinding = null;
                }
                updateRegistration(0, leftItems);
            } else {
                leftItems = null;
                leftBinding = null;
            }
            // Includes 0x800 as well as 0x400, so a full refresh also rereads the listeners,
            // decoration, command and bundle texts.
            long vmChanged = dirtyFlags & 0xc00L;
            if (vmChanged != 0 && vm != null) {
                secondClickListener = vm.getBeanClickListener();
                firstClickListener = vm.getEntityClickListener();
                itemDecoration = vm.getGridDecoration();
                clearCommand = vm.getRiskClickCallback();
                thirdClickListener = vm.getBjjzClickListener();
            } else {
                secondClickListener = null;
                firstClickListener = null;
                itemDecoration = null;
                clearCommand = null;
                thirdClickListener = null;
            }
            chartBlock: {
                // 0xeac is bits 0x4, 0x8, 0x20, 0x80 and 0x200 plus the model and refresh bits.
                // The five chart observables are fetched afresh through getChartItem and
                // registered again under ids 2, 3, 5, 7 and 9, so a replaced chart item is
                // followed.
                if ((dirtyFlags & 0xeacL) != 0) {
                    CombineScatterViewModel chartViewModel;
                    if (vm != null) {
                        chartViewModel = vm.getChartItem();
                    } else {
                        chartViewModel = null;
                    }
                    ObservableField<Float> vmFirstFloat;
                    ObservableField<Float> vmSecondFloat;
                    ObservableField<Float> vmDelta;
                    ObservableField<ScatterData> vmChartItemB;
                    ObservableField<Float> vmRate;
                    if (chartViewModel != null) {
                        vmFirstFloat = chartViewModel.getMaxYValue();
                        vmSecondFloat = chartViewModel.getMinYValue();
                        vmDelta = chartViewModel.getBaseValue();
                        vmChartItemB = chartViewModel.getScatterData();
                        vmRate = chartViewModel.getMinXValue();
                    } else {
                        vmDelta = null;
                        vmSecondFloat = null;
                        vmChartItemB = null;
                        vmRate = null;
                        vmFirstFloat = null;
                    }
                    updateRegistration(2, vmFirstFloat);
                    updateRegistration(3, vmSecondFloat);
                    updateRegistration(5, vmDelta);
                    updateRegistration(7, vmChartItemB);
                    updateRegistration(9, vmRate);
                    Float vmFirstFloatGet = vmFirstFloat != null ? vmFirstFloat.get() : null;
                    Float vmSecondFloatGet = vmSecondFloat != null ? vmSecondFloat.get() : null;
                    Float vmDeltaGet = vmDelta != null ? vmDelta.get() : null;
                    if (vmChartItemB != null) {
                        scatterData = vmChartItemB.get();
                    } else {
                        scatterData = null;
                    }
                    Float vmRateGet = vmRate != null ? vmRate.get() : null;
                    // safeUnbox turns a null Float into 0.0f, so the chart receives zeros until
                    // values are present.
                    firstFloatValue = ViewDataBinding.safeUnbox(vmFirstFloatGet);
                    secondFloatValue = ViewDataBinding.safeUnbox(vmSecondFloatGet);
                    deltaValue = ViewDataBinding.safeUnbox(vmDeltaGet);
                    rateValue = ViewDataBinding.safeUnbox(vmRateGet);
                    // The bundle texts are read only when the model changed or on a full refresh;
                    // a change to a chart field alone skips this, and the text setters are gated
                    // on the same bits.
                    if (vmChanged != 0) {
                        if (chartViewModel != null) {
                            bundle = chartViewModel.getBundle();
                        } else {
                            bundle = null;
                        }
                        // A null bundle leaves every text null.
                        if (bundle != null) {
                            combineName2 = bundle.getCombineName2();
                            bjjznhsyl = bundle.getBjjznhsyl();
                            nhbdl2 = bundle.getNhbdl2();
                            combineName = bundle.getCombineName();
                            nhsyl = bundle.getNhsyl();
                            bjjznhbdl = bundle.getBjjznhbdl();
                            bjjzName = bundle.getBjjzName();
                            nhbdl = bundle.getNhbdl();
                            nhsyl2 = bundle.getNhsyl2();
                        } else {
                            combineName2 = null;
                            bjjznhsyl = null;
                            nhbdl2 = null;
                            combineName = null;
                            nhsyl = null;
                            bjjznhbdl = null;
                            bjjzName = null;
                            nhbdl = null;
                            nhsyl2 = null;
                        }
                        // The emptiness results decide, through extra local bits, whether the
                        // fallback strings are fetched after this block.
                        bjjznhsylEmpty = StringUtils2.isEmpty(bjjznhsyl);
                        bjjznhbdlEmpty = StringUtils2.isEmpty(bjjznhbdl);
                        if (vmChanged != 0) {
                            if (bjjznhsylEmpty) {
                                dirtyFlags |= 0x200000L;
                            } else {
                                dirtyFlags |= 0x100000L;
                            }
                        }
                        if ((dirtyFlags & 0xc00L) != 0) {
                            if (bjjznhbdlEmpty) {
                                dirtyFlags |= 0x8000L;
                            } else {
                                dirtyFlags |= 0x4000L;
                            }
                        }
                        // Leaves the block so that the null reset below does not wipe the bundle
                        // values just read.
                        break chartBlock;
                    }
                } else {
                    firstFloatValue = 0.0F;
                    deltaValue = 0.0F;
                    secondFloatValue = 0.0F;
                    scatterData = null;
                    rateValue = 0.0F;
                }
                // Reached without a model change, when the bundle values are not applied to any
                // view.
                bundle = null;
                combineName2 = null;
                bjjznhsyl = null;
                nhbdl2 = null;
                combineName = null;
                nhsyl = null;
                bjjznhbdl = null;
                bjjzName = null;
                nhbdl = null;
                nhsyl2 = null;
                bjjznhsylEmpty = false;
                bjjznhbdlEmpty = false;
            }
            // Same pattern as the first list: mask 0xc02, registration id 1.
            if ((dirtyFlags & 0xc02L) != 0) {
                if (vm != null) {
                    rightItems = vm.getDisplayedBeanItems();
                    rightBinding = vm.getBeanItemBinding();
                } else {
                    rightItems = null;
                    rightBinding = null;
                }
                updateRegistration(1, rightItems);
            } else {
                rightItems = null;
                rightBinding = null;
            }
            // Mask 0xc10 is the firstChecked bit, the model bit or the refresh bit; a missing
            // field unboxes to false, which gives the unchecked colour and icon.
            long redFlagChanged = dirtyFlags & 0xc10L;
            if (redFlagChanged != 0) {
                ObservableField<Boolean> vmFirstChecked;
                if (vm != null) {
                    vmFirstChecked = vm.getEntityChecked();
                } else {
                    vmFirstChecked = null;
                }
                updateRegistration(4, vmFirstChecked);
                boolean firstChecked = ViewDataBinding.safeUnbox(vmFirstChecked != null ? vmFirstChecked.get() : null);
                if (redFlagChanged != 0) {
                    long colorFlags;
                    long iconFlags;
                    if (firstChecked) {
                        colorFlags = dirtyFlags | 0x20000L;
                        iconFlags = 0x2000000L;
                    } else {
                        colorFlags = dirtyFlags | 0x10000L;
                        iconFlags = 0x1000000L;
                    }
                    dirtyFlags = colorFlags | iconFlags;
                }
                // A checked series gets the cl_sm_eb4547 colour and the sm_icon_map4 icon;
                // otherwise it gets the shared title colour and the legend drawable.
                if (firstChecked) {
                    redTitleColor = getColorFromResource(tvRedTitle, R.color.cl_sm_eb4547);
                } else {
                    redTitleColor = getColorFromResource(tvRedTitle, R.color.cl_sm_title);
                }
                redIcon = AppCompatResources.getDrawable(ivRedIcon.getContext(),
                        firstChecked ? R.drawable.sm_icon_map4 : R.drawable.sm_legend_red);
            } else {
                redIcon = null;
                redTitleColor = 0;
            }
            // Mask 0xc40, registration id 6; same check-driven choice of colour and icon for the
            // link series.
            long linkFlagChanged = dirtyFlags & 0xc40L;
            if (linkFlagChanged != 0) {
                ObservableField<Boolean> vmSecondChecked;
                if (vm != null) {
                    vmSecondChecked = vm.getBeanChecked();
                } else {
                    vmSecondChecked = null;
                }
                updateRegistration(6, vmSecondChecked);
                boolean secondChecked = ViewDataBinding.safeUnbox(vmSecondChecked != null ? vmSecondChecked.get() : null);
                if (linkFlagChanged != 0) {
                    long colorFlags;
                    long iconFlags;
                    if (secondChecked) {
                        colorFlags = dirtyFlags | 0x2000L;
                        iconFlags = 0x800000L;
                    } else {
                        colorFlags = dirtyFlags | 0x1000L;
                        iconFlags = 0x400000L;
                    }
                    dirtyFlags = colorFlags | iconFlags;
                }
                if (secondChecked) {
                    linkTitleColor = getColorFromResource(tvLinkTitle, R.color.cl_sm_link);
                } else {
                    linkTitleColor = getColorFromResource(tvLinkTitle, R.color.cl_sm_title);
                }
                linkIcon = AppCompatResources.getDrawable(ivLinkIcon.getContext(),
                        secondChecked ? R.drawable.sm_icon_map5 : R.drawable.sm_legend_blue2);
            } else {
                linkIcon = null;
                linkTitleColor = 0;
            }
            // Mask 0xd00, registration id 8; only the icon depends on thirdChecked, and the gray
            // title keeps its colour.
            long grayFlagChanged = dirtyFlags & 0xd00L;
            if (grayFlagChanged != 0) {
                ObservableField<Boolean> vmThirdChecked;
                if (vm != null) {
                    vmThirdChecked = vm.getBjjzChecked();
                } else {
                    vmThirdChecked = null;
                }
                updateRegistration(8, vmThirdChecked);
                boolean thirdChecked = ViewDataBinding.safeUnbox(vmThirdChecked != null ? vmThirdChecked.get() : null);
                if (grayFlagChanged != 0) {
                    dirtyFlags |= thirdChecked ? 0x80000L : 0x40000L;
                }
                Context context;
                int grayIconRes;
                if (thirdChecked) {
                    context = ivGrayIcon.getContext();
                    grayIconRes = R.drawable.sm_icon_map_gray;
                } else {
                    context = ivGrayIcon.getContext();
                    grayIconRes = R.drawable.sm_legend_gray;
                }
                grayIcon = AppCompatResources.getDrawable(context, grayIconRes);
            } else {
                grayIcon = null;
            }
        } else {
            nhbdl2 = null;
            bjjzName = null;
            thirdClickListener = null;
            nhsyl = null;
            clearCommand = null;
            nhsyl2 = null;
            bundle = null;
            nhbdl = null;
            combineName2 = null;
            secondClickListener = null;
            firstClickListener = null;
            itemDecoration = null;
            combineName = null;
            redTitleColor = 0;
            redIcon = null;
            scatterData = null;
            deltaValue = 0.0F;
            firstFloatValue = 0.0F;
            secondFloatValue = 0.0F;
            rateValue = 0.0F;
            bjjznhsyl = null;
            rightBinding = null;
            rightItems = null;
            linkTitleColor = 0;
            bjjznhbdl = null;
            linkIcon = null;
            leftItems = null;
            grayIcon = null;
            bjjznhsylEmpty = false;
            bjjznhbdlEmpty = false;
            leftBinding = null;
        }
        // The fallback strings are fetched only when the bits above recorded an empty primary
        // value. Example: if bjjznhsyl is empty, 0x200000 is set, getBjjznhsyl2 is read, and that
        // value is what tvThirdYield shows.
        String bjjznhsyl2 = (dirtyFlags & 0x200000L) != 0 && bundle != null ? bundle.getBjjznhsyl2() : null;
        String bjjznhbdl2 = (dirtyFlags & 0x8000L) != 0 && bundle != null ? bundle.getBjjznhbdl2() : null;
        // The text, click and command bindings all run under this mask, so they change only with a
        // new model or a full refresh.
        long vmFlags = dirtyFlags & 0xc00L;
        String thirdYield;
        String thirdBenefit;
        if (vmFlags != 0) {
            // an empty primary value falls back to the secondary one
            thirdYield = bjjznhsylEmpty ? bjjznhsyl2 : bjjznhsyl;
            thirdBenefit = bjjznhbdlEmpty ? bjjznhbdl2 : bjjznhbdl;
        } else {
            thirdYield = null;
            thirdBenefit = null;
        }

        // Only on a full refresh: the back click and the two-column grid managers do not depend on
        // the model, so they are set once rather than on every model change.
        if ((dirtyFlags & 0x800L) != 0) {
                ViewBindings.bindOnClick(this.imageView2, clickListener, false, 0);
                RecyclerBindingAdapters.setLayoutManager(this.rvFirstList, LayoutManagers.grid(2));
                this.rvFirstList.setNestedScrollingEnabled(false);
                RecyclerBindingAdapters.setLayoutManager(this.rvSecondList, LayoutManagers.grid(2));
                this.rvSecondList.setNestedScrollingEnabled(false);
        }
        if (vmFlags != 0) {
            // The same clearCommand is bound to every container and to the chart, so a tap on any
            // of them runs it.
            ViewBindings.setOnTouchCommands(this.layout4, clearCommand, null, null);
            TextBindings.bindTextRate(this.tvFirstYield, nhsyl, null);
            TextBindings.bindTextStrike(this.tvFirstBenefit, nhbdl);
            RecyclerViewBindings.setItemDecoration(this.rvFirstList, itemDecoration);
            TextViewBindingAdapter.setText(this.tvLinkTitle, combineName2);
            ViewBindings.bindOnClick(this.tvLinkTitle, secondClickListener, false, 0);
            TextBindings.bindTextRate(this.tvSecondYield, nhsyl2, null);
            TextBindings.bindTextStrike(this.tvSecondBenefit, nhbdl2);
            RecyclerViewBindings.setItemDecoration(this.rvSecondList, itemDecoration);
            TextViewBindingAdapter.setText(this.tvThirdTitle, bjjzName);
            ViewBindings.bindOnClick(this.tvThirdTitle, thirdClickListener, false, 0);
            ViewBindings.setOnTouchCommands(this.layoutThird, clearCommand, null, null);
            TextBindings.bindTextRate(this.tvThirdYield, thirdYield, null);
            TextBindings.bindTextStrike(this.tvThirdBenefit, thirdBenefit);
            ViewBindings.setOnTouchCommands(this.layoutFourth, clearCommand, null, null);
            ViewBindings.setOnTouchCommands(this.scrollContent, clearCommand, null, null);
            ViewBindings.setOnTouchCommands(this.layoutLegend, clearCommand, null, null);
            TextViewBindingAdapter.setText(this.tvRedTitle, combineName);
            ViewBindings.bindOnClick(this.tvRedTitle, firstClickListener, false, 0);
            ViewBindings.setOnTouchCommands(this.scatterChart, clearCommand, null, null);
        }
        // The first list's adapter is set again when the list instance or its contents change, or
        // when the model changes.
        if ((dirtyFlags & 0xc01L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvFirstList, ItemBinding.of(leftBinding), leftItems, null, null, null, null);
        }
        // Icon and colour are applied together, from values computed in the same branch.
        if ((dirtyFlags & 0xc40L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivLinkIcon, linkIcon);
            this.tvLinkTitle.setTextColor(linkTitleColor);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvSecondList, ItemBinding.of(rightBinding), rightItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivGrayIcon, grayIcon);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivRedIcon, redIcon);
            this.tvRedTitle.setTextColor(redTitleColor);
        }
        // The chart gets all five values in one call whenever any one of them changes, with zeros
        // and null standing in for missing data.
        if ((dirtyFlags & 0xeacL) != 0) {
            ScatterChartBindingAdapterKt.bindScatterChart(this.scatterChart, scatterData, firstFloatValue, secondFloatValue, deltaValue, rateValue);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        BaseViewModel vm = mViewModel;


        boolean vmBoolean = false;

        vmBoolean = (vm) != (null);



        if (vmBoolean) {



            vm.navigateBack("");
        }
    }
    /**
     * Guarded by synchronized(this). The all-ones start is replaced by 0x800 in the constructor;
     * the bits above 0x800 occur only in executeBindings' local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
