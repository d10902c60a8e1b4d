/*
 * Looks up the six views of a fund display row by id into the holder's fields when constructed.
 * unbind sets them back to null so the holder stops referencing the row's views.
 */
package com.evlavo.fund.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * The fund row's view bindings in ButterKnife's generated form (its @BindView fields).
 */
public class AdpShowFund$MViewHolder_ViewBinding implements Unbinder {
  private AdpShowFund.MViewHolder target;

  public AdpShowFund$MViewHolder_ViewBinding(AdpShowFund.MViewHolder target, View source) {
    this.target = target;

    // Each typed lookup fails if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNewFundTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvNewFundTag'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mTvPercentTag = Utils.findRequiredViewAsType(source, R.id.tv_percent_tag, "field 'mTvPercentTag'", TextView.class);
    // showGroupLl is the only container here and is typed as LinearLayout, so another ViewGroup
    // type under this id would fail the lookup.
    target.showGroupLl = Utils.findRequiredViewAsType(source, R.id.ll_show_group, "field 'showGroupLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdpShowFund.MViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNewFundTag = null;
    target.mTvContent = null;
    target.mTvPercent = null;
    target.mTvPercentTag = null;
    target.showGroupLl = null;
  }
}
