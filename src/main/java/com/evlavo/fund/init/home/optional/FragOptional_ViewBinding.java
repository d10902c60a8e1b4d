/*
 * Butter Knife view binding for FragOptional. The constructor looks up each of the fragment's
 * fifteen bound views in the inflated layout and assigns it to the matching field. unbind clears
 * all of them again.
 */
package com.evlavo.fund.init.home.optional;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.common.widget.HomeStockLayout;
import com.evlavo.fund.init.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class FragOptional_ViewBinding implements Unbinder {
  private FragOptional target;

  public FragOptional_ViewBinding(FragOptional target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the view id is missing or has the
    // wrong type, so a layout change breaks binding at once rather than leaving a null field.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerList = Utils.findRequiredViewAsType(source, R.id.lv_optional_filter, "field 'mDrawerList'", ListView.class);
    target.mDrawerRight = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'mDrawerRight'", ViewGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CanScrollViewPager.class);
    target.mLayoutTips = Utils.findRequiredViewAsType(source, R.id.lay_notice, "field 'mLayoutTips'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_notice_message, "field 'mTvTips'", TextView.class);
    // These two fields are plain View, so no type check is done.
    target.mLayStockView = Utils.findRequiredView(source, R.id.lay_stock_view, "field 'mLayStockView'");
    target.mStock = Utils.findRequiredViewAsType(source, R.id.home_stock, "field 'mStock'", HomeStockLayout.class);
    target.mStockProgress = Utils.findRequiredView(source, R.id.pb_home_stock, "field 'mStockProgress'");
    target.mIvOptionalSearch = Utils.findRequiredViewAsType(source, R.id.iv_optional_search, "field 'mIvOptionalSearch'", ImageView.class);
    target.mIvOptionalMenu = Utils.findRequiredViewAsType(source, R.id.iv_optional_menu, "field 'mIvOptionalMenu'", ImageView.class);
    target.mSegmentOptional = Utils.findRequiredViewAsType(source, R.id.segment_optional, "field 'mSegmentOptional'", SegmentedGroup.class);
    target.mRbtFund = Utils.findRequiredViewAsType(source, R.id.rbt_fund, "field 'mRbtFund'", RadioButton.class);
    target.mRbtGroup = Utils.findRequiredViewAsType(source, R.id.rbt_group, "field 'mRbtGroup'", RadioButton.class);
    target.mRbtSimu = Utils.findRequiredViewAsType(source, R.id.rbt_simu, "field 'mRbtSimu'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FragOptional target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding the destroyed view tree, so code that
    // runs after unbind sees null views.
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
    target.mSegmentOptional = null;
    target.mRbtFund = null;
    target.mRbtGroup = null;
    target.mRbtSimu = null;
  }
}
