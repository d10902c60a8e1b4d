/*
 * Connects thirty view fields of FragRecommendGroupDetail to views found by ID under the source
 * view, and releases them all in unbind. Every lookup is required, and its description string
 * names the field in the error raised when that view is missing. Unbind nulls each field and then
 * the stored target, so it can run only once for each binding.
 */
package com.evlavo.fund.group.recommend;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.R;
import com.evlavo.fund.widgets.indicator.RectangleIndicator;

public class FragRecommendGroupDetail_ViewBinding implements Unbinder {
  private FragRecommendGroupDetail target;

  public FragRecommendGroupDetail_ViewBinding(FragRecommendGroupDetail target, View source) {
    // The target is kept only so that unbind can reach the same fragment again.
    this.target = target;

    // Typed lookups cast the found view to the given class, so a view of another type fails while
    // binding rather than at first use.
    target.groupTypeIv = Utils.findRequiredViewAsType(source, R.id.iv_group_image, "field 'groupTypeIv'", ImageView.class);
    // The view at lay_recommend_group_analysis must be a RecommendGroupAnalysis, or this cast
    // fails.
    target.analyLay = Utils.findRequiredViewAsType(source, R.id.lay_recommend_group_analysis, "field 'analyLay'", RecommendGroupAnalysis.class);
    // Untyped lookups assign a plain View with no cast, as for the two error layouts, the bottom
    // bar and the divider line.
    target.netErrorView = Utils.findRequiredView(source, R.id.lay_net_error, "field 'netErrorView'");
    target.requestErrorView = Utils.findRequiredView(source, R.id.lay_request_error, "field 'requestErrorView'");
    target.fixedBuyView = Utils.findRequiredViewAsType(source, R.id.tv_fixed_buy, "field 'fixedBuyView'", TextView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'buyView'", TextView.class);
    target.rateDiscountView = Utils.findRequiredViewAsType(source, R.id.tv_rate_discount, "field 'rateDiscountView'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.lay_bottom, "field 'bottomView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_recommend_group, "field 'scrollView'", VerticalScrollView.class);
    // Icon, description and container of the manager comment block.
    target.mIvManagerComment = Utils.findRequiredViewAsType(source, R.id.iv_manager_comment_icon, "field 'mIvManagerComment'", ImageView.class);
    target.mTvManagerDes = Utils.findRequiredViewAsType(source, R.id.tv_manager_comment_des, "field 'mTvManagerDes'", TextView.class);
    target.mLlmanagerComment = Utils.findRequiredViewAsType(source, R.id.ll_manager_comment, "field 'mLlmanagerComment'", LinearLayout.class);
    target.mTvRiskTips = Utils.findRequiredViewAsType(source, R.id.tv_risk_tips, "field 'mTvRiskTips'", TextView.class);
    target.mTvDetailDes = Utils.findRequiredViewAsType(source, R.id.tv_detail_description, "field 'mTvDetailDes'", TextView.class);
    target.mLineDetailDes = Utils.findRequiredView(source, R.id.line_detail_description, "field 'mLineDetailDes'");
    target.mTvFirstPoint = Utils.findRequiredViewAsType(source, R.id.tv_first_point, "field 'mTvFirstPoint'", TextView.class);
    // mIvZhybFirst and mFlZhybFirst are bound as an ImageView and a FrameLayout, using the same
    // name stem.
    target.mIvZhybFirst = Utils.findRequiredViewAsType(source, R.id.iv_zhyb_first, "field 'mIvZhybFirst'", ImageView.class);
    target.mFlZhybFirst = Utils.findRequiredViewAsType(source, R.id.fl_zhyb_first, "field 'mFlZhybFirst'", FrameLayout.class);
    target.mLvGroupHelp = Utils.findRequiredViewAsType(source, R.id.lv_group_help, "field 'mLvGroupHelp'", ListView.class);
    target.mIvDeepAnalysis = Utils.findRequiredViewAsType(source, R.id.iv_deep_analysis, "field 'mIvDeepAnalysis'", ImageView.class);
    // Container, title row, pager and pager indicator of the comments section.
    target.layComments = Utils.findRequiredView(source, R.id.lay_comments, "field 'layComments'");
    target.titleComments = Utils.findRequiredView(source, R.id.ll_title_comments, "field 'titleComments'");
    target.vpComments = Utils.findRequiredViewAsType(source, R.id.vp_comments, "field 'vpComments'", ViewPager.class);
    target.indicatorComments = Utils.findRequiredViewAsType(source, R.id.indicator_comments, "field 'indicatorComments'", RectangleIndicator.class);
    // Each return tab is a CheckedTextView with its own indicator view, the months tab first and
    // then the year tab.
    target.tabMonthsReturn = Utils.findRequiredViewAsType(source, R.id.tab_months_return, "field 'tabMonthsReturn'", CheckedTextView.class);
    target.indicatorMonthsReturn = Utils.findRequiredView(source, R.id.indicator_months_return, "field 'indicatorMonthsReturn'");
    target.tabYearReturn = Utils.findRequiredViewAsType(source, R.id.tab_year_return, "field 'tabYearReturn'", CheckedTextView.class);
    target.indicatorYearReturn = Utils.findRequiredView(source, R.id.indicator_year_return, "field 'indicatorYearReturn'");
    // The returns RecyclerView and the row holding both return tabs.
    target.listReturn = Utils.findRequiredViewAsType(source, R.id.list_return, "field 'listReturn'", RecyclerView.class);
    target.tabsReturn = Utils.findRequiredView(source, R.id.ll_tabs_return, "field 'tabsReturn'");
  }

  @Override
  public void unbind() {
    FragRecommendGroupDetail target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes the check above throw on any repeated
    // call.
    this.target = null;

    // Each field assigned in the constructor is nulled here, so any field bound above needs a
    // matching line in this list, or the fragment keeps a reference to its old view.
    target.groupTypeIv = null;
    target.analyLay = null;
    target.netErrorView = null;
    target.requestErrorView = null;
    target.fixedBuyView = null;
    target.buyView = null;
    target.rateDiscountView = null;
    target.bottomView = null;
    target.scrollView = null;
    target.mIvManagerComment = null;
    target.mTvManagerDes = null;
    target.mLlmanagerComment = null;
    target.mTvRiskTips = null;
    target.mTvDetailDes = null;
    target.mLineDetailDes = null;
    target.mTvFirstPoint = null;
    target.mIvZhybFirst = null;
    target.mFlZhybFirst = null;
    target.mLvGroupHelp = null;
    target.mIvDeepAnalysis = null;
    target.layComments = null;
    target.titleComments = null;
    target.vpComments = null;
    target.indicatorComments = null;
    target.tabMonthsReturn = null;
    target.indicatorMonthsReturn = null;
    target.tabYearReturn = null;
    target.indicatorYearReturn = null;
    target.listReturn = null;
    target.tabsReturn = null;
  }
}
