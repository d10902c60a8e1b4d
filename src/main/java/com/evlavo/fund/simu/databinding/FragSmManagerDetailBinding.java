/*
 * Connects the layout R.layout.frag_sm_manager_detail to a SmManagerDetailVM view model and gives
 * typed access to the views and included sections inside it. The constructor receives views that
 * are already inflated: eight nested bindings for included sections and four plain views. It
 * registers each nested binding with this parent binding. The static inflate and bind factories
 * are the ways to get an instance. They all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, using the default binding component unless a
 * caller passes its own.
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

import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.SmManagerDetailVM;

public abstract class FragSmManagerDetailBinding extends ViewDataBinding {
  @NonNull
  public final ItemSmMgrDetailBasicLayoutBinding basicLayout;

  @NonNull
  public final ItemCompanyCxjjBinding companyCxjj;

  @NonNull
  public final ItemCompanyFxsyBinding companyFxsy;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ItemSmMgrAndCompanyDetailDbjjLayoutBinding dbjjLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final IncludeSmMgrAndCompanyPageFooterBinding pageFooter;

  @NonNull
  public final ItemSmMgrAndCompanyDetailVideoLayoutBinding videoLayout;

  @NonNull
  public final ItemSmMgrDetailYdincomeLayoutBinding laySmMgrYdChart;

  @NonNull
  public final ItemSmMgrDetailZhfxLayoutBinding layZhfxInfo;

  @NonNull
  public final TextView layQixianjjfxTitle;

  @NonNull
  public final VerticalScrollView vcsSmMgr;

  /**
   * Bindable view model slot that getVm reads. It stays null until a view model is given through
   * setVm, so callers must allow for null.
   */
  @Bindable
  protected SmManagerDetailVM vm;

  /**
   * Callers obtain instances through inflate or bind and never call this constructor directly. The
   * view arguments must come from one inflation of frag_sm_manager_detail, because each final
   * field keeps that exact instance.
   */
  protected FragSmManagerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSmMgrDetailBasicLayoutBinding basicLayout, ItemCompanyCxjjBinding companyCxjj,
      ItemCompanyFxsyBinding companyFxsy, LinearLayout contentLayout,
      ItemSmMgrAndCompanyDetailDbjjLayoutBinding dbjjLayout, LinearLayout bottomBar,
      IncludeSmMgrAndCompanyPageFooterBinding pageFooter,
      ItemSmMgrAndCompanyDetailVideoLayoutBinding videoLayout,
      ItemSmMgrDetailYdincomeLayoutBinding laySmMgrYdChart,
      ItemSmMgrDetailZhfxLayoutBinding layZhfxInfo, TextView layQixianjjfxTitle,
      VerticalScrollView vcsSmMgr) {
    // The base class takes the binding component, the root view and the count of locally observed
    // fields before any child references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.basicLayout = basicLayout;
    // Marking a nested binding as contained links it to this binding, so running this binding's
    // pending updates also runs the child's. This holds for each of the eight included sections.
    setContainedBinding(this.basicLayout);
    this.companyCxjj = companyCxjj;
    setContainedBinding(this.companyCxjj);
    this.companyFxsy = companyFxsy;
    setContainedBinding(this.companyFxsy);
    // Plain views such as contentLayout, bottomBar, layQixianjjfxTitle and vcsSmMgr hold no bindings of
    // their own, so they are assigned without setContainedBinding.
    this.contentLayout = contentLayout;
    this.dbjjLayout = dbjjLayout;
    setContainedBinding(this.dbjjLayout);
    this.bottomBar = bottomBar;
    this.pageFooter = pageFooter;
    setContainedBinding(this.pageFooter);
    this.videoLayout = videoLayout;
    setContainedBinding(this.videoLayout);
    this.laySmMgrYdChart = laySmMgrYdChart;
    setContainedBinding(this.laySmMgrYdChart);
    this.layZhfxInfo = layZhfxInfo;
    setContainedBinding(this.layZhfxInfo);
    this.layQixianjjfxTitle = layQixianjjfxTitle;
    this.vcsSmMgr = vcsSmMgr;
  }

  /**
   * Subclasses supply the setter that stores the view model and schedules the layout's expressions
   * to be re-evaluated.
   */
  public abstract void setVm(@Nullable SmManagerDetailVM vm);

  @Nullable
  public SmManagerDetailVM getVm() {
    return vm;
  }

  /**
   * Inflates the layout with the default binding component. When attachToRoot is true, the
   * inflated tree is added to root; otherwise root only supplies layout parameters, if it is
   * non-null.
   */
  @NonNull
  public static FragSmManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSmManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type witness lets inflateInternal return this binding type with no cast.
    return ViewDataBinding.<FragSmManagerDetailBinding>inflateInternal(inflater, R.layout.frag_sm_manager_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragSmManagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent goes through the overload that passes a null root and false for
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSmManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout parameters are applied, and the
    // view is left unattached for the caller to place.
    return ViewDataBinding.<FragSmManagerDetailBinding>inflateInternal(inflater, R.layout.frag_sm_manager_detail, null, false, component);
  }

  /**
   * Binds to an existing view, which must be the root of a frag_sm_manager_detail inflation.
   */
  public static FragSmManagerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSmManagerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id checked by the base bind matches this class.
    return (FragSmManagerDetailBinding)bind(component, view, R.layout.frag_sm_manager_detail);
  }
}
