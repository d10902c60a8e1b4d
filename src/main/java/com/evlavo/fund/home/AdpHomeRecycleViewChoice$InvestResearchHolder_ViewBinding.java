/*
 * Fills an invest-research holder's view fields from one item view and empties them again on
 * unbind. The constructor looks up every child by id inside source, so all these views must exist
 * in that layout or construction fails at the first missing one. The holder is kept in target so
 * unbind can reach it. Unbind clears target first, so the holder stops being reachable from this
 * object, then sets each view field back to null. A later unbind is refused.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.AutoSplitTextView;
import com.evlavo.fund.simu.R;

public class AdpHomeRecycleViewChoice$InvestResearchHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on that null to detect a
   * repeated call.
   */
  private AdpHomeRecycleViewChoice.InvestResearchHolder target;

  @UiThread
  public AdpHomeRecycleViewChoice$InvestResearchHolder_ViewBinding(
      AdpHomeRecycleViewChoice.InvestResearchHolder target, View source) {
    this.target = target;

    // Plain lookups like this return an untyped View; the AsType lookups also check the view's
    // class and throw if it differs. In both, the quoted text names the field in the failure
    // message.
    target.mLay0 = Utils.findRequiredView(source, R.id.lay_title_0, "field 'mLay0'");
    target.mTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title_0, "field 'mTitle0'", TextView.class);
    target.mLine0 = Utils.findRequiredView(source, R.id.view_line_0, "field 'mLine0'");
    target.mLay1 = Utils.findRequiredView(source, R.id.lay_title_1, "field 'mLay1'");
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTitle1'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'mLine1'");
    target.mLay2 = Utils.findRequiredView(source, R.id.lay_title_2, "field 'mLay2'");
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTitle2'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'mLine2'");
    // Ids here come from several modules' R classes. Only the integer id matters: it must match an
    // id inside source's layout, or this lookup throws IllegalStateException.
    target.mLayUnscrambleWeekly = Utils.findRequiredView(source, evlavo.android.palmfund.R.id.lay_unscramble_weekly, "field 'mLayUnscrambleWeekly'");
    target.mTvLastWeek = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.tv_last_week, "field 'mTvLastWeek'", AutoSplitTextView.class);
    target.mTvThisWeek = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.tv_this_week, "field 'mTvThisWeek'", AutoSplitTextView.class);
    target.mTvTimeUnscramble = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.tv_time_unscramble, "field 'mTvTimeUnscramble'", TextView.class);
    target.mTvLinkReport = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.tv_link_report, "field 'mTvLinkReport'", TextView.class);
    target.mLayAssertReport = Utils.findRequiredView(source, evlavo.android.palmfund.R.id.lay_assert_report, "field 'mLayAssertReport'");
    // mTvTitle and mTvTime use ids from other modules' R classes; a view in this layout must carry
    // those same ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.evlavo.fund.chart.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.tv_content, "field 'mTvContent'", AutoSplitTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, com.lanvilio.chinapay.R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.tv_link, "field 'mTvLink'", TextView.class);
    // The news list is bound last, so a missing list view is reported only after every lookup
    // above has succeeded.
    target.mListInvestNews = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.list_invest_news, "field 'mListInvestNews'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleViewChoice.InvestResearchHolder target = this.target;
    // The holder is read into a local before the field is nulled, so the clearing below can still
    // reach it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here, so the holder holds no views
    // after unbind.
    target.mLay0 = null;
    target.mTitle0 = null;
    target.mLine0 = null;
    target.mLay1 = null;
    target.mTitle1 = null;
    target.mLine1 = null;
    target.mLay2 = null;
    target.mTitle2 = null;
    target.mLine2 = null;
    target.mLayUnscrambleWeekly = null;
    target.mTvLastWeek = null;
    target.mTvThisWeek = null;
    target.mTvTimeUnscramble = null;
    target.mTvLinkReport = null;
    target.mLayAssertReport = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvLink = null;
    target.mListInvestNews = null;
  }
}
