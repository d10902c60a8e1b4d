/*
 * Declares the binding for the ydyj_page_item layout. It exposes the page's RecyclerView, holds a
 * YearPageVM item that getItem returns, and offers static inflate and bind entry points. setItem
 * is left to a subclass, which turns the item into view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.sdjd.YearPageVM;

public abstract class YdyjPageItemBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so the page's list view stays the same for the life of
   * the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * setItem assigns it before asking for a rebind; it can be null before the first assignment.
   */
  @Bindable
  protected YearPageVM mItem;

  protected YdyjPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable YearPageVM item);

  @Nullable
  public YearPageVM getItem() {
    return mItem;
  }

  @NonNull
  public static YdyjPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(). Every inflate
    // path reaches inflateInternal with R.layout.ydyj_page_item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YdyjPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YdyjPageItemBinding>inflateInternal(inflater, R.layout.ydyj_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static YdyjPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YdyjPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<YdyjPageItemBinding>inflateInternal(inflater, R.layout.ydyj_page_item, null, false, component);
  }

  public static YdyjPageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YdyjPageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from ydyj_page_item; the cast relies on that layout id
    // selecting this binding class.
    return (YdyjPageItemBinding) bind(component, view, R.layout.ydyj_page_item);
  }
}
