/*
 * Declares the bindable item for the tab_red_item layout and the static ways to inflate or bind
 * that layout. setItem is left to a subclass, which turns the item into view updates.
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
import com.evlavo.fund.simu.archive.sdjd.YearTabVM;

public abstract class TabRedItemBinding extends ViewDataBinding {
  /**
   * Kept here so getItem can return it; setItem assigns it before asking for a rebind.
   */
  @Bindable
  protected YearTabVM mItem;

  protected TabRedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable YearTabVM item);

  @Nullable
  public YearTabVM getItem() {
    return mItem;
  }

  @NonNull
  public static TabRedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(). Every inflate
    // path ends in inflateInternal with R.layout.tab_red_item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabRedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabRedItemBinding>inflateInternal(inflater, R.layout.tab_red_item, root, attachToRoot, component);
  }

  @NonNull
  public static TabRedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabRedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a parent.
    return ViewDataBinding.<TabRedItemBinding>inflateInternal(inflater, R.layout.tab_red_item, null, false, component);
  }

  public static TabRedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabRedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from tab_red_item; the cast relies on that layout id selecting
    // this binding class.
    return (TabRedItemBinding) bind(component, view, R.layout.tab_red_item);
  }
}
