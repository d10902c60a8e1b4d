/*
 * Shows a confirmation screen for a fund trade, takes the trade password and submits the matching
 * request. The kind of trade comes from the "IT_FROM" value in the arguments: 1 buy, 2 sell, 3
 * exchange, 4 modify plan, 5 close plan. initArgs fills the labels from a ConfirmTradeArg, and
 * typing a password enables submit. onSubmitClick then builds and executes a TradeReq that reports
 * back to onReqFinished. Results other than buys are routed straight to ResultRouter. A buy result
 * instead starts a TradeStatusPoller on its contract number, and the progress dialog stays up
 * until PayConfirmCallback takes over.
 */
package trade.hb.frag;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import android.app.Activity;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.component.widgets.ClearableEdittext;
import com.google.gson.GsonUtils;
import com.evlavo.datalib.core.TradeReq;
import com.evlavo.fund.entity.BuyFundResult;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.exception.NetworkException;
import com.evlavo.lib.exception.ReqException;
import com.evlavo.lib.frag.BaseFragment;
import com.evlavo.lib.interfaces.ReqFinishedListener;
import com.evlavo.lib.net.ReqOption;
import com.evlavo.lib.net.ReqResult;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.group.buy.TradeStatusPoller;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ValidationUtils;

import evlavo.android.palmfund.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;

/***
 * 交易确认
 */
public class FragTradeConfirm extends BaseFragment implements ClearableEdittext.EditChangedListener, ReqFinishedListener {
	/**
	 * Parcelable argument bundle for the screen; the setters fill it in groups (trade, pay, plan),
	 * and setPayInfo and setPlanInfo both overwrite failDelay, so the later call wins.
	 */
	public static class ConfirmTradeArg implements Parcelable {
		public String fundName;
		public String fundCode;
		public String amountText;
		public String amount;
		public String channelCode;
		public String accountNo;
		public String planDay;
		public boolean failDelay;
		public String planName;
		public String applyNo;

		public ConfirmTradeArg(String fundName, String fundCode, String accountNo) {
			super();
			this.setTradeInfo(fundName, fundCode, accountNo);
		}

		public void setTradeInfo(String fundName, String fundCode, String accountNo) {
			this.fundName = fundName;
			this.fundCode = fundCode;
			this.accountNo = accountNo;
		}

		public void setPayInfo(String amountText, String amount, String channelCode, boolean failDelay) {
			this.amountText = amountText;
			this.amount = amount;
			this.channelCode = channelCode;
			this.failDelay = failDelay;
		}

		public void setPlanInfo(String planDay, String planName, boolean failDelay) {
			this.planDay = planDay;
			this.planName = planName;
			this.failDelay = failDelay;
		}

		/**
		 * Sent as the delay flag for sell, modify-plan and close-plan requests.
		 */
		public String getDelayFlag() {
			return failDelay ? "1" : "0";
		}

		public void setApplyNo(String applyNo) {
			this.applyNo = applyNo;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Field order here must match the Parcel constructor exactly; failDelay travels as an int
		 * (1 or 0) because it is written with writeInt.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flag) {
			dest.writeString(this.fundName);
			dest.writeString(this.fundCode);
			dest.writeString(this.amountText);
			dest.writeString(this.amount);
			dest.writeString(this.channelCode);
			dest.writeString(this.accountNo);
			dest.writeString(this.planDay);
			dest.writeInt(this.failDelay ? 1 : 0);
			dest.writeString(this.planName);
			dest.writeString(this.applyNo);
		}

		public ConfirmTradeArg() {
		}

		/**
		 * Reads fields back in the same order writeToParcel wrote them; any reordering in one
		 * place without the other shifts every later field.
		 */
		ConfirmTradeArg(Parcel dest) {
			this.fundName = dest.readString();
			this.fundCode = dest.readString();
			this.amountText = dest.readString();
			this.amount = dest.readString();
			this.channelCode = dest.readString();
			this.accountNo = dest.readString();
			this.planDay = dest.readString();
			this.failDelay = dest.readInt() == 1;
			this.planName = dest.readString();
			this.applyNo = dest.readString();
		}

		public static final Parcelable.Creator<ConfirmTradeArg> CREATOR = new Parcelable.Creator<ConfirmTradeArg>() {

			@Override
			public ConfirmTradeArg createFromParcel(Parcel source) {
				return new ConfirmTradeArg(source);
			}

			@Override
			public ConfirmTradeArg[] newArray(int size) {
				return new ConfirmTradeArg[size];
			}

		};
	}

	/**
	 * Trade kind read from "IT_FROM"; it selects the labels in initArgs, the request in
	 * submitTrade and the result path in onReqFinished.
	 */
	int fromType = 0;
	private ConfirmTradeArg tradeArg = null;
	private String tradeType = null;

	TextView fundNameView;
	TextView fundCodeView;
	TextView hiddenFundCodeView;
	TextView value1View;
	TextView value2View;
	TextView value3View;
	TextView value4View;
	TextView submitButton;

	TextView desc1View;
	TextView desc2View;
	TextView desc3View;
	ClearableEdittext passwordEdit;

	/**
	 * Only set when fromType is 3, from the JSON list carried in tradeArg.applyNo.
	 */
	ArrayList<String> extraList = null;

	@Override
	protected void initViews(View contentView, Bundle savedInstanceState) {
		fundNameView = (TextView) contentView.findViewById(R.id.tv_fund_name);
		fundCodeView = (TextView) contentView.findViewById(R.id.tv_fund_code);
		hiddenFundCodeView = (TextView) contentView.findViewById(R.id.tv_fund_code_hide);

		value1View = (TextView) contentView.findViewById(R.id.tv_val1);
		value2View = (TextView) contentView.findViewById(R.id.tv_val2);
		value3View = (TextView) contentView.findViewById(R.id.tv_val3);
		value4View = (TextView) contentView.findViewById(R.id.tv_val4);

		desc1View = (TextView) contentView.findViewById(R.id.tv_des_val1);
		desc2View = (TextView) contentView.findViewById(R.id.tv_des_val2);
		desc3View = (TextView) contentView.findViewById(R.id.tv_des_val3);
		passwordEdit = (ClearableEdittext) contentView.findViewById(R.id.et_password_trade);
		submitButton = (TextView) contentView.findViewById(R.id.tv_submit);

		// Submit starts disabled; onTextChanged enables it only once the password field has
		// non-blank text.
		submitButton.setEnabled(false);
		passwordEdit.setEditChangedListener(this);
		passwordEdit.setClearType(1);
		passwordEdit.setOnClickListener(new ConfirmClickListener(this));
		passwordEdit.setOnKeyListener(new ConfirmKeyListener(this));
	}

	@Override
	protected void initArgs(Bundle savedInstanceState) {
		fromType = savedInstanceState.getInt("IT_FROM");
		tradeArg = savedInstanceState.getParcelable("IT_ENTITY");
		tradeType = savedInstanceState.getString("IT_TYPE");
		// A missing trade type defaults to "0" for every kind except sell, so sell requests can be
		// sent with a null tradeType.
		if (null == tradeType && fromType != 2)
			tradeType = "0";
		setFundInfo(tradeArg.fundName, tradeArg.fundCode);
		value1View.setText(String.format("%1$s(%2$s)", tradeArg.amountText, FormatUtils.formatBankAcct(tradeArg.amount)));
		// With no plan name, the whole parent row of value4View is hidden rather than left empty.
		if (StrUtils.isEmpty(tradeArg.planName)) {
			((View) value4View.getParent()).setVisibility(View.GONE);
		} else {
			value4View.setText(tradeArg.planName);
		}

		// value2View gets the formatted number from accountNo, and the unit suffix is appended per
		// branch below; value3View shows the same number in Chinese numerals, with the boolean set
		// for the share-based kinds 2 and 3.
		FormatUtils.formatAmount(tradeArg.accountNo, value2View, null);
		value3View.setText(FormatUtils.toChineseAmount(NumberUtils.parseDoubleOrDefault(tradeArg.accountNo, 0), fromType == 2 || fromType == 3));
		if (fromType == 1) {
			desc2View.setText("购买金额");
			desc3View.setText("大写金额");
			value2View.append("元");
		} else if (fromType == 2) {
			desc2View.setText("卖出份额");
			desc3View.setText("大写份额");
			value2View.append("份");

		} else if (fromType == 3) {
			// The list must hold at least six entries: indices 2 and 3 are shown here, and indices
			// 0, 1, 3, 4 and 5 are sent by submitTrade.
			extraList = (ArrayList<String>) GsonUtils
					.toObj(tradeArg.applyNo, new StringListType(this).getType());
			desc1View.setText("转入基金");
			desc2View.setText("转出份额");
			desc3View.setText("大写份额");
			value2View.append("份");
			if (extraList != null) {
				String name = extraList.get(2);
				String code = extraList.get(3);
				// Builds text like "name(code)"; the spans cover only "(code)", from name.length()
				// to the end, giving it a fixed colour and a 14 dp size.
				SpannableString span = new SpannableString(name + "(" + code
						+ ")");
				span.setSpan(
						new ForegroundColorSpan(-6710887),
						name.length(), span.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				span.setSpan(new AbsoluteSizeSpan(14, true), name.length(),
						span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				value1View.setText(span);
			}
		} else {
			desc2View.setText("定投金额");
			desc3View.setText("扣款日期");

			value2View.append("元");
			// Any other kind, including 4 and 5, shows the plan schedule in value3View instead of
			// a written amount, e.g. planDay "8" with failDelay gives "每月8日，失败顺延".
			StringBuilder sb = new StringBuilder();
			sb.append("每月").append(tradeArg.planDay).append("日");
			if (tradeArg.failDelay) {
				sb.append("，失败顺延");
			}
			value3View.setText(sb.toString());
			value3View.setTextColor(-13421773);
		}
		passwordEdit.requestFocus();
		// Both scroll calls cast the root view to ScrollView, so the layout's root must be one.
		ViewUtils.scrollToView((ScrollView) contentView, submitButton, 20, 1000);
		ViewUtils.scrollToRatio((ScrollView) contentView, 0.75f, true);

	}

	private void setFundInfo(String fundName, String fundCode) {
		fundNameView.setText(fundName);
		fundCodeView.setText(fundCode);
		// 根据基金名称一行的宽度决定基金代码的显示位置
		Activity ac = getHostActivity();
		// Limit is three quarters of the screen width minus 8 dip as converted by SysUtils; e.g. a
		// width of 1080 with 8 dip giving 24 yields 786. If the measured name row is wider, the
		// code moves to the hidden view under it.
		float maxWidthF = SysUtils.getWidth(getHostActivity()) * 3 / 4
				- SysUtils.getDimension(ac, TypedValue.COMPLEX_UNIT_DIP, 8);
		int maxWidth = (int) maxWidthF;
		int[] out = new int[2];
		ViewUtils.measureView((View) fundNameView.getParent(), 0, 0, out);
		if (out[0] > maxWidth) {
			hiddenFundCodeView.setText(fundCode);
			ViewUtils.setVisibility(hiddenFundCodeView, View.VISIBLE);
			ViewUtils.setVisibility(fundCodeView, View.GONE);
		} else {
			ViewUtils.setVisibility(hiddenFundCodeView, View.GONE);
			ViewUtils.setVisibility(fundCodeView, View.VISIBLE);
		}
	}

	@Override
	protected int getFragLayoutId() {
		return R.layout.frag_trade_confirm;
	}

	/** 交易密码输入框焦点改变回调 */
	@Override
	public void onFocusChanged(EditText v, boolean hasFocus) {
		if (v == passwordEdit) {
			if (hasFocus) {
				ViewUtils.scrollToView((ScrollView) contentView, submitButton, 20, 250);
			}
		}
	}

	@Override
	public void onTextLengthChanged(EditText v, int count, int afterTextChanged) {

	}

	@Override
	public void onTextChanged(EditText v, CharSequence s, int start, int before, int count) {
		// Whitespace-only input counts as empty, so the button stays disabled.
		String tmp = s == null ? null : s.toString().trim();
		if (StrUtils.isEmpty(tmp)) {
			submitButton.setEnabled(false);
		} else {
			submitButton.setEnabled(true);
		}
	}

	@Override
	public boolean onXmlBtClick(View v) {
		switch (v.getId()) {
		case R.id.tv_submit:
			onSubmitClick(v);
			break;
		case R.id.tv_forget_password:
			onForgetPassword();
			break;
		default:
			break;
		}
		return true;
	}

	public void onForgetPassword() {
		Bundle b = BundleBuilder.createArgs("重置交易密码", new Object[0]);
		b.putParcelable("IT_ENTITY", new com.evlavo.fund.user.entity.ModifyReq(2));
		// Opens the password-reset screen for a result with request code 5.
		RouterHelper.launchFragForResult(this, "/user/FragPwdModify", b, 5);
	}

	private void onSubmitClick(View v) {
		String password = passwordEdit.getText().toString().trim();
		String errorMsg = ValidationUtils.validatePassword(password, null,
				0);
		if (null == errorMsg) {
			// Submits only when the network type is above 1; otherwise nothing is sent and the
			// button stays enabled.
			if (GlobalApp.getApp().getNetType() > 1) {
				showProgress("申请提交中", false, false);
				// The button stays disabled while the request runs; onReqFinished re-enables it.
				submitButton.setEnabled(false);
				submitTrade(fromType, password);
				ViewUtils.showKeyboard(getHostActivity().getCurrentFocus(), false);
			} else {
				showToast("网络不可用，稍后再试", false);
			}
		} else {
			showToast(errorMsg, false);
		}
	}

	private void submitTrade(int fromType, String password) {
		TradeReq data = null;
		String custNo = UserCache.getCustNo();
		// The same capMode value is passed to every request kind.
		String capMode = DateUtils.formatTime(0L);
		switch (fromType) {
		case 1:
			data = TradeReq.buyFund(tradeArg.fundCode, custNo, tradeArg.accountNo,
					password, capMode, tradeArg.channelCode, "1", tradeType);
			break;
		case 2:
			data = TradeReq.sellFund(tradeArg.applyNo, tradeArg.fundCode, custNo,
					tradeArg.accountNo, password, tradeArg.channelCode, null,
					null, tradeArg.getDelayFlag(), capMode, tradeType);
			break;

		case 3:
			// Without the parsed list no request is built, so the progress dialog is closed and
			// the button restored here.
			if (extraList == null) {
				dismissProgress(null, 0);
				submitButton.setEnabled(true);
				showToast("未知来源", true);
				break;
			}
			data = TradeReq
					.exchangeFund(custNo, extraList.get(0), tradeArg.fundCode,
							extraList.get(1), extraList.get(3),
							extraList.get(4), tradeArg.channelCode,
							tradeArg.accountNo, password, capMode,
							extraList.get(5), tradeType);

			break;

		case 4:
			data = TradeReq.modifyPlan(
					custNo,
					tradeArg.fundCode,
					"3",
					tradeArg.planDay,
					tradeArg.channelCode,
					tradeArg.accountNo,
					tradeArg.getDelayFlag(),
					password,
					tradeArg.applyNo,
					capMode,
					tradeArg.planName, tradeType);
			break;

		case 5:
			data = TradeReq.closePlan(
					custNo, tradeArg.fundCode, tradeArg.applyNo, capMode, "3",
					tradeArg.planDay, tradeArg.accountNo,
					tradeArg.getDelayFlag(), password,
					tradeArg.planName);

			break;
		default:
			dismissProgress(null, 0);
			showToast("未知来源", true);
			break;
		}
		// data is null on the error branches above, in which case nothing is sent and
		// onReqFinished is not called.
		if (data != null) {
			data.execute(fromType, this);
		}
	}

	@Override
	public void onReqFinished(ReqResult<ReqOption> result) {
		// Re-enabled first so every outcome, including the routed error paths, leaves the button
		// usable.
		submitButton.setEnabled(true);
		if (fromType != 1) {
			dismissProgress(null, 0);
			if (result.isSuccess()) {
				// On success with tradeType "1", the cached risk level is also set to "1" before
				// routing.
				if (tradeType != null && "1".equals(tradeType)) {
					showToast("已将您的风险等级设为“保守型”", false);
					UserCache.getUserInf().setCustRiskLevel("1");
				}
				// Success routes the result data with no error; failure routes either the request
				// error or a generic "未知错误" one, unless handleB006Error has already handled it.
				ResultRouter.route(this, (Parcelable) result.mData, null
						, fromType);
			} else {
				if (!LoginInfoManager.handleB006Error(this, result.mErr, true)) {
					ResultRouter.route(this, null,
							result.mErr != null ? result.mErr
									: new ReqException("未知错误", null, 0),
							fromType);
				}
			}
		} else {
			// Buys do not close the progress dialog here, because a successful buy continues into
			// payment confirmation.
			handleBuyResult(result);
		}
	}

	private void handleBuyResult(ReqResult<ReqOption> result) {
		if (result.isSuccess()) {
			BuyFundResult data = (BuyFundResult) result.mData;
			// Polls with the contract number from the buy result, or with null if the result
			// carried no data.
			submitPayConfirm(data != null ? data.getContractNo() : null, data);
		} else {
			dismissProgress(null, 0);
			boolean handled = LoginInfoManager.handleB006Error(this, result.mErr,
					true);
			if (!handled) {
				if (result.mErr.getExtras() instanceof HeaderInfo) {
					HeaderInfo headerInfo = (HeaderInfo) result.mErr
							.getExtras();
					// Content code "4007" is still treated as a buy that needs payment
					// confirmation; the contract number is pulled from the header extras and
					// polled without a buy result object.
					if (("4007").equals(headerInfo.getContentCode())) {
						handled = true;
						String temp = String.valueOf(headerInfo.getExtras());
						// Pulls the value from text like "contractNo=123, ..."; when no "="
						// follows, the longer text is passed on as is.
						if (temp.contains("contractNo")) {
							int index = temp.indexOf("contractNo");
							if (index != -1) {
								// contractNo=xxx, ...
								int end = temp.indexOf(',', index);
								if (end == -1) {
									end = temp.length();
								}
								if (end != -1) {
									temp = temp.substring(index, end);
									index = temp.indexOf('=') + 1;
									if (index != 0) {
										temp = temp.substring(index);
									}
								}
							}
						}
						submitPayConfirm(temp, null);
					}
				}
			}
			if (!handled) {
				// Reached for errors that are neither login errors nor code 4007.
				handleError(result.mErr);
			}
		}
	}

	private void handleError(WrapException error) {

		// Only network errors wrapping a socket or connect timeout get a reworded message asking
		// the user to order again; all others are routed unchanged.
		if (error instanceof NetworkException && error.getOrig() != null) {
			Throwable orig = error.getOrig();
			if (orig instanceof SocketTimeoutException) {
				error = new ReqException("由于网络超时，请重新下单", null, 0);
			} else if (orig instanceof ConnectTimeoutException) {
				error = new ReqException("由于连接超时，请重新下单", null, 0);
			}
		}

		ResultRouter.route(this, null, error, fromType);
		dismissProgress(null, 0);
	}

	private void submitPayConfirm(String contractNo, Object buyResult) {
		showProgress("支付结果确认中", false, false);
		// The poller runs on the app-wide handler, and PayConfirmCallback receives buyResult,
		// which is null on the 4007 path.
		TradeStatusPoller confirm = new TradeStatusPoller(GlobalApp.getApp().getHandler(),
				new PayConfirmCallback(this, buyResult));
		confirm.configure(1000, 0,
				3).start(contractNo,
				TradeStatusPoller.RetryCallback.TYPE_BUY_STATUS);
	}
}
