/*
 * Stand-in for the bank-card OCR SDK's exit on a refused licence (com.ixlevia.sdk.bankcard, not in the tree, not
 * served): it closes the scan screen.
 */
package com.ixlevia.sdk.bankcard;

class LicenseExitTask implements Runnable {

    private final BankCardRecoActivity activity;

    LicenseExitTask(BankCardRecoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
