package com.evlavo.fund.user.account.idcardscan;

import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.user.R;
import com.evlavo.idcard.scan.ScanData;

/**
 * 身份证扫描
 */
public class FragUploadBegin extends FragAbsUpload {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_idcard_upload_begin;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            openUploadSelect(false);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public boolean handleBack(boolean bYes) {
        ActivityLauncher.finishWithCancel(this, null);
        return true;
    }

    @Override
    public void onScanResult(ScanData imageInfo) {
        ActivityLauncher.finishWithResult((Object) this, (Bundle) null);
    }
}
