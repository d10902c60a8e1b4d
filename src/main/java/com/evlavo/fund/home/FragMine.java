/*
 * Shows the user's account tab: a logged-in or logged-out header, the total asset figure with a
 * show/hide eye, one row per product type, buy and sell buttons, a list of group holdings and a
 * system message strip. initPresenter creates a MinePresenter, which holds the data and pushes it
 * back through the MineContract.MineView methods here (the show, update and refresh calls).
 * Clicks, activity results and two broadcast codes go the other way, to the presenter. The
 * presenter fields canBuy, canSell and pendingRefresh are read directly here. Each show method
 * takes a hide flag and puts mMaskText in place of amounts, and the bound view fields are filled
 * by FragMine_ViewBinding.
 */
package com.evlavo.fund.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.datalib.entity.TradeHoldsInfo;
import com.evlavo.dialog.MsgDialog;
import com.evlavo.fund.base.AbsTabHbFrag;
import com.evlavo.fund.base.BaseCallback;
import com.evlavo.fund.base.widget.ImageTextBtn;
import com.evlavo.fund.base.widget.VerticalScrollView;
import com.evlavo.fund.group.buy.GroupHoldAdapter;
import com.evlavo.fund.user.account.AccountManager;
import com.evlavo.fund.widgets.MineFinancePlan;
import com.evlavo.fund.widgets.MineServiceLayout;
import com.evlavo.fund.widgets.PropertyItemLayout;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.TabCallback;
import com.evlavo.lib.utils.AmountUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import evlavo.android.palmfund.R;

public class FragMine extends AbsTabHbFrag implements MineContract.MineView, TabCallback.TabListener {

	@BindView(R.id.lay_user_login)
	LinearLayout mLayLoginState;
	@BindView(R.id.lay_user_un_login)
	LinearLayout mLayUnLoginState;
	@BindView(com.evlavo.fund.simu.R.id.tv_login)
	TextView mTvUnLoginBtn1;
	@BindView(R.id.btn_piggy_login)
	TextView mTvUnLoginBtn2;
	@BindView(R.id.sv_property)
	VerticalScrollView mScrollview;
	@BindView(R.id.tv_real_name)
	TextView mTvRealName;
	@BindView(R.id.iv_settings)
	ImageView ivSettings;
	@BindView(R.id.ivMsg)
	ImageView mIvMsg;
	@BindView(R.id.lay_sys_msg)
	ViewGroup mSysMsg;

	@BindView(R.id.tv_property)
	TextView mTvProperty;
	@BindView(R.id.iv_prop_show_hidden)
	ImageView mIvPropShowHidden;
	@BindView(R.id.iv_go_assets_analy)
	ImageView mIvGoAssetsAnaly;
	@BindView(com.evlavo.fund.simu.R.id.tv_message)
	TextView mTvMsg;
	@BindView(R.id.tv_on_pay)
	TextView mTvOnPay;
	@BindView(R.id.tv_un_comfirm)
	TextView mTvSellConfirmHint;
	@BindView(R.id.pil_piggy)
	PropertyItemLayout mItemPiggyLayout;
	@BindView(R.id.btnBuy)
	ImageTextBtn mBtnBuy;
	@BindView(R.id.btnSell)
	ImageTextBtn mBtnSell;
	@BindView(R.id.pil_huoqi_plus)
	PropertyItemLayout mItemHuoQiPlusLayout;
	@BindView(R.id.pil_dingqi)
	PropertyItemLayout mItemDingQiLayout;
	@BindView(R.id.pil_fund)
	PropertyItemLayout mItemFundLayout;
	@BindView(R.id.lv_group_fund)
	ListView mLvGroupFund;
	@BindView(R.id.pil_simu)
	PropertyItemLayout mItemSimuLayout;
	@BindView(R.id.lay_plan)
	MineFinancePlan mItemPlan;
	@BindView(R.id.lay_service)
	MineServiceLayout mItemService;
	/**
	 * Created once by setupAdapter and kept, so a second initViews reuses it instead of losing its
	 * configuration.
	 */
	private GroupHoldAdapter mFundAdapter;

	/**
	 * Shown in place of every amount while the user has chosen to hide their assets.
	 */
	private final String mMaskText = "****";

	/**
	 * Package-private, not private; it is first assigned in initPresenter, and every view callback
	 * below dereferences it.
	 */
	MinePresenter mPresenter;
	private String mLogTag = "FragMineTest";
	/**
	 * Full text of the current system message, stored by showSysMsg and shown in a dialog when the
	 * message strip is tapped.
	 */
	private String mMsgText;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_mine;
	}

	@Override
	protected void initViews(View v, Bundle savedInstanceState) {
		setTitleBarVisible(false);
		// Starts hidden; only showSellConfirmHint makes it visible, when a positive count arrives.
		mTvSellConfirmHint.setVisibility(View.GONE);

		mItemPiggyLayout.setTitle("活期");
		mItemHuoQiPlusLayout.setTitle("活期+");
		mItemDingQiLayout.setTitle("定期");
		mItemFundLayout.setTitle("公募基金");
		mItemSimuLayout.setTitle("私募基金");
		mItemPlan.setContextParent(this);
		// Binds the group holdings list to the adapter with no data; showGroupFund fills it later.
		setupAdapter();
	}

	@Override
	protected void initPresenter(Bundle savedInstanceState) {
		mPresenter = new MinePresenter(this, savedInstanceState);
		// init is called right after construction, so the presenter can use savedInstanceState and
		// this view before any view callback arrives.
		mPresenter.init();
		LogUtils.log(mLogTag, "parseArgment");
	}

	@Override
	public void onTabReset() {

	}

	@Override
	public void onPageSelected(BaseCallback baseCallback) {
	}

	@Override
	public int getTabIndex() {
		return 0;
	}

	@Override
	public AbsFrag getTabFragment() {
		return this;
	}

	@Override
	public boolean isTabEnabled() {
		return true;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs only when the tab becomes visible again: the header is switched to the current
		// login state first, then a data reload is requested.
		if (!hidden) {
			updateLoginState(mPresenter.isLoggedIn());
			mPresenter.refreshData();
		}
	}

	@Override
	protected void onVisibleRefresh() {
		super.onVisibleRefresh();
		// AccountManager.needRefresh is a static flag that is cleared before reloading, so one
		// request triggers exactly one reloadAccount.
		if (AccountManager.needRefresh) {
			AccountManager.needRefresh = false;
			mPresenter.reloadAccount();
		}
		// A refresh that was held back is done only when the user is logged in, and the flag is
		// cleared after refreshData so it does not repeat on the next visible event.
		if(mPresenter.isLoggedIn() && mPresenter.pendingRefresh){
			mPresenter.refreshData();
			mPresenter.pendingRefresh = false;
		}
	}

	private void setupAdapter() {
		if (null == mFundAdapter) {
			// Passing null as the initial data leaves the list empty until setData is called.
			mFundAdapter = new GroupHoldAdapter(getActivity(), null);
		}
		mLvGroupFund.setAdapter(mFundAdapter);
	}

	@Override
	public void updateLoginState(boolean loggedIn) {
		if (loggedIn) {
			ViewUtils.setVisibility(mLayLoginState, View.VISIBLE);
			ViewUtils.setVisibility(mLayUnLoginState, View.GONE);
		} else {
			ViewUtils.setVisibility(mLayUnLoginState, View.VISIBLE);
			ViewUtils.setVisibility(mLayLoginState, View.GONE);
			// Logged out: the account stored under the "QUERY_FLAG" key decides the two button
			// labels. If it has either a customer number or an hbone number, the first label pair
			// is used. If it has neither, or no account is stored, the second pair is used.
			AccountManager.AccountInfo accountInfo = AccountManager.getAccountInfo(getActivity(), "QUERY_FLAG");
			if (accountInfo != null && (!TextUtils.isEmpty(accountInfo.getCustNo())
				   || !TextUtils.isEmpty(accountInfo.getHboneNo()))) {
				mTvUnLoginBtn1.setText("登录/注册");
				mTvUnLoginBtn2.setText("储蓄罐一键登录");
			} else {
				mTvUnLoginBtn1.setText("注册");
				mTvUnLoginBtn2.setText("登录");
			}
		}
	}

	@Override
	public Activity getHostActivity() {
		return this.getActivity();
	}

	@Override
	public void showRealName(String name) {
		// Name text is ignored while logged out and a fixed placeholder is shown instead.
		mTvRealName.setText(mPresenter.isLoggedIn() ? name : "未登录");
	}

	@Override
	public void updateMessageIcon(boolean hasMessage) {
		// The alternate icon is used only when the user is logged in and has a message; any other
		// combination shows the plain icon.
		if (!mPresenter.isLoggedIn() || !hasMessage) {
			mIvMsg.setImageResource(R.drawable.icon_navibar_message);
		} else if (mPresenter.isLoggedIn() && hasMessage) {
			mIvMsg.setImageResource(R.drawable.icon_navibar_message3);
		}
	}

	@Override
	public void updateEyeIcon(boolean hidden) {
		mIvPropShowHidden.setImageResource(hidden ? R.drawable.close_eye : com.evlavo.fund.base.R.drawable.eye_default);
	}

	@Override
	public void showProperty(String propertyText, boolean hasOnPay, String onPayText, boolean hidden) {
		mTvProperty.setText(hidden ? mMaskText : propertyText);
		// The pending-payment line is hidden, and its text cleared, when hasOnPay is false.
		mTvOnPay.setVisibility(hasOnPay ? View.VISIBLE : View.GONE);
		mTvOnPay.setText(hasOnPay ?  onPayText : "");
	}

	@Override
	public void showSellConfirmHint(String count) {
		// Parsed as an int with 0 as fallback, so null, empty or non-numeric counts hide the hint.
		// For example "3" shows the hint with 3 in the text, and "0" or "abc" hide it.
		float unConfirm = NumberUtils.parseInt(count, 0);
		if (unConfirm <= 0) {
			mTvSellConfirmHint.setVisibility(View.GONE);
		} else {
			mTvSellConfirmHint.setVisibility(View.VISIBLE);
			String text = "当前有" + count + "笔公募基金卖出交易待确认";
			mTvSellConfirmHint.setText(text);
		}
	}

	@Override
	public void showPiggy(String income, String income1, boolean b) {
		// Fills the main and sub values, each with a default text for empty input; b is the hide
		// flag.
		mItemPiggyLayout.setMainValue(income,"0.00")
			   .setSubValue(income1, "快速存、极速取");
		if(b){
			// While hidden, the income view gets the mask through AmountUtils, which also receives
			// the parsed income (0.0 if unparseable). The total is masked only when it parses
			// above zero, so a zero total stays as shown.
			AmountUtils.setIncomeText(mItemPiggyLayout.getItemIncomeView(), mMaskText, NumberUtils.parseDouble(income,0.0D));
			if(NumberUtils.parseFloat(income1,0.0F)>0){
				mItemPiggyLayout.getItemTotalAmtView().setText(mMaskText);
			}
		}
	}

	@Override
	public void updateTradeButtons(String number) {
		// Buy depends only on the presenter flag. Sell needs both canSell and a number that parses
		// above zero: "2" with canSell enables it, while "0", null or canSell false disable it.
		if(mPresenter.canBuy){
			mBtnBuy.setEnabled(true);
		}else{
			mBtnBuy.setEnabled(false);
		}
		if(mPresenter.canSell) {
			float unConfirm = NumberUtils.parseFloat(number, 0.0F);
			if (unConfirm > 0) {
				mBtnSell.setEnabled(true);
			} else {
				mBtnSell.setEnabled(false);
			}
		}else{
			mBtnSell.setEnabled(false);
		}
	}

	@Override
	public void showHuoQiPlus(String income, String income1, boolean b) {
		// Same layout and masking rules as showPiggy, for the second current-deposit row.
		mItemHuoQiPlusLayout.setMainValue(income, "0.00").setSubValue(income1, "收益稳，更安心");
		if(b){
			AmountUtils.setIncomeText(mItemHuoQiPlusLayout.getItemIncomeView(), mMaskText, NumberUtils.parseDouble(income,0.0D));
			if(NumberUtils.parseFloat(income1,0.0F)>0){
				mItemHuoQiPlusLayout.getItemTotalAmtView().setText(mMaskText);
			}
		}
	}

	@Override
	public void showDingQi(String income, boolean b) {
		// This row has no main value; only the sub value is set, and it is masked when hidden and
		// above zero.
		mItemDingQiLayout.setMainValue("","").setSubValue(income, "优质固收，省心理财");
		if(b&& NumberUtils.parseFloat(income,0.0F)>0){
			mItemDingQiLayout.getItemTotalAmtView().setText(mMaskText);
		}
	}

	@Override
	public void showFund(String all, String income, String income1, String income2, boolean b) {
		// all equal to "1" replaces the income with a placeholder text in black instead of an
		// amount. The check below compares against that same text so the placeholder is never
		// masked.
		if (StringUtils.isEqual((Object)"1",(Object) all)) {
			mItemFundLayout.getItemIncomeView().setText("计算中");
			mItemFundLayout.getItemIncomeView().setTextColor(Color.BLACK);
		} else {
			mItemFundLayout.setMainValue(income, "0.00");
		}
		// Sub value, extra label and extra value are set on every call, whatever the all flag is.
		mItemFundLayout.setSubValue(income1, "0.00").setExtraLabel("当前收益").setExtraValue(income2, "0.00");

		if(b){
			if(!"计算中".equals(mItemFundLayout.getItemIncomeView().getText().toString())){
				AmountUtils.setIncomeText(mItemFundLayout.getItemIncomeView(), mMaskText, NumberUtils.parseDouble(income,0.0D));
			}
			// When hidden, the total is masked even when it is zero, unlike the piggy and
			// fixed-term rows.
			mItemFundLayout.getItemTotalAmtView().setText(mMaskText);
			AmountUtils.setIncomeText(mItemFundLayout.getItemCurIncomeView(), mMaskText, NumberUtils.parseDouble(income2,0.0D));

		}
	}

	@Override
	public void showGroupFund(TradeHoldsInfo info,boolean hidden) {
		// The list appears only when there is at least one group holding. A null info, a null list
		// or an empty list hide it.
		if(info!=null && info.getPortHoldList()!=null && info.getPortHoldList().size()>0){
			mLvGroupFund.setVisibility(View.VISIBLE);
			// The hide flag and mask go to the adapter before setData, so the new rows are drawn
			// with the current hide state.
			mFundAdapter.configure(hidden,mMaskText,mPresenter);
			mFundAdapter.setData(info.getPortHoldList(),true);
			// Called after setData so it works on the new row set.
			ViewUtils.fixListViewHeight(mLvGroupFund);
		}else{
			mLvGroupFund.setVisibility(View.GONE);
		}
	}

	@Override
	public void showSimu(String income, String income1, String income2, boolean b) {
		mItemSimuLayout.setVisibility(View.VISIBLE);
		// Title is set again on every call and the main value is cleared. Only the sub and extra
		// values carry amounts.
		mItemSimuLayout.setTitle("私募基金").setMainValue(null,"")
			   .setSubValue(income, "0.00");
		// income1 equal to "0" shows the placeholder text as the current income and ignores
		// income2.
		if (StringUtils.isEqual((Object)"0",(Object) income1)) {
			mItemSimuLayout.setExtraLabel("当前收益").setExtraValue(null,"计算中");
		} else {
			mItemSimuLayout.setExtraLabel("当前收益").setExtraValue(income2,"0.00");
		}
		if(b){
			mItemSimuLayout.getItemTotalAmtView().setText(mMaskText);
			AmountUtils.setIncomeText(mItemSimuLayout.getItemCurIncomeView(), mMaskText,  NumberUtils.parseDouble(income2,0.0d));
		}
	}

	@Override
	public void playAnalysisAnimation(boolean shouldAnimate) {
		// The preference defaults to true, so the hint animation runs until the first stop call
		// writes false. After that, both branches do nothing.
		boolean isFirstOpen = GlobalApp.getApp().getPrefs().getBoolean("SF_FIRST_OPEN_PROPERTY_ANALYSIS", true);
		if (shouldAnimate) {
			if (isFirstOpen) {
				// Slides the icon 60 pixels to the left and back, 1000 ms each way, repeating
				// until cleared.
				TranslateAnimation ani = new TranslateAnimation(0f, -60f, 0f, 0f);
				ani.setRepeatCount(Animation.INFINITE);
				ani.setRepeatMode(Animation.REVERSE);
				ani.setDuration(1000);
				mIvGoAssetsAnaly.setAnimation(ani);
				ani.start();
			}
		} else {
			if (isFirstOpen) {
				mIvGoAssetsAnaly.clearAnimation();
				// apply writes the flag asynchronously, so the hint is shown only once across
				// launches.
				GlobalApp.getApp().getPrefs().edit().putBoolean("SF_FIRST_OPEN_PROPERTY_ANALYSIS", false).apply();
			}
		}
	}

	@Override
	public void showLoading() {
		// Both hide and the presenter's loading calls go through the base dialog helpers, and
		// hideLoading closes whatever dialog is open.
		showDialog("正在加载...", true, false);
	}

	@Override
	public void hideLoading() {
		closeDialog(null, 0);
	}

	@Override
	public boolean onXmlBtClick(final View v) {
		// Each tap is routed to a presenter action except the message strip, which is handled
		// locally. super.onXmlBtClick is called for every id, and its result is what gets
		// returned.
		switch (v.getId()) {
			case R.id.iv_settings:
				mPresenter.openSettings();
				break;
			case R.id.tv_record:
				mPresenter.openRecord();
				break;
			case R.id.icon_name:
				mPresenter.openProfile();
				break;
			case R.id.ivMsg:
				mPresenter.openMessage();
				break;
			case R.id.iv_prop_show_hidden:
				mPresenter.togglePropertyHidden();
				break;
			case R.id.tv_un_comfirm:
				mPresenter.openUnConfirm();
				break;
			case R.id.pil_piggy:
				mPresenter.openPiggy();
				break;
			case R.id.btnBuy:
				mPresenter.openBuy();
				break;
			case R.id.btnSell:
				mPresenter.openSell();
				break;
			case R.id.pil_huoqi_plus:
				mPresenter.openHuoQiPlus();
				break;
			case R.id.pil_dingqi:
				mPresenter.openDingQi();
				break;
			case R.id.pil_fund:
				mPresenter.openFund();
				break;
			case R.id.pil_simu:
				mPresenter.openSimu();
				break;
			case R.id.lay_total:
				mPresenter.openTotal();
				break;
			case R.id.tv_setting_adviser:
				mPresenter.openAdviser();
				break;
			case R.id.tv_buy_fund:
				mPresenter.openBuyFund();
				break;
			case com.evlavo.fund.simu.R.id.tv_login:
				mPresenter.openLogin();
				break;
			case R.id.btn_piggy_login:
				mPresenter.openPiggyLogin();
				break;
			case com.evlavo.fund.simu.R.id.tv_message:
				// Nothing happens when showSysMsg has not stored any full text.
				if(!StringUtils.isEmpty(mMsgText)){
					MsgDialog msgDialog = new MsgDialog(getActivity(),null);
					msgDialog.show(mMsgText, "", true);
				}
				break;
			default:
				break;
		}
		return super.onXmlBtClick(v);
	}

	@Override
	public void refreshPlan() {
		mItemPlan.refresh();
	}

	@Override
	public void refreshService() {
		mItemService.refresh();
	}

	@Override
	public void showSysMsg(String msg1, String msg2) {
		// The full text is stored even when the strip is hidden, so a stale value remains until
		// the next call. Whether the strip shows depends only on msg1.
		mMsgText = msg2;
		if (StringUtils.isEmpty(msg1)) {
			ViewUtils.setVisibility(mSysMsg, View.GONE);
		} else {
			ViewUtils.setVisibility(mSysMsg, View.VISIBLE);
			// Null check on the bound text view before setting the short message.
			if(mTvMsg!=null){
				mTvMsg.setText(msg1);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The presenter sees the result before the base class handles it.
		mPresenter.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean handleBroadcast(int action, Bundle paras) {
		// Only these two broadcast codes are acted on, and the presenter decides whether a reload
		// is needed. Every action, handled or not, is still passed to the base class.
		if (action == 64 || action == 256) {
			LogUtils.log(mLogTag, "onReceiveBroadcast" + action);
			if (mPresenter.shouldReload()) {
				mPresenter.reload();
			}
		}
		return super.handleBroadcast(action, paras);
	}
}
