/*
 * Keeps the views of one manager-detail section in step with a SmManagerRadarSectionVM.
 * setViewModel, or a change in one of eight observable fields, sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings later reads those flags, re-reads only the values behind the set
 * bits, and writes them into text views, visibility and the income-chart ViewPager. Bits 0x1 to
 * 0x80 stand for observable slots 0 to 7, 0x100 for a new view model and 0x200 for a full
 * invalidation. So a mask such as 0x308 means "slot 3, a new model, or everything". Each
 * observable read is registered again on its slot, which is how its later changes reach
 * onFieldChange.
 */
package com.evlavo.fund.simu.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.vm.callback.ConditionalCallback;
import com.evlavo.fund.base.vm.viewadapter.viewpager.ViewPagerBindingAdapter;
import com.evlavo.fund.simu.BR;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.AdpSmMgrIncomeChartPager;
import com.evlavo.fund.simu.archive.manager.SmManagerDetailVM;
import com.evlavo.fund.simu.archive.manager.detail.SmManagerRadarSectionVM;
import com.evlavo.fund.simu.entity.SmManagerRadarBody;

public class ItemSmMgrDetailZhfxLayoutBindingImpl extends ItemSmMgrDetailZhfxLayoutBinding  {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 20 of the bindings array, so mapBindings can put these
        // id-only views where the constructor casts them. Slots 0 to 10 are filled from the views
        // that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sm_mgr_zhfx_score_unit, 11);
        sViewsWithIds.put(R.id.tv_sm_mgr_zhfx_score_title, 12);
        sViewsWithIds.put(R.id.tv_sm_mgr_zhfx_rank_line1, 13);
        sViewsWithIds.put(R.id.tv_sm_mgr_zhfx_rank_title, 14);
        sViewsWithIds.put(R.id.tv_sm_mgr_zhfx_rank_line2, 15);
        sViewsWithIds.put(R.id.radar_view, 16);
        sViewsWithIds.put(R.id.rb_left_select, 17);
        sViewsWithIds.put(R.id.rb_left, 18);
        sViewsWithIds.put(R.id.rb_right_select, 19);
        sViewsWithIds.put(R.id.rb_right, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inner container at slot 1; its visibility follows scoreText, together with layoutRadar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root into a 21-entry array, indices 0 to 20, which the private constructor
     * then casts into fields.
     */
    public ItemSmMgrDetailZhfxLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemSmMgrDetailZhfxLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, 0 to 7, that updateRegistration and
        // onFieldChange use. The array entries go to the base class's view fields in the order its
        // constructor declares.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.evlavo.fund.simu.widget.SmMgrRadarView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.evlavo.fund.base.widget.WrapContentViewPager) bindings[10]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find that view.
        this.layoutHeader.setTag(null);
        this.layoutRadar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.subText.setTag(null);
        this.centerText.setTag(null);
        this.extraText.setTag(null);
        this.vpIncomeChart.setTag(null);
        // Links root to this binding, so the binding can be looked up again from the view.
        setRootTag(root);
        // Schedules the first full pass. Until this line runs, mDirtyFlags still holds the
        // all-ones value from its field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than OR-ed, leaving only 0x200. Every mask in
        // executeBindings includes 0x200, so every view is rewritten. The pager reset to page 0 is
        // the one step that runs for 0x200 alone.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while any bit is still set; executeBindings clears all of them at
        // its start.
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
        // Only viewModel is accepted. Any other id returns false, telling the caller this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.evlavo.fund.simu.archive.manager.detail.SmManagerRadarSectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evlavo.fund.simu.archive.manager.detail.SmManagerRadarSectionVM ViewModel) {
        // Sets 0x100, which every value mask contains, so a new model refreshes all views. It does
        // not reset the pager's current page, because setCurrentItem runs only under 0x200.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 scoreSuffix,
        // 1 markerOffset, 2 rankText, 3 radarBody, 4 loadFinished, 5 detailVM.managerName, 6
        // scoreText, 7 incomeChartPager. Each handler is picked by slot number, whatever its name.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onScoreChange((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onRankChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onRadarChange((androidx.databinding.ObservableField<com.evlavo.fund.simu.entity.SmManagerRadarBody>) object, fieldId);
            case 4 :
                return onVisibleChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSubtitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onIncomeChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onPagerChange((androidx.databinding.ObservableField<com.evlavo.fund.simu.archive.manager.AdpSmMgrIncomeChartPager>) object, fieldId);
        }
        // An unknown slot sets no bit and reports no change.
        return false;
    }
    private boolean onTitleChange(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // ObservableField.set reports BR._all, so only whole-value changes set bit 0x1 for slot 0
        // (scoreSuffix). Returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, markerOffset, sets bit 0x2; the 0x302 blocks read it and set subText's size.
     */
    private boolean onScoreChange(androidx.databinding.ObservableField<java.lang.Float> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, rankText, sets bit 0x4; the 0x304 blocks read it and write subText's text.
     */
    private boolean onRankChange(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, radarBody, sets bit 0x8; the 0x308 blocks read it and update titleText and
     * labelText.
     */
    private boolean onRadarChange(androidx.databinding.ObservableField<com.evlavo.fund.simu.entity.SmManagerRadarBody> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, loadFinished, sets bit 0x10; the 0x310 blocks read it and drive layoutHeader's
     * visibility.
     */
    private boolean onVisibleChange(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, detailVM.managerName, sets bit 0x20; the 0x320 blocks read it and write valueText.
     */
    private boolean onSubtitleChange(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, scoreText, sets bit 0x40; the 0x340 blocks read it and update layoutRadar,
     * mboundView1 and centerText.
     */
    private boolean onIncomeChange(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, incomeChartPager, sets bit 0x80; the 0x380 blocks read it and set the pager adapter.
     */
    private boolean onPagerChange(androidx.databinding.ObservableField<com.evlavo.fund.simu.archive.manager.AdpSmMgrIncomeChartPager> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model, even if setViewModel runs meanwhile.
        SmManagerRadarSectionVM viewModel = this.viewModel;
        ObservableField<String> viewModelScoreSuffix = null;
        String viewModelScoreSuffixGet = null;
        ObservableField<Float> viewModelMarkerOffset = null;
        float viewModelMarkerOffsetGet = 0f;
        ObservableField<String> viewModelRankText = null;
        String viewModelRankTextGet = null;
        ObservableField<SmManagerRadarBody> viewModelRadarBody = null;
        SmManagerRadarBody radarBody = null;
        String radarBodyPfjd = null;
        String radarBodyJlbxjd = null;
        boolean radarBodyPfjdEmpty = false;
        boolean radarBodyJlbxjdEmpty = false;
        int radarBodyPfjdVisibility = 0;
        int radarBodyJlbxjdVisibility = 0;
        ObservableField<Boolean> viewModelLoadFinished = null;
        boolean viewModelLoadFinishedGet = false;
        int viewModelLoadFinishedVisibility = 0;
        SmManagerDetailVM viewModelDetailVM = null;
        ObservableField<String> viewModelManagerName = null;
        String viewModelManagerNameGet = null;
        ObservableField<String> viewModelScoreText = null;
        String viewModelScoreTextGet = null;
        boolean viewModelScoreTextEmpty = false;
        String viewModelScoreTextFormatValue = null;
        int viewModelScoreTextVisibility = 0;
        ObservableField<AdpSmMgrIncomeChartPager> viewModelIncomeChartPager = null;
        AdpSmMgrIncomeChartPager viewModelIncomeChartPagerGet = null;
        ConditionalCallback<Integer> viewModelTabSelectCommand = null;

        // 0x3ff covers all ten bits from 0x1 to 0x200; without any of them, no value is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scoreSuffix
                        viewModelScoreSuffix = viewModel.getScoreSuffix();
                    }
                    // With a null view model this registers null on slot 0, which drops the
                    // listener left on the previous model's field.
                    updateRegistration(0, viewModelScoreSuffix);


                    if (viewModelScoreSuffix != null) {
                        // read viewModel.scoreSuffix.get()
                        viewModelScoreSuffixGet = viewModelScoreSuffix.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.markerOffset
                        viewModelMarkerOffset = viewModel.getMarkerOffset();
                    }
                    // safeUnbox turns a missing field or a null value into 0f, and that number is
                    // used as subText's text size.
                    updateRegistration(1, viewModelMarkerOffset);


                    // read viewModel.markerOffset.get(), 0 when missing
                    viewModelMarkerOffsetGet = ViewDataBinding.safeUnbox(viewModelMarkerOffset != null ? viewModelMarkerOffset.get() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rankText
                        viewModelRankText = viewModel.getRankText();
                    }
                    updateRegistration(2, viewModelRankText);


                    if (viewModelRankText != null) {
                        // read viewModel.rankText.get()
                        viewModelRankTextGet = viewModelRankText.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.radarBody
                        viewModelRadarBody = viewModel.getRadarBody();
                    }
                    // Only the ObservableField is watched, not the body inside it. Edits to pfjd
                    // or jlbxjd in the same body show only after radarBody holds a new value, the
                    // model is replaced or the binding is invalidated.
                    updateRegistration(3, viewModelRadarBody);


                    if (viewModelRadarBody != null) {
                        // read viewModel.radarBody.get()
                        radarBody = viewModelRadarBody.get();
                    }


                    // A null body leaves both strings null, which TextUtils.isEmpty counts as
                    // empty. Example: pfjd non-empty and jlbxjd null gives titleText VISIBLE with
                    // pfjd's text, and labelText GONE.
                    if (radarBody != null) {
                        // read radarBody.pfjd
                        radarBodyPfjd = radarBody.getPfjd();
                        // read radarBody.jlbxjd
                        radarBodyJlbxjd = radarBody.getJlbxjd();
                    }


                    // read TextUtils.isEmpty(radarBody.pfjd)
                    radarBodyPfjdEmpty = TextUtils.isEmpty(radarBodyPfjd);
                    // read TextUtils.isEmpty(radarBody.jlbxjd)
                    radarBodyJlbxjdEmpty = TextUtils.isEmpty(radarBodyJlbxjd);
                if((dirtyFlags & 0x308L) != 0) {
                    if(radarBodyPfjdEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(radarBodyJlbxjdEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read TextUtils.isEmpty(radarBody.pfjd) ? View.GONE : View.VISIBLE
                    radarBodyPfjdVisibility = radarBodyPfjdEmpty ? View.GONE : View.VISIBLE;
                    // read TextUtils.isEmpty(radarBody.jlbxjd) ? View.GONE : View.VISIBLE
                    radarBodyJlbxjdVisibility = radarBodyJlbxjdEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadFinished
                        viewModelLoadFinished = viewModel.getLoadFinished();
                    }
                    // safeUnbox maps a missing field or a null value to false, so layoutHeader
                    // stays GONE until loadFinished holds true.
                    updateRegistration(4, viewModelLoadFinished);


                    // read viewModel.loadFinished.get(), false when missing
                    viewModelLoadFinishedGet = ViewDataBinding.safeUnbox(viewModelLoadFinished != null ? viewModelLoadFinished.get() : null);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelLoadFinishedGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.loadFinished.get() ? View.VISIBLE : View.GONE
                    viewModelLoadFinishedVisibility = viewModelLoadFinishedGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailVM
                        viewModelDetailVM = viewModel.getDetailVM();
                    }


                    // Only the inner managerName field is registered, so this binding does not see
                    // a different detailVM on the same model until another bit in 0x320 causes a
                    // pass.
                    if (viewModelDetailVM != null) {
                        // read viewModel.detailVM.managerName
                        viewModelManagerName = viewModelDetailVM.getManagerName();
                    }
                    updateRegistration(5, viewModelManagerName);


                    if (viewModelManagerName != null) {
                        // read viewModel.detailVM.managerName.get()
                        viewModelManagerNameGet = viewModelManagerName.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scoreText
                        viewModelScoreText = viewModel.getScoreText();
                    }
                    updateRegistration(6, viewModelScoreText);


                    // Example: scoreText null or "" makes both layoutRadar and mboundView1 GONE.
                    // centerText still receives the result of formatValue, called with 0 and "--"
                    // as its other arguments.
                    if (viewModelScoreText != null) {
                        // read viewModel.scoreText.get()
                        viewModelScoreTextGet = viewModelScoreText.get();
                    }


                    // read TextUtils.isEmpty(viewModel.scoreText.get())
                    viewModelScoreTextEmpty = TextUtils.isEmpty(viewModelScoreTextGet);
                    // read FormatUtils.formatValue(viewModel.scoreText.get(), 0, "--")
                    viewModelScoreTextFormatValue = FormatUtils.formatValue(viewModelScoreTextGet, 0, "--");
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelScoreTextEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.scoreText.get()) ? View.GONE : View.VISIBLE
                    viewModelScoreTextVisibility = viewModelScoreTextEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incomeChartPager
                        viewModelIncomeChartPager = viewModel.getIncomeChartPager();
                    }
                    // A null pager field or null model leaves the adapter value null, and that
                    // null is passed on to setAdapter.
                    updateRegistration(7, viewModelIncomeChartPager);


                    if (viewModelIncomeChartPager != null) {
                        // read viewModel.incomeChartPager.get()
                        viewModelIncomeChartPagerGet = viewModelIncomeChartPager.get();
                    }
            }
            // tabSelectCommand is read without any registration, so it is refreshed only for a new
            // model or a full invalidation (mask 0x300).
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabSelectCommand
                        viewModelTabSelectCommand = viewModel.getTabSelectCommand();
                    }
            }
        }
        // Writes come after all reads, and each write block tests the same mask as its read block.
        // A view is therefore touched only when its source was re-read in this pass.
        if ((dirtyFlags & 0x340L) != 0) {

            this.layoutRadar.setVisibility(viewModelScoreTextVisibility);
            this.mboundView1.setVisibility(viewModelScoreTextVisibility);
            TextViewBindingAdapter.setText(this.centerText, viewModelScoreTextFormatValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.layoutHeader.setVisibility(viewModelLoadFinishedVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // titleText shows pfjd and labelText shows jlbxjd; each view is hidden when its own
            // string is empty.
            TextViewBindingAdapter.setText(this.titleText, radarBodyPfjd);
            this.titleText.setVisibility(radarBodyPfjdVisibility);
            TextViewBindingAdapter.setText(this.labelText, radarBodyJlbxjd);
            this.labelText.setVisibility(radarBodyJlbxjdVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // valueText shows the manager name read through detailVM.
            TextViewBindingAdapter.setText(this.valueText, viewModelManagerNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.subText, viewModelRankTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // subText takes its text from rankText and its size from markerOffset under separate
            // bits, so either can change without rewriting the other.
            TextViewBindingAdapter.setTextSize(this.subText, viewModelMarkerOffsetGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.extraText, viewModelScoreSuffixGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only under 0x200, that is, on construction or invalidateAll, never for a new
            // model alone.
            ViewPagerBindingAdapter.setCurrentItem(this.vpIncomeChart, 0);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Runs for a new pager value, a new model or a full invalidation.
            ViewPagerBindingAdapter.setAdapter(this.vpIncomeChart, viewModelIncomeChartPagerGet, java.lang.Integer.valueOf(2));
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Only the middle of the three callback arguments is set, to tabSelectCommand; the
            // other two are passed as null.
            ViewPagerBindingAdapter.setPageChangeCommands(this.vpIncomeChart, (ConditionalCallback) null, viewModelTabSelectCommand, (ConditionalCallback) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
