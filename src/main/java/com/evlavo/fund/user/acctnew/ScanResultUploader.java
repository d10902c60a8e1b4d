/*
 * Turns an OCR-scanned identity card into an upload: fields read from the scan message by their
 * Chinese labels go through the inherited upload, along with the front and back image paths. A
 * server-side success is not reported at once. Instead the customer info is fetched again, and
 * success is passed on only when its identity-upload flag reads "1".
 */
package com.evlavo.fund.user.acctnew;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.callback.ReqFinishedCallback;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.idcard.upload.UploadCallback;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ScanResultUploader extends IdCardUploader {

    void uploadScanResult(UserCertInfo info, UploadCallback cb){
        this.callback = cb;
        Map<String, String> map = new HashMap<>(16);
        Map<String, String> mess = info.getScanMessage();
        map.put("hboneNo", UserCache.getCurrentUser().getHboneNo());
        // A label missing from the scan message puts a null value under its key, which HashMap
        // accepts.
        map.put("name", mess.get("姓名"));
        map.put("sex", mess.get("性别"));
        map.put("idNo", mess.get("公民身份号码"));
        map.put("ethnic", mess.get("民族"));
        map.put("address", mess.get("住址"));
        map.put("signOrg", mess.get("签发机关"));
        map.put("signTime", mess.get("签发日期"));
        map.put("expireTime", mess.get("有效期至"));
        Map<String, String> imgs = new HashMap<>(1);
        imgs.put("front", info.getOcrIdentityAPath());
        imgs.put("back", info.getOcrIdentityBPath());
        upload(map, imgs, cb);
    }

    @Override
    protected void notifySuccess() {
        checkUploadResult();
    }

    // 上传后重新拉取客户信息，确认身份证上传状态已更新
    private void checkUploadResult() {
        ReqOpt optCust = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
        FundApp.getApp().getGlobalServiceMger().request(optCust, new ReqFinishedCallback() {
            @Override
            public void onRepFinished(ReqResult<ReqOpt> result) {
                // Replies served from cache are skipped, so only a fresh fetch decides; if only a
                // cached reply arrives, the callback is not called.
                if (!result.isResultFromCache()) {
                    CustInf cif = UserCache.getUserInf();
                    if (cif != null && StringUtils.isEqual("1", cif.getIdentityUpload())) {
                        AppLog.showToast("恭喜您，身份证上传成功！");
                        if(callback != null){
                            callback.onUploadSuccess();
                        }
                    } else {
                        // Routed through onFileError so the failure reaches the callback the same
                        // way as a transfer error.
                        onFileError("上传成功但是用户信息没有变");
                    }
                }
            }
        });
    }
}
