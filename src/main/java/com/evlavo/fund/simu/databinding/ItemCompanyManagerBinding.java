/*
 * Gives typed access to the item_company_manager layout's avatar, name, subtitle and badge views,
 * and to the CompanyManagerItemVM bound to them. Every static inflate and bind overload resolves
 * to the library's inflateInternal or bind with this layout's resource id. A concrete subclass
 * fills the four final fields once and implements setViewModel.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.component.widgets.XCRoundImageView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyManagerItemVM;

public abstract class ItemCompanyManagerBinding extends ViewDataBinding {
  public final XCRoundImageView ivAvatar;

  public final TextView tvSubtitle;

  public final TextView tvBadge;

  public final TextView tvName;

  @Bindable
  protected CompanyManagerItemVM mViewModel;

  /**
   * Views are located by the subclass and assigned once; _localFieldCount passes through to the
   * base class unchanged.
   */
  protected ItemCompanyManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XCRoundImageView ivAvatar, TextView tvSubtitle, TextView tvBadge, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvSubtitle = tvSubtitle;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
  }

  public abstract void setViewModel(CompanyManagerItemVM viewModel);

  public CompanyManagerItemVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, with parent and attach flag as in LayoutInflater.
   */
  public static ItemCompanyManagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyManagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCompanyManagerBinding>inflateInternal(inflater, R.layout.item_company_manager, root, attachToRoot, component);
  }

  /**
   * Produces a root with no parent that is not attached anywhere.
   */
  public static ItemCompanyManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyManagerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemCompanyManagerBinding>inflateInternal(inflater, R.layout.item_company_manager, null, false, component);
  }

  /**
   * The cast in the overload below requires view to have been inflated from item_company_manager.
   */
  public static ItemCompanyManagerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyManagerBinding bind(View view, Object component) {
    return (ItemCompanyManagerBinding)bind(component, view, R.layout.item_company_manager);
  }
}
