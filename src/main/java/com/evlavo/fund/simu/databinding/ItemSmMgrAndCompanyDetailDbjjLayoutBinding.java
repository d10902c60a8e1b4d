/*
 * Declares the view references and the bindable FundIncomeChartVM item for the
 * item_sm_mgr_and_company_detail_dbjj_layout layout: a header, five row containers, an
 * HbFundLineChart with a progress bar, and ten value text views. setItem is abstract, so a
 * subclass stores the item and schedules binding, while getItem returns the stored field. The
 * static inflate overloads build a new view tree from that layout resource through
 * inflateInternal, and bind attaches to a view already inflated from it. The deprecated overloads
 * differ only in taking an explicit binding component.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM;

public abstract class ItemSmMgrAndCompanyDetailDbjjLayoutBinding extends ViewDataBinding {
  public final HbFundLineChart fundLineChart;

  public final LinearLayout layoutHeader;

  public final LinearLayout layoutRow1;

  public final LinearLayout layoutRow2;

  public final LinearLayout layoutRow3;

  public final LinearLayout layoutRow4;

  public final LinearLayout layoutRow5;

  public final ProgressBar progressBar;

  public final TextView tvValue1;

  public final TextView tvValue2;

  public final TextView tvValue3;

  public final TextView tvValue4;

  public final TextView tvValue5;

  public final TextView tvValue6;

  public final TextView tvValue7;

  public final TextView tvValue8;

  public final TextView tvValue9;

  public final TextView tvValue10;

  /**
   * Written only through a subclass's setItem; null until one is set.
   */
  @Bindable
  protected FundIncomeChartVM item;

  /**
   * The parameter order is the contract with the subclass, which passes views by position; fields
   * are assigned one to one from it.
   */
  protected ItemSmMgrAndCompanyDetailDbjjLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutHeader, LinearLayout layoutRow1,
      LinearLayout layoutRow2, LinearLayout layoutRow3, LinearLayout layoutRow4,
      LinearLayout layoutRow5, HbFundLineChart fundLineChart, ProgressBar progressBar,
      TextView tvValue1, TextView tvValue2, TextView tvValue3, TextView tvValue4, TextView tvValue5,
      TextView tvValue6, TextView tvValue7, TextView tvValue8, TextView tvValue9,
      TextView tvValue10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutRow4 = layoutRow4;
    this.layoutRow5 = layoutRow5;
    this.fundLineChart = fundLineChart;
    this.progressBar = progressBar;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
    this.tvValue10 = tvValue10;
  }

  public abstract void setItem(FundIncomeChartVM item);

  public FundIncomeChartVM getItem() {
    return item;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  public static ItemSmMgrAndCompanyDetailDbjjLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmMgrAndCompanyDetailDbjjLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemSmMgrAndCompanyDetailDbjjLayoutBinding>inflateInternal(inflater, R.layout.item_sm_mgr_and_company_detail_dbjj_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes a null parent and false, so the new view gets no parent layout parameters.
   */
  public static ItemSmMgrAndCompanyDetailDbjjLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmMgrAndCompanyDetailDbjjLayoutBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ItemSmMgrAndCompanyDetailDbjjLayoutBinding>inflateInternal(inflater, R.layout.item_sm_mgr_and_company_detail_dbjj_layout, null, false, bindingComponent);
  }

  /**
   * The view must have been inflated from this layout resource, or the cast in the two-argument
   * bind fails.
   */
  public static ItemSmMgrAndCompanyDetailDbjjLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmMgrAndCompanyDetailDbjjLayoutBinding bind(View view, Object bindingComponent) {
    return (ItemSmMgrAndCompanyDetailDbjjLayoutBinding)bind(bindingComponent, view, R.layout.item_sm_mgr_and_company_detail_dbjj_layout);
  }
}
