/*
 * Validates set-password input, forwards requests to a data source created on first use, and turns
 * the LiveData results into view callbacks. submit checks the password, then the captcha, then the
 * cached user, and shows progress only after all three pass. Both observers hide progress first
 * and then report the outcome. release removes both observers and should run before the view goes
 * away.
 */
package com.evlavo.fund.user.setuppassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;

public class SetupPwdPresenterImpl implements SetupPwdContract.SetupPwdPresenter {

	private SetupPwdContract.SetupPwdView view;
	private SetupPwdDataSource dataSource;
	private LiveData<ReqResult> submitResult;
	private LiveData<ReqResult> captchaResult;

	public SetupPwdPresenterImpl(SetupPwdContract.SetupPwdView view) {
		this.view = view;
	}

	@Override
	public void submit(String captcha, String password) {
		// Submit is disabled first. Every exit below that sends no request turns it back on, while
		// a sent request leaves it off until handleSubmitResult decides.
		view.setSubmitEnabled(false);
		if (!validatePassword(password)) {
			view.setSubmitEnabled(true);
			return;
		}
		if (StringUtils.isEmpty(captcha)) {
			view.showMessage("验证码不能为空", false);
			view.setSubmitEnabled(true);
			return;
		}
		// Without a cached user nothing is sent and no message is shown.
		if (UserCache.getUserInf() == null) {
			view.setSubmitEnabled(true);
			return;
		}
		view.showProgress(true);
		// the data source reuses one LiveData for every submit, so it is observed only once
		LiveData<ReqResult> liveData = getDataSource().setupPassword(UserCache.getUserInf().getMobile(), password, captcha);
		if (submitResult == null) {
			submitResult = liveData;
			submitResult.observe(view.getLifecycleOwner(), submitObserver);
		}
	}

	private void handleSubmitResult(ReqResult result) {
		// A null result only re-enables submit, with no message.
		if (result == null) {
			view.setSubmitEnabled(true);
			return;
		}
		if (result.isSuccess()) {
			view.onSetupSuccess();
			// The login state is posted after the view has already finished itself with a result.
			UserCache.getLoginStateLiveData().postValue(true);
		} else {
			view.showError(result.mErr);
			view.setSubmitEnabled(true);
		}
	}

	@Override
	public void sendCaptcha() {
		view.showProgress(true);
		// each captcha request returns a new LiveData, so observe the latest one
		LiveData<ReqResult> liveData = getDataSource().requestCaptcha();
		// Removing the old observer stops an earlier request's result from driving the tips once a
		// newer request has started.
		if (captchaResult != liveData) {
			if (captchaResult != null) {
				captchaResult.removeObserver(captchaObserver);
			}
			captchaResult = liveData;
			captchaResult.observe(view.getLifecycleOwner(), captchaObserver);
		}
	}

	private SetupPwdDataSource getDataSource() {
		if (dataSource == null) {
			dataSource = new SetupPwdDataSource.SetupPwdDataSourceImpl();
		}
		return dataSource;
	}

	/**
	 * checkPassword returns an error text or null; any text is shown to the user and blocks the
	 * submit.
	 */
	private boolean validatePassword(String password) {
		String errMsg = ValidationUtils.checkPassword(password, false);
		if (errMsg != null) {
			view.showMessage(errMsg, false);
			return false;
		}

		return true;
	}

	@Override
	public void release() {
		if (submitResult != null) {
			submitResult.removeObserver(submitObserver);
		}
		if (captchaResult != null) {
			captchaResult.removeObserver(captchaObserver);
		}
	}

	private Observer<ReqResult> submitObserver = new Observer<ReqResult>() {
		@Override
		public void onChanged(ReqResult reqResult) {
			view.showProgress(false);
			handleSubmitResult(reqResult);
		}
	};

	private Observer<ReqResult> captchaObserver = new Observer<ReqResult>() {
		@Override
		public void onChanged(ReqResult reqResult) {
			view.showProgress(false);
			view.showCaptchaTips(reqResult != null && reqResult.isSuccess());
		}
	};

	@Override
	public String getMobile2() {
		// Returns null when there is no cached user, because the NullPointerException from the
		// null user is swallowed.
		String mobile = null;
		try {
			mobile = UserCache.getUserInf().getMobile();
		} catch (NullPointerException e) {
		}
		return mobile;
	}
}
