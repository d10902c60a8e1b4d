package com.evlavo.fund.user.account.idcardscan;

import android.app.Activity;
import android.content.Intent;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.idcard.FragUploadSelect;
import com.evlavo.idcard.scan.ScanData;
import com.evlavo.lib.utils.FileUtils;

public abstract class FragAbsUpload extends AbsHbFrag {

    ScanData scanResult;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 32 && resultCode == Activity.RESULT_OK && data != null) {
            ScanData info = data.getParcelableExtra("IT_ENTITY");
            scanResult = info;
            onScanResult(scanResult);
        }
    }

    protected void openUploadSelect(boolean beyond) {
        ActivityLauncher.launchForResult(this, AtyEmpty.class, FragUploadSelect.class.getName(), ActivityLauncher
                        .buildArgs("", "IT_TYPE", beyond),
                32);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteTempFiles();
    }

    private void deleteTempFiles() {
        if (scanResult != null) {
            final String pathA = scanResult.getPathA();
            final String pathB = scanResult.getPathB();
            TaskRunner.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileUtils.delete(pathA);
                        FileUtils.delete(pathB);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public abstract void onScanResult(ScanData imageInfo);
}
