/*
 * Wires ten views of AdpStockFOFDetail.PagersHolder by id: a tab strip, a spare view, and two
 * parallel sets suffixed 1 and 2. Each set holds a container LinearLayout, a content view, a title
 * TextView and a line view. unbind releases all ten.
 */
package com.evlavo.fund.simu.stock.fof;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockFOFDetail$PagersHolder_ViewBinding implements Unbinder {
  private AdpStockFOFDetail.PagersHolder target;

  public AdpStockFOFDetail$PagersHolder_ViewBinding(AdpStockFOFDetail.PagersHolder target,
      View source) {
    this.target = target;

    // Views fetched with findRequiredView are checked only for presence. The containers must be
    // LinearLayouts and the titles TextViews, or construction throws with the field name.
    target.mLayTab = Utils.findRequiredView(source, R.id.lay_tab, "field 'mLayTab'");
    target.mContainer1 = Utils.findRequiredViewAsType(source, R.id.lay_container1, "field 'mContainer1'", LinearLayout.class);
    target.mContainer2 = Utils.findRequiredViewAsType(source, R.id.lay_container2, "field 'mContainer2'", LinearLayout.class);
    target.mTabContent1 = Utils.findRequiredView(source, R.id.ll_content1, "field 'mTabContent1'");
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.cb_title1, "field 'mTvContent1'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'mLine1'");
    target.mTabContent2 = Utils.findRequiredView(source, R.id.ll_content2, "field 'mTabContent2'");
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.cb_title2, "field 'mTvContent2'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'mLine2'");
    target.mViewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'mViewTemp'");
  }

  @Override
  public void unbind() {
    // Nulls target first so that a second unbind throws. Afterwards, every field of the holder is
    // null and must not be touched.
    AdpStockFOFDetail.PagersHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayTab = null;
    target.mContainer1 = null;
    target.mContainer2 = null;
    target.mTabContent1 = null;
    target.mTvContent1 = null;
    target.mLine1 = null;
    target.mTabContent2 = null;
    target.mTvContent2 = null;
    target.mLine2 = null;
    target.mViewTemp = null;
  }
}
