/*
 * Gives typed access to the views of the item_company_fxsy layout and to the FxsyChartVM bound to
 * them. Every static inflate and bind overload resolves to the library's inflateInternal or bind
 * with this layout's resource id. A concrete subclass fills the final view fields once in its
 * constructor and implements setViewModel, which stores the view model and schedules the views to
 * be refreshed from it.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.ScatterChart;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.FxsyChartVM;

public abstract class ItemCompanyFxsyBinding extends ViewDataBinding {
  public final ImageView ivFloatLocation;

  public final ImageView ivFloatIndicator;

  public final LinearLayout layFloatView;

  public final ProgressBar pbRisk;

  public final ScatterChart scatterChart;

  public final TextView tvBdl;

  public final TextView tvFundname;

  public final TextView tvLabel;

  public final TextView tvSyl;

  @Bindable
  protected FxsyChartVM mViewModel;

  /**
   * The subclass locates the views and hands them in, so each field is assigned once and never
   * changes; _localFieldCount tells the base class how many observable slots the subclass will
   * register.
   */
  protected ItemCompanyFxsyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFloatLocation, ImageView ivFloatIndicator, LinearLayout layFloatView,
      ProgressBar pbRisk, ScatterChart scatterChart, TextView tvBdl, TextView tvFundname,
      TextView tvLabel, TextView tvSyl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFloatLocation = ivFloatLocation;
    this.ivFloatIndicator = ivFloatIndicator;
    this.layFloatView = layFloatView;
    this.pbRisk = pbRisk;
    this.scatterChart = scatterChart;
    this.tvBdl = tvBdl;
    this.tvFundname = tvFundname;
    this.tvLabel = tvLabel;
    this.tvSyl = tvSyl;
  }

  public abstract void setViewModel(FxsyChartVM viewModel);

  public FxsyChartVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot has the usual LayoutInflater meaning, adding
   * the new view to root only when true.
   */
  public static ItemCompanyFxsyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyFxsyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCompanyFxsyBinding>inflateInternal(inflater, R.layout.item_company_fxsy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached and takes no layout params from
   * a parent.
   */
  public static ItemCompanyFxsyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyFxsyBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemCompanyFxsyBinding>inflateInternal(inflater, R.layout.item_company_fxsy, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the overload below requires that view to be
   * the root of an item_company_fxsy layout.
   */
  public static ItemCompanyFxsyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyFxsyBinding bind(View view, Object component) {
    return (ItemCompanyFxsyBinding)bind(component, view, R.layout.item_company_fxsy);
  }
}
