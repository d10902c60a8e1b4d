/*
 * Holds the fund-list fragment and a dividend explanation dialog, so list rows can open a fund's
 * detail or show the dialog without owning either. onCleared drops both references.
 */
package com.evlavo.fund.hold.fundlist;

import android.app.Activity;
import android.content.Context;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.entity.TradeHoldFund;
import com.evlavo.fund.hold.FragAllFundHoldList;
import com.evlavo.fund.hold.ShareDescDialog;

/**
 * 基金列表abs
 */
public class ViewModelHoldList extends ClearViewModel {
    private FragAllFundHoldList fragment;
    private ShareDescDialog progressDialog;
    private Context dialogContext;

    public void setFragment(FragAllFundHoldList fragment) {
        this.fragment = fragment;
    }

    /**
     * A finishing Activity is skipped. show runs only while the dialog is not already visible, so
     * repeated taps call it once.
     */
    public void showDialog(Context activity) {
        if (activity instanceof Activity && ((Activity) activity).isFinishing()) {
            return;
        }
        if (progressDialog == null || dialogContext != activity) {
            // The dialog is created once per context passed and then reused, so later calls with
            // the same context show it without building it again.
            progressDialog = new ShareDescDialog(activity);
            dialogContext = activity;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void onFundSelected(TradeHoldFund fund) {
        // Clicks that arrive before setFragment or after onCleared do nothing.
        if (fragment == null) {
            return;
        }
        fragment.openHoldDetail(fund);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Dismisses a visible dialog and clears every reference, so the view model keeps no
        // fragment or context once it is cleared.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        dialogContext = null;
        fragment = null;
    }
}
