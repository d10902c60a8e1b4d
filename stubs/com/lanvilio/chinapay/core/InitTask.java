/*
 * Stand-in for the ChinaPay plugin's start-up request (com.lanvilio.chinapay.core, not in the tree, not served): the
 * plugin checks the order with ChinaPay's server, which can't be had; the pay service answers that it can't take
 * the payment, and the pay screen ends with that error for the merchant.
 */
package com.lanvilio.chinapay.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lanvilio.chinapay.activity.Initialize;
import com.lanvilio.chinapay.util.ChinapayUtils;

public class InitTask {

    private final Activity activity;

    public InitTask(Activity activity) {
        this.activity = activity;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (Initialize.initInfoText != null) {
                Initialize.initInfoText.setText("支付服务暂不可用");
            }
            ChinapayUtils.showErrorDialog(activity, "9901", "初始化失败", "支付服务暂不可用，请稍后再试");
        });
    }
}
