/*
 * Binds the views of a three-slot pager row to its holder: for each slot 1 to 3, a container
 * layout, a content area, a title TextView and a line view. The constructor sets all twelve fields
 * from the source view, and unbind nulls the same twelve after cutting the holder reference.
 */
package com.evlavo.fund.simu.stock.org;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockOrgDetail$PagersHolder_ViewBinding implements Unbinder {
  private AdpStockOrgDetail.PagersHolder target;

  public AdpStockOrgDetail$PagersHolder_ViewBinding(AdpStockOrgDetail.PagersHolder target,
      View source) {
    this.target = target;

    // The three containers are fetched by type, so a view with one of these ids that is not a
    // LinearLayout makes the lookup throw.
    target.mContainer1 = Utils.findRequiredViewAsType(source, R.id.lay_content1, "field 'mContainer1'", LinearLayout.class);
    target.mContainer2 = Utils.findRequiredViewAsType(source, R.id.lay_content2, "field 'mContainer2'", LinearLayout.class);
    target.mContainer3 = Utils.findRequiredViewAsType(source, R.id.lay_content3, "field 'mContainer3'", LinearLayout.class);
    // Content areas and line views are fetched as plain Views, without a type check.
    target.mContent1 = Utils.findRequiredView(source, R.id.ll_content1, "field 'mContent1'");
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.cb_title1, "field 'mTvContent1'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'mLine1'");
    target.mContent2 = Utils.findRequiredView(source, R.id.ll_content2, "field 'mContent2'");
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.cb_title2, "field 'mTvContent2'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'mLine2'");
    target.mContent3 = Utils.findRequiredView(source, R.id.ll_content3, "field 'mContent3'");
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.cb_title3, "field 'mTvContent3'", TextView.class);
    target.mLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'mLine3'");
  }

  @Override
  public void unbind() {
    AdpStockOrgDetail.PagersHolder target = this.target;
    // Only one unbind is allowed; a second one finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer1 = null;
    target.mContainer2 = null;
    target.mContainer3 = null;
    target.mContent1 = null;
    target.mTvContent1 = null;
    target.mLine1 = null;
    target.mContent2 = null;
    target.mTvContent2 = null;
    target.mLine2 = null;
    target.mContent3 = null;
    target.mTvContent3 = null;
    target.mLine3 = null;
  }
}
