/*
 * Fills a FundDescHolder's twelve view fields from its item view and clears them in unbind. The
 * constructor needs every id to be present, and unbind may run only once.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$FundDescHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.FundDescHolder target;

  public AdpSmFixedDetaisRcyView$FundDescHolder_ViewBinding(AdpSmFixedDetaisRcyView.FundDescHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, and the quoted
    // field name appears in that message.
    target.mIvEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'mIvEnd'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'mTvProductCode'", TextView.class);
    target.mTvSmType = Utils.findRequiredViewAsType(source, R.id.tv_sm_type, "field 'mTvSmType'", TextView.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'mLayTitle'", LinearLayout.class);
    // Uses findRequiredView without a type, so this field gets a plain View and no cast is
    // checked.
    target.mLayHbComment = Utils.findRequiredView(source, R.id.lay_hb_comment, "field 'mLayHbComment'");
    // The three title and value views are looked up one by one by their numbered ids; they are
    // separate fields, not an array.
    target.mTvBasicTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_basic_title_1, "field 'mTvBasicTitle1'", TextView.class);
    target.mTvBasicTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_basic_title_2, "field 'mTvBasicTitle2'", TextView.class);
    target.mTvBasicTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_basic_title_3, "field 'mTvBasicTitle3'", TextView.class);
    target.mTvBasicValue1 = Utils.findRequiredViewAsType(source, R.id.tv_basic_value_1, "field 'mTvBasicValue1'", TextView.class);
    target.mTvBasicValue2 = Utils.findRequiredViewAsType(source, R.id.tv_basic_value_2, "field 'mTvBasicValue2'", TextView.class);
    target.mTvBasicValue3 = Utils.findRequiredViewAsType(source, R.id.tv_basic_value_3, "field 'mTvBasicValue3'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.FundDescHolder target = this.target;
    // Stops a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, so none of the views is held
    // after unbinding.
    target.mIvEnd = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvSmType = null;
    target.mLayTitle = null;
    target.mLayHbComment = null;
    target.mTvBasicTitle1 = null;
    target.mTvBasicTitle2 = null;
    target.mTvBasicTitle3 = null;
    target.mTvBasicValue1 = null;
    target.mTvBasicValue2 = null;
    target.mTvBasicValue3 = null;
  }
}
