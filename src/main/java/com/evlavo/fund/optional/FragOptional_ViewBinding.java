/*
 * Binds each annotated view field of FragOptional from the inflated layout by id, and unbind sets
 * every one of them back to null. Each lookup is a required one, so a missing view or a view of
 * the wrong type fails at bind time with a message that names the field.
 */
package com.evlavo.fund.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.widgets.HomeStockLayout;
import com.evlavo.fund.widgets.CanScrollViewPager;
import com.evlavo.component.widgets.SegmentedGroup;

import evlavo.android.palmfund.R;

public class FragOptional_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind clears it so that a second unbind call can be detected.
   */
  private FragOptional target;

  @UiThread
  public FragOptional_ViewBinding(FragOptional target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerList = Utils.findRequiredViewAsType(source, R.id.lv_optional_filter, "field 'mDrawerList'", ListView.class);
    target.mDrawerRight = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'mDrawerRight'", ViewGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.evlavo.fund.chart.R.id.viewpager, "field 'mViewPager'", CanScrollViewPager.class);
    target.mLayoutTips = Utils.findRequiredViewAsType(source, com.evlavo.fund.base.R.id.lay_notice, "field 'mLayoutTips'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, com.evlavo.fund.base.R.id.tv_notice_message, "field 'mTvTips'", TextView.class);
    target.mLayStockView = Utils.findRequiredView(source, R.id.lay_stock_view, "field 'mLayStockView'");
    target.mStock = Utils.findRequiredViewAsType(source, R.id.lay_home_stock_index, "field 'mStock'", HomeStockLayout.class);
    target.mStockProgress = Utils.findRequiredView(source, R.id.pb_home_stock, "field 'mStockProgress'");
    target.mIvOptionalSearch = Utils.findRequiredViewAsType(source, R.id.iv_optional_search, "field 'mIvOptionalSearch'", ImageView.class);
    target.mIvOptionalMenu = Utils.findRequiredViewAsType(source, R.id.iv_optional_menu, "field 'mIvOptionalMenu'", ImageView.class);
    target.mIvOptMenuEdit = Utils.findRequiredViewAsType(source, R.id.iv_optional_edit, "field 'mIvOptMenuEdit'", ImageView.class);
    target.mSegmentOptional = Utils.findRequiredViewAsType(source, R.id.segment_optional, "field 'mSegmentOptional'", SegmentedGroup.class);
    target.mRbtFund = Utils.findRequiredViewAsType(source, R.id.rbt_fund, "field 'mRbtFund'", RadioButton.class);
    target.mRbtGroup = Utils.findRequiredViewAsType(source, R.id.rbt_group, "field 'mRbtGroup'", RadioButton.class);
    target.mRbtSimu = Utils.findRequiredViewAsType(source, R.id.rbt_simu, "field 'mRbtSimu'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragOptional target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws at the check above.
    this.target = null;

    target.mDrawerLayout = null;
    target.mDrawerList = null;
    target.mDrawerRight = null;
    target.mViewPager = null;
    target.mLayoutTips = null;
    target.mTvTips = null;
    target.mLayStockView = null;
    target.mStock = null;
    target.mStockProgress = null;
    target.mIvOptionalSearch = null;
    target.mIvOptionalMenu = null;
    target.mIvOptMenuEdit = null;
    target.mSegmentOptional = null;
    target.mRbtFund = null;
    target.mRbtGroup = null;
    target.mRbtSimu = null;
  }
}
