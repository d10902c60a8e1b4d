/*
 * Fragment screen that binds a phone number to the current user in two steps: first it requests a
 * verification code for the typed number, then it submits the number, code and password. initView
 * wires the click handling, the phone formatting and the input checkers that gate the two buttons.
 * initData creates the countdown helper and a BindPhonePresenterImpl backed by a
 * BindPhoneViewModel, then attaches this fragment as the presenter's view. Clicks go to the
 * presenter, which reports back through onSendCodeResult/onSendCodeError and
 * onBindResult/onBindError. A verifyType from a successful code send must be present before a bind
 * is submitted.
 */
package com.evlavo.fund.user.acctnew;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.acctnew.presenter.BindPhoneContract;
import com.evlavo.fund.user.acctnew.presenter.BindPhonePresenterImpl;
import com.evlavo.fund.user.acctnew.presenter.BindPhoneViewModel;
import com.evlavo.fund.user.entity.VeriCodeEntity;

/**
 * 绑定手机号
 *
 */
public class FragBindPhone extends AbsHbFrag implements View.OnClickListener, BindPhoneContract.BindPhoneView{

	@BindView(R.id.et_input_phone)
	ClearableEdittext et_input_phone;

	@BindView(R.id.cet_auth_code)
	ClearableEdittext cet_auth_code;

	@BindView(R.id.et_input_password)
	ClearableEdittext et_input_password;

	@BindView(R.id.tv_auth_code_sender)
	TextView tv_auth_code_sender;

	@BindView(R.id.tv_submit)
	TextView tv_submit;
	/**
	 * Drives the countdown on the send-code label; it is started on each send click and stopped
	 * when the send fails, so the user can ask again.
	 */
	private CountdownTextHelper authCodeTimer;

	private String phoneNo;
	/**
	 * Set only from a successful send-code response; until then it is empty, which makes the
	 * submit click stop with a tip instead of calling the presenter.
	 */
	private String verifyType;

	private BindPhonePresenterImpl presenter;
	private SpacingTextWatcher phoneFormatter;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_bind_phone;
	}

	@Override
	protected void initView(View view, Bundle bundle) {

		et_input_password.setInputType(3);
		et_input_password.setClearType(1);
		tv_auth_code_sender.setOnClickListener(this);
		tv_submit.setOnClickListener(this);

		// Keeps the phone field formatted with spaces; onClick reads the number back through this
		// watcher's getText rather than from the field directly.
		phoneFormatter = new SpacingTextWatcher(et_input_phone, 13).setSpaceType(SpacingTextWatcher.SpaceType.SPACE_TYPE_MOBILE);

		// The send button is gated on the phone field alone, while submit below also needs the
		// code and password fields to pass their rules.
		new InputChecker(tv_auth_code_sender).addValidator(new InputChecker.ValidationRule(3, et_input_phone));

		new InputChecker(tv_submit).addValidator(new InputChecker.ValidationRule(3, et_input_phone))
				.addValidator(new InputChecker.ValidationRule(0, cet_auth_code))
				.addValidator(new InputChecker.ValidationRule(1, et_input_password));
	}

	@Override
	protected void initData(Bundle bundle) {
		authCodeTimer = new CountdownTextHelper(tv_auth_code_sender);

		// The view model comes from this fragment's own ViewModelStore, so it lives as long as the
		// fragment does.
		presenter = new BindPhonePresenterImpl(new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(BindPhoneViewModel.class));
		presenter.attachView(this);
	}

	@Override
	public void onSendCodeResult(ReqResult<ReqNetOpt> result) {
		if (result.mData != null) {
			showTip("验证码发送成功", false);
			// The response payload is cast to VeriCodeEntity, and its verify type is kept for the
			// later bind call.
			verifyType = ((VeriCodeEntity) result.mData).getVerifyType();
			// In test mode the code field is filled with a fixed value, so the flow can run
			// without a real message.
			if (ApiConfig.isTestMode()) {
				cet_auth_code.setText("111111");
			}
		}
	}

	@Override
	public void onSendCodeError(Throwable throwable) {
		// Stopping the timer makes the send label usable again at once; the error is cast to
		// WrapException before it is handled.
		authCodeTimer.stop();
		HandleErrorMgr.handTradeErr((WrapException) throwable, true);
	}

	@Override
	public void onBindResult(ReqResult<ReqNetOpt> result) {
		getActivity().finish();
		showTip("绑定成功", false);
	}

	@Override
	public void onBindError(Throwable throwable) {
		HandleErrorMgr.handTradeErr((WrapException) throwable, true);
	}

	@Override
	public void onClick(View view) {
		// Read on every click, so both send and submit use the number as it is currently typed.
		phoneNo = phoneFormatter.getText();

		if (view.getId() == R.id.tv_auth_code_sender) {
			if (isSendBlocked()) {
				return;
			}
			authCodeTimer.start();
			presenter.sendVerifyCode(
					UserCache.getCurrentUser().getHboneNo(),
					phoneNo);
		} else if (view.getId() == R.id.tv_submit) {
			// Stops the bind when no code has been sent successfully yet.
			if (checkVerifyType()) return;

			presenter.bindPhone(
					UserCache.getCurrentUser().getHboneNo(),
					phoneNo,
					cet_auth_code.getText().toString().trim(),
					et_input_password.getText().toString().trim(),
					verifyType);
		}
	}
	private boolean isSendBlocked() {
		return false;
	}

	/**
	 * Returns true, meaning stop, when verifyType is empty, and showTip reports this as a code
	 * error.
	 */
	private boolean checkVerifyType() {
		if (TextUtils.isEmpty(verifyType)) {
			showTip("验证码错误", false);
			return true;
		}
		return false;
	}

	@Override
	public void showLoading() {
		super.showLoading();
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
	}
}
