/*
 * Connects the views of a fund manager details screen to fields of its fragment and clears them
 * again, as a ButterKnife Unbinder. The constructor looks up each view by id under the inflated
 * root and assigns it directly to a target field; these cover the header, the rating bar and radar
 * chart, the introduction, the chart, the fund and news lists, and the bottom bar. unbind nulls
 * every one of those fields and the stored target, so each binding can be unbound only once. The
 * fragment should call it when its views are destroyed, so it does not keep references to views
 * that are no longer attached.
 */
package com.evlavo.fund.simu.archive.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout;
import com.evlavo.fund.simu.widget.SmExpandListViewLayout;
import com.evlavo.fund.simu.widget.SmExpandTextViewLayout;
import com.evlavo.fund.simu.widget.SmMgrRadarView;

public class FragSmManagerDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards signals that the bindings were
   * already cleared.
   */
  private FragSmManagerDetails target;

  /**
   * Must run on the main thread, after source holds the inflated layout, because every call below
   * searches that view tree.
   */
  @UiThread
  public FragSmManagerDetails_ViewBinding(FragSmManagerDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent under source or the view has the wrong class. Every id listed must therefore be
    // present in this layout.
    target.mScDetails = Utils.findRequiredViewAsType(source, R.id.sc_sm_mgr_details, "field 'mScDetails'", VerticalScrollView.class);
    target.tvDataEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvDataEmpty'", TextView.class);
    target.mIvHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_sm_mgr_head, "field 'mIvHeadPic'", ImageView.class);
    target.mTvMgrName = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_name, "field 'mTvMgrName'", TextView.class);
    target.mTvMgrEdu = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_edu, "field 'mTvMgrEdu'", TextView.class);
    target.mTvMgrAwards = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_awards, "field 'mTvMgrAwards'", TextView.class);
    target.mTvMgrWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_wokr_time, "field 'mTvMgrWorkTime'", TextView.class);
    target.mTvMgrFundCount = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_guanli_count, "field 'mTvMgrFundCount'", TextView.class);
    target.mTvMgrBg = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_background, "field 'mTvMgrBg'", TextView.class);
    target.mTvMgrJnhb = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_jnhb, "field 'mTvMgrJnhb'", TextView.class);
    target.mTvMgrType = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_type, "field 'mTvMgrType'", TextView.class);
    target.mTvMgrNjhb = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_njhb, "field 'mTvMgrNjhb'", TextView.class);
    // findRequiredView skips the cast and returns a plain View, for fields only used as containers
    // or for visibility.
    target.viewHbdp = Utils.findRequiredView(source, R.id.lay_hb_reviews, "field 'viewHbdp'");
    target.mHmdpLl = Utils.findRequiredViewAsType(source, R.id.ll_hmdp, "field 'mHmdpLl'", LinearLayout.class);
    target.mLayMgrRada = Utils.findRequiredView(source, R.id.lay_sm_mgr_rada, "field 'mLayMgrRada'");
    target.mPbZhpj = Utils.findRequiredViewAsType(source, R.id.pb_zhpj, "field 'mPbZhpj'", ProgressBar.class);
    target.tvZhpj = Utils.findRequiredViewAsType(source, R.id.tv_zhpj, "field 'tvZhpj'", TextView.class);
    // The radar view is looked up with its own widget class, so the layout must use that class at
    // this id, or the type check throws.
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'", SmMgrRadarView.class);
    target.mLayMgrIntro = Utils.findRequiredView(source, R.id.lay_sm_mgr_intro, "field 'mLayMgrIntro'");
    target.mExpandTvIntro = Utils.findRequiredViewAsType(source, R.id.expand_tv_intro, "field 'mExpandTvIntro'", SmExpandTextViewLayout.class);
    target.mLayMgrQijian = Utils.findRequiredView(source, R.id.lay_sm_mgr_qijian, "field 'mLayMgrQijian'");
    target.mTvMgrQijianName = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_qijian_name, "field 'mTvMgrQijianName'", TextView.class);
    target.mTvMgrNetvalueDate = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_netvalue_date, "field 'mTvMgrNetvalueDate'", TextView.class);
    target.mTvMgrNetvalue = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_netvalue, "field 'mTvMgrNetvalue'", TextView.class);
    target.mTvMgrHb1n = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_hb1n, "field 'mTvMgrHb1n'", TextView.class);
    target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.lay_sm_char, "field 'mChartLayout'", SmDetailsChartLayout.class);
    target.mLayFundList = Utils.findRequiredView(source, R.id.lay_sm_mgr_fund_list, "field 'mLayFundList'");
    target.mTvFundsCount = Utils.findRequiredViewAsType(source, R.id.tv_mgr_fund_count, "field 'mTvFundsCount'", TextView.class);
    target.mLvMgrFunds = Utils.findRequiredViewAsType(source, R.id.lv_funds, "field 'mLvMgrFunds'", MoreItemLayout.class);
    target.mLayNewsList = Utils.findRequiredView(source, R.id.lay_sm_mgr_news_list, "field 'mLayNewsList'");
    target.mExpandNewsLayout = Utils.findRequiredViewAsType(source, R.id.expand_news, "field 'mExpandNewsLayout'", SmExpandListViewLayout.class);
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
    target.mLayOptional = Utils.findRequiredView(source, R.id.ll_optional_flag, "field 'mLayOptional'");
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field first means a repeated unbind throws,
    // instead of running over fields that are already cleared.
    FragSmManagerDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor. Any field added there needs a matching
    // line here, or the fragment keeps holding a view that is gone.
    target.mScDetails = null;
    target.tvDataEmpty = null;
    target.mIvHeadPic = null;
    target.mTvMgrName = null;
    target.mTvMgrEdu = null;
    target.mTvMgrAwards = null;
    target.mTvMgrWorkTime = null;
    target.mTvMgrFundCount = null;
    target.mTvMgrBg = null;
    target.mTvMgrJnhb = null;
    target.mTvMgrType = null;
    target.mTvMgrNjhb = null;
    target.viewHbdp = null;
    target.mHmdpLl = null;
    target.mLayMgrRada = null;
    target.mPbZhpj = null;
    target.tvZhpj = null;
    target.radarView = null;
    target.mLayMgrIntro = null;
    target.mExpandTvIntro = null;
    target.mLayMgrQijian = null;
    target.mTvMgrQijianName = null;
    target.mTvMgrNetvalueDate = null;
    target.mTvMgrNetvalue = null;
    target.mTvMgrHb1n = null;
    target.mChartLayout = null;
    target.mLayFundList = null;
    target.mTvFundsCount = null;
    target.mLvMgrFunds = null;
    target.mLayNewsList = null;
    target.mExpandNewsLayout = null;
    target.mLayBottom = null;
    target.mLayOptional = null;
    target.mTvCommentCount = null;
  }
}
