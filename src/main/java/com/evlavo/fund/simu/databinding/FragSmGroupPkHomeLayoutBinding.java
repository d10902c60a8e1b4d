/*
 * Declares the typed view handle for the frag_sm_group_pk_home_layout layout. It exposes a tab
 * strip, two text views and a pager as final fields, plus a bindable SmGroupPkHomeVM slot. Callers
 * get an instance from the static inflate or bind factories, which pass the layout id to the data
 * binding runtime. The short overloads of those factories fill in the default binding component. A
 * concrete subclass must implement setVm and carry out the actual view updates.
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
import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.tablayout.HbTabLayout;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.combination.pk.SmGroupPkHomeVM;

public abstract class FragSmGroupPkHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HbTabLayout tabLayout;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ViewPager viewPager;

  /**
   * setVm in the subclass writes this field and getVm reads it back. The subclass's bind pass
   * takes its observables from here.
   */
  @Bindable
  protected SmGroupPkHomeVM vm;

  /**
   * The view arguments are already located in the inflated tree. _localFieldCount sizes the base
   * class's table of observable registrations.
   */
  protected FragSmGroupPkHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HbTabLayout tabLayout, TextView tvCompare, TextView tvConfirm, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvCompare = tvCompare;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model and request a rebind. The annotation allows null.
   */
  public abstract void setVm(@Nullable SmGroupPkHomeVM vm);

  @Nullable
  public SmGroupPkHomeVM getVm() {
    return vm;
  }

  /**
   * This is the preferred entry point. It forwards to the four-argument form with the default
   * binding component from DataBindingUtil.
   */
  @NonNull
  public static FragSmGroupPkHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragSmGroupPkHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it there only when attachToRoot
    // is true. It returns the binding typed by the explicit type argument.
    return ViewDataBinding.<FragSmGroupPkHomeLayoutBinding>inflateInternal(inflater, R.layout.frag_sm_group_pk_home_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragSmGroupPkHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragSmGroupPkHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragSmGroupPkHomeLayoutBinding>inflateInternal(inflater, R.layout.frag_sm_group_pk_home_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragSmGroupPkHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragSmGroupPkHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the view against this layout id. The cast assumes the
    // view was inflated from that layout.
    return (FragSmGroupPkHomeLayoutBinding)bind(component, view, R.layout.frag_sm_group_pk_home_layout);
  }
}
