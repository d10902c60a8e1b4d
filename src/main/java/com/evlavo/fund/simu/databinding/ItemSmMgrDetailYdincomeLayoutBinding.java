/*
 * Declares the view references and the bindable YdIncomeChartVm model for the
 * item_sm_mgr_detail_ydincome_layout layout: an HbBarChart, an anchor LinearLayout, a ProgressBar
 * and a date TextView. setViewModel is abstract, so the binding work is done by a subclass. The
 * static inflate and bindView methods create or wrap the layout and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.evlavo.fund.simu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemSmMgrDetailYdincomeLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view field is assigned once by the constructor and cannot be replaced later.
     */
    @NonNull
    public final com.evlavo.fund.chart.mpchart.bar.HbBarChart chart;
    @NonNull
    public final android.widget.LinearLayout anchorView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvSmMgrYdincomeSelectDate;
    /**
     * Null until setViewModel stores a model; getViewModel returns the stored reference.
     */
    @Bindable
    protected com.evlavo.fund.simu.archive.manager.detail.YdIncomeChartVm mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots, which is
     * separate from the four views passed here.
     */
    protected ItemSmMgrDetailYdincomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.evlavo.fund.chart.mpchart.bar.HbBarChart chart, android.widget.LinearLayout anchorView, android.widget.ProgressBar progressBar, android.widget.TextView tvSmMgrYdincomeSelectDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.anchorView = anchorView;
        this.progressBar = progressBar;
        this.tvSmMgrYdincomeSelectDate = tvSmMgrYdincomeSelectDate;
    }

    public abstract void setViewModel(@Nullable com.evlavo.fund.simu.archive.manager.detail.YdIncomeChartVm viewModel);
    @Nullable
    public com.evlavo.fund.simu.archive.manager.detail.YdIncomeChartVm getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSmMgrDetailYdincomeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, LayoutInflater adds the inflated layout to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemSmMgrDetailYdincomeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSmMgrDetailYdincomeLayoutBinding>inflateInternal(inflater, com.evlavo.fund.simu.R.layout.item_sm_mgr_detail_ydincome_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSmMgrDetailYdincomeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemSmMgrDetailYdincomeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSmMgrDetailYdincomeLayoutBinding>inflateInternal(inflater, com.evlavo.fund.simu.R.layout.item_sm_mgr_detail_ydincome_layout, null, false, component);
    }
    public static ItemSmMgrDetailYdincomeLayoutBinding bindView(@NonNull View view) {
        // For a view already inflated from this layout; the result of bind is cast to this type.
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bindView(View)}
     */
    @Deprecated
    public static ItemSmMgrDetailYdincomeLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ItemSmMgrDetailYdincomeLayoutBinding)bind(component, view, com.evlavo.fund.simu.R.layout.item_sm_mgr_detail_ydincome_layout);
    }
}
