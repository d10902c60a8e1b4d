/*
 * Drives a fund-portfolio sell screen. It restores order identifiers from a Bundle, asks
 * ContractQueryHelper for a tip banner, and requests share estimates for a chosen sell ratio
 * through FundTradeApi. Estimates for the three preset ratios are cached in fields, so switching
 * back to one redraws it without a new request; custom ratios are always requested. When the user
 * proceeds, release() may show up to two confirmation dialogs before a force request fetches the
 * payout card, and then a PayDialog collects the password and sends the final order. All three
 * network results arrive in onReqNetFinished and are told apart by handle type.
 */
package com.evlavo.fund.group.sell;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.contract.QueryRequest;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.entity.GroupSellConfirm;
import com.evlavo.fund.entity.GroupSellItem;
import com.evlavo.fund.entity.GroupSellRatioInfo;
import com.evlavo.fund.entity.GroupSellSameItem;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.hbpay.PayContract.ViewSlot;
import com.evlavo.hbpay.PayContract.OnCardSelectListener;
import com.evlavo.hbpay.PayContract.LauncherListener;
import com.evlavo.hbpay.PayContract.CardType;
import com.evlavo.hbpay.PayContract.PasswordListener;
import com.evlavo.hbpay.PayContract.PayMode;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupSellPresenter implements ContractQueryHelper.ContractQueryListener, GroupSellContract.Presenter, IReqNetFinished {

	/**
	 * Ratio choices passed to setSellRatio. The three presets map to fixed ratio strings, while
	 * TYPE_RATIO_CUSTOM uses the float argument.
	 */
	public static final int TYPE_RATIO_025 = 1;
	public static final int TYPE_RATIO_050 = 2;
	public static final int TYPE_RATIO_100 = 3;
	public static final int TYPE_RATIO_CUSTOM = 4;

	/**
	 * Action codes passed to FundTradeApi and matched again against the result's handle type in
	 * onReqNetFinished to route each response.
	 */
	private static final int ACTION_SELL_NORMAL = 1;
	private static final int ACTION_SELL_FORCE = 2;
	private static final int ACTION_SELL_CONFIRM = 3;

	/**
	 * Exact strings sent as the ratio and compared in onReqNetFinished to pick the cache field
	 * that receives the estimate. A custom value equal to none of them is not cached.
	 */
	private static final String RATIO_TEXT_025 = "0.25";
	private static final String RATIO_TEXT_050 = "0.50";
	private static final String RATIO_TEXT_100 = "1.00";
	private String orderId;
	private String fundCode;
	private String serialNo;
	private String ratio;
	/**
	 * Sent with the order and passed to the result screen. It is "1" when card position 0 is
	 * selected and "0" otherwise, defaulting to "1".
	 */
	private String payMode = "1";
	/**
	 * Link from the latest tip banner, which refresh() shows as a toast.
	 */
	private String tipLink;
	private CustCard bankCard;

	private PayDialog payDialog;
	private ContractQueryHelper tradeRequest;
	private GroupSellContract.View2 view;

	/**
	 * Cached estimates, one per preset ratio. Each is null until the first successful response for
	 * that ratio.
	 */
	private GroupSellRatioInfo ratioInfo025;
	private GroupSellRatioInfo ratioInfo050;
	private GroupSellRatioInfo ratioInfo100;

	/**
	 * Set from the latest bound estimate and read by release() and confirmHoldSell() to decide
	 * which dialogs to show.
	 */
	private boolean showSellWarn;
	private boolean hasLatestPurchase;
	private String adviceDay;

	public GroupSellPresenter(GroupSellContract.View2 view) {
		this.view = view;
		this.view.setPresenter(this);
	}

	@Override
	public void restoreState(Bundle state) {
		// These three identifiers must be restored before any sell request. Every FundTradeApi
		// call here sends orderId and fundCode, and the rate request also sends serialNo.
		orderId = state.getString("IT_VALUE_1");
		fundCode = state.getString("IT_VALUE_2");
		serialNo = state.getString("IT_VALUE_3");
		queryGroupSell(null, null);
	}

	/**
	 * Both parameters go straight to queryUserContract, and restoreState passes null for each. The
	 * helper is created lazily and reused across calls.
	 */
	private void queryGroupSell(String keyPgLostFuture, String key_tr_pic) {
		if (null == tradeRequest) {
			tradeRequest = new ContractQueryHelper(this);
		}

		tradeRequest.queryContract("2", "1022");
		tradeRequest.queryUserContract(UserCache.getCurrentUser().getHboneNo(), keyPgLostFuture, key_tr_pic);
	}

	@Override
	public void setSellRatio(int ratioType, float ratio) {
		switch (ratioType) {
		case TYPE_RATIO_025:
			this.ratio = RATIO_TEXT_025;
			if (ratioInfo025 == null) {
				submitSell(ACTION_SELL_NORMAL);
			} else {
				bindRatioInfo(ratioInfo025);
			}
			break;
		case TYPE_RATIO_050:
			this.ratio = RATIO_TEXT_050;
			if (ratioInfo050 == null) {
				submitSell(ACTION_SELL_NORMAL);
			} else {
				bindRatioInfo(ratioInfo050);
			}
			break;
		case TYPE_RATIO_100:
			this.ratio = RATIO_TEXT_100;
			if (ratioInfo100 == null) {
				submitSell(ACTION_SELL_NORMAL);
			} else {
				bindRatioInfo(ratioInfo100);
			}
			break;
		case TYPE_RATIO_CUSTOM:
			this.ratio = String.valueOf(ratio);
			submitSell(ACTION_SELL_NORMAL);
			break;
		default:
			break;
		}
	}

	/**
	 * Only the normal and force actions send a request here; the confirm action is sent from the
	 * password callback. When the current user has no hboneNo it returns without a request, after
	 * the seek bar has already been enabled.
	 */
	private void submitSell(int actionNormal) {
		view.setSeekBarEnabled(true);
		String hboneNo = UserCache.getCurrentUser().getHboneNo();
		if (StringUtils.isEmpty(hboneNo)) {
			return;
		}
		switch (actionNormal) {
		case ACTION_SELL_NORMAL:
			FundTradeApi.requestGroupSellRate(hboneNo, orderId, fundCode, ratio, serialNo, actionNormal, this);
			break;
		case ACTION_SELL_FORCE:
			FundTradeApi.requestGroupSellInfo(hboneNo, orderId, fundCode, actionNormal, this);
			break;
		default:
			break;

		}
	}

	@Override
	public void refresh() {
		if (!StringUtils.isEmpty(tipLink)) {
			view.showToast(tipLink);
		}
	}

	@Override
	public void release() {
		if (showSellWarn) {
			DialogManager dialogManager = new DialogManager(new DialogManager.OnButtonClickListener() {
				@Override
				public void onButtonClick(int id, int btn) {
					if (btn == 1) {
						confirmHoldSell();
					}
				}
			});
			dialogManager.showDialog(view.getContext(),
					new DialogManager.Builder("继续卖出", "取消", "",
							"有部分资产因特殊情况无法卖出，继续卖出可能会导致资产不平衡，请问是否继续？").setCancelable(true)
									.setCanceledOnTouchOutside(true), 0);
		} else {
			confirmHoldSell();
		}
	}

	/**
	 * Second gate. If the estimate flagged a recent purchase, a dialog quoting adviceDay asks
	 * whether to sell now. Either button 1 or no flag leads to the force request that fetches the
	 * payout card. The %% in the format string yields a literal percent sign.
	 */
	private void confirmHoldSell() {
		if (hasLatestPurchase) {
			DialogManager dialogManager = new DialogManager(new DialogManager.OnButtonClickListener() {
				@Override
				public void onButtonClick(int id, int btn) {
					if (btn == 1) {
						submitSell(ACTION_SELL_FORCE);
					}
				}
			});
			dialogManager.showDialog(view.getContext(),
					new DialogManager.Builder("坚持卖出", "再等等", "",
							String.format("您有持仓不足7日的基金份额。若现在卖出，基金公司可能对这部分份额收取1.5%%的赎回费。"
									+ "%1$s日后操作可为您节省手续费，但您需要承担净值波动风险，请谨慎考虑。", adviceDay)).setCancelable(true)
											.setCanceledOnTouchOutside(true),
					0);
		} else {
			submitSell(ACTION_SELL_FORCE);
		}
	}

	@Override
	public void onDataChanged(QueryRequest resuest, HomeBanner2 tip) {
		// Ignored once the view is inactive. A null tip leaves both the shown tip and tipLink
		// unchanged.
		if (!view.isActive()) {
			return;
		}
		if (tip != null) {
			showTip(tip.getTipMsg());
			tipLink = tip.getLink();
		}
	}

	private void showTip(String tip) {
		if (StringUtils.isEmpty(tip)) {
			view.showTips(false, null);
		} else {
			view.showTips(true, tip);
		}
	}

	@Override
	public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
		// Late responses that arrive after the view stops being active are dropped here for all
		// three actions.
		if (!view.isActive()) {
			return;
		}
		int handleType = result.mReqOpt.getHandleType();
		if (handleType == ACTION_SELL_NORMAL) {
			if (result.isSuccess() && null != result.mData) {
				GroupSellRatioInfo mData = (GroupSellRatioInfo) result.mData;
				// The cache slot is chosen by the ratio field's value when this response arrives,
				// which is the latest selection and not necessarily the one that was sent.
				if (StringUtils.isEqual(ratio, RATIO_TEXT_025)) {
					ratioInfo025 = mData;
				} else if (ratio.equals(RATIO_TEXT_050)) {
					ratioInfo050 = mData;
				} else if (ratio.equals(RATIO_TEXT_100)) {
					ratioInfo100 = mData;
				}
				bindRatioInfo(mData);
			} else {
				// On failure the item list is cleared, and a network-failure toast takes priority
				// over the server error handling.
				view.showLoading(false);
				view.refreshView();
				view.showSellItems(null);
				if (FundApp.getApp().netError()) {
					AppLog.showToast("网络连接失败,请检测您的网络!");
				} else {
					HandleErrorMgr.handTradeErr(result.mErr, true);
				}
			}
			view.setSeekBarEnabled(false);
		} else if (handleType == ACTION_SELL_FORCE) {
			if (result.isSuccess() && null != result.mData) {
				// A successful force response carries the payout card. It is stored before
				// showPayDialog, which needs it for the adapter and the order request.
				bankCard = (CustCard) result.mData;
				showPayDialog();
			} else {
				HandleErrorMgr.handTradeErr(result.mErr, true);
			}
			view.setSeekBarEnabled(false);
		} else if (handleType == ACTION_SELL_CONFIRM) {
			if (result.isSuccess() && null != result.mData) {
				GroupSellConfirm mData = (GroupSellConfirm) result.mData;
				String orderStatus = mData.getOrderStatus();
				// Only order status "1" counts as accepted, and the result values are packed into
				// a Bundle for view.saveState. Any other status shows the result's error.
				if ("1".equals(orderStatus)) {
					Bundle bundle = BundleBuilder.build("交易结果");
					bundle.putString("IT_FROM", ratio);
					bundle.putString("IT_TYPE", payMode);
					bundle.putString("IT_VALUE_1", mData.getArrivalDt());
					bundle.putString("IT_VALUE_2", mData.getExpectConfirmDt());
					bundle.putString("IT_VALUE_3", orderId);
					view.saveState(bundle);
				} else {
					view.showError(result.mErr);
				}
			} else if (HandleErrorMgr.checkCodeIsPwdError(result)) {
				// A password error keeps the pay dialog open and marks the password wrong instead
				// of showing a general error.
				payDialog.showPwdError(true);
			} else {
				view.showError(result.mErr);
			}
		}
	}

	/**
	 * Flattens the fund lists of all same-set groups into one list, in group order, then refreshes
	 * the flags that release() reads. Submit is enabled only when at least one item exists. When
	 * redeeming is not allowed, a dialog shows the server's reason or a fallback text, and
	 * showLoading receives canRedeem.
	 */
	private void bindRatioInfo(GroupSellRatioInfo info) {
		List<GroupSellItem> items = new ArrayList<>();
		if (info.getSameSetInfoLst() != null && info.getSameSetInfoLst().size() > 0) {
			List<GroupSellSameItem> sameGroup = info.getSameSetInfoLst();
			for (GroupSellSameItem groupSellSameItem : sameGroup) {
				items.addAll(groupSellSameItem.getFundList());
			}
		}
		// showSellWarn is true when the estimate is not checked in. hasLatestPurchase is true only
		// when the flag equals "1".
		showSellWarn = !info.isCheckIn();
		hasLatestPurchase = StringUtils.isEqual("1", info.getLatestPurFlag());
		adviceDay = info.getAdviceDay();
		boolean canRedeem = "1".equals(info.getCanRedeem());
		if (items.size() > 0) {
			view.setSubmitEnabled3(true);
			view.showSellItems(items);
		} else {
			view.setSubmitEnabled3(false);
			if (canRedeem) {
				AppLog.showToast("测算份额未取到，具体赎回份额以最终确认为准");
			}
		}
		view.setSeekBarEnabled(false);
		if (!canRedeem) {
			String reason = StringUtils.isEmpty(info.getRedeemReason()) ? "系统异常，请稍后再试" : info.getRedeemReason();
			view.showDialog(true, reason);
		} else {
			view.showDialog(false, null);
		}
		view.showLoading(canRedeem);
	}

	private void showPayDialog() {
		// The pay dialog is built only when both a context and a fragment exist; otherwise the
		// force result goes unused.
		if (view.getContext() == null) {
			return;
		}
		final AbsHbFrag frag = view.getFragment();
		if (frag == null) {
			return;
		}
		final ArrayList<CustCard> list = new ArrayList<>();
		// The same card sits at positions 0 and 1. Selecting position 0 sets payMode "1" and
		// position 1 sets "0", while the order always sends bankCard's id.
		list.add(bankCard);
		list.add(bankCard);
		final CustCardAdapter adapter = new CustCardAdapter(view.getContext(), list, 0);
		PayDialog.PayDialogBuilder payDialogBuilder;
		payDialogBuilder = new PayDialog.PayDialogBuilder(frag);
		payDialogBuilder.setTitle("卖出到").setExtraView(ViewSlot.FOOTER_VIEW, 0, R.layout.hb_pay_sub_mode_bottom_layout)
				.setBankAdapter(adapter).setAccountCard(bankCard, 0).setConfirmText("下一步").setMode(PayMode.MODE_PAY_NO_PIGGY_CARD_VIEW)
				.setPasswordListener(new PasswordListener() {
					@Override
					public void onPwdCallback(String password, Object obj, int what) {
						// Sends the confirm order with the typed password and the current ratio
						// and payMode, and its result returns as ACTION_SELL_CONFIRM. If hboneNo
						// is empty, the progress indicator stays shown and nothing is sent.
						payDialog.showProgress(true);
						String hboneNo = UserCache.getCurrentUser().getHboneNo();
						if (StringUtils.isEmpty(hboneNo)) {
							return;
						}
						FundTradeApi.requestSellOrder(hboneNo, password, orderId, fundCode, ratio, payMode,
								bankCard.getCustBankId(), ACTION_SELL_CONFIRM, GroupSellPresenter.this);
					}
				}).setOnCardSelectListener(new OnCardSelectListener() {
					@Override
					public void onCardSelect(CardType listType, Object card, int position) {
						payMode = position == 0 ? "1" : "0";
						adapter.setSelectedPosition(position);
						updateProtocolView(position);
					}
				}).setLauncherListener(new LauncherListener() {
					@Override
					public void onLauncher() {
						startPwdReset(frag);
					}
				});
		payDialog = payDialogBuilder.build();
		// Applies the protocol row for the adapter's initial selection right after the dialog
		// exists, since updateProtocolView does nothing while payDialog is null.
		updateProtocolView(adapter.getSelectedPosition());
	}

	/**
	 * Position 0 shows the agreement row pre-checked and enables confirm only when a card is
	 * present. Any other position hides the row and always enables confirm.
	 */
	private void updateProtocolView(int position) {
		if (payDialog != null) {
			View view = payDialog.getContentView();
			if (view != null) {
				View layout = view.findViewById(R.id.lay_hb_pay_protocol);
				CheckBox checkbox = (CheckBox) view.findViewById(R.id.cb_hb_pay_agree);
				TextView protocol = (TextView) view.findViewById(R.id.tv_hb_pay_protocol);
				if (position == 0) {
					ViewUtils.setVisibilityIfChanged(layout, View.VISIBLE);
					checkbox.setChecked(true);
					bindProtocolText(checkbox, protocol);
					if (bankCard != null) {
						payDialog.setConfirmEnabled(true);
					} else {
						payDialog.setConfirmEnabled(false);
					}
				} else {
					payDialog.setConfirmEnabled(true);
					ViewUtils.setVisibilityIfChanged(layout, View.GONE);
				}
			}
		}
	}

	/**
	 * Turns the whole agreement title into one clickable span that opens the agreement page in the
	 * web fragment; LinkMovementMethod lets the span receive clicks. Unchecking the box disables
	 * confirm.
	 */
	private void bindProtocolText(CheckBox check, TextView textView) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		SpannableString protocol = new SpannableString("《储蓄罐买卖基金用户服务协议》");
		protocol.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
			@Override
			public void onClick(View view) {
				Bundle args = BundleBuilder.build("", "IT_URL",
						UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "/subject/zjh5/agreement201601/cxgmmjjyhxy.html"));
				RouterHelper.launchFrag(GroupSellPresenter.this.view, "/web/FragWebView", args);
			}
		}), 0, protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.append(protocol);
		textView.setText(text);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				payDialog.setConfirmEnabled(isChecked);
			}
		});
	}

	/**
	 * Opened from the pay dialog's launcher link. It passes a ModifyReq of type 2 and request code
	 * 0x20 to launchFrag.
	 */
	private void startPwdReset(AbsHbFrag frag) {
		Bundle bundle = BundleBuilder.build("重置交易密码");
		bundle.putParcelable("IT_ENTITY", new ModifyReq(2));
		RouterHelper.launchFrag(frag, "/user/FragPwdModify", bundle, 0x20);
	}

}
