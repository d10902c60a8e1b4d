/*
 * Gives typed access to the item_company_info layout's tab strip and view pager, and to the
 * CompanyDetailStateVM bound to them. Every static inflate and bind overload resolves to the
 * library's inflateInternal or bind with this layout's resource id. A concrete subclass fills the
 * two final fields once in its constructor and implements setViewModel.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.tablayout.HbTabLayout;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyDetailStateVM;

public abstract class ItemCompanyInfoBinding extends ViewDataBinding {
  public final HbTabLayout tabLayout;

  public final ViewPager vpInfo;

  /**
   * Holds the view model last passed to setViewModel; getViewModel returns it, and it is null
   * until one is set.
   */
  @Bindable
  protected CompanyDetailStateVM mViewModel;

  /**
   * Both views are located by the subclass and assigned once; _localFieldCount passes straight
   * through to the base class.
   */
  protected ItemCompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HbTabLayout tabLayout, ViewPager vpInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpInfo = vpInfo;
  }

  public abstract void setViewModel(CompanyDetailStateVM viewModel);

  public CompanyDetailStateVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * params.
   */
  public static ItemCompanyInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCompanyInfoBinding>inflateInternal(inflater, R.layout.item_company_info, root, attachToRoot, component);
  }

  public static ItemCompanyInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @Deprecated
  public static ItemCompanyInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemCompanyInfoBinding>inflateInternal(inflater, R.layout.item_company_info, null, false, component);
  }

  public static ItemCompanyInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires view to be the root of an item_company_info layout.
   */
  @Deprecated
  public static ItemCompanyInfoBinding bind(View view, Object component) {
    return (ItemCompanyInfoBinding)bind(component, view, R.layout.item_company_info);
  }
}
