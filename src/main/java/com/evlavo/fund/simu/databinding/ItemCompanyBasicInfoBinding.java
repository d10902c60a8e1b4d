/*
 * Abstract binding for the item_company_basic_info layout. It holds the tvSummary TextView and a
 * CompanyBasicInfoItem variable, and it offers static factories that inflate or bind that layout.
 * Subclasses implement setBasicInfo to store the item and schedule a rebind; getBasicInfo returns
 * whatever was last stored, or null before any set. Each overload without a component forwards to
 * its counterpart with DataBindingUtil's default component, and those counterparts call
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyBasicInfoItem;

public abstract class ItemCompanyBasicInfoBinding extends ViewDataBinding {
  @Bindable
  protected CompanyBasicInfoItem mBasicInfo;

  @NonNull
  public final TextView tvSummary;

  /**
   * _localFieldCount is the number of observable fields the subclass will register; the subclass
   * in this document passes 0.
   */
  protected ItemCompanyBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSummary = tvSummary;
  }

  public abstract void setBasicInfo(@Nullable CompanyBasicInfoItem basicInfo);

  @Nullable
  public CompanyBasicInfoItem getBasicInfo() {
    return mBasicInfo;
  }

  @NonNull
  public static ItemCompanyBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCompanyBasicInfoBinding>inflateInternal(inflater, R.layout.item_company_basic_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is created detached.
    return ViewDataBinding.<ItemCompanyBasicInfoBinding>inflateInternal(inflater, R.layout.item_company_basic_info, null, false, component);
  }

  public static ItemCompanyBasicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_company_basic_info layout, and the cast
    // assumes the returned binding is of this type.
    return (ItemCompanyBasicInfoBinding)bind(component, view, R.layout.item_company_basic_info);
  }
}
