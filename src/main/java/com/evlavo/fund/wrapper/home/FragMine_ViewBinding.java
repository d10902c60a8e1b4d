/*
 * Attaches a FragMine instance to the views of an already-inflated layout and later detaches them.
 * The constructor looks up each view by resource id under the source view and stores it in a field
 * of the target. unbind clears the same fields and drops the target reference. Calls must come in
 * that order, and unbind works only once: a second call throws because the target is already gone.
 * Between the two calls, the target's fields point into the layout passed to the constructor.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.fund.widgets.PropertyItemLayout;
import com.evlavo.fund.wrapper.R;
import com.evlavo.fund.wrapper.home.widgets.MineFinancePlan;
import com.evlavo.fund.wrapper.home.widgets.MineServiceLayout;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragMine_ViewBinding implements Unbinder {
  /**
   * This is the only link from the binding back to the fragment. It is set in the constructor and
   * stays non-null until unbind, which uses null to detect a repeated call.
   */
  private FragMine target;

  /**
   * Must be called on the UI thread with a source view that already contains every id below. Each
   * ButterKnife findRequired lookup throws if its id is missing or the view has another type, so
   * an incomplete layout fails here rather than later. The quoted field name in each call is used
   * only in that error message.
   */
  @UiThread
  public FragMine_ViewBinding(FragMine target, View source) {
    this.target = target;

    // Assigning the target's fields directly means they must be visible from this package, so they
    // cannot be private.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayLoginState = Utils.findRequiredViewAsType(source, R.id.lay_user_login, "field 'mLayLoginState'", LinearLayout.class);
    target.mLayUnLoginState = Utils.findRequiredViewAsType(source, R.id.lay_user_un_login, "field 'mLayUnLoginState'", LinearLayout.class);
    target.mTvUnLoginBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvUnLoginBtn1'", TextView.class);
    target.mTvUnLoginBtn2 = Utils.findRequiredViewAsType(source, R.id.btn_piggy_login, "field 'mTvUnLoginBtn2'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mIvUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'mIvUserLevel'", ImageView.class);
    target.ivSettings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'mIvMsg'", ImageView.class);
    target.mSysMsg = Utils.findRequiredViewAsType(source, R.id.lay_sys_msg, "field 'mSysMsg'", ViewGroup.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mTvProperty'", TextView.class);
    target.mIvPropShowHidden = Utils.findRequiredViewAsType(source, R.id.iv_prop_show_hidden, "field 'mIvPropShowHidden'", ImageView.class);
    target.mIvGoAssetsAnaly = Utils.findRequiredViewAsType(source, R.id.iv_go_assets_analy, "field 'mIvGoAssetsAnaly'", ImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMsg'", TextView.class);
    target.mTvOnPay = Utils.findRequiredViewAsType(source, R.id.tv_on_pay, "field 'mTvOnPay'", TextView.class);
    target.mTvSellConfirmHint = Utils.findRequiredViewAsType(source, R.id.tv_un_comfirm, "field 'mTvSellConfirmHint'", TextView.class);
    target.mItemPiggyLayout = Utils.findRequiredViewAsType(source, R.id.pil_piggy, "field 'mItemPiggyLayout'", PropertyItemLayout.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'mBtnBuy'", ImageTextBtn.class);
    target.mBtnSell = Utils.findRequiredViewAsType(source, R.id.btnSell, "field 'mBtnSell'", ImageTextBtn.class);
    target.mItemHuoQiPlusLayout = Utils.findRequiredViewAsType(source, R.id.pil_huoqi_plus, "field 'mItemHuoQiPlusLayout'", PropertyItemLayout.class);
    target.mItemDingQiLayout = Utils.findRequiredViewAsType(source, R.id.pil_dingqi, "field 'mItemDingQiLayout'", PropertyItemLayout.class);
    target.mItemFundLayout = Utils.findRequiredViewAsType(source, R.id.pil_fund, "field 'mItemFundLayout'", PropertyItemLayout.class);
    target.mLvGroupFund = Utils.findRequiredViewAsType(source, R.id.lv_group_fund, "field 'mLvGroupFund'", ListView.class);
    target.mItemSimuLayout = Utils.findRequiredViewAsType(source, R.id.pil_simu, "field 'mItemSimuLayout'", PropertyItemLayout.class);
    // Unlike the other lookups, this one passes no type. Any view class with this id is accepted,
    // and the field is stored as a plain View.
    target.mLayMineSmReport = Utils.findRequiredView(source, R.id.lay_mine_sm_report, "field 'mLayMineSmReport'");
    target.mTvMineSmReport = Utils.findRequiredViewAsType(source, R.id.tv_mine_sm_report, "field 'mTvMineSmReport'", TextView.class);
    target.mTvMineSmPreContract = Utils.findRequiredViewAsType(source, R.id.tv_mine_sm_preContract, "field 'mTvMineSmPreContract'", TextView.class);
    target.mItemPlan = Utils.findRequiredViewAsType(source, R.id.lay_plan, "field 'mItemPlan'", MineFinancePlan.class);
    target.mItemService = Utils.findRequiredViewAsType(source, R.id.lay_service, "field 'mItemService'", MineServiceLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first while the fields are still
    // reachable through the local.
    FragMine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled. A second unbind then finds null and
    // throws "Bindings already cleared." instead of running again.
    this.target = null;

    // After this, the fragment's fields no longer reference views from the bound layout. The list
    // matches the constructor one for one, so any field added to the constructor must also be
    // cleared here.
    target.mRefreshLayout = null;
    target.mLayLoginState = null;
    target.mLayUnLoginState = null;
    target.mTvUnLoginBtn1 = null;
    target.mTvUnLoginBtn2 = null;
    target.mTvRealName = null;
    target.mIvUserLevel = null;
    target.ivSettings = null;
    target.mIvMsg = null;
    target.mSysMsg = null;
    target.mTvProperty = null;
    target.mIvPropShowHidden = null;
    target.mIvGoAssetsAnaly = null;
    target.mTvMsg = null;
    target.mTvOnPay = null;
    target.mTvSellConfirmHint = null;
    target.mItemPiggyLayout = null;
    target.mBtnBuy = null;
    target.mBtnSell = null;
    target.mItemHuoQiPlusLayout = null;
    target.mItemDingQiLayout = null;
    target.mItemFundLayout = null;
    target.mLvGroupFund = null;
    target.mItemSimuLayout = null;
    target.mLayMineSmReport = null;
    target.mTvMineSmReport = null;
    target.mTvMineSmPreContract = null;
    target.mItemPlan = null;
    target.mItemService = null;
  }
}
