/*
 * Connects the views of a FragIndexValuationDetail to its fields. The constructor looks up each id
 * under source and assigns the view straight to a target field, so those fields must not be
 * private. unbind nulls the same fields and the stored target so the views can be released. unbind
 * may run only once per instance.
 */
package com.evlavo.fund.indexvaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragIndexValuationDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private FragIndexValuationDetail target;

  @UiThread
  public FragIndexValuationDetail_ViewBinding(FragIndexValuationDetail target, View source) {
    this.target = target;

    // The quoted string names the field in the exception thrown when the id is missing or the view
    // is not a TextView.
    target.mTvSylDate = Utils.findRequiredViewAsType(source, R.id.tv_syl_date, 
        "field 'mTvSylDate'", TextView.class);
    target.mTvSylValue = Utils.findRequiredViewAsType(source, R.id.tv_syl_value, 
        "field 'mTvSylValue'", TextView.class);
    target.mTvAssembleValue = Utils.findRequiredViewAsType(source, R.id.tv_assemble_value, 
        "field 'mTvAssembleValue'", TextView.class);
    target.mIvValuationStatus = Utils.findRequiredViewAsType(source, R.id.iv_valuation_status, 
        "field 'mIvValuationStatus'", ImageView.class);
    // These three status views are bound as plain View, with no type check.
    target.mLowValuationView = Utils.findRequiredView(source, R.id.low_valuation_status, 
        "field 'mLowValuationView'");
    target.mMiddleValuationView = Utils.findRequiredView(source, R.id.middle_valuation_status,
        "field 'mMiddleValuationView'");
    target.mHighValuationView = Utils.findRequiredView(source, R.id.high_valuation_status, 
        "field 'mHighValuationView'");
    target.mLayValuationStatus = Utils.findRequiredViewAsType(source, R.id.lay_valuation_status, 
        "field 'mLayValuationStatus'", LinearLayout.class);
    target.mTvPeValue = Utils.findRequiredViewAsType(source, R.id.tv_pe_value, 
        "field 'mTvPeValue'", TextView.class);
    // The view under pe_chart must be an IndexChartView.
    target.mPeChart = Utils.findRequiredViewAsType(source, R.id.pe_chart, 
        "field 'mPeChart'", IndexChartView.class);
    target.mLayPeLow = Utils.findRequiredViewAsType(source, R.id.lay_pe_low, 
        "field 'mLayPeLow'", LinearLayout.class);
    target.mLayPeMiddle = Utils.findRequiredViewAsType(source, R.id.lay_pe_middle, 
        "field 'mLayPeMiddle'", LinearLayout.class);
    target.mLayPeHigh = Utils.findRequiredViewAsType(source, R.id.lay_pe_high, 
        "field 'mLayPeHigh'", LinearLayout.class);
    target.mLayRelationFund = Utils.findRequiredViewAsType(source, R.id.lay_relation_fund, 
        "field 'mLayRelationFund'", LinearLayout.class);
    // The id rv_relation_fund is bound to a ListView, so the layout must declare a ListView under
    // that id.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_relation_fund, 
        "field 'mListView'", ListView.class);
    target.mLayProgress = Utils.findRequiredView(source, R.id.lay_progress, 
        "field 'mLayProgress'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, 
        "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragIndexValuationDetail target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so a call after this point sees the
    // bindings as cleared.
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a new binding must be added in
    // both places.
    target.mTvSylDate = null;
    target.mTvSylValue = null;
    target.mTvAssembleValue = null;
    target.mIvValuationStatus = null;
    target.mLowValuationView = null;
    target.mMiddleValuationView = null;
    target.mHighValuationView = null;
    target.mLayValuationStatus = null;
    target.mTvPeValue = null;
    target.mPeChart = null;
    target.mLayPeLow = null;
    target.mLayPeMiddle = null;
    target.mLayPeHigh = null;
    target.mLayRelationFund = null;
    target.mListView = null;
    target.mLayProgress = null;
    target.mTvTitle = null;
  }
}
