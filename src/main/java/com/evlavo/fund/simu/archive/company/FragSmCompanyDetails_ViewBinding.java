/*
 * Connects the views of a company details screen to fields of its fragment and later disconnects
 * them, as a ButterKnife Unbinder. The constructor looks up each view by resource id under the
 * inflated root and writes it straight into a field of the target, so those fields cannot be
 * private. unbind drops every one of those references and the binding's own link to the target, so
 * it works once per binding. Call it when the fragment's view hierarchy goes away, so the fragment
 * stops pointing at views that are no longer shown.
 */
package com.evlavo.fund.simu.archive.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout;
import com.evlavo.fund.simu.widget.SmExpandListViewLayout;
import com.evlavo.fund.simu.widget.SmExpandTextViewLayout;

public class FragSmCompanyDetails_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind; the null value is how a second unbind
   * call is detected.
   */
  private FragSmCompanyDetails target;

  /**
   * All lookups read the view tree, so the binding must be created on the main thread after the
   * layout has been inflated into source.
   */
  @UiThread
  public FragSmCompanyDetails_ViewBinding(FragSmCompanyDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if no view with this id exists under
    // source, or if the view is not of the given class; the quoted text names the field in that
    // message. Every id below must therefore exist in the layout, or construction fails at the
    // first missing one.
    target.mScView = Utils.findRequiredViewAsType(source, R.id.sc_sm_company_details, "field 'mScView'", VerticalScrollView.class);
    target.tvDataEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvDataEmpty'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvHeadFundCount = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_head_fund_count, "field 'mTvHeadFundCount'", TextView.class);
    target.mTvHeadPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_head_people_count, "field 'mTvHeadPeopleCount'", TextView.class);
    target.mTvHeadZyjjHb1y = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_head_zyjj_hb1y, "field 'mTvHeadZyjjHb1y'", TextView.class);
    // findRequiredView does the same required lookup but returns a plain View with no cast, which
    // matches fields declared as View.
    target.viewHbdp = Utils.findRequiredView(source, R.id.lay_hb_reviews, "field 'viewHbdp'");
    target.mHmdpLl = Utils.findRequiredViewAsType(source, R.id.ll_hmdp, "field 'mHmdpLl'", LinearLayout.class);
    target.mTvBasicValue1 = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_basic_value1, "field 'mTvBasicValue1'", TextView.class);
    target.mTvBasicValue2 = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_basic_value2, "field 'mTvBasicValue2'", TextView.class);
    target.mTvBasicValue3 = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_basic_value3, "field 'mTvBasicValue3'", TextView.class);
    target.mTvBasicValue4 = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_basic_value4, "field 'mTvBasicValue4'", TextView.class);
    target.mTvBasicValue5 = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_basic_value5, "field 'mTvBasicValue5'", TextView.class);
    target.mLayCompanyIntro = Utils.findRequiredView(source, R.id.lay_sm_company_intro, "field 'mLayCompanyIntro'");
    target.mExpandTvIntro = Utils.findRequiredViewAsType(source, R.id.expand_tv_intro, "field 'mExpandTvIntro'", SmExpandTextViewLayout.class);
    target.mTvMgrListCount = Utils.findRequiredViewAsType(source, R.id.tv_manager_count, "field 'mTvMgrListCount'", TextView.class);
    target.mLayPeople = Utils.findRequiredViewAsType(source, R.id.lay_sm_company_people_list, "field 'mLayPeople'", LinearLayout.class);
    target.mExpandManager = Utils.findRequiredViewAsType(source, R.id.expand_people, "field 'mExpandManager'", SmExpandListViewLayout.class);
    target.mLayMgrQijian = Utils.findRequiredView(source, R.id.lay_sm_mgr_qijian, "field 'mLayMgrQijian'");
    target.mTvMgrQijianName = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_qijian_name, "field 'mTvMgrQijianName'", TextView.class);
    target.mTvMgrNetvalueDate = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_netvalue_date, "field 'mTvMgrNetvalueDate'", TextView.class);
    target.mTvMgrNetvalue = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_netvalue, "field 'mTvMgrNetvalue'", TextView.class);
    target.mTvMgrHb1n = Utils.findRequiredViewAsType(source, R.id.tv_sm_mgr_hb1n, "field 'mTvMgrHb1n'", TextView.class);
    target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.lay_sm_char, "field 'mChartLayout'", SmDetailsChartLayout.class);
    target.mLayFundList = Utils.findRequiredView(source, R.id.lay_sm_mgr_fund_list, "field 'mLayFundList'");
    target.mTvFundsCount = Utils.findRequiredViewAsType(source, R.id.tv_mgr_fund_count, "field 'mTvFundsCount'", TextView.class);
    target.mLvMgrFunds = Utils.findRequiredViewAsType(source, R.id.lv_funds, "field 'mLvMgrFunds'", MoreItemLayout.class);
    target.mLayReportList = Utils.findRequiredView(source, R.id.lay_sm_company_report_list, "field 'mLayReportList'");
    target.mExpandReports = Utils.findRequiredViewAsType(source, R.id.expand_report, "field 'mExpandReports'", SmExpandListViewLayout.class);
    target.mLayNewsList = Utils.findRequiredView(source, R.id.lay_sm_mgr_news_list, "field 'mLayNewsList'");
    target.mExpandNews = Utils.findRequiredViewAsType(source, R.id.expand_news, "field 'mExpandNews'", SmExpandListViewLayout.class);
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
    target.mLayOptional = Utils.findRequiredView(source, R.id.ll_optional_flag, "field 'mLayOptional'");
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the fields are cleared. A
    // repeated call then hits the null check and throws instead of quietly doing nothing.
    FragSmCompanyDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here. A field added there must also be
    // nulled here, or the fragment keeps a reference to a view that is gone.
    target.mScView = null;
    target.tvDataEmpty = null;
    target.mTvCompanyName = null;
    target.mTvHeadFundCount = null;
    target.mTvHeadPeopleCount = null;
    target.mTvHeadZyjjHb1y = null;
    target.viewHbdp = null;
    target.mHmdpLl = null;
    target.mTvBasicValue1 = null;
    target.mTvBasicValue2 = null;
    target.mTvBasicValue3 = null;
    target.mTvBasicValue4 = null;
    target.mTvBasicValue5 = null;
    target.mLayCompanyIntro = null;
    target.mExpandTvIntro = null;
    target.mTvMgrListCount = null;
    target.mLayPeople = null;
    target.mExpandManager = null;
    target.mLayMgrQijian = null;
    target.mTvMgrQijianName = null;
    target.mTvMgrNetvalueDate = null;
    target.mTvMgrNetvalue = null;
    target.mTvMgrHb1n = null;
    target.mChartLayout = null;
    target.mLayFundList = null;
    target.mTvFundsCount = null;
    target.mLvMgrFunds = null;
    target.mLayReportList = null;
    target.mExpandReports = null;
    target.mLayNewsList = null;
    target.mExpandNews = null;
    target.mLayBottom = null;
    target.mLayOptional = null;
    target.mTvCommentCount = null;
  }
}
