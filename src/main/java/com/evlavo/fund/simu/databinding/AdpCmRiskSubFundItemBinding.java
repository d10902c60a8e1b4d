/*
 * Declares the views and bindable FundCheckItemViewModel for the adp_cm_risk_sub_fund_item layout:
 * an ImageView, a root ConstraintLayout and three TextViews. The static inflate and bind overloads
 * all resolve to that layout id, using DataBindingUtil's default component unless a component is
 * passed. setViewModel is abstract, so a subclass implements it along with the actual view
 * updates.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.FundCheckItemViewModel;

public abstract class AdpCmRiskSubFundItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final TextView valueView;

  public final TextView rateView;

  /**
   * Written only through setViewModel. getViewModel returns this reference as is, null until a
   * model is set.
   */
  @Bindable
  protected FundCheckItemViewModel viewModel;

  /**
   * Views are passed in the order icon, root layout, title, value, rate, and each goes into the
   * final field of the same name.
   */
  protected AdpCmRiskSubFundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout rootLayout, TextView titleView, TextView valueView,
      TextView rateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.valueView = valueView;
    this.rateView = rateView;
  }

  public abstract void setViewModel(FundCheckItemViewModel viewModel);

  public FundCheckItemViewModel getViewModel() {
    return viewModel;
  }

  public static AdpCmRiskSubFundItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, the caller must still add the
    // returned root to a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpCmRiskSubFundItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdpCmRiskSubFundItemBinding>inflateInternal(inflater, R.layout.adp_cm_risk_sub_fund_item, root, attachToRoot, component);
  }

  public static AdpCmRiskSubFundItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpCmRiskSubFundItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AdpCmRiskSubFundItemBinding>inflateInternal(inflater, R.layout.adp_cm_risk_sub_fund_item, null, false, component);
  }

  /**
   * For a view already inflated from adp_cm_risk_sub_fund_item, using the default component.
   */
  public static AdpCmRiskSubFundItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpCmRiskSubFundItemBinding bind(View view, Object component) {
    return (AdpCmRiskSubFundItemBinding)bind(component, view, R.layout.adp_cm_risk_sub_fund_item);
  }
}
