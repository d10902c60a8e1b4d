/*
 * Looks up the seven title-bar views of a RankOptionalTitlelayout by resource id under a source
 * view and assigns them to its fields, then clears them again in unbind. The one-argument
 * constructor searches the target itself as the root view. unbind works only once, because it
 * drops the target reference before clearing the fields.
 */
package com.evlavo.fund.rank.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class RankOptionalTitlelayout_ViewBinding implements Unbinder {
  private RankOptionalTitlelayout target;

  public RankOptionalTitlelayout_ViewBinding(RankOptionalTitlelayout target) {
    this(target, target);
  }

  /**
   * Each lookup fails at once if the id is missing from the source layout or the view found is of
   * a different class; the quoted field name is used in that error message.
   */
  public RankOptionalTitlelayout_ViewBinding(RankOptionalTitlelayout target, View source) {
    this.target = target;

    target.mTvOptionFundName = Utils.findRequiredViewAsType(source, R.id.tv_option_fund_name, "field 'mTvOptionFundName'", TextView.class);
    target.mLayOptionNetvalue = Utils.findRequiredViewAsType(source, R.id.lay_option_netvalue, "field 'mLayOptionNetvalue'", LinearLayout.class);
    target.mTvOptionNetvalue = Utils.findRequiredViewAsType(source, R.id.tv_option_netvalue, "field 'mTvOptionNetvalue'", TextView.class);
    target.mIvOptionNetvalue = Utils.findRequiredViewAsType(source, R.id.iv_option_netvalue, "field 'mIvOptionNetvalue'", ImageView.class);
    target.mLayOptionSortype = Utils.findRequiredViewAsType(source, R.id.lay_option_sortype, "field 'mLayOptionSortype'", LinearLayout.class);
    target.mTvOptionSortype = Utils.findRequiredViewAsType(source, R.id.tv_option_sortype, "field 'mTvOptionSortype'", TextView.class);
    target.mIvOptionSortype = Utils.findRequiredViewAsType(source, R.id.iv_option_sortype, "field 'mIvOptionSortype'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankOptionalTitlelayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind reaches the
    // IllegalStateException above instead of clearing the fields twice.
    this.target = null;

    target.mTvOptionFundName = null;
    target.mLayOptionNetvalue = null;
    target.mTvOptionNetvalue = null;
    target.mIvOptionNetvalue = null;
    target.mLayOptionSortype = null;
    target.mTvOptionSortype = null;
    target.mIvOptionSortype = null;
  }
}
