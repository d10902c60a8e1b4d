/*
 * Exposes the views of frag_combine_pk_perfor_land as final fields and lets callers attach a
 * PKPerforVM. Every inflate and bind overload passes that layout id to the data binding library,
 * which builds the concrete subclass. That subclass supplies the views to the protected
 * constructor and implements setViewModel.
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

import com.github.mikephil.charting.charts.ScatterChart;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.combination.vm.PKPerforVM;

/**
 * Binding for R.layout.frag_combine_pk_perfor_land, holding views fixed at construction and the
 * bound PKPerforVM in mViewModel.
 */
public abstract class FragCombinePkPerforLandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPkBack;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layPkBottom;

  @NonNull
  public final LinearLayout layPkContent;

  @NonNull
  public final LinearLayout layPkFooter;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final ProgressBar pbPkLoading;

  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final TextView tvPkLeft;

  @NonNull
  public final TextView tvPkRight;

  @NonNull
  public final TextView tvPkTitle;

  // variables
  @Bindable
  protected PKPerforVM mViewModel;

  /**
   * The subclass must pass views in exactly this order. The two ImageViews, four LinearLayouts and
   * three TextViews share types, so swapped arguments still compile but wire the wrong view.
   */
  protected FragCombinePkPerforLandBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageView ivPkBack,
      @NonNull ImageView imageView2, @NonNull LinearLayout layPkBottom,
      @NonNull LinearLayout layPkContent, @NonNull LinearLayout layPkFooter,
      @NonNull LinearLayout layout4, @NonNull ProgressBar pbPkLoading,
      @NonNull ScatterChart scatterChart, @NonNull TextView tvPkLeft, @NonNull TextView tvPkRight,
      @NonNull TextView tvPkTitle) {
    // _localFieldCount tells the library how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPkBack = ivPkBack;
    this.imageView2 = imageView2;
    this.layPkBottom = layPkBottom;
    this.layPkContent = layPkContent;
    this.layPkFooter = layPkFooter;
    this.layout4 = layout4;
    this.pbPkLoading = pbPkLoading;
    this.scatterChart = scatterChart;
    this.tvPkLeft = tvPkLeft;
    this.tvPkRight = tvPkRight;
    this.tvPkTitle = tvPkTitle;
  }

  /**
   * getViewModel returns mViewModel, so an implementation must assign that field for the getter to
   * see the model.
   */
  public abstract void setViewModel(@Nullable PKPerforVM viewModel);

  @Nullable
  public PKPerforVM getViewModel() {
    // Null until setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static FragCombinePkPerforLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so adapters registered there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCombinePkPerforLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_combine_pk_perfor_land, root, attachToRoot, component);
  }

  @NonNull
  public static FragCombinePkPerforLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCombinePkPerforLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view.
    return ViewDataBinding.<FragCombinePkPerforLandBinding>inflateInternal(inflater, R.layout.frag_combine_pk_perfor_land, null, false, component);
  }

  public static FragCombinePkPerforLandBinding bind(@NonNull View view) {
    // For a view already inflated from this layout through some other path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragCombinePkPerforLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of frag_combine_pk_perfor_land, since the library
    // chooses the binding class by layout id.
    return (FragCombinePkPerforLandBinding)bind(component, view, R.layout.frag_combine_pk_perfor_land);
  }
}
