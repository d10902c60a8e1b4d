/*
 * Binds the views of a FragRiskInfo layout to the fragment's fields and releases them again. The
 * constructor looks up each view by id under the given root, and unbind later sets every one of
 * those fields back to null. The constructor has to run after the layout is inflated. After one
 * call to unbind, this binder holds no target, and a second call throws.
 */
package com.evlavo.fund.user.risk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.risk.view.RiskInfoHeadView;

public class FragRiskInfo_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null once unbind has run, and unbind checks for that state.
   */
  private FragRiskInfo target;

  public FragRiskInfo_ViewBinding(FragRiskInfo target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is absent under source, quoting the field text so
    // the failing field is named; the typed variant also checks the view's class.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    // These plain View lookups apply no type check, so any view type with that id is accepted.
    target.mLayRiskLevelMin = Utils.findRequiredView(source, R.id.lay_risk_level_min, "field 'mLayRiskLevelMin'");
    target.mLayBuyRecommend = Utils.findRequiredView(source, R.id.lay_buy_recommend, "field 'mLayBuyRecommend'");
    target.mTvRiskMaxTips = Utils.findRequiredViewAsType(source, R.id.tv_risk_max_tips, "field 'mTvRiskMaxTips'", TextView.class);
    target.mTvRiskNormalTips = Utils.findRequiredViewAsType(source, R.id.tv_risk_normal_tips, "field 'mTvRiskNormalTips'", TextView.class);
    target.mTvBuyRecommend = Utils.findRequiredViewAsType(source, R.id.tv_buy_recommend, "field 'mTvBuyRecommend'", TextView.class);
    target.mLineDash = Utils.findRequiredView(source, R.id.view_dash_line, "field 'mLineDash'");
    target.mHomeAdvLayout = Utils.findRequiredViewAsType(source, R.id.lay_recommend, "field 'mHomeAdvLayout'", HbBannerLayout.class);
    // The id constraint1 must resolve to a RiskInfoHeadView, or the typed lookup fails.
    target.riskInfoHeadView = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'riskInfoHeadView'", RiskInfoHeadView.class);
    target.mLayRiskStandar = Utils.findRequiredView(source, R.id.lay_risk_standar, "field 'mLayRiskStandar'");
    target.mTvRiskScore = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'mTvRiskScore'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvRiskLabel = Utils.findRequiredViewAsType(source, R.id.tv_risk_label, "field 'mTvRiskLabel'", TextView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mRiskLoadAll = Utils.findRequiredViewAsType(source, R.id.tv_risk_load_all, "field 'mRiskLoadAll'", TextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the fragment's fields are
    // nulled, so any later unbind hits the exception instead of running twice.
    FragRiskInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to views from the unbound layout.
    target.mTvType = null;
    target.tvModify = null;
    target.mLayRiskLevelMin = null;
    target.mLayBuyRecommend = null;
    target.mTvRiskMaxTips = null;
    target.mTvRiskNormalTips = null;
    target.mTvBuyRecommend = null;
    target.mLineDash = null;
    target.mHomeAdvLayout = null;
    target.riskInfoHeadView = null;
    target.mLayRiskStandar = null;
    target.mTvRiskScore = null;
    target.mTvSubmit = null;
    target.mTvRiskLabel = null;
    target.mRcView = null;
    target.mRiskLoadAll = null;
    target.lay1 = null;
  }
}
