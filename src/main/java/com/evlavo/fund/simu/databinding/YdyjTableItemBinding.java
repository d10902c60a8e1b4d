/*
 * Declares the binding type for one monthly row. It exposes a MonthItemVM variable but no view
 * fields, plus static methods that inflate the row layout or bind an existing view.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.sdjd.MonthItemVM;

/**
 * Binding base class for R.layout.ydyj_table_item, one row of a year's monthly table, with one
 * bindable variable, monthItemVm.
 */
public abstract class YdyjTableItemBinding extends ViewDataBinding {

  @Bindable
  protected MonthItemVM mMonthItemVm;

  /**
   * The row keeps no view references here; the subclass maps its own views and passes 0 observed
   * values.
   */
  protected YdyjTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and schedules a rebind.
   */
  public abstract void setMonthItemVm(@Nullable MonthItemVM monthItemVm);

  /**
   * Returns the last set MonthItemVM, null before any is set.
   */
  @Nullable
  public MonthItemVM getMonthItemVm() {
    return mMonthItemVm;
  }

  @NonNull
  public static YdyjTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YdyjTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YdyjTableItemBinding>inflateInternal(inflater, R.layout.ydyj_table_item, root, attachToRoot, component);
  }

  public static YdyjTableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YdyjTableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ydyj_table_item.
    return (YdyjTableItemBinding)bind(component, view, R.layout.ydyj_table_item);
  }
}
