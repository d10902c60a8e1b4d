/*
 * Connects an AdpQuestionList.EmptyHolder to the child views of its inflated row by looking each
 * field up by id in the source view, and later clears those fields. The constructor fills every
 * field in one pass. unbind may then run only once, and afterwards all twelve view fields of the
 * holder are null.
 */
package com.evlavo.fund.simu.archive.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.evlavo.fund.simu.R;

public class AdpQuestionList$EmptyHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind. Null afterwards, which marks the binding as cleared.
   */
  private AdpQuestionList.EmptyHolder target;

  @UiThread
  public AdpQuestionList$EmptyHolder_ViewBinding(AdpQuestionList.EmptyHolder target, View source) {
    this.target = target;

    // Every lookup here is required, so the source layout must contain each id. The quoted string
    // names the field when a lookup fails.
    target.layAsk = Utils.findRequiredView(source, R.id.lay_ask, "field 'layAsk'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFundDesc = Utils.findRequiredViewAsType(source, R.id.tv_fund_desc, "field 'tvFundDesc'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.layTips = Utils.findRequiredView(source, R.id.lay_tips, "field 'layTips'");
    target.mLayRelativeProd = Utils.findRequiredView(source, R.id.lay_relative_prod, "field 'mLayRelativeProd'");
    target.mTvFundName = Utils.findRequiredViewAsType(source, R.id.tv_relative_fund_name, "field 'mTvFundName'", TextView.class);
    target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_relative_fund_update_time, "field 'mUpdateTime'", TextView.class);
    target.mAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_relative_fund_answer_count, "field 'mAnswerCount'", TextView.class);
    // Fetched as a FlowLayout, so lay_manager must be that widget type in the layout.
    target.mLayManager = Utils.findRequiredViewAsType(source, R.id.lay_manager, "field 'mLayManager'", FlowLayout.class);
    target.mLayCompany = Utils.findRequiredView(source, R.id.lay_company, "field 'mLayCompany'");
    target.layTop = Utils.findRequiredView(source, R.id.lay_top, "field 'layTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpQuestionList.EmptyHolder target = this.target;
    // A second unbind stops here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layAsk = null;
    target.tvName = null;
    target.tvFundDesc = null;
    target.tvAttention = null;
    target.layTips = null;
    target.mLayRelativeProd = null;
    target.mTvFundName = null;
    target.mUpdateTime = null;
    target.mAnswerCount = null;
    target.mLayManager = null;
    target.mLayCompany = null;
    target.layTop = null;
  }
}
