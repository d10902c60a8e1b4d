/*
 * Stand-in for the ChinaPay plugin's payment request (com.lanvilio.chinapay.core, not in the tree, not served): the
 * pay server can't be had, so no payment is made: the result screen shows the payment refused (unpaid).
 */
package com.lanvilio.chinapay.core;

import android.app.Activity;
import android.content.Intent;

import com.lanvilio.chinapay.activity.ResultInfo;

public class PaymentTask {

    private final Activity activity;

    public PaymentTask(Activity activity, String cardType, String cardNo, String pin, String cvn2, String expiry,
                       String holderName, String idType, String idNo, String phone, String email, String amount) {
        this.activity = activity;
    }

    public void execute() {
        AppState.currentPayInfo = AppState.payInfo;
        Intent intent = new Intent(activity, ResultInfo.class);
        intent.putExtra("resultCode", "9901");
        intent.putExtra("resultDesc", "支付服务暂不可用，未扣款");
        activity.startActivity(intent);
        activity.finish();
    }
}
