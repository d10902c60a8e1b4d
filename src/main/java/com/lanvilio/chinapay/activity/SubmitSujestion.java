/*
 * Shows a feedback form where the user enters a suggestion and a phone number, then sends both
 * with the current user's id, token and session id through SubmitFeedbackTask. onCreate inflates
 * the layout by resource name, makes this activity the listener for both buttons and prefills the
 * phone field from the stored user. onClick either closes the screen or validates the input and
 * starts the task, then hides the soft keyboard.
 */
package com.lanvilio.chinapay.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvilio.chinapay.core.AppState;
import com.lanvilio.chinapay.core.PayInfo;
import com.lanvilio.chinapay.core.SubmitFeedbackTask;
import com.lanvilio.chinapay.util.AppConfig;
import com.lanvilio.chinapay.util.ChinapayUtils;

public class SubmitSujestion extends Activity implements OnClickListener {
	Button backButton;
	Button submitButton;
	EditText suggestionEdit;
	EditText phoneEdit;
	/**
	 * Captured once when the activity is constructed, so reassigning AppState.currentUser later
	 * does not change this field.
	 */
	PayInfo userInfo = AppState.currentUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// When restored from saved state with AppConfig.flag empty, only an alert is shown and the
		// views are never looked up, so the fields stay null.
		if (null != savedInstanceState && ("".equals(AppConfig.flag))) {
			ChinapayUtils
					.showAlert(SubmitSujestion.this, "\u975e\u6cd5\u64cd\u4f5c\uff0c\u8bf7\u9000\u51fa\u540e\u91cd\u8bd5");
			return;
		}

		setContentView(ChinapayUtils.getResId(ChinapayUtils.packageName,
				"layout", "chinapay_sujestion_info"));

		backButton = (Button) findViewById(ChinapayUtils.getResId(
				ChinapayUtils.packageName, "id", "btn_back"));
		backButton.setOnClickListener(this);

		submitButton = (Button) findViewById(ChinapayUtils.getResId(
				ChinapayUtils.packageName, "id", "sujestion_submit"));
		submitButton.setOnClickListener(this);
		suggestionEdit = (EditText) findViewById(ChinapayUtils.getResId(
				ChinapayUtils.packageName, "id", "et_sujestion"));
		phoneEdit = (EditText) findViewById(ChinapayUtils.getResId(
				ChinapayUtils.packageName, "id", "et_phone"));

		// Prefills only a non-null, non-empty phone; otherwise the field keeps its layout text.
		if (null != userInfo.getPhone() && !userInfo.getPhone().equals(""))
			phoneEdit.setText(userInfo.getPhone());
	}

	@Override
	public void onClick(View v) {
		// Returns before any handling, including the keyboard hide at the end.
		if (ChinapayUtils.isTampered()) {
			return;
		}

		if (v.getId() == ChinapayUtils.getResId(ChinapayUtils.packageName,
				"id", "btn_back")) {
			finish();
		} else if (v.getId() == ChinapayUtils.getResId(
				ChinapayUtils.packageName, "id", "sujestion_submit")) {
			// Checks run in order and only the first failure is toasted; input is trimmed first,
			// so whitespace-only text counts as empty, and the limit compares UTF-16 chars, so 500
			// passes and 501 is rejected.
			String content = suggestionEdit.getText().toString().trim();
			String phone = phoneEdit.getText().toString().trim();
			if (null == content || content.equals("")) {
				Toast.makeText(SubmitSujestion.this, "意见反馈内容不能为空！",
						Toast.LENGTH_SHORT).show();
			} else if (null == phone || phone.equals("")) {
				Toast.makeText(SubmitSujestion.this, "手机号码不能为空！",
						Toast.LENGTH_SHORT).show();
			} else if (content.length() > 500) {
				Toast.makeText(SubmitSujestion.this, "内容不能超过500字！",
						Toast.LENGTH_SHORT).show();
			} else if (!InfoMain.isValidPhone(phone)) {
				Toast.makeText(SubmitSujestion.this, "请输入有效的手机号码！",
						Toast.LENGTH_SHORT).show();
			} else {
				new SubmitFeedbackTask(SubmitSujestion.this, content,
						userInfo.getUserId(), userInfo.getToken(),
						userInfo.getSessionId(), phone).execute(new Integer[0]);
			}
		}
		// Runs after every handled click, including back after finish(); with no focused view
		// there is nothing to hide.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (null != focus)
			imm.hideSoftInputFromWindow(focus.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
