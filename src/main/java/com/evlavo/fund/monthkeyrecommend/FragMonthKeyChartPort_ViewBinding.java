/*
 * Binds the seven annotated view fields of FragMonthKeyChartPort to their views by id, and sets
 * them back to null on unbind.
 */
package com.evlavo.fund.monthkeyrecommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragMonthKeyChartPort_ViewBinding implements Unbinder {
  private FragMonthKeyChartPort target;

  @UiThread
  public FragMonthKeyChartPort_ViewBinding(FragMonthKeyChartPort target, View source) {
    this.target = target;

    // Each lookup is required; the quoted string names the field in the error raised when the id
    // is missing or the view has the wrong type.
    target.mLayChartTab = Utils.findRequiredViewAsType(source, R.id.lay_chart_tab, "field 'mLayChartTab'", LinearLayout.class);
    target.mBjjView = Utils.findRequiredView(source, R.id.bjj_view, "field 'mBjjView'");
    target.mTvBjjTitle = Utils.findRequiredViewAsType(source, R.id.tv_bjj_title, "field 'mTvBjjTitle'", TextView.class);
    target.mTvBjjValue = Utils.findRequiredViewAsType(source, R.id.tv_bjj_value, "field 'mTvBjjValue'", TextView.class);
    target.mHsView = Utils.findRequiredView(source, R.id.hs_view, "field 'mHsView'");
    target.mTvHsValue = Utils.findRequiredViewAsType(source, R.id.tv_hs_value, "field 'mTvHsValue'", TextView.class);
    target.mTvZdhcValue = Utils.findRequiredViewAsType(source, R.id.tv_zdhc_value, "field 'mTvZdhcValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragMonthKeyChartPort target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayChartTab = null;
    target.mBjjView = null;
    target.mTvBjjTitle = null;
    target.mTvBjjValue = null;
    target.mHsView = null;
    target.mTvHsValue = null;
    target.mTvZdhcValue = null;
  }
}
