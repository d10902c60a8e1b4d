/*
 * Connects the eight view fields of an IndexAdapter.IndexHolder to the views with matching ids in
 * a row, and releases them in unbind. All lookups happen in the constructor, so every id must be
 * present in the inflated layout. unbind clears both the holder's references and the stored
 * target, and it works once.
 */
package com.evlavo.fund.indexrank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class IndexAdapter$IndexHolder_ViewBinding implements Unbinder {
  private IndexAdapter.IndexHolder target;

  @UiThread
  public IndexAdapter$IndexHolder_ViewBinding(IndexAdapter.IndexHolder target, View source) {
    this.target = target;

    target.valuationStatus = Utils.findRequiredViewAsType(source, R.id.iv_valuation_status, "field 'valuationStatus'", ImageView.class);
    target.fundNum = Utils.findRequiredViewAsType(source, R.id.fund_num, "field 'fundNum'", TextView.class);
    // valuationStateColor is fetched as a plain View with no type check, because the field is
    // declared as View.
    target.valuationStateColor = Utils.findRequiredView(source, R.id.valuationState_color, "field 'valuationStateColor'");
    target.tvIndexName = Utils.findRequiredViewAsType(source, R.id.tv_zsmc, "field 'tvIndexName'", TextView.class);
    target.tvPe = Utils.findRequiredViewAsType(source, R.id.tv_pe, "field 'tvPe'", TextView.class);
    target.tvPePercentile = Utils.findRequiredViewAsType(source, R.id.tv_pePercentile, "field 'tvPePercentile'", TextView.class);
    target.tvROE = Utils.findRequiredViewAsType(source, R.id.tv_roe, "field 'tvROE'", TextView.class);
    target.tvDividendRate = Utils.findRequiredViewAsType(source, R.id.tv_dividendRate, "field 'tvDividendRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.IndexHolder target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valuationStatus = null;
    target.fundNum = null;
    target.valuationStateColor = null;
    target.tvIndexName = null;
    target.tvPe = null;
    target.tvPePercentile = null;
    target.tvROE = null;
    target.tvDividendRate = null;
  }
}
