package com.evlavo.fund.group;

/** Closes the group builder's creating animation a while after the create request has answered. */
public class RefreshRunnable implements Runnable {

    private final FragFoundGroup page;

    public RefreshRunnable(FragFoundGroup page) {
        this.page = page;
    }

    @Override
    public void run() {
        if (page.loadingDialog != null && page.loadingDialog.isShowing()) {
            page.loadingDialog.dismiss();
        }
    }
}
