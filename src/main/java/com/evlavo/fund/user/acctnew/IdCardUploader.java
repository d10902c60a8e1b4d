/*
 * Uploads identity files and form fields through FileTransfer, listens for the transfer result
 * itself, and reports the outcome to the UploadCallback that upload() stores. A reply counts as
 * success only when its parsed header has both content code and response code equal to "0000".
 * Otherwise the header's response description goes to onUploadFailed, or a fixed server-error text
 * when no header was parsed. notifySuccess and notifyError are the hooks that subclasses override
 * to change what follows a reply.
 */
package com.evlavo.fund.user.acctnew;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.utils.FileTransfer;
import com.evlavo.fund.net.custom.TradeDataParser;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.UserCache;
import com.evlavo.idcard.upload.UploadCallback;
import com.evlavo.idcard.upload.Uploader;
import com.evlavo.lib.compont.GlobalApp;

import java.util.Map;

public class IdCardUploader implements IFileListener, Uploader {

    private HeaderInfo header;
    protected UploadCallback callback;

    @Override
    public void onFileSuccess(Object content) {
        // Expects the transfer to hand back the response body as a String; any other type fails
        // this cast.
        handleResponse((String) content);
    }

    @Override
    public final void onFileError(String content) {
        notifyError(content);
    }

    @Override
    public void onFileLoading(long total, long speed) {
    }

    public final void handleResponse(String s) {
        if (parseResponse(s)) {
            notifySuccess();
        } else {
            notifyError(header != null ? header.getResponseDesc() : "服务器异常!");
        }
    }

    protected void notifySuccess(){
        if(callback != null){
            callback.onUploadSuccess();
        }
    }

    protected void notifyError(String errorMessage){
        if(callback != null){
            callback.onUploadFailed(errorMessage);
        }
    }

    private boolean parseResponse(String content) {
        try {
            header = new TradeDataParser().parse(content).getHeader();
            if (header != null) {
                return isSuccessHeader(header);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isSuccessHeader(HeaderInfo header) {
        String resCode = header.getResponseCode();
        String reqCode = header.getContentCode();
        return "0000".equals(reqCode) && "0000".equals(resCode);
    }

    @Override
    public void upload(Map<String, String> map, Map<String, String> fileMap, UploadCallback cb) {
        this.callback = cb;
        String token = (String) FundApp.getApp().getPublicParams().get("token");
        map.put("tokenId", token);
        // Public params are added after tokenId, so one of theirs with the same key replaces it.
        // hboneNo goes in last and overrides any value they carry. The caller's map is changed in
        // place.
        map.putAll(FundApp.getApp().getPublicParams());
        map.put("hboneNo", UserCache.getCurrentUser().getHboneNo());
        String url = UrlUtils.buildUrl(ApiConfig.getServerUrl(), "/account/identity/upload.htm?tokenId=" + token);
        FileTransfer.getInstance().uploadFiles(GlobalApp.getApp(), url, null, map, fileMap,80, false,this);
    }
}
