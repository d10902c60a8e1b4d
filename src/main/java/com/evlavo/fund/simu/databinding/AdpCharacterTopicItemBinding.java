/*
 * Declares the views and bindable view model for the adp_character_topic_item layout, plus static
 * entry points that inflate that layout or attach to an already inflated view. Every overload
 * funnels into ViewDataBinding.inflateInternal or bind with the same layout id, using
 * DataBindingUtil's default component unless one is given. A subclass supplies setViewModel and
 * the actual view updates.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.personage.vm.CharacterTopicItemVM;

public abstract class AdpCharacterTopicItemBinding extends ViewDataBinding {
  public final TextView introView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  /**
   * Holds the current view model for subclasses. Only setViewModel writes it, and getViewModel
   * returns it as is, null until a model is set.
   */
  @Bindable
  protected CharacterTopicItemVM viewModel;

  protected AdpCharacterTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView introView, TextView subtitleView, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introView = introView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setViewModel(CharacterTopicItemVM viewModel);

  public CharacterTopicItemVM getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters and the caller must add the returned view.
   */
  public static AdpCharacterTopicItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpCharacterTopicItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdpCharacterTopicItemBinding>inflateInternal(inflater, R.layout.adp_character_topic_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view
   * itself.
   */
  public static AdpCharacterTopicItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpCharacterTopicItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AdpCharacterTopicItemBinding>inflateInternal(inflater, R.layout.adp_character_topic_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from adp_character_topic_item, passing that layout id so the
   * matching binding is produced.
   */
  public static AdpCharacterTopicItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpCharacterTopicItemBinding bind(View view, Object component) {
    return (AdpCharacterTopicItemBinding)bind(component, view, R.layout.adp_character_topic_item);
  }
}
