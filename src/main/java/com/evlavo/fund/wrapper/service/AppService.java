/*
 * Runs the app's background work as global service tasks, choosing a handler from the handle type
 * of each task's request option. Several handlers check the current user, call a requester with a
 * network callback, store the answer in the user manager, shared preferences or a cache, send a
 * numbered local broadcast, and finish the task on the main thread through notifyResult, which
 * ignores cached results. The H5 update check and the host distribution check share state: the
 * upgrade dialog blocks host-update dispatch until its callback re-enables it and replays the last
 * stored distribution. App init restores the last logged-in user, then either syncs optional data
 * remotely or loads it locally.
 */
package com.evlavo.fund.wrapper.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.evlavo.fund.AppRequester;
import com.evlavo.fund.DataRequester;
import com.evlavo.fund.base.proto.HostDistributionProtos;
import com.evlavo.fund.base.utils.ImageLoadHelper;
import com.evlavo.fund.common.entity.ArchiveAd;
import com.evlavo.fund.common.proto.SyncMarkedfundProto;
import com.evlavo.fund.user.proto.UserLabelInfoProtos;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.GlobalDefine;
import com.evlavo.fund.core.GlobalServiceAbs;
import com.evlavo.fund.core.GlobalServiceMger;
import com.evlavo.fund.core.config.EnvConfig;
import com.evlavo.fund.core.h5.H5VersionUtils;
import com.evlavo.fund.entity.AdvertInfo;
import com.evlavo.fund.entity.AdvertList;
import com.evlavo.fund.local.LocalOptional;
import com.evlavo.fund.optional.OptionalSync;
import com.evlavo.fund.setting.TinyAiRequest;
import com.evlavo.fund.simu.optional.SimuOptionalLocal;
import com.evlavo.fund.simu.optional.SimuOptionalSync;
import com.evlavo.fund.user.LoginHelper;
import com.evlavo.fund.user.UserApi;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.db.LoginHistoryDb;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.fund.wrapper.dialog.DialogHelper;
import com.evlavo.fund.wrapper.home.StartupBannerHelper;
import com.evlavo.lib.aty.AbsAty;
import com.evlavo.lib.callback.IReqNetFinished;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.LocalBroadcaster;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.net.NetReqOpt;
import com.evlavo.lib.net.ReqOpt;
import com.evlavo.lib.net.ReqResult;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import html5.Html5UpdateInfo;
import html5.entity.ActivityCustomInfo;
import html5.entity.H5UpdateInfo;
import html5.manager.H5Config;
import html5.manager.H5Manager;

import java.util.ArrayList;

/**
 * Description: 功能请求<br>
 */
public class AppService extends GlobalServiceAbs {

    /**
     * Last successfully fetched host distribution; it is kept so dispatchHostUpdate can run again
     * after the upgrade dialog closes.
     */
    private HostDistributionProtos.HostDistribution mDistribution;
    /**
     * Request id of the host distribution request that produced mDistribution; zero selects a
     * system-wide broadcast, anything else a local broadcast.
     */
    private int mHostReqId;
    /**
     * False while the H5 upgrade dialog is shown, which holds back host-update dispatch until the
     * dialog callback sets it back to true.
     */
    private boolean mCanShowHostUpdateDialog = true;

    /**
     * Intents are ignored; all work arrives as service tasks.
     */
    @Override
    protected void onHandleIntent(Intent intent, boolean bApp) {

    }

    /**
     * A null or inactive task is dropped before any request starts. Handle types without a case,
     * such as 4 or 9, fall to default and do nothing.
     */
    @Override
    protected void onHandleTask(GlobalServiceMger.ServiceTask msg, boolean execInMainThread) {
        if (msg == null) {
            return;
        }
        ReqOpt reqOpt = msg.getReqOpt();
        int handType = reqOpt.getHandleType();
        if (!msg.isActive()) {
            return;
        }
        switch (handType) {
            case 1:
                handAppInit(reqOpt, msg);
                break;
            case 2:
                handSelectedFund(reqOpt, msg);
                break;
            case 3:
                handHostDistribution(reqOpt, msg);
                break;
            case 5:
                handTradeAcDetail(reqOpt, msg);
                break;
            case 6:
                handTradeUserInf(reqOpt, msg);
                break;
            case 7:
                handTradeCardInf(reqOpt, msg);
                break;
            case 8:
                handModifyAccount(reqOpt, msg);
                break;
            case 10:
                handSplashAd(reqOpt, msg);
                break;
            case 11:
                handH5Update(reqOpt, msg);
                break;
            case 12:
                handMarkedFund(reqOpt, msg);
                break;
            case 13:
                handActivityCustomInfo(reqOpt, msg);
                break;
            case 14:
                handRiskLevel(reqOpt, msg);
                break;
            case 15:
                handUserLabel(reqOpt, msg);
                break;
            case 16:
                handSelectedFundSimu(reqOpt, msg);
                break;
            default:
                break;
        }
    }
    // 获取用户标签
    private void handUserLabel(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        // Runs only for a logged-in user. A failed request or a null payload leaves both
        // preference flags as they were.
        if (UserManager.getUser().isLogined()) {
            DataRequester.reqUserLabel(UserManager.getUser().getHboneNo(), 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<NetReqOpt> resp) {
                    if (resp.isSuccess() && resp.mData != null) {
                        UserLabelInfoProtos.UserLabelInfo userLabelInfo = (UserLabelInfoProtos.UserLabelInfo) resp.mData;
                        boolean isSvip = false;
                        int userLabelNum = userLabelInfo.getLabelListCount();
                        SharedPreferences.Editor edit = FundApp.getApp().getsF().edit();
                        // Stops at the first label whose code is "SVIP". For example, labels ["A",
                        // "SVIP", "B"] set both flags to true after two iterations.
                        for (int i = 0 ; i < userLabelNum ; i++) {
                            if (StringUtils.isEqual((Object) "SVIP", (Object) userLabelInfo.getLabelList(i).getCode())) {
                                // sfUserLabel is only ever set to true here, while sfUserLabel1
                                // below records the outcome of this check on every successful
                                // response.
                                edit.putBoolean("sfUserLabel",true);
                                isSvip = true;
                                break;
                            }
                        }
                        // A single apply commits both puts made on this editor.
                        edit.putBoolean("sfUserLabel1", isSvip).apply();
                    }
                }
            });
        }
    }
    /**
     * True for a package name containing "beta" or an environment name containing "banner测试"; the
     * H5 update request sends this as "1" or "0".
     */
    private boolean isDevCfg(){
        boolean isTest = getBaseContext().getPackageName().contains("beta");
        boolean isDebug = EnvConfig.getEnvName().contains("banner测试");
        return isTest || isDebug;
    }

    private void handActivityCustomInfo(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        // Nothing is requested and the task is not finished when no user is logged in.
        if (UserManager.getUser().isLogined()) {
            AppRequester.reqActivityCustomInfo(UserManager.getUser().getHboneNo(), 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<NetReqOpt> resp) {
                    ActivityCustomInfo entity = null;
                    if (resp.isSuccess() && resp.mData != null) {
                        entity = (ActivityCustomInfo) resp.mData;
                        StartupBannerHelper.save(entity);

                    }
                    // The broadcast goes out on failure too, carrying a null entity, so receivers
                    // can tell that no banner data arrived.
                    Bundle data = new Bundle();
                    data.putParcelable("IT_ENTITY", entity);
                    LocalBroadcaster.get((Context) null).send(13, data);
                    AppService.this.notifyResult(resp, msg);
                }
            });
        }

    }

    /**
     * The result is saved only on success, but the task is finished in both cases.
     */
    private void handMarkedFund(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        DataRequester.reqMarkedFund(1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<NetReqOpt> resp) {
                if (resp.isSuccess()) {
                    ArchiveAd.save((SyncMarkedfundProto.SyncMarkedfundProtoInfo) resp.mData);
                }
                AppService.this.notifyResult(resp, msg);
            }
        });
    }

    /**
     * Takes the request key only for logging. The elapsed time logged below covers the login
     * restore and the H5 setup.
     */
    private void handAppInit(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        LogUtils.log("FundApp", "from" + reqOpt.getKey());
        long time = System.currentTimeMillis();
        boolean login = false;
        try {
            ArrayList<TradeUserInf> list = LoginHistoryDb.queryUsers(false);
            // Only the first history entry is checked, and it is restored only when its state is
            // 1.
            if (list != null && list.size() > 0 && list.get(0).getState() == 1) {
                UserManager.getUser().loginIn(list.get(0));
                login = true;
            }
        } catch (WrapException e) {
            e.printStackTrace();
        }
        // 升级到5.5.0时清空登录信息
        if (FundApp.getApp().getFlag().hasFlag(256)) {
            // The flag is removed before the logout is posted, so it triggers only once. The
            // logout runs later on the main handler's thread, not within this call.
            FundApp.getApp().getFlag().removeFlag(256);
            FundApp.getApp().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.log("FundApp", "doUpdate: 升级到5.5.0 loginOut");
                    LoginHelper.loginOut(true);
                }
            });
        }
        // The H5 manager is initialised before its configuration is loaded.
        H5Manager.getInstance().init();
        H5Config.getInstance().load();
        log("handTaskLaunchInit", "load user status cost : " + (System.currentTimeMillis() - time) + " ms");
        // Called last, so the login state found above decides which optional data source is used.
        initOptionalData(login);
    }

    /**
     * A logged-in user has both optional lists synced from the server; otherwise both are loaded
     * from local storage.
     */
    private void initOptionalData(boolean loginIn) {
        if(loginIn){
            OptionalSync.syncUserOptional();
            SimuOptionalSync.syncUserOptional();
        }else{
            LocalOptional.loadLocal();
            SimuOptionalLocal.loadLocal();
        }
    }

    /**
     * A successful response stores the distribution and tries to dispatch it; a failure closes the
     * host dialog.
     */
    private void handHostDistribution(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        TinyAiRequest.reqHostDistribution(0, new IReqNetFinished() {

            @Override
            public void onReqNetFinished(ReqResult<NetReqOpt> resp) {
                if (resp.isSuccess()) {
                    mDistribution = (HostDistributionProtos.HostDistribution) resp.mData;
                    // Taken from the captured request option, not from the response.
                    mHostReqId = reqOpt.getReqId();
                    dispatchHostUpdate();
                } else {
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Sends the stored distribution to whoever shows the host update, or closes the host dialog
     * when no update is needed.
     */
    private void dispatchHostUpdate() {
        // Returns without action before any distribution arrives, or while the upgrade dialog has
        // blocked dispatch; showUpgradeDialog's callback calls this again later.
        if (mDistribution == null || !mCanShowHostUpdateDialog) {
            return;
        }

        // A version flag of "2", or no activity on the stack to show anything, closes the host
        // dialog instead of broadcasting.
        if (StringUtils.isEqual((Object) "2", (Object) mDistribution.getVersionNeedUpdate()) || AbsAty.getAtyStack().size() == 0) {
            dismissDialog();
        } else {
            // The protobuf is sent as bytes so receivers parse it back themselves. Request id 0
            // uses a system broadcast with ACTION_HOST_UPDATE, any other id local broadcast 1024.
            if (mHostReqId == 0) {
                Intent intent = new Intent(GlobalDefine.ACTION_HOST_UPDATE);
                intent.putExtra("IT_ENTITY", mDistribution.toByteArray());
                FundApp.getApp().sendBroadcast(intent);
            } else {
                Bundle data = new Bundle();
                data.putByteArray("IT_ENTITY", mDistribution.toByteArray());
                LocalBroadcaster.get((Context) null).send(1024, data);
            }

        }
    }

    /**
     * Blocks host-update dispatch while the upgrade dialog is up.
     */
    private void showUpgradeDialog() {
        mCanShowHostUpdateDialog = false;
        // When the helper calls back, dispatch is re-enabled and any distribution that arrived in
        // the meantime is dispatched.
        DialogHelper.show((DialogHelper.DialogCallback) () -> {
            mCanShowHostUpdateDialog = true;
            dispatchHostUpdate();
        });
    }

    /**
     * Starts an optional sync; no result is reported back to the task.
     */
    private void handSelectedFund(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        OptionalSync.reqOptional();
    }

    private void handSelectedFundSimu(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        SimuOptionalSync.reqOptional(null, false);
    }

    /**
     * 获取用户信息
     */
    private void handTradeUserInf(final ReqOpt reqOpt, final GlobalServiceMger.ServiceTask msg) {
        // The request key carries the hbone number. Flag 128 forces a fresh login and flag 32 also
        // refreshes H5 and both optional lists. An empty key starts no request.
        final String hboneNo = reqOpt.getKey();
        final boolean forceLogin = reqOpt.hasFlag(128);
        final boolean refreshTrade = reqOpt.hasFlag(32);
        if (!StringUtils.isEmpty(hboneNo)) {
            // The cached customer info is cleared before the request is made.
            UserManager.getCustInfCache().clear();
            UserApi.reqCustInf(hboneNo, 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<NetReqOpt> resp) {
                    Bundle data = new Bundle();
                    boolean success = resp.isSuccess();
                    data.putBoolean("IT_TYPE", success);
                    CustInf inf;
                    if (success && resp.mData != null && resp.mData instanceof CustInf) {
                        inf = (CustInf) resp.mData;
                        UserManager.updateCustInf(inf, null, false);
                        // A failure while updating login data is logged only, so the broadcast and
                        // task completion below still happen.
                        try {
                            updateLoginInfo(inf, forceLogin, hboneNo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Follow-up syncs run only for a successful response with refresh
                        // requested.
                        if (refreshTrade) {
                            runH5Task(hboneNo);
                            OptionalSync.syncUserOptional();
                            SimuOptionalSync.syncUserOptional();
                        }
                        AppService.this.log("handTradeUserinf", "user=" + inf);
                    } else {
                        UserManager.updateCustInf(null, resp.mErr, false);
                        AppService.this.log("handTradeUserinf", resp.mErr + "");
                    }
                    // Broadcast 64 fires only for fresh results; together with notifyResult, a
                    // cached answer updates the user manager but notifies no one.
                    if (!resp.isResultFromCache()) {
                        LocalBroadcaster.get((Context) null).send(64, data);
                    }
                    AppService.this.notifyResult(resp, msg);
                }
            });
        }
    }

    /**
     * Same pattern as user info: cache cleared, result stored on success, broadcast 140 and task
     * finish for fresh results only.
     */
    private void handRiskLevel(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        if (UserManager.getUser() != null) {
            UserManager.getRiskLevelCache().clear();
            UserApi.reqRiskLevel(UserManager.getUser().getHboneNo(), 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<NetReqOpt> resp) {
                    Bundle data = new Bundle();
                    boolean success = resp.isSuccess();
                    data.putBoolean("IT_TYPE", success);
                    if (success && resp.mData != null && resp.mData instanceof RiskLevel) {
                        UserManager.updateRiskLevel((RiskLevel) resp.mData, null, false);
                    }
                    if (!resp.isResultFromCache()) {
                        LocalBroadcaster.get((Context) null).send(140, data);
                    }
                    AppService.this.notifyResult(resp, msg);
                }
            });
        }
    }

    /**
     * Decides which local login fields need updating from the server's customer info, and saves
     * the user only when something changed.
     */
    private void updateLoginInfo(CustInf inf, boolean forceLogin, String hboneNo) throws Exception {
        boolean save = true;
        boolean isCardError = StringUtils.isEqual((Object) "N/A", (Object) UserManager.getUser().getCardId());
        String localName = UserManager.getUser().getName();
        String localMobile = UserManager.getUser().getMobile();
        // A name counts as wrong when the local one is empty, or when the server sends a non-empty
        // name that differs. Local "A" against server "" is fine; local "A" against "B", or local
        // "" against anything, is an error. Mobile is checked the same way.
        boolean nameError = !(!StringUtils.isEmpty(localName)
                && (StringUtils.isEmpty(inf.getCustName()) || StringUtils.isEqual((Object) localName, (Object) inf.getCustName())));
        boolean mobileError = !(!StringUtils.isEmpty(localMobile)
                && (StringUtils.isEmpty(inf.getMobile()) || StringUtils.isEqual((Object) localMobile, (Object) inf.getMobile())));
        // A missing card id, the "N/A" card id or a forced login replaces the whole login with the
        // server data. Otherwise only the name is fixed, or, when the name matches, only the
        // mobile, so one call never fixes both.
        if (UserManager.getUser().getCardId() == null || isCardError || forceLogin) {
            if (isCardError) {
                LoginHistoryDb.deleteUser(hboneNo);// 卡号为N/A时先删除
            }
            UserManager.getUser().loginIn(hboneNo, inf.getIdNo(), inf.getIdType(), null);
            UserManager.getUser().setInf(inf.getCustName(), inf.getIdNo(), inf.getIdType(), inf.getMobile());
        } else if (nameError) {
            UserManager.getUser().setName(inf.getCustName());
        } else if (mobileError) {
            UserManager.getUser().setMobile(inf.getMobile());
        } else {
            save = false;
            log(P_DB, "toDbLoginHistory:not change");
        }
        if (save) {
            log(P_DB, "toDbLoginHistory:save");
            UserManager.getUser().save();
        }
    }

    /**
     * After the H5 manager reports the user sync done, a new global task built as ReqOpt(0, null,
     * 13) is queued from the main handler.
     */
    private void runH5Task(final String hboneNo) {
        H5Manager.getInstance().syncUser(hboneNo, new Runnable() {
            @Override
            public void run() {
                FundApp.getApp().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        FundApp.getApp().getGlobalServiceMger()
                                .execute(new ReqOpt(0, null, 13), null);
                    }
                });
            }
        });
    }

    /**
     * Completes the task on the main handler's thread with the response data. A null task or a
     * cached result is skipped, so a task is finished only by a fresh result.
     */
    private void notifyResult(final ReqResult<NetReqOpt> resp, final GlobalServiceMger.ServiceTask msg) {
        if (msg != null && !resp.isResultFromCache()) {
            FundApp.getApp().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    msg.setResult(resp.mData);
                    msg.finish();
                }
            });
        }
    }

    /**
     * An empty key starts no request. Unlike the user-info handler, broadcast 128 is sent for
     * cached results as well.
     */
    private void handTradeCardInf(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        final String hboneNo = reqOpt.getKey();
        if (!StringUtils.isEmpty(hboneNo)) {
            UserManager.getCustCardsCache().clear();
            UserApi.reqCustCards(hboneNo, 1,new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<NetReqOpt> resp) {
                    Bundle data = new Bundle();
                    boolean success = resp.isSuccess();
                    data.putBoolean("IT_TYPE", success);
                    if (success) {
                        // The payload is cast and logged with no type or null check.
                        UserManager.updateCustCards((CustCards) resp.mData, null, false);
                        AppService.this.log("handTradeCardInf", resp.mData.toString());
                    } else {
                        UserManager.updateCustCards(null, resp.mErr, false);
                        AppService.this.log("handTradeCardInf", resp.mErr + "");
                    }
                    LocalBroadcaster.get((Context) null).send(128, data);
                    AppService.this.notifyResult(resp, msg);
                }
            });
        }
    }

    /**
     * Returns when there is no user or no hbone number. The callback ignores the response and the
     * task is never finished here.
     */
    private void handTradeAcDetail(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        if (UserManager.getUser() == null || StringUtils.isEmpty(UserManager.getUser().getHboneNo())) {
            return;
        }
        UserApi.reqTradeAcDetail(UserManager.getUser().getHboneNo(),0,new IReqNetFinished() {

            @Override
            public void onReqNetFinished(ReqResult<NetReqOpt> resp) {
            }
        });
    }

    private void handModifyAccount(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        // Falls back to an empty hbone number when there is no user; the response is ignored.
        UserApi.reqModifyAccount(UserManager.getUser() == null ? "" : UserManager.getUser().getHboneNo(), 0,
                new IReqNetFinished() {

                    @Override
                    public void onReqNetFinished(ReqResult<NetReqOpt> resp) {
                    }
                });
    }

    /**
     * Requests the startup advert sized for this screen and stores its image URL and link in
     * shared preferences.
     */
    private  void handSplashAd(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {

        String youMengId = FundApp.getApp().getsF().getString("SFfirstChanneIdId", "");

        String appVersion = SysUtils.getVersionName(this.getApplicationContext());

        int[] displays = getAdImageSize();

        String hboneNo = UserManager.getUser() == null ? "" : UserManager.getUser().getHboneNo();
        String phoneModel = FundApp.getApp().getsF().getString("SFfirstParPhoneModel", "");
        DataRequester.reqAdvert(
                String.valueOf(displays[0]),
                String.valueOf(displays[1]), appVersion
                , hboneNo, youMengId
                , phoneModel, "zsjj-startup",1 , new IReqNetFinished() {

                    @Override
                    public void onReqNetFinished(ReqResult<NetReqOpt> resp) {
                        String advEventCode = null;
                        String advertImageUrl = null;
                        if(resp.isSuccess()){
                            AdvertList mData = (AdvertList) resp.mData;
                            // Only the first advert in the list is used, and only when it has an
                            // image URL.
                            if (mData != null && mData.getIcAdverts() != null && mData.getIcAdverts().size() > 0) {
                                AdvertInfo advertInfo = (AdvertInfo) mData.getIcAdverts().get(0);
                                if (advertInfo != null && advertInfo.getAdvImageUrl() != null) {
                                    advertImageUrl = advertInfo.getAdvImageUrl();
                                    advEventCode = advertInfo.getAdvEventCode();
                                }
                            }
                            String splashUrl = FundApp.getApp().getsF().getString("SF_SPLASH_AD",null);
                            // The image is loaded and its URL stored only when the URL differs
                            // from the one already saved, so an unchanged advert is not loaded
                            // again.
                            if (advertImageUrl != null && !StringUtils.isEqual((Object) advertImageUrl, (Object) splashUrl)){
                                ImageLoadHelper.loadImage(advertImageUrl,null,
                                        new com.c.a.b.c_2.a_2().b(true).d(true).a(Bitmap.Config.RGB_565).d(),null,null);
                                FundApp.getApp().getsF().edit().putString("SF_SPLASH_AD", advertImageUrl).apply();
                            }
                            // The link is written on every successful response, and is null when
                            // no usable advert came back, which replaces any older link.
                            FundApp.getApp().getsF().edit().putString("SF_SPLASH_AD_LINK", advEventCode).apply();
                        }

                    }
                });
    }

    /**
     * 广告图片尺寸
     *
     * @return {宽，高}
     */
    public int[] getAdImageSize() {
        // Chooses one of three fixed sizes from the display width alone. A width of 480 gives
        // {480, 800}, 720 gives {720, 1280} and 1080 gives {1080, 1920}.
        int[] displays = new int[2];
        int displayWidth = SysUtils.getDisplay(getApplicationContext())[0];
        if (displayWidth <= 480) {
            displays[0] = 480;
            displays[1] = 800;
        } else if (displayWidth > 480 && displayWidth <= 800) {
            displays[0] = 720;
            displays[1] = 1280;
        } else {
            displays[0] = 1080;
            displays[1] = 1920;
        }
        return displays;
    }

    private void handH5Update(ReqOpt reqOpt, GlobalServiceMger.ServiceTask msg) {
        // The dialog is shown before the request so host updates stay blocked until the check
        // ends.
        showUpgradeDialog();
        String currentVersion = H5VersionUtils.getVersion();
        if (currentVersion == null) {
            // "1.0.2" is sent when no local H5 version is known.
            currentVersion = "1.0.2";
        }
        LogUtils.log(Html5UpdateInfo.TAG, "start check version:" + currentVersion);
        final int reqType = reqOpt.getReqId();
        // A fresh random number from [0, 1) as text, sent with each request.
        String tr = "" + Math.random();
        AppRequester.reqH5Update(currentVersion, isDevCfg() ? "1" : "0", UserManager.getUser().getHboneNo(),
                tr, reqType, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<NetReqOpt> resp) {
                handleH5Upgrade(resp);
            }
        });
    }


    /**
     * Every path except an available update closes the upgrade dialog. When an update is found,
     * the dialog stays up while the update runs.
     */
    private void handleH5Upgrade(ReqResult<NetReqOpt> resp) {
        double traceId = 0;
        // Reads the handle type of the response's request option; a value of 1 marks the update to
        // show a silent dialog.
        int reqType = resp.mReqOpt.getHandleType();
        LogUtils.log("handHtml5CanUpgrade...", resp != null ? resp.toString() : "");
        if (resp != null && resp.isSuccess()) {
            H5UpdateInfo mData = (H5UpdateInfo) resp.mData;
            if (resp.getReqParams() != null) {
                LogUtils.log("handHtml5CanUpgrade...", resp.getReqParams().toString());
                // The trace id comes from the "traceId" request parameter and falls back to 0.0
                // when it is missing or cannot be parsed.
                traceId = ParseUtils.toDouble((String) resp.getReqParams().get("traceId"), 0.0);
            }
            if (mData != null) {
                mData.setTraceId(traceId);
                if (reqType == 1) {
                    mData.setShowSlientDialog(true);
                }
                LogUtils.log(Html5UpdateInfo.TAG, "end check version:" + mData);
                Html5UpdateInfo html5UpdateInfo = new Html5UpdateInfo(mData);
                // The SF_H5_UPDATE flag is stored before the update starts.
                if (html5UpdateInfo.needUpdate()) {
                    GlobalApp.getApp().getsF().edit().putBoolean(GlobalDefine.SF_H5_UPDATE, true).apply();
                    html5UpdateInfo.startUpdate();
                } else {
                    dismissUpgradeDialog();
                }
            } else {
                dismissUpgradeDialog();
            }
        } else {
            dismissUpgradeDialog();
            LogUtils.logError("handHtml5CanUpgrade=" + resp.mErr.getMessage());
        }
    }


    /**
     * Closes the H5 upgrade dialog, the one that showUpgradeDialog opens.
     */
    private void dismissUpgradeDialog() {
        DialogHelper.dismissUpgrade();
    }

    /**
     * Closes the host update dialog, used by the host distribution path.
     */
    private void dismissDialog() {
        DialogHelper.dismissHost();
    }
}
