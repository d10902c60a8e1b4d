package com.evlavo.fund.user.transaction.bankbind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evlavo.bankocr.BankOcrResultHandler;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;

/**
 * The bank card scanner's result handler (/user/BankOcrResultNavigator): shows the recognised card
 * number with its cropped picture on FragBankOcrResult, opened from the scanner so that the
 * checked number goes back (scan_result) to the page that started the scan.
 */
public class BankOcrResultNavigator implements BankOcrResultHandler {

    @Override
    public void handleResult(Activity activity, int[] b, char[] result, String oaldimg, int user) {
        Bundle args = BundleBuilder.build("核对卡号", "Success", user);
        args.putIntArray("PicR", b);
        args.putCharArray("StringR", result);
        Intent intent = BundleBuilder.toIntent(activity, AtyEmpty.class, FragBankOcrResult.class.getName(), args);
        // the scanner closes now: the result of the page opened here goes to the scanner's caller
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
    }

    @Override
    public void init(Context context) {
    }
}
