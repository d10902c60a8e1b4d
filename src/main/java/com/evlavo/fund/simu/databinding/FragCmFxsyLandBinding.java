/*
 * Gives typed access to the views of the frag_cm_fxsy_land layout and holds one bindable CMFxsyVM.
 * The static inflate and bind methods all pass R.layout.frag_cm_fxsy_land to the data binding
 * library, and the library builds the concrete subclass for that layout. That subclass hands every
 * view to the protected constructor, so each public view field is final and set once. Callers then
 * supply the model through setVm, which the subclass implements to store mVm and schedule a
 * rebind; getVm only reads that field back.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.ScatterChart;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.company.CMFxsyVM;

/**
 * setVm is abstract here; only the subclass that implements it turns a new model into view
 * updates, while this class holds the views and the model reference.
 */
public abstract class FragCmFxsyLandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFloatBack;

  @NonNull
  public final ImageView ivFloatLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout layFloatDetail;

  @NonNull
  public final LinearLayout layFloatView;

  @NonNull
  public final LinearLayout layFundTop;

  @NonNull
  public final ProgressBar pbRisk;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScatterChart svChartsimu;

  @NonNull
  public final TextView tvBdl;

  @NonNull
  public final TextView tvBdlqx;

  @NonNull
  public final TextView tvBdltz;

  @NonNull
  public final TextView tvFloatTips;

  @NonNull
  public final TextView tvFundname;

  @NonNull
  public final TextView tvSyl;

  @NonNull
  public final TextView tvSylqx;

  @NonNull
  public final TextView tvSyltz;

  @NonNull
  public final TextView tvTitle;

  // variables
  @Bindable
  protected CMFxsyVM mVm;

  /**
   * Parameters come in a different order from the field declarations, and callers must follow this
   * order exactly. Three ImageViews, three LinearLayouts and nine TextViews share types, so
   * swapped arguments still compile but wire the wrong view. _localFieldCount sizes the library's
   * table of observed fields.
   */
  protected FragCmFxsyLandBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView ivFloatLocation, @NonNull ImageView ivFloatBack,
      @NonNull ImageView ivLocation, @NonNull LinearLayout layFloatView,
      @NonNull LinearLayout layFundTop, @NonNull LinearLayout layFloatDetail,
      @NonNull ProgressBar pbRisk, @NonNull RecyclerView rvList, @NonNull ScatterChart svChartsimu,
      @NonNull TextView tvBdl, @NonNull TextView tvFloatTips, @NonNull TextView tvFundname,
      @NonNull TextView tvBdltz, @NonNull TextView tvSyltz, @NonNull TextView tvTitle,
      @NonNull TextView tvBdlqx, @NonNull TextView tvSylqx, @NonNull TextView tvSyl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFloatLocation = ivFloatLocation;
    this.ivFloatBack = ivFloatBack;
    this.ivLocation = ivLocation;
    this.layFloatView = layFloatView;
    this.layFundTop = layFundTop;
    this.layFloatDetail = layFloatDetail;
    this.pbRisk = pbRisk;
    this.rvList = rvList;
    this.svChartsimu = svChartsimu;
    this.tvBdl = tvBdl;
    this.tvFloatTips = tvFloatTips;
    this.tvFundname = tvFundname;
    this.tvBdltz = tvBdltz;
    this.tvSyltz = tvSyltz;
    this.tvTitle = tvTitle;
    this.tvBdlqx = tvBdlqx;
    this.tvSylqx = tvSylqx;
    this.tvSyl = tvSyl;
  }

  public abstract void setVm(@Nullable CMFxsyVM vm);

  @Nullable
  public CMFxsyVM getVm() {
    // Null until setVm is called, and null again after setVm(null).
    return mVm;
  }

  @NonNull
  public static FragCmFxsyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, so any binding
    // adapters registered there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCmFxsyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding built for its root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_cm_fxsy_land, root, attachToRoot, component);
  }

  @NonNull
  public static FragCmFxsyLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCmFxsyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not resolved against a container and
    // the view is left unattached; the caller must add it.
    return ViewDataBinding.<FragCmFxsyLandBinding>inflateInternal(inflater, R.layout.frag_cm_fxsy_land, null, false, component);
  }

  public static FragCmFxsyLandBinding bind(@NonNull View view) {
    // For a view already inflated from frag_cm_fxsy_land without going through these inflate
    // methods.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragCmFxsyLandBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by layout id, so the cast holds only when view really is
    // the root of this layout.
    return (FragCmFxsyLandBinding)bind(component, view, R.layout.frag_cm_fxsy_land);
  }
}
