/*
 * Declares the chart, icons, floating panel views, two tab buttons and pager of the
 * frag_pk_risk_income_land layout, along with the view model slot. It also offers factories that
 * inflate or bind that layout. A subclass supplies the mapped views through the constructor and
 * implements setViewModel, and callers reach the views through these public final fields.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.CombinedChart;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.pk.PkRiskIncomeVM;

public abstract class FragPkRiskIncomeLandBinding extends ViewDataBinding {
    /**
     * The implementation attaches the view model's refresh command to this chart as a touch
     * command.
     */
    public final CombinedChart chart;
    /**
     * locationIcon, layFloatView, pbRisk and the four text views have nothing bound to them by the
     * implementation.
     */
    public final ImageView locationIcon;
    /**
     * Clicking this icon triggers the view model's onRefresh through the implementation's click
     * callback.
     */
    public final ImageView iconView;
    public final LinearLayout layFloatView;
    /**
     * This is the root of the layout, the view at binding index 0.
     */
    public final LinearLayout topLayout;
    public final ProgressBar pbRisk;
    /**
     * The two tab buttons; the checked index of their group follows the view model's tab index.
     */
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final TextView tvBdl;
    public final TextView tvFundname;
    public final TextView tvLimitValue;
    public final TextView tvSyl;
    /**
     * The pager's current page is kept equal to the same tab index.
     */
    public final ViewPager viewPager;
    /**
     * Holds the current view model, which can be observed through notifyPropertyChanged.
     */
    @Bindable
    protected PkRiskIncomeVM mViewModel;

    /**
     * Views arrive in the same order as the fields; _localFieldCount is the number of observable
     * slots.
     */
    protected FragPkRiskIncomeLandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CombinedChart chart
        , ImageView locationIcon
        , ImageView iconView
        , LinearLayout layFloatView
        , LinearLayout topLayout
        , ProgressBar pbRisk
        , RadioButton firstRadioButton
        , RadioButton secondRadioButton
        , TextView tvBdl
        , TextView tvFundname
        , TextView tvLimitValue
        , TextView tvSyl
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.locationIcon = locationIcon;
        this.iconView = iconView;
        this.layFloatView = layFloatView;
        this.topLayout = topLayout;
        this.pbRisk = pbRisk;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.tvBdl = tvBdl;
        this.tvFundname = tvFundname;
        this.tvLimitValue = tvLimitValue;
        this.tvSyl = tvSyl;
        this.viewPager = viewPager;
    }
    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(PkRiskIncomeVM viewModel);
    public PkRiskIncomeVM getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default binding component; attachToRoot behaves as it does in LayoutInflater.
     */
    public static FragPkRiskIncomeLandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragPkRiskIncomeLandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragPkRiskIncomeLandBinding>inflateInternal(inflater, R.layout.frag_pk_risk_income_land, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static FragPkRiskIncomeLandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragPkRiskIncomeLandBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragPkRiskIncomeLandBinding>inflateInternal(inflater, R.layout.frag_pk_risk_income_land, null, false, component);
    }
    /**
     * Binds to an already inflated view of this layout instead of inflating a new one.
     */
    public static FragPkRiskIncomeLandBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragPkRiskIncomeLandBinding bind(View view, Object component) {
        return (FragPkRiskIncomeLandBinding)bind(component, view, R.layout.frag_pk_risk_income_land);
    }
}
