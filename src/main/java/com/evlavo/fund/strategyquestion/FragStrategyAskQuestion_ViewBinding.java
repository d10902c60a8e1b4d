/*
 * Binds eight views from source into the fields of FragStrategyAskQuestion, and unbind releases
 * them again. Each lookup is required, so a view missing from the layout raises an error whose
 * message names the field given in the string. unbind throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.evlavo.fund.strategyquestion;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;

public class FragStrategyAskQuestion_ViewBinding implements Unbinder {
  private FragStrategyAskQuestion target;

  public FragStrategyAskQuestion_ViewBinding(FragStrategyAskQuestion target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mVpContent'", ViewPager.class);
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'mRlProgress'", RelativeLayout.class);
    target.mCommonExceptionEmptyView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mCommonExceptionEmptyView'", CommonExceptionEmptyView.class);
    target.mMyAskQuestion = Utils.findRequiredViewAsType(source, R.id.my_ask_question, "field 'mMyAskQuestion'", TextView.class);
    target.mIssueQuestion = Utils.findRequiredViewAsType(source, R.id.issue_question, "field 'mIssueQuestion'", TextView.class);
    // These two are found without a type check and stored as plain View, so any view class with
    // that id is accepted.
    target.clMyQuestion = Utils.findRequiredView(source, R.id.cl_my_question, "field 'clMyQuestion'");
    target.tipsQuestion = Utils.findRequiredView(source, R.id.dot_tips_question, "field 'tipsQuestion'");
  }

  @Override
  public void unbind() {
    FragStrategyAskQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above instead
    // of nulling the fields again.
    this.target = null;

    target.mTabLayout = null;
    target.mVpContent = null;
    target.mRlProgress = null;
    target.mCommonExceptionEmptyView = null;
    target.mMyAskQuestion = null;
    target.mIssueQuestion = null;
    target.clMyQuestion = null;
    target.tipsQuestion = null;
  }
}
