/*
 * Router-provided callback that receives a recognized card result together with the scanning
 * Activity and its output buffer.
 */
package com.evlavo.bankocr;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BankOcrResultHandler extends IProvider {
    public void handleResult(Activity activity, int[] b,
                             char[] result,
                             String oaldimg, int user);
}
