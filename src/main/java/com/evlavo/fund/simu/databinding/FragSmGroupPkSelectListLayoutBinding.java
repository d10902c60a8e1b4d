/*
 * Declares the typed view handle for the frag_sm_group_pk_select_list_layout layout. It exposes a
 * RecyclerView and an empty-state TextView as final fields, plus a bindable SmGroupPKListEditVM.
 * The static inflate and bind factories resolve this layout id through the data binding runtime,
 * with the short overloads supplying the default binding component. A subclass implements setVm
 * and the view updates.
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
import com.evlavo.fund.simu.combination.pk.SmGroupPKListEditVM;

public abstract class FragSmGroupPkSelectListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The subclass's setVm writes this field and getVm reads it back. The bind pass reads the
   * model's observables from it.
   */
  @Bindable
  protected SmGroupPKListEditVM vm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragSmGroupPkSelectListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Implementations must store the model and schedule a rebind. The annotation allows null.
   */
  public abstract void setVm(@Nullable SmGroupPKListEditVM vm);

  @Nullable
  public SmGroupPKListEditVM getVm() {
    return vm;
  }

  /**
   * Forwards to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static FragSmGroupPkSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragSmGroupPkSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragSmGroupPkSelectListLayoutBinding>inflateInternal(inflater, R.layout.frag_sm_group_pk_select_list_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_ attributes are not resolved against a container,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static FragSmGroupPkSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragSmGroupPkSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragSmGroupPkSelectListLayoutBinding>inflateInternal(inflater, R.layout.frag_sm_group_pk_select_list_layout, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from this layout.
   */
  public static FragSmGroupPkSelectListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragSmGroupPkSelectListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id.
    return (FragSmGroupPkSelectListLayoutBinding)bind(component, view, R.layout.frag_sm_group_pk_select_list_layout);
  }
}
