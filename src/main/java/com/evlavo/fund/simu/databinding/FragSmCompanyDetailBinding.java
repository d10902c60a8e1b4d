/*
 * Wraps the frag_sm_company_detail layout in a typed handle. Public fields expose the frame
 * container, the scroll view, the content column, the label text and eight included item bindings,
 * and a bindable slot holds the CompanyDetailVM. The constructor stores each view and links each
 * included binding to this parent. Instances come from the static inflate and bind factories,
 * which pass the layout resource to ViewDataBinding. setVm is left to a subclass, which decides
 * how the vm drives the views.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CompanyDetailVM;

public abstract class FragSmCompanyDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ItemCompanyCxjjBinding cxjjItem;

  @NonNull
  public final ItemCompanyDescBinding layDesc;

  @NonNull
  public final ItemCompanyFxsyBinding fxsyItem;

  @NonNull
  public final ItemCompanyInfoBinding layInfo;

  @NonNull
  public final ItemCompanyManagersBinding managersItem;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ItemSmMgrAndCompanyDetailDbjjLayoutBinding dbjjItem;

  @NonNull
  public final IncludeSmMgrAndCompanyPageFooterBinding pageFooter;

  @NonNull
  public final ItemSmMgrAndCompanyDetailVideoLayoutBinding videoItem;

  @NonNull
  public final VerticalScrollView scvCompany;

  @NonNull
  public final TextView labelText;

  /**
   * Holds the CompanyDetailVM last passed to setVm. It is protected so the subclass setter can
   * assign it, and getVm returns null until that happens.
   */
  @Bindable
  protected CompanyDetailVM vm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The views arrive already located, so this constructor only stores them.
   */
  protected FragSmCompanyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ItemCompanyCxjjBinding cxjjItem, ItemCompanyDescBinding layDesc,
      ItemCompanyFxsyBinding fxsyItem, ItemCompanyInfoBinding layInfo,
      ItemCompanyManagersBinding managersItem, LinearLayout contentLayout,
      ItemSmMgrAndCompanyDetailDbjjLayoutBinding dbjjItem, IncludeSmMgrAndCompanyPageFooterBinding pageFooter,
      ItemSmMgrAndCompanyDetailVideoLayoutBinding videoItem, VerticalScrollView scvCompany,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.cxjjItem = cxjjItem;
    // Registering an include as a contained binding routes any rebind the child requests through
    // this parent, so the parent and child update in the same pass.
    setContainedBinding(this.cxjjItem);
    this.layDesc = layDesc;
    setContainedBinding(this.layDesc);
    this.fxsyItem = fxsyItem;
    setContainedBinding(this.fxsyItem);
    this.layInfo = layInfo;
    setContainedBinding(this.layInfo);
    this.managersItem = managersItem;
    setContainedBinding(this.managersItem);
    this.contentLayout = contentLayout;
    // contentLayout, scvCompany and labelText are plain views, not included layouts, so
    // setContainedBinding is not called for them.
    this.dbjjItem = dbjjItem;
    setContainedBinding(this.dbjjItem);
    this.pageFooter = pageFooter;
    setContainedBinding(this.pageFooter);
    this.videoItem = videoItem;
    setContainedBinding(this.videoItem);
    this.scvCompany = scvCompany;
    this.labelText = labelText;
  }

  /**
   * Abstract so the concrete binding decides which views react to the vm; null is accepted.
   */
  public abstract void setVm(@Nullable CompanyDetailVM vm);

  @Nullable
  public CompanyDetailVM getVm() {
    return vm;
  }

  @NonNull
  public static FragSmCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSmCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params and the caller adds the view later.
    return ViewDataBinding.<FragSmCompanyDetailBinding>inflateInternal(inflater, R.layout.frag_sm_company_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragSmCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSmCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached and without parent
    // layout params, so the caller must place it in a container.
    return ViewDataBinding.<FragSmCompanyDetailBinding>inflateInternal(inflater, R.layout.frag_sm_company_detail, null, false, component);
  }

  public static FragSmCompanyDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from frag_sm_company_detail instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSmCompanyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragSmCompanyDetailBinding)bind(component, view, R.layout.frag_sm_company_detail);
  }
}
