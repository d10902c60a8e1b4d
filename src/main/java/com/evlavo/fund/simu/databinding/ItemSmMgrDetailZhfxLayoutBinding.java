/*
 * Declares the typed binding for item_sm_mgr_detail_zhfx_layout, with final references to the
 * header and radar layouts, the radar view, the text views, two dividers and a
 * WrapContentViewPager, plus the bound SmManagerRadarSectionVM. A subclass supplies setViewModel
 * and the update logic, and this class only stores what it is given. The static inflate overloads
 * end in ViewDataBinding.inflateInternal with this layout id, and bind ends in
 * ViewDataBinding.bind with the same id.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.base.widget.WrapContentViewPager;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.detail.SmManagerRadarSectionVM;
import com.evlavo.fund.simu.widget.SmMgrRadarView;

/**
 * Abstract, so callers can work with this type while a subclass holds the change handling and
 * rebinding.
 */
public abstract class ItemSmMgrDetailZhfxLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutRadar;

  @NonNull
  public final SmMgrRadarView radarView;

  @NonNull
  public final TextView rbLeft;

  @NonNull
  public final TextView rbLeftSelect;

  @NonNull
  public final TextView rbRight;

  @NonNull
  public final TextView rbRightSelect;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final WrapContentViewPager vpIncomeChart;

  @Bindable
  protected SmManagerRadarSectionVM viewModel;

  protected ItemSmMgrDetailZhfxLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutHeader, RelativeLayout layoutRadar,
      SmMgrRadarView radarView, TextView rbLeft, TextView rbLeftSelect, TextView rbRight,
      TextView rbRightSelect, TextView titleText, TextView valueText, TextView labelText,
      TextView subText, View dividerTop, View dividerBottom, TextView leftText, TextView centerText,
      TextView rightText, TextView footerText, TextView extraText, WrapContentViewPager vpIncomeChart) {
    // _localFieldCount tells the parent how many observable slots the subclass will register; the
    // views arrive already looked up, so the lines below only store them.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutRadar = layoutRadar;
    this.radarView = radarView;
    this.rbLeft = rbLeft;
    this.rbLeftSelect = rbLeftSelect;
    this.rbRight = rbRight;
    this.rbRightSelect = rbRightSelect;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.subText = subText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.leftText = leftText;
    this.centerText = centerText;
    this.rightText = rightText;
    this.footerText = footerText;
    this.extraText = extraText;
    this.vpIncomeChart = vpIncomeChart;
  }

  /**
   * Abstract: storing the model and scheduling a rebind are left to a subclass.
   */
  public abstract void setViewModel(@Nullable SmManagerRadarSectionVM viewModel);

  @Nullable
  public SmManagerRadarSectionVM getViewModel() {
    // Returns the protected field as it is, or null if no model was stored.
    return viewModel;
  }

  @NonNull
  public static ItemSmMgrDetailZhfxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmMgrDetailZhfxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ItemSmMgrDetailZhfxLayoutBinding>inflateInternal(inflater, R.layout.item_sm_mgr_detail_zhfx_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmMgrDetailZhfxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmMgrDetailZhfxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout_ attributes get no LayoutParams until the view is
    // added to a parent.
    return ViewDataBinding.<ItemSmMgrDetailZhfxLayoutBinding>inflateInternal(inflater, R.layout.item_sm_mgr_detail_zhfx_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout: it attaches a binding without inflating the view
   * again.
   */
  public static ItemSmMgrDetailZhfxLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmMgrDetailZhfxLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed along so the view is bound as this layout, and the result is cast to
    // this type.
    return (ItemSmMgrDetailZhfxLayoutBinding)bind(component, view, R.layout.item_sm_mgr_detail_zhfx_layout);
  }
}
