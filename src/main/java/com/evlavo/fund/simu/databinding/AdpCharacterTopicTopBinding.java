/*
 * Declares the views and bindable CharacterTopicRecommendVM for the adp_character_topic_top
 * layout: a root LinearLayout, three TextViews and a VoteView. Static inflate and bind overloads
 * all resolve to that one layout id, using DataBindingUtil's default component when none is
 * passed. The subclass supplies setViewModel and the view updates.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.personage.vm.CharacterTopicRecommendVM;
import com.evlavo.fund.simu.widget.VoteView;

public abstract class AdpCharacterTopicTopBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  public final VoteView voteView;

  @Bindable
  protected CharacterTopicRecommendVM viewModel;

  /**
   * The constructor takes views in the order rootLayout, titleView, subtitleView, valueView,
   * voteView, which differs from the order the fields are assigned. A subclass must pass views in
   * this parameter order or the fields receive the wrong views.
   */
  protected AdpCharacterTopicTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleView, TextView subtitleView, TextView valueView,
      VoteView voteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.voteView = voteView;
  }

  public abstract void setViewModel(CharacterTopicRecommendVM viewModel);

  public CharacterTopicRecommendVM getViewModel() {
    return viewModel;
  }

  public static AdpCharacterTopicTopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpCharacterTopicTopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdpCharacterTopicTopBinding>inflateInternal(inflater, R.layout.adp_character_topic_top, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  public static AdpCharacterTopicTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpCharacterTopicTopBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AdpCharacterTopicTopBinding>inflateInternal(inflater, R.layout.adp_character_topic_top, null, false, component);
  }

  /**
   * Wraps a view already inflated from adp_character_topic_top, using the default component.
   */
  public static AdpCharacterTopicTopBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpCharacterTopicTopBinding bind(View view, Object component) {
    return (AdpCharacterTopicTopBinding)bind(component, view, R.layout.adp_character_topic_top);
  }
}
