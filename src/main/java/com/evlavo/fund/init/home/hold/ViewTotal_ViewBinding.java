/*
 * Binds ViewTotal's view fields to views under a root, and clears them again. The constructor
 * looks up each id with ButterKnife's required-view helpers, casting to TextView or ImageView
 * where a field is typed that way. unbind nulls every field so the views can be released, and it
 * may run only once per binding.
 */
package com.evlavo.fund.init.home.hold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.init.R;

public class ViewTotal_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This is what makes a second unbind call fail.
   */
  private ViewTotal target;

  public ViewTotal_ViewBinding(ViewTotal target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing from source and name the field in the message,
    // so a layout that lacks any view fails at bind time rather than later.
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mTvProperty'", TextView.class);
    target.mTvOnPay = Utils.findRequiredViewAsType(source, R.id.tv_on_pay, "field 'mTvOnPay'", TextView.class);
    target.mTvSellConfirmHint = Utils.findRequiredViewAsType(source, R.id.tv_un_comfirm, "field 'mTvSellConfirmHint'", TextView.class);
    target.mIvPropShowHidden = Utils.findRequiredViewAsType(source, R.id.iv_prop_show_hidden, "field 'mIvPropShowHidden'", ImageView.class);
    // Plain View fields use findRequiredView, which skips the type cast.
    target.fixPlanView = Utils.findRequiredView(source, R.id.cl_fix_plan, "field 'fixPlanView'");
    target.tvFixPlan = Utils.findRequiredViewAsType(source, R.id.tv_fix_plan, "field 'tvFixPlan'", TextView.class);
    target.bgFix = Utils.findRequiredView(source, R.id.v_bg_fix, "field 'bgFix'");
    target.tvLabelFix = Utils.findRequiredViewAsType(source, R.id.tv_label_fix, "field 'tvLabelFix'", TextView.class);
    target.iconFix = Utils.findRequiredView(source, R.id.icon_fix, "field 'iconFix'");
    target.dateLatestIncome = Utils.findRequiredViewAsType(source, R.id.tv_date_latest_income_total, "field 'dateLatestIncome'", TextView.class);
    target.valueLatestIncome = Utils.findRequiredViewAsType(source, R.id.tv_value_latest_income_total, "field 'valueLatestIncome'", TextView.class);
    target.layBuy = Utils.findRequiredView(source, R.id.lay_buy_fund, "field 'layBuy'");
    target.layRecord = Utils.findRequiredView(source, R.id.lay_record, "field 'layRecord'");
    target.laySettingAdviser = Utils.findRequiredView(source, R.id.lay_setting_adviser, "field 'laySettingAdviser'");
    target.layArriveCalendar = Utils.findRequiredView(source, R.id.lay_arrive_calendar, "field 'layArriveCalendar'");
    target.tvLatestProfit = Utils.findRequiredViewAsType(source, R.id.tv_latest_profit, "field 'tvLatestProfit'", TextView.class);
    target.animAssetReportEntrance = Utils.findRequiredViewAsType(source, R.id.anim_asset_report_entrance, "field 'animAssetReportEntrance'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewTotal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the check above and throws
    // instead of nulling fields twice.
    this.target = null;

    target.mTvProperty = null;
    target.mTvOnPay = null;
    target.mTvSellConfirmHint = null;
    target.mIvPropShowHidden = null;
    target.fixPlanView = null;
    target.tvFixPlan = null;
    target.bgFix = null;
    target.tvLabelFix = null;
    target.iconFix = null;
    target.dateLatestIncome = null;
    target.valueLatestIncome = null;
    target.layBuy = null;
    target.layRecord = null;
    target.laySettingAdviser = null;
    target.layArriveCalendar = null;
    target.tvLatestProfit = null;
    target.animAssetReportEntrance = null;
  }
}
