/*
 * Fills the twenty view fields of an InvestResearchHolder from one inflated root, and clears them
 * again on unbind. The constructor looks up each id under source and writes the result straight
 * into the holder, so the holder's layout must contain every id listed. unbind nulls the same
 * fields in the same order. The binder keeps the holder in target only until unbind, which may run
 * once.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.AutoSplitTextView;
import com.evlavo.fund.wrapper.R;

public class AdpHomeRecycleViewChoice$InvestResearchHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.InvestResearchHolder target;

  @UiThread
  public AdpHomeRecycleViewChoice$InvestResearchHolder_ViewBinding(
      AdpHomeRecycleViewChoice.InvestResearchHolder target, View source) {
    // Stored before any lookup. If a lookup throws, the constructor fails with the earlier holder
    // fields already set and no binder left to unbind them.
    this.target = target;

    // Plain findRequiredView leaves the field typed as View, while the AsType variant also casts.
    // Either one throws IllegalStateException when the id is absent under source, and names the
    // field from the description string.
    target.mLay0 = Utils.findRequiredView(source, R.id.lay_title_0, "field 'mLay0'");
    target.mTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title_0, "field 'mTitle0'", TextView.class);
    target.mLine0 = Utils.findRequiredView(source, R.id.view_line_0, "field 'mLine0'");
    target.mLay1 = Utils.findRequiredView(source, R.id.lay_title_1, "field 'mLay1'");
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTitle1'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'mLine1'");
    target.mLay2 = Utils.findRequiredView(source, R.id.lay_title_2, "field 'mLay2'");
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTitle2'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'mLine2'");
    target.mLayUnscrambleWeekly = Utils.findRequiredView(source, R.id.lay_unscramble_weekly, "field 'mLayUnscrambleWeekly'");
    // These three are bound as AutoSplitTextView, so the widget at each of these ids must be that
    // type or a subclass, or the cast check fails.
    target.mTvLastWeek = Utils.findRequiredViewAsType(source, R.id.tv_last_week, "field 'mTvLastWeek'", AutoSplitTextView.class);
    target.mTvThisWeek = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'mTvThisWeek'", AutoSplitTextView.class);
    target.mTvTimeUnscramble = Utils.findRequiredViewAsType(source, R.id.tv_time_unscramble, "field 'mTvTimeUnscramble'", TextView.class);
    target.mTvLinkReport = Utils.findRequiredViewAsType(source, R.id.tv_link_report, "field 'mTvLinkReport'", TextView.class);
    target.mLayAssertReport = Utils.findRequiredView(source, R.id.lay_assert_report, "field 'mLayAssertReport'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", AutoSplitTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mListInvestNews = Utils.findRequiredViewAsType(source, R.id.list_invest_news, "field 'mListInvestNews'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first means a repeated unbind hits the
    // null check and throws instead of clearing twice.
    AdpHomeRecycleViewChoice.InvestResearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
