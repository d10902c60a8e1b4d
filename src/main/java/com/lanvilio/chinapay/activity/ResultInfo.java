/*
 * Result screen for a payment, a user authentication or a bank-card verification. It reads
 * resultCode and resultDesc from the intent extras and order details from AppState.currentPayInfo
 * and AppConfig, then picks one of two layouts by ChinapayUtils.verifyMode. Every branch also sets
 * ChinapayUtils.payResult to an XML-like fragment with respCode and, on failure, respDesc. That
 * string is saved in onSaveInstanceState and put back when the activity is recreated with an empty
 * payType, in which case the screen closes at once. "0000" is the only success code.
 */
package com.lanvilio.chinapay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lanvilio.chinapay.core.PayInfo;
import com.lanvilio.chinapay.core.AppState;
import com.lanvilio.chinapay.util.AppConfig;
import com.lanvilio.chinapay.util.ChinapayUtils;

/**
 * 结果信息界面
 * <p/>
 * 快捷支付的验卡结果页面
 * 传入依赖：resultCode，resultDesc
 */
public class ResultInfo extends Activity implements View.OnClickListener {
    Button returnButton; // 返回按钮
    Button helpButton; // 帮助按钮
    TextView successText, resultText;// 分别支付结果文字和银行卡支付结果
    TextView reasonText, merchantNameText, productText, moneyText; // 支付结果页面的原因、商户名、商品、金额
    TextView titleText, verifyResultText, timeText, orderNumberText;
    RelativeLayout failInfoLayout, successInfoLayout; // 支付失败信息、支付成功时的信息布局
    LinearLayout moneyLayout, merchantZoneLayout; // 金额信息、商户信息布局
    ImageView resultImage;// 快捷结果界面结果的图片
    TableRow reasonZone;

    /**
     * Read with getString right away in onCreate, so the starting intent must carry extras.
     */
    Bundle intentExtras;// 上级页面传递过来的信息数据

    private String resultCode;// 支付结果代码
    private String resultDesc;// 支付结果描述
    /**
     * Taken from shared AppState; the normal layout reads its merchant name, product and money, so
     * it has to be set before this screen starts.
     */
    PayInfo payInfo;

    /**
     * 结果信息页面
     * 传入参数：resultCode：支付结果代码；resultDesc：支付结果描述
     *
     * @param savedInstanceState
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated while payType is empty: the saved result string, if any, is kept, and the
        // activity finishes without building any views.
        if (savedInstanceState != null
                && "".equals(AppConfig.payType)) {
            String str = savedInstanceState.getString("payresult");
            // The null check keeps a missing saved value from wiping the result already held in
            // ChinapayUtils.payResult.
            if (str != null) {
                ChinapayUtils.payResult = savedInstanceState.getString("payresult");
            }
            finish();
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);// 取消标题栏
            // verifyMode chooses both the layout and the set of view ids looked up below, so each
            // branch must stay matched to its layout.
            if (ChinapayUtils.verifyMode) {
                setContentView(ChinapayUtils.getResourceId(
                        ChinapayUtils.resPackage, "layout",
                        "htf_verify_succeed"));
            } else {
                setContentView(ChinapayUtils.getResourceId(
                        ChinapayUtils.resPackage, "layout",
                        "chinapay_result_info"));// 设置内容显示区域
            }
            // 从上级界面获取数据
            Intent intent = getIntent();
            intentExtras = intent.getExtras();

            // Either value may be null, and the failure branches treat null and empty the same
            // way.
            resultCode = intentExtras.getString("resultCode");// 取得支付结果
            resultDesc = intentExtras.getString("resultDesc");
            payInfo = AppState.currentPayInfo;

            if (!ChinapayUtils.verifyMode) {
                moneyLayout = (LinearLayout) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id", "moneymoney"));
                // 设置返回按钮
                returnButton = (Button) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "btn_return"));
                returnButton.setOnClickListener(this);// 按键监听

                // 获的组件
                successText = (TextView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "result_success_text"));
                resultText = (TextView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "result_text"));
                merchantNameText = (TextView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "tv_shanghu_name"));
                productText = (TextView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "tv_shangpin"));

                moneyText = (TextView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "tv_money"));
                failInfoLayout = (RelativeLayout) this
                        .findViewById(ChinapayUtils.getResourceId(
                                ChinapayUtils.resPackage, "id",
                                "result_fail_info"));
                successInfoLayout = (RelativeLayout) this
                        .findViewById(ChinapayUtils.getResourceId(
                                ChinapayUtils.resPackage, "id",
                                "result_success_info"));

                reasonText = (TextView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "result_reason"));
                timeText = (TextView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "tv_time"));
                orderNumberText = (TextView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "tv_order_number"));
                helpButton = (Button) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "btn_help"));
                helpButton.setOnClickListener(this);
                merchantZoneLayout = (LinearLayout)
                        this.findViewById(ChinapayUtils.getResourceId
                                (ChinapayUtils.resPackage,"id","merchant_zone"));
                // 设置组件信息
                merchantNameText.setText(payInfo.getMerchantName());
                // Order time and order number come from AppConfig, not from payInfo.
                timeText.setText(ChinapayUtils.formatTime(AppConfig.orderTime));
                orderNumberText.setText(AppConfig.orderNo);
                // A null or empty product name shows the fixed placeholder text.
                if (payInfo.getProductName() != null
                        && !payInfo.getProductName().equals("")) {
                    productText.setText(payInfo.getProductName());
                } else {
                    productText.setText("无");
                }
                // Shows the formatted amount followed by the yuan suffix.
                moneyText.setText(ChinapayUtils.formatMoney(payInfo.getMoney())
                        + "元");
                // On success payResult holds only the code. Example: resultCode "0000" with
                // payType "1" gives <respCode>0000</respCode> and hides the money and merchant
                // zones.
                if ("0000".equals(resultCode)) {
                    ChinapayUtils.payResult = "<respCode>0000</respCode>";
                    if (AppConfig.payType.equals("1")) { //如果为用户认证
                        moneyLayout.setVisibility(View.GONE);
                        merchantZoneLayout.setVisibility(View.GONE);
                    } else if (AppConfig.payType.equals("2")) {
                        // Passing a resource id to setText shows that string resource; payType
                        // values other than "1" and "2" keep the layout's own wording.
                        successText.setText(ChinapayUtils.getResourceId
                                (ChinapayUtils.resPackage, "string", "cp_pay_sucess"));
                    }
                    helpButton.setVisibility(View.GONE);
                } else {

                    // Failure swaps the two info layouts and shows the help button.
                    successInfoLayout.setVisibility(View.GONE); // 设置支付成功页面不可见
                    failInfoLayout.setVisibility(View.VISIBLE); // 设置支付失败页面可见
                    helpButton.setVisibility(View.VISIBLE);
                    // payType "1" marks user authentication: the money and merchant zones are
                    // hidden and the text reports a failed authentication, while "2" reports a
                    // failed payment.
                    if(AppConfig.payType.equals("1")){	//如果为用户认证
                        moneyLayout.setVisibility(View.GONE);
                        resultText.setText(ChinapayUtils.getResourceId(
                                ChinapayUtils.resPackage, "string",
                                "cp_oauth_failed"));
                        merchantZoneLayout.setVisibility(View.GONE);
                    }else if(AppConfig.payType.equals("2")){
                        resultText.setText(ChinapayUtils.getResourceId(
                                ChinapayUtils.resPackage, "string",
                                "cp_pay_failed"));
                    }
                    // Three failure cases: code and description, code only, or no code. Example:
                    // resultCode "E01" with resultDesc "card expired" shows E01|card expired and
                    // sets payResult to <respCode>E01</respCode><respDesc>card expired</respDesc>.
                    if (resultCode != null && !resultCode.equals("")) {
                        if (resultDesc != null && !resultDesc.equals("")) {
                            reasonText.setText(resultCode + "|" + resultDesc);// 设置支付失败的原因
                            ChinapayUtils.payResult = "<respCode>" + resultCode
                                    + "</respCode><respDesc>" + resultDesc
                                    + "</respDesc>";
                        } else {
                            // With a code but no description, the screen shows the unknown-reason
                            // resource, and getString turns the same resource into text for
                            // payResult.
                            reasonText.setText(ChinapayUtils.getResourceId(
                                    ChinapayUtils.resPackage, "string",
                                    "cp_reason_unknow"));
                            ChinapayUtils.payResult = "<respCode>" + resultCode
                                    + "</respCode><respDesc>"
                                    + getString(ChinapayUtils.getResourceId(
                                    	    ChinapayUtils.resPackage, "string",
                                    	    "cp_reason_unknow"))
                                    + "</respDesc>";
                        }
                    } else {
                        // With no code, the literal 11111 is reported and the reason view is left
                        // as the layout set it.
                        ChinapayUtils.payResult = "<respCode>"
                                + "11111" + "</respCode><respDesc>"
                                + getString(ChinapayUtils.getResourceId(
                                		ChinapayUtils.resPackage, "string",
                                		"cp_reason_unknow")) + "</respDesc>";
                    }
                }
            } else {
                // Verification layout: fewer views, fixed title and result texts, and a success or
                // failure icon chosen by the outcome.
                titleText = (TextView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "title_actionbar"));
                returnButton = (Button) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "btn_return"));
                returnButton.setOnClickListener(this);// 按键监听

                resultImage = (ImageView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "result_img"));
                verifyResultText = (TextView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "result_text"));
                reasonText = (TextView) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "result_reason"));
                reasonZone = (TableRow) this.findViewById(ChinapayUtils
                        .getResourceId(ChinapayUtils.resPackage, "id",
                                "result_reason_zone"));
                // Same success rule as the normal layout; the reason row is hidden and payResult
                // holds only the code.
                if ("0000".equals(resultCode)) {
                    titleText.setText("添加银行卡成功");
                    reasonZone.setVisibility(View.GONE);
                    resultImage.setImageResource(ChinapayUtils.getResourceId(
                            ChinapayUtils.resPackage, "drawable", "ic_succeed"));
                    ChinapayUtils.payResult = "<respCode>0000</respCode>";
                    verifyResultText.setText("认证成功!");
                } else {
                    titleText.setText("添加银行卡失败");
                    // Failure shows the reason row and builds payResult from the same three cases
                    // as the normal layout.
                    reasonZone.setVisibility(View.VISIBLE);
                    resultImage.setImageResource(ChinapayUtils.getResourceId(
                            ChinapayUtils.resPackage, "drawable", "ic_failed"));
                    verifyResultText.setText("认证失败!");
                    if (resultCode != null && !resultCode.equals("")) {
                        if (resultDesc != null && !resultDesc.equals("")) {
                            reasonText.setText(resultCode + "|" + resultDesc);// 设置支付失败的原因
                            ChinapayUtils.payResult = "<respCode>" + resultCode
                                    + "</respCode><respDesc>" + resultDesc
                                    + "</respDesc>";
                        } else {
                            reasonText.setText(ChinapayUtils.getResourceId(
                                    ChinapayUtils.resPackage, "string",
                                    "cp_reason_unknow"));
                            ChinapayUtils.payResult = "<respCode>" + resultCode
                                    + "</respCode><respDesc>"
                                    + getString(ChinapayUtils.getResourceId(
                                    		ChinapayUtils.resPackage, "string",
                                    		"cp_reason_unknow"))
                                    + "</respDesc>";
                        }
                    } else {
                        // No code: 11111 is reported with the unknown-reason text.
                        ChinapayUtils.payResult = "<respCode>"
                                + "11111" + "</respCode><respDesc>"
                                + getString(ChinapayUtils.getResourceId(
                                		ChinapayUtils.resPackage, "string",
                                		"cp_reason_unknow")) + "</respDesc>";
                    }
                }
            }
        }
    }

    /**
     * 界面各个按钮监听
     */
    public void onClick(View v) {
        // Taps are ignored while ChinapayUtils.isIllegalCall() returns true; help opens HelpMain
        // and leaves this screen underneath.
        if (!ChinapayUtils.isIllegalCall()) {
            if (v.getId() == ChinapayUtils.getResourceId(
                    ChinapayUtils.resPackage, "id", "btn_help")) {
                Intent intent = new Intent(ResultInfo.this, HelpMain.class);
                startActivity(intent);
            } else if (v.getId() == ChinapayUtils.getResourceId(
                    ChinapayUtils.resPackage, "id", "btn_return")) {
                // Leaving through this button also clears AppState.currentPayInfo, so any later
                // reader of it gets null.
                finish();
                AppState.currentPayInfo = null;
            }
        }
    }
    

	/**
	 * The back key only finishes; unlike the return button, it leaves AppState.currentPayInfo set.
	 */
	public void onBackPressed(){
		finish() ;
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves payResult under "payresult" so the restore branch in onCreate can put it back.
        outState.putString("payresult" , ChinapayUtils.payResult);
    }
}
