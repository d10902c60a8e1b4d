/*
 * Shows the logged-in user's birthday message in a dialog and, when either button is pressed,
 * records that the birthday popup has been handled before closing. onCreateDialog inflates the
 * layout and binds its views, onActivityCreated fills the message and works out birthdayToday, and
 * onMyClick then reads that flag through markBirthdayShown. Closing by any path, including through
 * dismiss() in onMyClick, reaches onDismiss, which tells the optional Callback. If no logged-in
 * user with user info exists, the message is left as inflated and birthdayToday stays false.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import evlavo.android.palmfund.R;

import html5.bridge2.UserDataCache;

/**
 * html5 生日福利专题弹窗
 */
public class FragBirthdayDialog extends DialogFragment {

	public static FragBirthdayDialog newInstance() {
		return new FragBirthdayDialog();
	}

	/** Told when the dialog has closed, by either button or otherwise. */
	public interface Callback {
		void onDialogClosed();
	}

	private Callback callback;

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (callback != null) {
			callback.onDialogClosed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Binding here, while the dialog is created, is what lets onActivityCreated write to
		// mBirthdayMsg afterwards.
		Dialog dialog = new Dialog(getActivity(), com.lanvilio.chinapay.R.style.cpay_MyDialog);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_birthday, null);
		dialog.setContentView(view);
		ButterKnife.bind(this, view);

		return dialog;
	}

	@BindView(R.id.tv_birthday_msg)
	TextView mBirthdayMsg;

	private boolean birthdayToday;// 是否当天 就生日

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (UserCache.getCurrentUser() != null
				&& UserCache.getCurrentUser().isLogined()
				&& UserCache.getUserInf() != null) {
			String encyptId = UserCache.getUserInf().getIdNo();
			// Prefers the stored server time and uses the device clock only when "serverTime" has
			// never been saved.
			long sysTime = GlobalApp.getInstance().getPreferences().getLong("serverTime", System.currentTimeMillis());

			// The result decides which flag key markBirthdayShown writes later.
			birthdayToday = DateUtils.isBirthdayToday(encyptId, sysTime);
			String nice = DateUtils.getBirthdayDisplay(encyptId);
			mBirthdayMsg.setText(nice + "是您的生日");

		}
	}

	@OnClick({R.id.tv_birthday_dialog_open, R.id.tv_birthday_dialog_close})
	void onMyClick(View view) {
		DateUtils.format(System.currentTimeMillis(), "yyyy");
		switch (view.getId()) {
		case R.id.tv_birthday_dialog_open:
			// The open button launches the web fragment titled 生日祝福 with the page URL read from
			// preferences under BIRTHDAY_WISH_ZSJJ_URL.
			RouterHelper.launchFrag(getActivity(), "/web/FragWebView",
							BundleBuilder.create("生日祝福", "IT_URL",
									GlobalApp.getInstance().getPreferences()
											.getString("BIRTHDAY_WISH_ZSJJ_URL", "")), 1 << 14, 0);
			break;
		}

		// Both buttons reach this point, so closing without opening the page also marks the popup
		// as handled.
		markBirthdayShown();
		dismiss();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 不保存弹窗状态
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 标记 当天就生日 || 非当天生日 的弹窗已经处理
	 */
	private void markBirthdayShown() {
		// Picks the key from birthdayToday: true writes BIRTHDAY_TODAY_SHOWED, false writes
		// BIRTHDAY_SHOWED, in either case with the value true.
		if (UserCache.getCurrentUser() != null) {
			String key;
			if (birthdayToday) {
				key = "BIRTHDAY_TODAY_SHOWED";
			} else {
				key = "BIRTHDAY_SHOWED";
			}
			UserDataCache.getInstance().putObject(key, true);

			// 同时标记 hbone 对应的 已经展示
			String hbone = UserCache.getCurrentUser().getHboneNo();
			// The provider copy is only saved when the user has a non-empty hbone number.
			if (!StringUtils.isEmpty(hbone)) {
				UserDataCache.getInstance().saveUserToProvider(hbone);
			}
		}

	}
}
