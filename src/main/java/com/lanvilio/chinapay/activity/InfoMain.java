/*
 * Shows an order and the payer's card details, collects any missing payer fields and starts a
 * PaymentTask when the user confirms. The static flags ChinapayUtils.isHtf and
 * ChinapayUtils.isBosh pick one of three layouts. The HTF and BOSH layouts show a progress dialog,
 * read an "xml" intent extra, check the required AppConfig fields and start InitTask. The default
 * layout fills merchant and card views straight from AppState.payInfo. State is shared through
 * static AppConfig, AppState and ChinapayUtils fields, and fillCardInfo and onClick depend on
 * views that onCreate binds first.
 */
package com.lanvilio.chinapay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvilio.chinapay.core.InputGuard;
import com.lanvilio.chinapay.core.XmlParser;
import com.lanvilio.chinapay.core.PaymentTask;
import com.lanvilio.chinapay.core.PayInfo;
import com.lanvilio.chinapay.core.InitTask;
import com.lanvilio.chinapay.core.AppState;
import com.lanvilio.chinapay.core.AppLogger;
import com.lanvilio.chinapay.core.CryptoUtil;
import com.lanvilio.chinapay.util.AppConfig;
import com.lanvilio.chinapay.util.ChinapayUtils;

import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoMain extends Activity implements View.OnClickListener {

	/**
	 * Set in onCreate only for the HTF and BOSH layouts, and cleared in onDestroy only while it
	 * still points at the instance being destroyed.
	 */
	public static InfoMain activeInstance = null;

	/**
	 * Loaded from the cp_idtype array in onCreate. getIdTypeName reads indexes 0 to 5, so the
	 * array needs at least six entries.
	 */
	String[] idTypeNames;

	Button okButton;

	Button submitButton;

	Button backButton;
	
	ImageButton backImageButton;

	Button helpButton;

	Button passwordButton;
	
	Button cvn2Button;

	TextView merchantNameView;
	TextView productNameView;
	TextView amountView;
	TextView orderNumView;
	TextView orderTimeView;

	TextView holderNameView;
	TextView cardTypeView;
	TextView cardNumView;
	TextView idTypeView;
	TextView idNoView;
	TextView phoneNumView;
	TextView emailView;

	EditText nameInput;
	EditText expiryInput;
	EditText idNoInput;
	EditText cardNumInput;
	EditText phoneInput;
	EditText emailInput;

	TextView phoneLabel;
	TextView emailLabel;
	
	Spinner idTypeSpinner;
	
	RelativeLayout phoneZone,emailZone;

	LinearLayout infoLayout;
	LinearLayout productZone;
	LinearLayout productMoneyLayout;
	
	ImageView dropdownArrow;

	ScrollView scrollView;

	/**
	 * Points at the shared AppState.payInfo object. On the default layout, onClick writes the
	 * values the user types back into it through its setters before building the PaymentTask.
	 */
	PayInfo paymentInfo;

	/********************* For HTF **************************/
	public Dialog htfProgressDialog = null;

	/********************* For BOSH **************************/
	public Dialog boshProgressDialog = null;

	/**
	 * Sets InputGuard.keyboardShowing and hides the system soft keyboard using passwordButton's
	 * window token, so passwordButton must already be bound. It then opens the custom keyboard
	 * dialog on the view whose id name is atr, with hint atd and maximum length length. For
	 * example, ("et_cvn2", "CVN2", 3) allows three characters.
	 */
	private void showKeyboardDialog(String atr, String atd, int length) {

		InputGuard.keyboardShowing = true;
		InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		m.hideSoftInputFromWindow(passwordButton.getWindowToken(), 0);
		ChinapayUtils.showKeyboard(this, findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", atr)),
				ChinapayUtils.getResId(ChinapayUtils.packageName, "id", atr),
				length, false, null, null, atd, ChinapayUtils.getResId(ChinapayUtils.packageName, "style", "cpay_MyDialog"), ChinapayUtils.getResId(ChinapayUtils.packageName, "layout", "chinapay_keyboard_dialog"));

	}

	/**
	 * Returns false for null or empty input. Otherwise the whole string must be 7 to 11 ASCII
	 * digits: "1234567" passes, while "123456" or anything containing '+' or '-' fails.
	 */
	public static boolean isValidPhone(String phoneStr) {

		if (phoneStr == null || phoneStr.equals("")) {

			return false;
		}

		Pattern p = Pattern.compile("^\\d{7,11}$");
		Matcher m = p.matcher(phoneStr);

		return m.matches();
	}

	public static boolean isValidEmail(String emailStr) {

		if (emailStr == null || emailStr.equals("")) {

			return false;
		}

		// Compiles Android's EMAIL_ADDRESS pattern again from its source on each call. matches()
		// requires the whole trimmed input to fit it.
		Pattern p = Pattern.compile(Patterns.EMAIL_ADDRESS.toString());
		Matcher m = p.matcher(emailStr);

		return m.matches();
	}

	/**
	 * Maps codes "01" to "05" onto idTypeNames[0] to [4]; any other code falls through to
	 * idTypeNames[5]. For example, "03" gives idTypeNames[2] and "99" gives idTypeNames[5]. A null
	 * code would throw, which is why fillCardInfo only calls this after its null and empty checks.
	 */
	private String getIdTypeName(String idTypeStr) {

		String name = "";

		if (idTypeStr.equals("01")) {

			name = idTypeNames[0];
		} else if (idTypeStr.equals("02")) {

			name = idTypeNames[1];
		} else if (idTypeStr.equals("03")) {

			name = idTypeNames[2];
		} else if (idTypeStr.equals("04")) {

			name = idTypeNames[3];
		} else if (idTypeStr.equals("05")) {

			name = idTypeNames[4];
		} else {

			name = idTypeNames[5];
		}

		return name;
	}

	/**
	 * check valid for expiry & cvn
	 * 
	 * @return true if both are valid
	 */
	private boolean validateExpiryAndCvn() {

		// check valid -- Expiry
		String expiryStr = expiryInput.getText().toString().trim();
		// Checks run in order, and only the first failure is shown as a toast before returning
		// false. The value has already been trimmed, so whitespace-only input counts as empty.
		if (expiryStr == null || expiryStr.equals("")) {

			Toast.makeText(this, "有效期不能为空！", Toast.LENGTH_SHORT).show();
			return false;
		} else {

			if (expiryStr.length() < 1) {

				Toast.makeText(this, "请输入正确的有效期！", Toast.LENGTH_SHORT).show();
				return false;
			} else {

				// check valid -- CVN2
				String cvn2Str = cvn2Button.getText().toString().trim();
				// CVN2 is read from the button's text, which the custom keyboard fills, not from
				// an EditText.
				if (cvn2Str == null || cvn2Str.equals("")) {

					Toast.makeText(this, "CVN2不能为空！", Toast.LENGTH_SHORT).show();
					return false;
				} else {

					// Must be exactly 3 characters, matching the length-3 keyboard opened in
					// onClick, so "12" and "1234" are both rejected.
					if (cvn2Str.length() != 3) {

						Toast.makeText(this, "请输入正确的CVN2！", Toast.LENGTH_SHORT).show();
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * initialize from xml.
	 * 
	 * @param xmlStr	-	xml data
	 */
	private void initFromXml(String xmlStr) {

		// Parses in mode 5 after ChinapayUtils.prepareXml. Any exception is only printed, and the
		// method still goes on to the AppConfig checks below.
		XmlParser xmlParser = new XmlParser();
		try {
			xmlParser.setMode(5);
			StringReader sr = new StringReader(ChinapayUtils.prepareXml(xmlStr));
			xmlParser.parse(sr);
		} catch (Exception e) {
			e.printStackTrace();
		}

		/***********************************************/
		ChinapayUtils.prepare((Context) this);

		// get merchant id
		if (AppConfig.merchantId == null || AppConfig.merchantId.equals("")) {

			// The checks run in the order merchant id, order id, order time, feature code,
			// signature. The first empty one reports error 9905 through returnError and returns,
			// so only one missing field is reported and InitTask never starts.
			ChinapayUtils.returnError(this, "9905", "非法调用", "商户号为空");
			return;
		}

		// get order id
		if (AppConfig.orderId == null || AppConfig.orderId.equals("")) {

			ChinapayUtils.returnError(this, "9905", "非法调用", "订单号为空");
			return;
		}

		// get order time
		if (AppConfig.orderTime == null || AppConfig.orderTime.equals("")) {

			ChinapayUtils.returnError(this, "9905", "非法调用", "订单时间为空");
			return;
		}

		// get feature code
		if (AppConfig.featureCode == null || AppConfig.featureCode.equals("")) {

			ChinapayUtils.returnError(this, "9905", "非法调用", "特征码为空");
			return;
		}

		// get signature
		if (AppConfig.signature == null || AppConfig.signature.equals("")) {

			ChinapayUtils.returnError(this, "9905", "非法调用", "签名为空");
			return;
		}

		// Device model, OS string and device id are stored in AppConfig before InitTask starts.
		AppConfig.deviceModel = Build.MODEL;
		AppConfig.osVersion = "Android " + Build.VERSION.RELEASE;
		AppConfig.deviceId = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();

		// Started last, so the asynchronous InitTask runs only when all five required fields are
		// present.
		InitTask task = new InitTask(this);
		task.execute();
	}

	/**
	 * fill in merchant infos from application.
	 */
	public void fillMerchantInfo() {

		// The HTF branch reloads paymentInfo from AppState.payInfo before reading it and shows
		// only merchant, order number and formatted order time. The default branch uses the
		// paymentInfo bound in onCreate.
		if (ChinapayUtils.isHtf) {

			merchantNameView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "merchant_name"));
			orderNumView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "order_num"));
			orderTimeView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "order_time"));

			paymentInfo = AppState.payInfo;

			AppLogger.log("data===>" + paymentInfo.getMerchantName());

			merchantNameView.setText(paymentInfo.getMerchantName());
			orderNumView.setText(AppConfig.orderId);
			orderTimeView.setText(ChinapayUtils.formatTime(AppConfig.orderTime));
		} else {

			merchantNameView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "shanghu_name"));
			productNameView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "shangpin_name"));
			amountView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "tv_money"));
			orderNumView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "dingdan_number"));
			orderTimeView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "dingdan_time"));

			// A missing or empty product name is shown as "无" instead of leaving the view blank.
			if (paymentInfo.getProductName() != null && !paymentInfo.getProductName().equals("")) {

				productNameView.setText(paymentInfo.getProductName());
			} else {

				productNameView.setText("无");
			}
			merchantNameView.setText(paymentInfo.getMerchantName());
			// The amount goes through ChinapayUtils.formatAmount and gets the "元" suffix.
			amountView.setText(ChinapayUtils.formatAmount(paymentInfo.getAmount()) + "元");
			orderNumView.setText(AppConfig.orderId);
			orderTimeView.setText(ChinapayUtils.formatTime(AppConfig.orderTime));
		}
	}

	/**
	 * fill in card infos from application.
	 */
	public void fillCardInfo() {

		// Has three branches: HTF shows holder, bank with card kind and the last four digits; BOSH
		// shows a masked number; the default layout swaps each empty preset field for an input.
		if (ChinapayUtils.isHtf) {

			holderNameView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "holder_name"));
			cardTypeView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "card_type"));
			cardNumView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "card_num"));

			if (paymentInfo.getHolderName() != null && !paymentInfo.getHolderName().equals("")) {

				holderNameView.setText(paymentInfo.getHolderName());
			}

			if (paymentInfo.getBankName() != null && !paymentInfo.getBankName().equals("")) {

				StringBuilder sb = new StringBuilder();
				sb.append(paymentInfo.getBankName());

				// In this branch card type "0" adds the debit label and "1" adds the credit label.
				// Any other value leaves only the bank name.
				if ("0".equals(paymentInfo.getCardType())) {

					sb.append("(借记卡)");
				} else if ("1".equals(paymentInfo.getCardType())) {

					sb.append("(贷记卡)");
				}
				cardTypeView.setText(sb.toString());
			}

			if (paymentInfo.getCardNo() != null && !paymentInfo.getCardNo().equals("")) {

				String cardNo = paymentInfo.getCardNo();
				// Needs at least four characters, or substring throws. For "1234567890123456" the
				// view shows "尾号3456".
				String last4 = cardNo.substring(cardNo.length() - 4);

				cardNumView.setText("尾号" + last4);
			}
		} else if (ChinapayUtils.isBosh) {

			paymentInfo = AppState.payInfo;

			cardNumView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "card_num"));

			if (paymentInfo.getCardNo() != null && !paymentInfo.getCardNo().equals("")) {

				// Keeps the first and last four characters and puts one '*' for each character in
				// between. For example, "1234567890123456" has 16 − 8 = 8 stars, giving
				// "1234********3456". A number shorter than four characters throws.
				String cardNo = paymentInfo.getCardNo();
				StringBuilder sb = new StringBuilder();
				sb.append(cardNo.substring(0, 4));
				for (int i = 0; i < cardNo.length() - 8; i++) {

					sb.append("*");
				}
				sb.append(cardNo.substring(cardNo.length() - 4));

				cardNumView.setText(sb.toString());
			}
		}

		else {

			// Each field shows its preset value when one exists. Otherwise the label is hidden and
			// the matching input is shown, and onClick later uses isShown() to decide which inputs
			// to validate.
			holderNameView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "tv_name"));
			nameInput = (EditText) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "et_name"));
			idTypeView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "tv_zhengjian"));
			idTypeSpinner = (Spinner) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "et_idtype"));
			idNoView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "tv_zhengjian_num"));
			idNoInput = (EditText) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "et_idno"));
			cardNumView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "tv_card_num"));
			cardNumInput = (EditText) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "et_card_num"));
			phoneNumView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "tv_phone_num"));
			phoneInput = (EditText) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "et_phone_num"));
			emailView = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "tv_email"));
			emailInput = (EditText) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "et_email"));


			// cvn2 and expiry
			expiryInput = (EditText) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "et_youxiaoqi"));
			cvn2Button = (Button) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "et_cvn2"));
			cvn2Button.setOnClickListener(this);
			cvn2Button.setOnKeyListener(null);
			
			// For credit card
			if(paymentInfo.getCardType().equals("01")){
				
				cvn2Button.setVisibility(View.VISIBLE);
				expiryInput.setVisibility(View.VISIBLE);
				passwordButton.setVisibility(View.GONE);
			}

			if (paymentInfo.getHolderName() != null && !paymentInfo.getHolderName().equals("")) {

				holderNameView.setText(paymentInfo.getHolderName());
			} else {

				holderNameView.setVisibility(View.GONE);
				nameInput.setVisibility(View.VISIBLE);
			}

			if (paymentInfo.getIdType() != null && !paymentInfo.getIdType().equals("")) {

				idTypeView.setText(getIdTypeName(paymentInfo.getIdType()));
			} else {

				idTypeView.setVisibility(View.GONE);
				idTypeSpinner.setVisibility(View.VISIBLE);
				
				// for idtype
				ArrayAdapter<String> idtypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, idTypeNames);
				// The spinner lists idTypeNames in array order. onClick turns the selected
				// position back into a two-digit code.
				idTypeSpinner.setAdapter(idtypeAdapter);
			}

			if (paymentInfo.getIdNo() != null && !paymentInfo.getIdNo().equals("")) {

				idNoView.setText(paymentInfo.getIdNo());
			} else {

				idNoView.setVisibility(View.GONE);
				idNoInput.setVisibility(View.VISIBLE);
			}

			if (paymentInfo.getCardNo() != null && !paymentInfo.getCardNo().equals("")) {

				cardNumView.setText(paymentInfo.getCardNo());
			} else {

				cardNumView.setVisibility(View.GONE);
				cardNumInput.setVisibility(View.VISIBLE);
			}

			// For transType "1", a null phone or email hides its whole zone so it is never
			// collected. An empty string shows the input instead. The product zone is hidden and
			// the info block starts expanded. Any other transType hides both zones.
			if (AppConfig.transType.equals("1")) {

				if (paymentInfo.getPhone() != null && !paymentInfo.getPhone().equals("")) {

					phoneNumView.setText(paymentInfo.getPhone());
				} else {

					if (paymentInfo.getPhone() == null) {

						phoneZone.setVisibility(View.GONE);
					} else {

						phoneNumView.setVisibility(View.GONE);
						phoneLabel.setVisibility(View.GONE);
						phoneInput.setVisibility(View.VISIBLE);
					}
				}

				if (paymentInfo.getEmail() != null && !paymentInfo.getEmail().equals("")) {

					emailView.setText(paymentInfo.getEmail());
				} else {

					if (paymentInfo.getEmail() == null) {

						emailZone.setVisibility(View.GONE);
					} else {

						emailView.setVisibility(View.GONE);
						emailLabel.setVisibility(View.GONE);
						emailInput.setVisibility(View.VISIBLE);
					}
				}

				productZone.setVisibility(View.GONE);
				dropdownArrow.setVisibility(View.GONE);
				infoLayout.setVisibility(View.VISIBLE);
			} else {

				phoneZone.setVisibility(View.GONE);
				emailZone.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Cancels through ChinapayUtils.cancelPay instead of the default finish, and super is not
	 * called.
	 */
	@Override
	public void onBackPressed() {

		ChinapayUtils.cancelPay(this);
		return;
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// The identity check stops an older instance's onDestroy from clearing a newer instance
		// set in its own onCreate.
		if (activeInstance == this) {

			activeInstance = null;
		}
	}

	@Override
	public void onClick(View v) {
		
		// Every click is ignored while ChinapayUtils.isFastDoubleClick() reports a rapid repeat.
		if (!ChinapayUtils.isFastDoubleClick()) {
			
			if (v.getId() == ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "btn_back")) {
	
				// Back cancels only when transType is not empty; otherwise the click does nothing.
				if (!"".equals(AppConfig.transType)) {
	
					ChinapayUtils.cancelPay(this);
				}
			} else if (v.getId() == ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "btn_ok")
						|| v.getId() == ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "btn_submit")) {
	
				// For HTF and BOSH, a payment starts only when transType is "1" and the card type
				// is not "01"; any other combination does nothing here. The PIN must be exactly 6
				// characters.
				if (ChinapayUtils.isHtf || ChinapayUtils.isBosh) {
	
					try {
	
						if (AppConfig.transType.equals("1")
								&& !paymentInfo.getCardType().equals("01")) {
	
							String pwd = passwordButton.getText().toString()
									.trim();
							if (pwd == null || pwd.equals("")) {
	
								Toast.makeText(this, "密码不能为空！",
										Toast.LENGTH_SHORT).show();
							} else {
	
								if (pwd.length() != 6) {
	
									Toast.makeText(this, "请输入长度为6的密码",
											Toast.LENGTH_SHORT).show();
								} else {
	
									// The PIN is encrypted with the card number and
									// AppConfig.encryptKey. Expiry and CVN2 are empty, a null
									// phone or email becomes "", and the final slot is "" here,
									// while the transType "2" path passes the order amount in it.
									new PaymentTask(
											this,
											paymentInfo.getCardType(),
											paymentInfo.getCardNo(),
											CryptoUtil
													.encryptPin(pwd,
															paymentInfo.getCardNo(),
															AppConfig.encryptKey),
											"",
											"",
											paymentInfo.getHolderName(),
											paymentInfo.getIdType(),
											paymentInfo.getIdNo(),
											paymentInfo.getPhone() == null ? "" : paymentInfo.getPhone(),
											paymentInfo.getEmail() == null ? "" : paymentInfo.getEmail(), "").execute();
								}
							}
						}
					} catch (Exception ex) {
	
						ex.printStackTrace();
					}
				} else {
	
					try {
	
						// Each visible input is checked in turn. The first empty one shows a toast
						// and returns before any PaymentTask is built, and valid values are stored
						// into paymentInfo.
						if (nameInput.isShown()) {

							String name = nameInput.getText().toString().trim();
							if (name == null || name.equals("")) {

								Toast.makeText(this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
								
								return;
							}else{
								
								paymentInfo.setHolderName(name);
							}
						}

						if (idTypeSpinner.isShown()) {

							String idType = (String)idTypeSpinner.getSelectedItem();
							if (idType == null || idType.equals("")) {

								Toast.makeText(this, "身份类型不能为空！", Toast.LENGTH_SHORT).show();
								
								return;
							}else{
								
								// cp_idtype lists the names in code order, "01" first.
								paymentInfo.setIdType("0" + (idTypeSpinner.getSelectedItemPosition() + 1));
							}
						}

						if (idNoInput.isShown()) {

							String idNo = idNoInput.getText().toString().trim();
							if (idNo == null || idNo.equals("")) {

								Toast.makeText(this, "证件号码不能为空！",  Toast.LENGTH_SHORT).show();
								
								return;
							}else{
								
								paymentInfo.setIdNo(idNo);
							}
						}

						if (cardNumInput.isShown()) {

							String cardNum =cardNumInput.getText().toString().trim();
							if (cardNum == null || cardNum.equals("")) {

								Toast.makeText(this, "卡号不能为空！", Toast.LENGTH_SHORT).show();
								
								return;
							}else{
								
								paymentInfo.setCardNo(cardNum);
							}
						}

						// For transType "1", phone and email are also collected. A visible phone
						// must pass isValidPhone (7 to 11 digits) and a visible email must pass
						// isValidEmail.
						if (AppConfig.transType.equals("1")) {

							if (phoneInput.isShown()) {

								String phone = phoneInput.getText().toString().trim();
								if (phone == null || phone.equals("")) {

									Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
									
									return;
								} else {

									if (isValidPhone(phone) == false) {

										Toast.makeText(this, "请输入有效的手机号码！", Toast.LENGTH_SHORT).show();
										
										return;
									}else{
										
										paymentInfo.setPhone(phone);
									}
								}
							}

							if (emailInput.isShown()) {

								String mail = emailInput.getText().toString().trim();
								if (mail == null || mail.equals("")) {

									Toast.makeText(this, "邮箱地址不能为空！", Toast.LENGTH_SHORT).show();
									
									return;
								} else {

									if (isValidEmail(mail) == false) {

										Toast.makeText(this, "请输入有效的邮箱地址！", Toast.LENGTH_SHORT).show();
										
										return;
									}else{
										
										paymentInfo.setEmail(mail);
									}
								}
							}

							// The credit path sends expiry and CVN2 with an empty PIN. A null
							// phone or email in paymentInfo falls back to the matching input's
							// trimmed text.
							if (paymentInfo.getCardType().equals("01")) {

								// check valid
								if (!validateExpiryAndCvn()) {

									return;
								}

								new PaymentTask(
										this,
										paymentInfo.getCardType(),
										paymentInfo.getCardNo(),
										"",
										expiryInput.getText().toString().trim(),
										cvn2Button.getText().toString().trim(),
										paymentInfo.getHolderName(),
										paymentInfo.getIdType(),
										paymentInfo.getIdNo(),
										paymentInfo.getPhone() == null ? phoneInput.getText().toString().trim() : paymentInfo.getPhone(),
										paymentInfo.getEmail() == null ? emailInput.getText().toString().trim() : paymentInfo.getEmail(), "").execute();
							} else {

								// The debit path reads the PIN from passwordButton's text, which
								// the custom keyboard fills. It must be exactly 6 characters
								// before it is encrypted and sent.
								String pwd = passwordButton.getText().toString().trim();
								if (pwd == null || pwd.equals("")) {

									Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
								} else {

									if (pwd.length() != 6) {

										Toast.makeText(this, "请输入长度为6的密码", Toast.LENGTH_SHORT).show();
									} else {

										new PaymentTask(this,
												paymentInfo.getCardType(),
												paymentInfo.getCardNo(),
												CryptoUtil.encryptPin(pwd, paymentInfo.getCardNo(), AppConfig.encryptKey),
												"",
												"",
												paymentInfo.getHolderName(),
												paymentInfo.getIdType(),
												paymentInfo.getIdNo(),
												paymentInfo.getPhone() == null ? phoneInput.getText().toString().trim() : paymentInfo.getPhone(),
												paymentInfo.getEmail() == null ? emailInput.getText().toString().trim() : paymentInfo.getEmail(), "").execute();
									}
								}
							}
						} else if (AppConfig.transType.equals("2")) {

							if (paymentInfo.getCardType().equals("01")) {

								// check valid
								if (!validateExpiryAndCvn()) {

									return;
								}

								new PaymentTask(
										this,
										paymentInfo.getCardType(),
										paymentInfo.getCardNo(),
										"",
										expiryInput.getText().toString().trim(),
										cvn2Button.getText().toString().trim(),
										paymentInfo.getHolderName(),
										paymentInfo.getIdType(), paymentInfo.getIdNo(),
										"",
										"",
										paymentInfo.getAmount()).execute();
							} else {

								String pwd = passwordButton.getText()
										.toString().trim();
								if (pwd == null || pwd.equals("")) {

									Toast.makeText(this, "密码不能为空！",
											Toast.LENGTH_SHORT).show();
								} else {

									if (pwd.length() != 6) {

										Toast.makeText(this, "请输入长度为6的密码",
												Toast.LENGTH_SHORT).show();
									} else {

										new PaymentTask(this,
												paymentInfo.getCardType(),
												paymentInfo.getCardNo(),
												CryptoUtil.encryptPin(pwd,paymentInfo.getCardNo(), AppConfig.encryptKey),
												"",
												"",
												paymentInfo.getHolderName(),
												paymentInfo.getIdType(),
												paymentInfo.getIdNo(),
												"",
												"",
												paymentInfo.getAmount()).execute();
									}
								}
							}
						}
					} catch (Exception ex) {
	
						ex.printStackTrace();
					}
				}
			} else if (v.getId() == ChinapayUtils.getResId(ChinapayUtils.packageName, "id","btn_help")) {
	
				// Opens HelpMain; the help button is bound only on the default layout.
				Intent intent = new Intent(this, HelpMain.class);
				startActivity(intent);
			} 
			else if(v.getId() == ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "et_password")) {
				
				// Opens a keyboard limited to 6 characters. On the default layout it then scrolls
				// by the display height, which ScrollView clamps to its bottom.
				showKeyboardDialog("et_password",	"6位银行卡密码", 6);
				
				if (!ChinapayUtils.isHtf && !ChinapayUtils.isBosh) {
	
					scrollView.scrollTo(0, getWindowManager().getDefaultDisplay().getHeight());	
				}
			} 
			else if(v.getId() == ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "et_cvn2")) {

				showKeyboardDialog("et_cvn2", "CVN2", 3);
			}
			else if (v.getId() == ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "img_xiala")) {
	
				// Toggles the extra info block and swaps the arrow drawable to match: down when
				// collapsed, up when expanded.
				if (infoLayout.isShown()) {
	
					infoLayout.setVisibility(View.GONE);
					dropdownArrow.setBackgroundResource(ChinapayUtils.getResId(ChinapayUtils.packageName, "drawable", "cpay_info_bot_down"));
				} else {
	
					infoLayout.setVisibility(View.VISIBLE);
					dropdownArrow.setBackgroundResource(ChinapayUtils.getResId(ChinapayUtils.packageName, "drawable", "cpay_info_bot_up"));
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// For HTF and BOSH, packageName is taken from this app before any getResId call. The
		// default path needs it already set, and an empty value stops onCreate at the check below.
		if (ChinapayUtils.isHtf || ChinapayUtils.isBosh) {

			ChinapayUtils.setPackageName(getPackageName());
			activeInstance = this;
		}

		// A restore with a saved state but an empty transType reports error 9902 and returns
		// before any layout is set. HTF uses returnError and the other layouts use showError.
		if (null != savedInstanceState && "".equals(AppConfig.transType)) {

			if (ChinapayUtils.isHtf) {

				ChinapayUtils.returnError(InfoMain.this, "9902", "非法操作,请退出后重新支付", "系统内存被回收");
			} else {

				ChinapayUtils.showError(InfoMain.this, "9902", "非法操作,请退出后重新支付", "系统内存被回收");
			}

			return;
		}

		if ("".equals(ChinapayUtils.packageName)) {

			if (ChinapayUtils.isHtf) {

				ChinapayUtils.returnError(InfoMain.this, "9902", "非法操作,请退出后重新支付", null);
			} else {

				ChinapayUtils.showError(InfoMain.this, "9902", "非法操作,请退出后重新支付", null);
			}

			return;
		}

		// Must come before setContentView, or requesting the window feature fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (ChinapayUtils.isHtf) {

			setContentView(ChinapayUtils.getResId(ChinapayUtils.packageName, "layout","htf_security_pwd_confirm"));

			// The dialog is created once per instance, made non-cancelable and shown at once;
			// nothing in this class dismisses it.
			if (null == htfProgressDialog) {

				htfProgressDialog = new Dialog(InfoMain.this, ChinapayUtils.getResId(ChinapayUtils.packageName, "style", "cpay_MyDialog"));
				htfProgressDialog.setContentView(ChinapayUtils.getResId(ChinapayUtils.packageName, "layout", "htf_dialog_progress"));
				htfProgressDialog.setCancelable(false);
				htfProgressDialog.setCanceledOnTouchOutside(false);
			}

			htfProgressDialog.show();
		} else if (ChinapayUtils.isBosh) {

			setContentView(ChinapayUtils.getResId(ChinapayUtils.packageName, "layout", "bosh_security_pwd_confirm"));

			if (null == boshProgressDialog) {

				boshProgressDialog = new Dialog(InfoMain.this, ChinapayUtils.getResId(ChinapayUtils.packageName, "style", "cpay_MyDialog"));
				boshProgressDialog.setContentView(ChinapayUtils.getResId(ChinapayUtils.packageName, "layout", "bosh_dialog_progress"));
				boshProgressDialog.setCancelable(false);
				boshProgressDialog.setCanceledOnTouchOutside(false);
			}

			boshProgressDialog.show();
		}else{
			
			setContentView(ChinapayUtils.getResId(ChinapayUtils.packageName, "layout", "chinapay_info_main"));
		}

		// Both are loaded before the fill methods and onClick read them.
		paymentInfo = AppState.payInfo;
		idTypeNames = getResources().getStringArray(ChinapayUtils.getResId(ChinapayUtils.packageName, "array", "cp_idtype"));
		
		// HTF confirms with btn_submit and the others with btn_ok. Back is an ImageButton for HTF
		// and BOSH and a Button otherwise, under the same id name.
		if (ChinapayUtils.isHtf) {

			submitButton = (Button) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "btn_submit"));
			submitButton.setOnClickListener(this);
		} else {

			okButton = (Button) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "btn_ok"));
			okButton.setOnClickListener(this);
		}

		if (ChinapayUtils.isHtf || ChinapayUtils.isBosh) {

			backImageButton = (ImageButton) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "btn_back"));
			backImageButton.setOnClickListener(this);
		} else {

			backButton = (Button) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "btn_back"));
			backButton.setOnClickListener(this);
		}

		// These views exist only in the default layout and stay null for HTF and BOSH. The default
		// branch of fillCardInfo and the dropdown click depend on them.
		if (!ChinapayUtils.isHtf && !ChinapayUtils.isBosh) {

			helpButton = (Button) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "btn_help"));
			helpButton.setOnClickListener(this);
			
			productMoneyLayout = (LinearLayout) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "shangpin_money"));
			dropdownArrow = (ImageView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "img_xiala"));
			dropdownArrow.setOnClickListener(this);
			infoLayout = (LinearLayout) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "hide_info"));

			scrollView = (ScrollView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "scroll_view"));

			phoneZone =  (RelativeLayout) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "phone_zone"));
			emailZone =  (RelativeLayout) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "email_zone"));
			
			phoneLabel = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "txt_phone"));
			emailLabel = (TextView) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "txt_email"));

			productZone = (LinearLayout) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "shangpin_zone"));
		}

		// Bound in every layout, since showKeyboardDialog takes its window token.
		passwordButton = (Button) findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "et_password"));
		passwordButton.setOnClickListener(this);
		passwordButton.setOnKeyListener(null);
		
		// For transType "1" the default layout hides the product amount row.
		if (AppConfig.transType.equals("1") && !ChinapayUtils.isHtf && !ChinapayUtils.isBosh) {

			productMoneyLayout.setVisibility(View.GONE);
		}

		// HTF and BOSH clear the result text, reset AppConfig and then hand the "xml" extra to
		// initFromXml; a null extra goes straight to ChinapayUtils.prepareXml.
		if (ChinapayUtils.isHtf) {

			// get Xml data
			ChinapayUtils.resultText = "";
			AppConfig.reset();
			Intent intent = getIntent();
			String xml = intent.getStringExtra("xml");
			AppLogger.log("xml = " + xml);

			initFromXml(xml);
		} else if (ChinapayUtils.isBosh) {

			// get Xml data
			ChinapayUtils.resultText = "";
			AppConfig.reset();
			Intent intent = getIntent();
			String xml = intent.getStringExtra("xml");
			AppLogger.log("xml = " + xml);

			initFromXml(xml);
		} else {

			// Only the default layout sets the confirm label from cp_ok and fills the views here,
			// directly from paymentInfo.
			okButton.setText(ChinapayUtils.getResId(ChinapayUtils.packageName, "string", "cp_ok"));
			
			fillMerchantInfo();
			fillCardInfo();
		}
	}
}
