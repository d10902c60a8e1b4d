/*
 * Abstract binding for a container layout that holds one view model, exposed through getVm. Its
 * static inflate and bindView factories all resolve to the same layout resource. The shorter forms
 * supply the default binding component, the deprecated overloads take it explicitly and do the
 * inflating or binding, and setVm is left to a subclass.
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
import com.evlavo.fund.simu.archive.sdjd.YdyjContainerVM;

public abstract class FragSmYdyjContanierBinding extends ViewDataBinding {

  // value: com.evlavo.fund.simu.archive.sdjd.YdyjContainerVM
  @Bindable
  protected YdyjContainerVM vm;

  protected FragSmYdyjContanierBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind; getVm returns the stored field, which
   * is null until set.
   */
  public abstract void setVm(@Nullable YdyjContainerVM vm);

  @Nullable
  public YdyjContainerVM getVm() {
    return vm;
  }

  @NonNull
  public static FragSmYdyjContanierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSmYdyjContanierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragSmYdyjContanierBinding>inflateInternal(inflater, R.layout.frag_sm_ydyj_contanier, root, attachToRoot, component);
  }

  @NonNull
  public static FragSmYdyjContanierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSmYdyjContanierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned binding's root is not added to
    // any view group.
    return ViewDataBinding.<FragSmYdyjContanierBinding>inflateInternal(inflater, R.layout.frag_sm_ydyj_contanier, null, false, component);
  }

  public static FragSmYdyjContanierBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSmYdyjContanierBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout resource.
    return (FragSmYdyjContanierBinding)bind(component, view, R.layout.frag_sm_ydyj_contanier);
  }
}
