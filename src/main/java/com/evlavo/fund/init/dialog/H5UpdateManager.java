package com.evlavo.fund.init.dialog;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.net.file.FileCaller;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.fund.net.util.HttpLogger;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;

import html5.entity.H5UpdateInfo;

/**
 * The H5 package update that Html5UpgradeChecker finds and AtyHtml5Update shows: it keeps the
 * last check's answer, opens the progress page for it, downloads the package, unpacks it over the
 * H5 directory (reloading the description and version) and reports failures to the log endpoint.
 */
public class H5UpdateManager {

    public static final String TAG = "H5UpdateManager";

    private static final H5UpdateManager INSTANCE = new H5UpdateManager();

    private H5UpdateInfo updateInfo;

    public static H5UpdateManager getInstance() {
        return INSTANCE;
    }

    public void setUpdateInfo(H5UpdateInfo info) {
        this.updateInfo = info;
    }

    /** The check answered needUpdate "1" with a package to fetch. */
    public boolean isNeedUpdate() {
        return updateInfo != null && "1".equals(updateInfo.getNeedUpdate());
    }

    /** The package is installed without the progress page ("1"). */
    public boolean isSilent() {
        return updateInfo != null && "1".equals(updateInfo.getIsSilent());
    }

    /** A silent update that still shows its page (the check was sent with handle type 1). */
    public boolean isShowSilentDialog() {
        return updateInfo != null && updateInfo.isShowSlientDialog();
    }

    /** Opens the progress page, which downloads and installs the package. */
    public void startProcess() {
        ARouter.getInstance().build("/main/AtyHtml5Update").navigation(GlobalApp.getApp());
    }

    /** Starts the download; false when there is nothing to fetch. */
    public boolean downloadZip(IFileListener listener) {
        if (!isNeedUpdate() || TextUtils.isEmpty(updateInfo.getPkgUrl())) {
            return false;
        }
        AppLog.logTagged(TAG, "download " + updateInfo.getPkgUrl());
        FileCaller.getInstanse().requestDownloadFile(updateInfo.getPkgUrl(), false, null, null, listener, TAG);
        return true;
    }

    /** Unpacks the downloaded package and loads its description; false if either step fails. */
    public boolean installPackage(String path) {
        return Html5FileUtil.unZip(path, null, false) && Html5FileUtil.updateDescriptFile();
    }

    public void onSuccess() {
        AppLog.logTagged(TAG, "installed " + Html5FileUtil.getVersion());
        reset();
    }

    public void onFailure() {
        reportError("2", "h5 zip file install failed");
        reset();
    }

    public void reset() {
        updateInfo = null;
    }

    public void reportError(String type, String msg) {
        String version = updateInfo != null ? updateInfo.getNewVersionNum() : "--";
        String traceId = updateInfo != null ? String.valueOf(updateInfo.getTraceId()) : "--";
        HttpLogger.uploadNetException("zjAPP", updateInfo != null ? updateInfo.getPkgUrl() : "", msg, type,
                "version=" + version + "&traceId=" + traceId, "h5update", 0, null);
    }
}
