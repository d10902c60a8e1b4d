/*
 * Shows the version-update dialog described by a serialized HostDistribution protobuf passed as
 * "IT_ENTITY". While it runs, DialogHelper marks dialog slot 1 as showing. When it ends, it clears
 * that mark and asks DialogHelper for the next queued dialog. A missing or unparseable payload
 * ends the activity at once. A forced update turns the back key into an app exit.
 */
package com.evlavo.fund.init;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.protobuf.InvalidProtocolBufferException;
import com.evlavo.fund.base.proto.HostDistributionProtos;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.setting.update.UpdateDialogHelper;
import com.evlavo.fund.wrapper.dialog.DialogHelper;
import com.evlavo.lib.aty.AbsAty;
import com.evlavo.lib.utils.StringUtils;

/**
 * 显示版本更新提示框
 *
 */

public class AtyUpdate extends Activity implements DialogInterface.OnDismissListener, DialogInterface.OnKeyListener {

    private boolean forceUpdate;

    private HostDistributionProtos.HostDistribution hostDistribution;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marked as showing before parsing, so each exit path below must clear the mark and move
        // the queue on.
        DialogHelper.setDialogShowing(1, true);
        byte[] data = getIntent().getByteArrayExtra("IT_ENTITY");
        try {
            hostDistribution = (data == null)
                    ? null
                    : HostDistributionProtos.HostDistribution.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // Covers both a missing extra and a parse failure, since the catch leaves hostDistribution
        // null.
        if (hostDistribution == null) {
            DialogHelper.setDialogShowing(1, false);
            DialogHelper.showNextDialog();
            finish();
            return;
        }
        // Only the exact string "1" forces the update; any other value, including null, does not.
        forceUpdate = StringUtils.isEqual((Object) "1", (Object) hostDistribution.getVersionNeedUpdate());
        Dialog dialog = UpdateDialogHelper.showUpdateDialog(this, hostDistribution.getUpdateDesc(), hostDistribution.getUpdateUrl(),
                forceUpdate);
        dialog.setOnKeyListener(this);
        dialog.setOnDismissListener(this);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // With no AbsAty activities left, it only finishes and does not clear slot 1 or show the
        // next dialog.
        if (AbsAty.getAtyList() == null || AbsAty.getAtyList().size() == 0) {
            finish();
            return;
        }
        DialogHelper.setDialogShowing(1, false);
        DialogHelper.showNextDialog();
        finish();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In forced mode the back key exits the app and the key is consumed; otherwise false
            // leaves back handling to the dialog.
            if (forceUpdate) {
                FundApp.getApp().exitApp(false);
                return true;
            }
        }
        return false;
    }
}
