/*
 * Holds typed references to every view of the landscape risk-return layout, plus an FxsyVM
 * variable. The constructor sets each reference once from what the subclass maps. The static
 * inflate and bind methods create the binding with either the default binding component or one
 * passed in.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.ScatterChart;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.sdjd.FxsyVM;

/**
 * Binding for R.layout.frag_fxsy_land (the archive's landscape risk-return chart). The views are
 * fixed once in the constructor, in the order FragSdjdFxsyLandBindingImpl passes them; the bound
 * FxsyVM is held in mVm.
 */
public abstract class FragFxsyLandBinding extends ViewDataBinding {
  @NonNull
  public final View dotFloatLocation;

  @NonNull
  public final ImageView ivFloatLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layFloatView;

  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final RecyclerView rvPage;

  @NonNull
  public final RecyclerView rvLegend;

  /**
   * The chart view from the MPAndroidChart library; nothing in this class sets its data or
   * styling.
   */
  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final TextView tvArea1;

  @NonNull
  public final TextView tvArea2;

  @NonNull
  public final TextView tvArea3;

  @NonNull
  public final TextView tvArea4;

  @NonNull
  public final TextView tvBdl;

  @NonNull
  public final TextView tvFundname;

  @NonNull
  public final TextView tvFxTips;

  @NonNull
  public final TextView tvNhbdl;

  @NonNull
  public final TextView tvNhsyl;

  @NonNull
  public final TextView tvSdjdFxsyTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSyl;

  @NonNull
  public final TextView tvTljjPjbdl;

  @NonNull
  public final TextView tvTljjPjsyl;

  @NonNull
  public final View viewMarker;

  // variables
  @Bindable
  protected FxsyVM mVm;

  /**
   * Arguments must come in the order of the parameter list; many views share a type such as
   * TextView, so a swap would compile but bind the wrong view.
   */
  protected FragFxsyLandBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View dotFloatLocation, @NonNull ImageView ivFloatLocation,
      @NonNull ImageView ivBack, @NonNull LinearLayout layFloatView, @NonNull LinearLayout layRoot,
      @NonNull RecyclerView rvPage, @NonNull RecyclerView rvLegend,
      @NonNull ScatterChart scatterChart, @NonNull TextView tvArea1, @NonNull TextView tvArea2,
      @NonNull TextView tvArea3, @NonNull TextView tvArea4, @NonNull TextView tvBdl,
      @NonNull TextView tvFundname, @NonNull TextView tvFxTips, @NonNull TextView tvNhbdl,
      @NonNull TextView tvNhsyl, @NonNull TextView tvSdjdFxsyTitle, @NonNull TextView tvSearch,
      @NonNull TextView tvSyl, @NonNull TextView tvTljjPjbdl, @NonNull TextView tvTljjPjsyl,
      @NonNull View viewMarker) {
    // _localFieldCount sizes the base class's table of observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.dotFloatLocation = dotFloatLocation;
    this.ivFloatLocation = ivFloatLocation;
    this.ivBack = ivBack;
    this.layFloatView = layFloatView;
    this.layRoot = layRoot;
    this.rvPage = rvPage;
    this.rvLegend = rvLegend;
    this.scatterChart = scatterChart;
    this.tvArea1 = tvArea1;
    this.tvArea2 = tvArea2;
    this.tvArea3 = tvArea3;
    this.tvArea4 = tvArea4;
    this.tvBdl = tvBdl;
    this.tvFundname = tvFundname;
    this.tvFxTips = tvFxTips;
    this.tvNhbdl = tvNhbdl;
    this.tvNhsyl = tvNhsyl;
    this.tvSdjdFxsyTitle = tvSdjdFxsyTitle;
    this.tvSearch = tvSearch;
    this.tvSyl = tvSyl;
    this.tvTljjPjbdl = tvTljjPjbdl;
    this.tvTljjPjsyl = tvTljjPjsyl;
    this.viewMarker = viewMarker;
  }

  public abstract void setVm(@Nullable FxsyVM vm);

  /**
   * Returns mVm as last assigned; null before any view model is set.
   */
  @Nullable
  public FxsyVM getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; attachToRoot works as in LayoutInflater, adding the view
   * to root when true.
   */
  @NonNull
  public static FragFxsyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component, which is otherwise the default from
   * DataBindingUtil.
   */
  @NonNull
  @Deprecated
  public static FragFxsyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragFxsyLandBinding>inflateInternal(inflater, R.layout.frag_fxsy_land, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root layout parameters are not
   * resolved against a parent.
   */
  @NonNull
  public static FragFxsyLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFxsyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what the parameter-less overload relies on.
    return ViewDataBinding.<FragFxsyLandBinding>inflateInternal(inflater, R.layout.frag_fxsy_land, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static FragFxsyLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragFxsyLandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from frag_fxsy_land.
    return (FragFxsyLandBinding)bind(component, view, R.layout.frag_fxsy_land);
  }
}
