/*
 * Shows a forced-update screen with the installed version name and a button that asks for update
 * info again. A successful reply marked as forced opens UpdateManagerDialog over this activity;
 * any other outcome is only logged. Creation, results and destruction pass through ActivityGuard
 * and ActivityResultHelper, as in AtyUpdate.
 */
package com.evlavo.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavo.activity.guard.core.ActivityGuard;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.LogUtils2;
import com.evlavo.lib.utils.SysUtils;

import app.binder.ActivityResultHelper;

/**
 * description : app 强制升级
 */
@Route(path = "/upgrade/FragForceUpdateApp")
public class FragForceUpdateApp extends Activity {

    /** Opens the forced-update screen over the caller. */
    public static void launch(Activity from) {
        from.startActivity(new Intent(from, FragForceUpdateApp.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // When the guard handles creation, no layout is set and the saved state is passed on.
        if (ActivityGuard.getInstance().handleCreate(this, savedInstanceState)) {
            super.onCreate(savedInstanceState);
            return;
        }

        // Saved state is discarded, so the screen is always rebuilt from scratch.
        super.onCreate(null);
        setContentView(R.layout.frag_force_update_app_layout);

        TextView update_app = findViewById(R.id.tv_update_app);
        TextView tv_app_version = findViewById(R.id.tv_app_version);
        PackageInfo packageinf = SysUtils.getPackageInf(this);
        // If package info can't be read, the version text keeps its layout default.
        if (null != packageinf) {
            tv_app_version.setText("当前版本: " + packageinf.versionName);
        }
        update_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateChecker.check(0, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> reqRst) {
                        // The reply data is cast to UpDateInfo, so the check must deliver that
                        // type.
                        if (reqRst.isSuccess() && reqRst.mData != null) {
                            UpDateInfo upDateInfo = (UpDateInfo) reqRst.mData;
                            // Only a forced update opens the dialog; a normal one is treated like
                            // no update and just logged.
                            if (upDateInfo.isForceUpdate()) {
                                UpdateManagerDialog updateManager = new UpdateManagerDialog(FragForceUpdateApp.this, upDateInfo);
                                updateManager.show();
                            } else {
                                LogUtils2.log("Jordan", "当前已是最新版本！");
                            }
                        } else {
                            LogUtils2.log("Jordan", "没有检测到更新");
                        }
                    }


                });
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the helper consumes don't reach the base class.
        if (ActivityResultHelper.handleActivityResult(this, requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void onDestroy() {
        ActivityResultHelper.release(this);
        ActivityGuard.getInstance().handleDestroy(this);
        super.onDestroy();
    }
}
