/*
 * Asks the server whether a newer HTML5 bundle exists and either starts H5UpdateManager's update
 * process or lets the given flow node continue. The request carries the installed version, a beta
 * flag and a random trace id. When a result arrives, the H5UpdateInfo gets the trace id and the
 * silent-dialog flag and is stored in H5UpdateManager. Only when the manager then reports an
 * update is needed is the node left unexecuted. Every other path calls node.execute() when the
 * node is non-null.
 */
package com.evlavo.fund.init.dialog;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.c.FlowNode;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;

import html5.entity.H5UpdateInfo;

import java.util.Map;

/**
 * H5升级检测
 */
public class Html5UpgradeChecker {

    /**
     * reqSeconds is passed to the request as is, and node may be null, in which case nothing is
     * continued.
     */
    public static void checkHtml5Upgrade(final int reqSeconds, final FlowNode node) {
        String version = Html5FileUtil.getVersion();
        // With no installed bundle version, "last" is sent instead.
        if (version == null) {
            version = "last";
        }
        AppLog.logTagged(H5UpdateManager.TAG, "start check version:" + version);
        double traceId = Math.random();
        // Sends "1" when the package name contains "beta", "0" otherwise, plus the current user's
        // number and the trace id as a string.
        CommonRequests.checkH5Update(version, isBetaPackage() ? "1" : "0", UserCache.getCurrentUser().getHboneNo(),
                String.valueOf(traceId), reqSeconds, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        AppLog.logTagged("dealHtml5CanUpgrade...", result == null ? "" : result.toString());
                        if (result != null && result.isSuccess()) {
                            H5UpdateInfo info = (H5UpdateInfo) result.mData;
                            Map<String, ?> reqParams = result.getReqParams();
                            // The trace id is read back from the request parameters held on the
                            // result. It stays 0.0 when those parameters are absent or, through
                            // the parse default, unparseable.
                            double traceId = 0.0;
                            if (reqParams != null) {
                                AppLog.logTagged("dealHtml5CanUpgrade...", result.getReqParams().toString());
                                traceId = NumberUtils.parseGroupedDouble((String) result.getReqParams().get("traceId"), 0.0);
                            }
                            if (info != null) {
                                info.setTraceId(traceId);
                                //handleType为1时设置静默升级
                                if (result.mReqOpt.getHandleType() == 1) {
                                    info.setShowSlientDialog(true);
                                }
                                AppLog.logTagged(H5UpdateManager.TAG, "end check version:" + info);
                                H5UpdateManager.getInstance().setUpdateInfo(info);
                                // Needing an update sets the clear-H5-cache flag before the update
                                // process starts, and the node is not executed here.
                                if (H5UpdateManager.getInstance().isNeedUpdate()) {
                                    //开启清除H5缓存的action
                                    GlobalApp.getApp().getsF().edit().putBoolean(AppConstants.clearH5CacheAction, true).apply();
                                    H5UpdateManager.getInstance().startProcess();
                                } else {
                                    if (node != null) {
                                        node.execute();
                                    }
                                }

                            } else if (node != null) {
                                node.execute();
                            }
                        } else {
                            if (node != null) {
                                node.execute();
                            }
                            // A null result logs a fixed message; otherwise the error message of
                            // the failed result is logged.
                            AppLog.logDebug("dealHtml5CanUpgrade=" + (result != null ? result.mErr.getMessage() : "no result msg"));
                        }
                    }
                });
    }

    private static boolean isBetaPackage() {
        return FundApp.getApp().getPackageName().contains("beta");
    }
}
