package com.evlavo.fund.init;

/**
 * ButterKnife's R2 for this package, in the generator's form: the ids as compile-time constants
 * for the annotations, each equal to its R value. Holds the ids the code binds through R2.
 */
public final class R2 {
  public static final class id {
    public static final int tv_property = R.id.tv_property;
    public static final int tv_on_pay = R.id.tv_on_pay;
    public static final int tv_un_comfirm = R.id.tv_un_comfirm;
    public static final int iv_prop_show_hidden = R.id.iv_prop_show_hidden;
    public static final int cl_fix_plan = R.id.cl_fix_plan;
    public static final int tv_fix_plan = R.id.tv_fix_plan;
    public static final int v_bg_fix = R.id.v_bg_fix;
    public static final int tv_label_fix = R.id.tv_label_fix;
    public static final int icon_fix = R.id.icon_fix;
    public static final int tv_date_latest_income_total = R.id.tv_date_latest_income_total;
    public static final int tv_value_latest_income_total = R.id.tv_value_latest_income_total;
    public static final int lay_buy_fund = R.id.lay_buy_fund;
    public static final int lay_record = R.id.lay_record;
    public static final int lay_setting_adviser = R.id.lay_setting_adviser;
    public static final int lay_arrive_calendar = R.id.lay_arrive_calendar;
    public static final int tv_latest_profit = R.id.tv_latest_profit;
    public static final int anim_asset_report_entrance = R.id.anim_asset_report_entrance;
  }
}
