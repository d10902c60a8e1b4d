/*
 * Turns a ScanData result into an upload. Eight recognised text fields are copied from the scan
 * message into a map under English keys, and the front and back image paths go into a file map.
 * Both maps are passed, with the callback given to the constructor, to an Uploader.
 */
package com.evlavo.idcard;

import android.content.Context;

import com.evlavo.idcard.scan.ScanData;
import com.evlavo.idcard.upload.UploadCallback;
import com.evlavo.idcard.upload.Uploader;

import java.util.HashMap;
import java.util.Map;

/**
 * 身份证上传帮助类
 */

public class IdCardUploadHelper {
    private static final String TAG = "IdCardUploadHelper";

    private Uploader uploader;

    private UploadCallback callback;

    public IdCardUploadHelper(UploadCallback callback) {
        this.callback = callback;
    }

    public void submitScanData(ScanData data, Context ctx) {
        // 文本参数
        Map map = new HashMap(1);
        Map message = data.getMessage();
        map.put("name", message.get("姓名"));
        map.put("sex", message.get("性别"));
        map.put("idNo", message.get("公民身份号码"));
        map.put("ethnic", message.get("民族"));
        map.put("address", message.get("住址"));
        map.put("signOrg", message.get("签发机关"));
        map.put("signTime", message.get("签发日期"));
        map.put("expireTime", message.get("有效期至"));

        // 图片参数
        Map<String, String> files = new HashMap<>(1);
        files.put("front", data.getPathA());
        files.put("back", data.getPathB());

        // The uploader is created lazily from IdCardRegistry and then reused. If no class is
        // registered or construction fails, the submit is dropped and the callback is not invoked.
        if (this.uploader == null) {
            this.uploader = IdCardRegistry.createUploader();
        }

        if(this.uploader == null){
            return;
        }

        // 上传文本参数，和照片文件
        uploader.upload(map, files, callback);
    }

}
