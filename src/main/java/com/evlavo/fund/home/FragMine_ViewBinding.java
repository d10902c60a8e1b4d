/*
 * Connects FragMine's view fields to the views of a given layout root and clears them again. The
 * constructor looks up each view by id, checks its type and assigns it to the matching field.
 * unbind sets every one of those fields back to null and can run only once per binding.
 */
package com.evlavo.fund.home;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.ImageTextBtn;
import com.evlavo.fund.base.widget.VerticalScrollView;
import com.evlavo.fund.widgets.MineFinancePlan;
import com.evlavo.fund.widgets.MineServiceLayout;
import com.evlavo.fund.widgets.PropertyItemLayout;

import evlavo.android.palmfund.R;

public class FragMine_ViewBinding implements Unbinder {
	/**
	 * Fragment being bound; set to null by unbind, which marks the binding as cleared.
	 */
	private FragMine target;

	@UiThread
	public FragMine_ViewBinding(FragMine target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when the id is missing or the view has another type, and
		// the quoted field name labels the error. Every field here is required, so the layout must
		// contain all of these ids.
		target.mLayLoginState = Utils.findRequiredViewAsType(source, R.id.lay_user_login, "field 'mLayLoginState'", LinearLayout.class
		);
		target.mLayUnLoginState = Utils.findRequiredViewAsType(source, R.id.lay_user_un_login, "field 'mLayUnLoginState'", LinearLayout.class
		);
		// This id and tv_message come from another module's R class, so the layout must include
		// views with those ids.
		target.mTvUnLoginBtn1 = Utils.findRequiredViewAsType(source, com.evlavo.fund.simu.R.id.tv_login, "field 'mTvUnLoginBtn1'", TextView.class);
		target.mTvUnLoginBtn2 = Utils.findRequiredViewAsType(source, R.id.btn_piggy_login, "field 'mTvUnLoginBtn2'", TextView.class
		);
		target.mScrollview = Utils.findRequiredViewAsType(source, R.id.sv_property, "field 'mScrollview'", VerticalScrollView.class
		);
		target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
		target.ivSettings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
		target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'mIvMsg'", ImageView.class);
		target.mSysMsg = Utils.findRequiredViewAsType(source, R.id.lay_sys_msg, "field 'mSysMsg'", ViewGroup.class);
		target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mTvProperty'", TextView.class);
		target.mIvPropShowHidden = Utils.findRequiredViewAsType(source, R.id.iv_prop_show_hidden, "field 'mIvPropShowHidden'", ImageView.class
		);
		target.mIvGoAssetsAnaly = Utils.findRequiredViewAsType(source, R.id.iv_go_assets_analy, "field 'mIvGoAssetsAnaly'", ImageView.class
		);
		target.mTvMsg = Utils.findRequiredViewAsType(source, com.evlavo.fund.simu.R.id.tv_message, "field 'mTvMsg'", TextView.class);
		target.mTvOnPay = Utils.findRequiredViewAsType(source, R.id.tv_on_pay, "field 'mTvOnPay'", TextView.class);
		target.mTvSellConfirmHint = Utils.findRequiredViewAsType(source, R.id.tv_un_comfirm, "field 'mTvSellConfirmHint'", TextView.class
		);
		target.mItemPiggyLayout = Utils.findRequiredViewAsType(source, R.id.pil_piggy, "field 'mItemPiggyLayout'", PropertyItemLayout.class
		);
		target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'mBtnBuy'", ImageTextBtn.class);
		target.mBtnSell = Utils.findRequiredViewAsType(source, R.id.btnSell, "field 'mBtnSell'", ImageTextBtn.class);
		target.mItemHuoQiPlusLayout = Utils.findRequiredViewAsType(source, R.id.pil_huoqi_plus, "field 'mItemHuoQiPlusLayout'", PropertyItemLayout.class
		);
		target.mItemDingQiLayout = Utils.findRequiredViewAsType(source, R.id.pil_dingqi, "field 'mItemDingQiLayout'", PropertyItemLayout.class
		);
		target.mItemFundLayout = Utils.findRequiredViewAsType(source, R.id.pil_fund, "field 'mItemFundLayout'", PropertyItemLayout.class
		);
		target.mLvGroupFund = Utils.findRequiredViewAsType(source, R.id.lv_group_fund, "field 'mLvGroupFund'", ListView.class);
		target.mItemSimuLayout = Utils.findRequiredViewAsType(source, R.id.pil_simu, "field 'mItemSimuLayout'", PropertyItemLayout.class
		);
		target.mItemPlan = Utils.findRequiredViewAsType(source, R.id.lay_plan, "field 'mItemPlan'", MineFinancePlan.class);
		target.mItemService = Utils.findRequiredViewAsType(source, R.id.lay_service, "field 'mItemService'", MineServiceLayout.class
		);
	}

	@Override
	@CallSuper
	public void unbind() {
		FragMine target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Target is cleared before the fields, so any later unbind call fails at the check above.
		this.target = null;

		// Clearing each field drops the fragment's references to the views of the destroyed
		// layout. Any code touching these fields after unbind will see null.
		target.mLayLoginState = null;
		target.mLayUnLoginState = null;
		target.mTvUnLoginBtn1 = null;
		target.mTvUnLoginBtn2 = null;
		target.mScrollview = null;
		target.mTvRealName = null;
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
		target.mItemPlan = null;
		target.mItemService = null;
	}
}
