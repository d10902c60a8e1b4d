/*
 * Entry screen of the payment flow. It clears the previous result, decodes and parses the XML
 * passed in the intent extra "xml", and then checks in AppConfig that the merchant id, order
 * number, order time, feature code and signature are all present. The first missing value shows a
 * 9905 error dialog and stops. Otherwise it stores the device model, OS version and device id in
 * AppConfig and starts InitTask. initInfoText is a public static field, reachable outside this
 * activity.
 */
package com.lanvilio.chinapay.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.widget.TextView;

import com.lanvilio.chinapay.core.InitTask;
import com.lanvilio.chinapay.core.XmlParser;
import com.lanvilio.chinapay.util.AppConfig;
import com.lanvilio.chinapay.util.ChinapayUtils;

import java.io.StringReader;

/**
 * 初始化界面，该界面完成初始化工作
 */
public class Initialize extends Activity {
	public static TextView initInfoText;

	/**
	 * 初始化界面，用于解析XML参数，并向服务器发送初始化请求。
	 * 参数不合法时显示错误提示框。
	 * @param savedInstanceState
	 */
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// 开始初始化
		 ChinapayUtils.payResult = ""; //重新初始化支付结果为空

		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 设置包名，替换资源文件夹
		ChinapayUtils.setPackageName(getPackageName());
		setContentView(ChinapayUtils.getResourceId(
				ChinapayUtils.resPackage, "layout", "chinapay_main"));
		AppConfig.initConfig();//初始化配置
		initInfoText = (TextView) this
				.findViewById(ChinapayUtils.getResourceId(ChinapayUtils.resPackage,
						"id", "init_info"));
		// 获得传递过来XML参数
		String xml = getIntent().getStringExtra("xml");

		// 解析来源XML参数
		XmlParser xmlParser = new XmlParser();
		try {

			// A failed decode or parse is only printed, and execution continues to the environment
			// setup and the field checks below.
			xmlParser.setMode(5);
			xmlParser.parse(new StringReader(ChinapayUtils.decode(xml)));// 解码XML

		} catch (Exception e) {
			e.printStackTrace();
		}
		//初始化支付环境
		ChinapayUtils.initPayEnv(this);
		//判断输入合法性
		if(null==AppConfig.merchantId||AppConfig.merchantId.equals(""))
		{
			ChinapayUtils.showErrorDialog(this, "9905", "非法调用", "商户号为空");
			return ;
		}
		if(null==AppConfig.orderNo||AppConfig.orderNo.equals(""))
		{
			ChinapayUtils.showErrorDialog(this, "9905", "非法调用", "订单号为空");
			return;
		}
		
		if(null==AppConfig.orderTime||AppConfig.orderTime.equals(""))
		{
			ChinapayUtils.showErrorDialog(this, "9905", "非法调用", "订单时间为空");
			return ;
		}
		if(null==AppConfig.featureCode ||AppConfig.featureCode.equals(""))
		{
			ChinapayUtils.showErrorDialog(this, "9905", "非法调用", "特征码为空");
			return  ;
		}

		if(null==AppConfig.signature ||AppConfig.signature.equals(""))
		{
			ChinapayUtils.showErrorDialog(this, "9905", "非法调用", "签名为空");
			return ;
		}
		
		//获取手机信息
		AppConfig.phoneModel = Build.MODEL;
		// Device details are gathered only after every required field has passed.
		AppConfig.osVersion ="Android " + Build.VERSION.RELEASE;
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		AppConfig.deviceId = tm.getDeviceId(); 
		

		//发送初始化验证请求
		new InitTask(this).execute();
	}

	// 屏蔽返回键
	public void onBackPressed() {
	}

}
