/*
 * Declares the views of the frag_hb_recycler layout and its one bound variable, a BaseRecyclerVM;
 * the generated subclass supplies setViewModel, which stores the model and schedules a rebind.
 */
package com.evlavo.fund.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.vm.BaseRecyclerVM;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

/** The binding of frag_hb_recycler, in the data binding generator's form. */
public abstract class FragHbRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it, null until one is set.
   */
  @Bindable
  protected BaseRecyclerVM mViewModel;

  /**
   * The subclass passes in the two views it found in the inflated layout.
   */
  protected FragHbRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable BaseRecyclerVM viewModel);

  @Nullable
  public BaseRecyclerVM getViewModel() {
    return mViewModel;
  }
}
