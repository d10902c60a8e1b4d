/*
 * Declares the view fields and the inflate and bind entry points for the expandable video list
 * item layout, leaving the rebinding logic to a subclass. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the matching overload that takes one.
 * Those in turn call inflateInternal or bind with this layout resource and cast the result to this
 * type. The view fields are fixed once in the constructor, while mViewModel holds the current
 * ExpandableVideoList returned by getViewModel.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.detail.ExpandableVideoList;

/**
 * Binding for the expandable video list item. Subclasses supply setViewModel and register the
 * ExpandableVideoList for rebinding.
 */
public abstract class ItemSmMgrAndCompanyDetailVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutToggle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvToggle;

  /**
   * Read through getViewModel. Only setViewModel in a subclass assigns it.
   */
  @Bindable
  protected ExpandableVideoList mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its observable slots. The four views
   * are assigned in argument order and never change afterwards.
   */
  protected ItemSmMgrAndCompanyDetailVideoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutToggle, RecyclerView recyclerView, TextView tvCount,
      TextView tvToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToggle = layoutToggle;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvToggle = tvToggle;
  }

  public abstract void setViewModel(@Nullable ExpandableVideoList item);

  @Nullable
  public ExpandableVideoList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSmMgrAndCompanyDetailVideoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps the app-wide binding component in effect for this
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmMgrAndCompanyDetailVideoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root.
    return (ItemSmMgrAndCompanyDetailVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sm_mgr_and_company_detail_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmMgrAndCompanyDetailVideoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmMgrAndCompanyDetailVideoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return (ItemSmMgrAndCompanyDetailVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sm_mgr_and_company_detail_video_layout, null, false, component);
  }

  @NonNull
  public static ItemSmMgrAndCompanyDetailVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmMgrAndCompanyDetailVideoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for a view that is already inflated.
    // The cast assumes the view came from this layout.
    return (ItemSmMgrAndCompanyDetailVideoLayoutBinding)bind(component, view, R.layout.item_sm_mgr_and_company_detail_video_layout);
  }
}
