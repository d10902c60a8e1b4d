/*
 * Help screen of the payment module that finds each view by name through
 * ChinapayUtils.getResourceId and routes taps through one click handler. Taps open the suggestion
 * form or the supported-bank list, show a bundled HTML page in a WebView, or confirm a call to the
 * number shown in the tel_number view. companyInfoShown tracks whether that page is visible, so
 * both the on-screen back button and the hardware back key hide it first and only then leave the
 * screen.
 */
package com.lanvilio.chinapay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvilio.chinapay.core.DialogOkListener;
import com.lanvilio.chinapay.util.AppConfig;
import com.lanvilio.chinapay.util.ChinapayUtils;

public class HelpMain extends Activity implements View.OnClickListener {

	RelativeLayout companyInfoLayout, supportBankLayout, suggestionLayout, telLayout;// 分别官网信息、支持的银行列表、意见建议、客服电话
	public TextView telNumberText;

	WebView companyInfoWeb;

	/**
	 * True only while the WebView page is visible; set on the company_info tap and cleared by
	 * hideCompanyInfo.
	 */
	boolean companyInfoShown;

	Button backButton;// 返回按钮

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the activity is restored from saved state while AppConfig.payType is empty, only a
		// toast is shown; no layout is set and no view fields are assigned.
		if (savedInstanceState != null
				&& "".equals(AppConfig.payType)) {
			ChinapayUtils.showToast(this, "非法操作，请退出后重试");
		} else {
			requestWindowFeature(Window.FEATURE_NO_TITLE);// 取消标题栏
			setContentView(ChinapayUtils.getResourceId(
					ChinapayUtils.resPackage, "layout",
					"chinapay_help_main"));
			// Views are looked up by name in ChinapayUtils.resPackage rather than through
			// generated ids, so the layout's id names must match these strings exactly.
			companyInfoLayout = (RelativeLayout) this
					.findViewById(ChinapayUtils.getResourceId(
							ChinapayUtils.resPackage, "id", "company_info"));
			companyInfoLayout.setOnClickListener(this);
			supportBankLayout = (RelativeLayout) this
					.findViewById(ChinapayUtils.getResourceId(
							ChinapayUtils.resPackage, "id", "support_bank"));
			supportBankLayout.setOnClickListener(this);
			suggestionLayout = (RelativeLayout) this
					.findViewById(ChinapayUtils.getResourceId(
							ChinapayUtils.resPackage, "id", "sujestion"));
			suggestionLayout.setOnClickListener(this);
			telLayout = (RelativeLayout) this
					.findViewById(ChinapayUtils.getResourceId(
							ChinapayUtils.resPackage, "id", "tel"));
			telLayout.setOnClickListener(this);
			telNumberText = (TextView) this.findViewById(ChinapayUtils
					.getResourceId(ChinapayUtils.resPackage, "id", "tel_number"));
			backButton = (Button) this.findViewById(ChinapayUtils
					.getResourceId(ChinapayUtils.resPackage, "id", "btn_back"));
			backButton.setOnClickListener(this);
			companyInfoWeb = (WebView) this.findViewById(ChinapayUtils
					.getResourceId(ChinapayUtils.resPackage, "id",
							"company_info_web"));
		}
	}

	public void onClick(View v) {
		// Every tap is ignored while ChinapayUtils.isIllegalCall() returns true.
		if (!ChinapayUtils.isIllegalCall()) {
			//点击意见建议
			if (v.getId() == ChinapayUtils.getResourceId(
					ChinapayUtils.resPackage, "id", "sujestion"))

			{
				Intent intent = new Intent(HelpMain.this,
						SubmitSujestion.class);
				startActivity(intent);

			} else if (v.getId() == ChinapayUtils.getResourceId(
					ChinapayUtils.resPackage, "id", "support_bank")) { //点击支持的银行
				Intent intent = new Intent(HelpMain.this, SustainBankList.class);
				startActivity(intent);

			} else if (v.getId() == ChinapayUtils.getResourceId(
					ChinapayUtils.resPackage, "id", "company_info")) {
			
				 // Reloads the asset page on each tap and sets the flag, so the next back press
				 // closes the page instead of the screen.
				 companyInfoWeb.loadUrl("file:///android_asset/chinapay_company_info.html");
				 companyInfoWeb.setVisibility(View.VISIBLE);
				 companyInfoShown = true;
				 	
			} else if (v.getId() == ChinapayUtils.getResourceId(
					ChinapayUtils.resPackage, "id", "tel")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				// The prompt shows whatever number the layout displays, trimmed; the confirm
				// action is handed to DialogOkListener with this activity.
				builder.setMessage("您将拨打24小时客服电话:"
						+ telNumberText.getText().toString().trim());
				builder.setPositiveButton("确定", new DialogOkListener(this));
				builder.setNegativeButton("取消", null);
				builder.show();
			} else if (v.getId() == ChinapayUtils.getResourceId(
					ChinapayUtils.resPackage, "id", "btn_back")) {
				// Back button closes the company page when it is shown, otherwise finishes the
				// activity.
				if (companyInfoShown) {
					hideCompanyInfo();
				} else {
					finish();
				}
			}
			
		}

	}

	
	private void hideCompanyInfo(){
		companyInfoWeb.setVisibility(View.GONE);
		companyInfoShown = false;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key only while the company page is shown; in every other case the
		// default handling applies.
		if(keyCode == KeyEvent.KEYCODE_BACK && companyInfoShown){
			hideCompanyInfo();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
