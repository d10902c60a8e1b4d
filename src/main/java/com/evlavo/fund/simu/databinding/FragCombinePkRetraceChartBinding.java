/*
 * View binding for a layout whose root holds a line chart and a progress bar. inflate builds the
 * view tree and passes it to bind, which looks up both children by id and throws if either one is
 * missing.
 */
package com.evlavo.fund.simu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.simu.R;

public final class FragCombinePkRetraceChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HbFundLineChart hblineChart;

  @NonNull
  public final ProgressBar pbChar;

  private FragCombinePkRetraceChartBinding(@NonNull RelativeLayout rootView,
      @NonNull HbFundLineChart hblineChart, @NonNull ProgressBar pbChar) {
    this.rootView = rootView;
    this.hblineChart = hblineChart;
    this.pbChar = pbChar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCombinePkRetraceChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCombinePkRetraceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root takes its layout params from parent; it is added by
    // hand only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_combine_pk_retrace_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCombinePkRetraceChartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the block leaves id set to the first
    // view that was not found.
    missingId: {
      id = R.id.hbline_chart;
      HbFundLineChart hblineChart = ViewBindings.findChildViewById(rootView, id);
      if (hblineChart == null) {
        break missingId;
      }

      id = R.id.pb_char;
      ProgressBar pbChar = ViewBindings.findChildViewById(rootView, id);
      if (pbChar == null) {
        break missingId;
      }

      return new FragCombinePkRetraceChartBinding((RelativeLayout) rootView, hblineChart, pbChar);
    }
    // The message carries that view's resource name, for example pb_char's entry when only the
    // chart was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
