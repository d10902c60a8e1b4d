/*
 * Abstract binding for the item_company_cxjj layout. It exposes a RecyclerView list and a
 * TextView, holds a CxjjListVM2 view model, and provides static inflate and bind factories.
 * Subclasses implement setViewModel to store the model and schedule a rebind; getViewModel returns
 * the last stored model, or null before any set. The overloads without a component supply
 * DataBindingUtil's default component and delegate to inflateInternal or bind with this layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CxjjListVM2;

public abstract class ItemCompanyCxjjBinding extends ViewDataBinding {
  @Bindable
  protected CxjjListVM2 mViewModel;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass passes 3 as _localFieldCount for the three observable fields of the model it
   * tracks.
   */
  protected ItemCompanyCxjjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable CxjjListVM2 viewModel);

  @Nullable
  public CxjjListVM2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCompanyCxjjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyCxjjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCompanyCxjjBinding>inflateInternal(inflater, R.layout.item_company_cxjj, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyCxjjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyCxjjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot give a detached view.
    return ViewDataBinding.<ItemCompanyCxjjBinding>inflateInternal(inflater, R.layout.item_company_cxjj, null, false, component);
  }

  public static ItemCompanyCxjjBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyCxjjBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_company_cxjj, so that the binding found for
    // it is of this type.
    return (ItemCompanyCxjjBinding)bind(component, view, R.layout.item_company_cxjj);
  }
}
