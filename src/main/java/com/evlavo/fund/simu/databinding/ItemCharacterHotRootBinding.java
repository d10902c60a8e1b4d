/*
 * Abstract binding for a list item with a header, a content area and a nested RecyclerView,
 * holding one attention view model as a bindable field. Subclasses pass the three views to the
 * constructor and implement setVm; getVm returns the stored model, which is null until set. The
 * static inflate and bindView factories all target the same item layout, and the shorter forms
 * supply the default binding component.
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
import com.evlavo.fund.simu.personage.vm.CharacterAttentionVM;

public abstract class ItemCharacterHotRootBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout headerLayout;
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  // value: com.evlavo.fund.simu.personage.vm.CharacterAttentionVM
  @Bindable
  protected CharacterAttentionVM vm;

  /**
   * The base class receives the component, root and observer count first; the three views are then
   * stored in final fields for the binding's lifetime.
   */
  protected ItemCharacterHotRootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout headerLayout,
      android.widget.LinearLayout contentLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable CharacterAttentionVM vm);

  @Nullable
  public CharacterAttentionVM getVm() {
    return vm;
  }

  @NonNull
  public static ItemCharacterHotRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharacterHotRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCharacterHotRootBinding>inflateInternal(inflater, R.layout.item_character_hot_root, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCharacterHotRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharacterHotRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout parameters are not applied and the view is
    // returned unattached.
    return ViewDataBinding.<ItemCharacterHotRootBinding>inflateInternal(inflater, R.layout.item_character_hot_root, null, false, component);
  }

  public static ItemCharacterHotRootBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCharacterHotRootBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the item layout.
    return (ItemCharacterHotRootBinding)bind(component, view, R.layout.item_character_hot_root);
  }
}
