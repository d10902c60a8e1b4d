/*
 * Connects the layout R.layout.frag_sm_mgr_and_com_dbjj_land_layout to an SmMgrAndComDbjjLandVM
 * view model. It exposes that layout's views as final fields: container layouts, a
 * HbFundLineChart, a progress bar, a title and six value text views. Unlike the manager detail
 * binding, it has no nested bindings, so the constructor only stores references. Instances come
 * from the inflate and bind factories, which pass this layout id to ViewDataBinding with either
 * the default component or one the caller supplies.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.manager.SmMgrAndComDbjjLandVM;

public abstract class FragSmMgrAndComDbjjLandLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout holderLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final HbFundLineChart lineChart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView vcTvTitle;

  @NonNull
  public final TextView vcTvVal0;

  @NonNull
  public final TextView vcTvVal1;

  @NonNull
  public final TextView vcTvVal2;

  @NonNull
  public final TextView vcTvVal3;

  @NonNull
  public final TextView vcTvVal4;

  @NonNull
  public final TextView vcTvVal5;

  /**
   * Bindable view model field that getVm returns. It is null until a view model is given through
   * setVm.
   */
  @Bindable
  protected SmMgrAndComDbjjLandVM vm;

  /**
   * Each view argument must belong to the same inflated tree of this layout. The fields are final,
   * so they cannot be repointed after construction.
   */
  protected FragSmMgrAndComDbjjLandLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView shareIcon, RelativeLayout headerLayout,
      LinearLayout summaryLayout, LinearLayout detailLayout, LinearLayout holderLayout,
      LinearLayout footerLayout, HbFundLineChart lineChart, ProgressBar progressBar,
      TextView vcTvTitle, TextView vcTvVal0, TextView vcTvVal1, TextView vcTvVal2,
      TextView vcTvVal3, TextView vcTvVal4, TextView vcTvVal5) {
    // The base class records the component, the root and the number of observed local fields
    // before the view references are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.shareIcon = shareIcon;
    this.headerLayout = headerLayout;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.holderLayout = holderLayout;
    this.footerLayout = footerLayout;
    this.lineChart = lineChart;
    this.progressBar = progressBar;
    this.vcTvTitle = vcTvTitle;
    // The six value fields vcTvVal0 to vcTvVal5 are separate TextView references in index order.
    // Code that fills them by position has to keep that order.
    this.vcTvVal0 = vcTvVal0;
    this.vcTvVal1 = vcTvVal1;
    this.vcTvVal2 = vcTvVal2;
    this.vcTvVal3 = vcTvVal3;
    this.vcTvVal4 = vcTvVal4;
    this.vcTvVal5 = vcTvVal5;
  }

  /**
   * The concrete subclass implements the setter, which stores the view model and requests a rebind
   * of the layout.
   */
  public abstract void setVm(@Nullable SmMgrAndComDbjjLandVM vm);

  @Nullable
  public SmMgrAndComDbjjLandVM getVm() {
    return vm;
  }

  /**
   * When attachToRoot is false and root is non-null, root only provides layout parameters for the
   * inflated view, which stays detached.
   */
  @NonNull
  public static FragSmMgrAndComDbjjLandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSmMgrAndComDbjjLandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type witness on inflateInternal makes the result this binding type, so no cast is
    // needed.
    return ViewDataBinding.<FragSmMgrAndComDbjjLandLayoutBinding>inflateInternal(inflater, R.layout.frag_sm_mgr_and_com_dbjj_land_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragSmMgrAndComDbjjLandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload routes through the variant that inflates with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSmMgrAndComDbjjLandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, no parent layout parameters are applied. The caller
    // must add the returned root view to a container itself.
    return ViewDataBinding.<FragSmMgrAndComDbjjLandLayoutBinding>inflateInternal(inflater, R.layout.frag_sm_mgr_and_com_dbjj_land_layout, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflation of this layout, or the base bind cannot
   * return this binding type.
   */
  public static FragSmMgrAndComDbjjLandLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSmMgrAndComDbjjLandLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the layout id given to the base bind selects this binding class.
    return (FragSmMgrAndComDbjjLandLayoutBinding)bind(component, view, R.layout.frag_sm_mgr_and_com_dbjj_land_layout);
  }
}
