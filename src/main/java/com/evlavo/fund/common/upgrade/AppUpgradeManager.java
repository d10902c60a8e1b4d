/*
 * Decides at startup whether the install is new, upgraded or unchanged by comparing the running
 * version name with the version stored under SFfirstVersion-1. It then queues the init tasks and,
 * on upgrade, runs the version-gated data migrations. init2 configures H5FileHelper first and then
 * hands off to scheduleInitTasks, whose background work ends with a UI-thread broadcast. doUpdate
 * runs on the caller's thread, but several of its steps only queue work on TaskRunner. Those steps
 * can still be running after it returns, alongside the init tasks queued just before it.
 */
package com.evlavo.fund.common.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlavo.analytics.util.DeviceIds;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.common.search.SearchHistoryUtil;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.h5.H5Options;
import com.evlavo.h5.cgiconfig.CgiFileHelper;
import com.evlavo.h5.cgiconfig.CgiRequestMgr;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.StorageUtils;

import java.util.List;

public class AppUpgradeManager {

    private SharedPreferences preferences;
    private Context context;

    public AppUpgradeManager(Context context) {
        this.context = context;
        preferences = FundApp.getApp().getsF();
    }
    /**
     * H5FileHelper is initialised first because the unchanged-install branch below reads its
     * preferences and the queued tasks copy H5 description files.
     */
    public void init2() {
        H5Options.Builder optiBuilder = new H5Options.Builder(context);
        optiBuilder.setDebug(ApiConfig.isDebug()).setPiggyApp(false)
                .setFilePath(StorageUtils.getDirPath(context,1, "h5", true));
        H5FileHelper.getInstance().init(optiBuilder);
        //首次安装app时，复制cgi_url文件到应用目录
        if (isFirstInstall()) {
            AppLog.logTagged("AppFrame","首次安装app");
            scheduleInitTasks(true);
        } else if (isUpgrade()) {
            AppLog.logTagged("AppFrame","app升级");
            scheduleInitTasks(true);
            AppLog.logTagged("AppFrame","app升级--run()");
            doUpdate();
        } else {
            AppLog.logTagged("AppFrame","非首次安装,非app升级");
            scheduleInitTasks(!H5FileHelper.getInstance().getsF().getBoolean("SF_ZNZIP_SUCCESS",false));
        }
    }
    private String getFirstVersion() {
        return preferences.getString("SFfirstVersion-1",null);
    }

    /**
     * True when the key is missing or empty. isUpgrade is then also true, because the version name
     * differs from null, which is why init2 tests this first.
     */
    public boolean isFirstInstall() {
        return StringUtils.isEmpty(preferences.getString("SFfirstVersion-1",null));
    }

    public boolean isUpgrade() {
        return !TextUtils.equals( SysUtils.getVersionName(context),getFirstVersion());
    }

    /**
     * Runs off the main thread; the UI-thread broadcast is sent after config, fund types and analytics
     * are loaded, so listeners see them ready, and flag 8 (the first entry waits for that broadcast)
     * is then cleared, so an entry that starts later goes on at once.
     */
    private void scheduleInitTasks(final boolean b) {
        TaskRunner.getInstance().execute( new Runnable(){
            @Override
            public void run() {
                // b only decides whether the asset description files are copied before the CGI
                // config is loaded; the config load, fund types and analytics run in every case.
                if (b) {
                    //复制cgi_url描述文件至应用目录
                    AppLog.logTagged("InitHelper","7.2.9以后的升级执行cgi_url文件复制");
                    CgiFileHelper.copyAssetsDescriptionFileToAppDir();
                    Html5FileUtil.copyAssetsDescriptionFileToAppDir();
                    Html5FileUtil.updateDescriptFile();
                }
                CgiRequestMgr.getCgiConfigData();
                //基金类型
                new FundClassTypes("config/fund_type_config.xml");
                //统计
                AnalyticsHelper.initSdk();

                FundApp.getApp().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("RECEIVER_INIT_START");
                        LocalBroadcastManager.getInstance(FundApp.getApp()).sendBroadcast(intent);
                        FundApp.getApp().getFlag().removeFlag(8);
                    }
                },0);
            }
        } );
    }

    /**
     * Each isVersionBelow check compares its target with the stored version on its own, so one
     * upgrade can run several steps in order. The exception is the 5.3.5/5.4.0 pair, where at most
     * one branch runs.
     */
    public void doUpdate() {
        // 版本升级时，备份一些用户数据
        String back;
        back = getFirstVersion();
        // For stored versions starting with 3 or 4, an auto-login is queued and
        // quicksellServerFlag is reset; refreshLoginInfo writes nothing to this editor.
        if (back.startsWith("3") || back.startsWith("4")) {
            SharedPreferences.Editor editor = preferences.edit();
            refreshLoginInfo();
            editor.putBoolean("quicksellServerFlag", false);
            editor.apply();
        }

        if (isVersionBelow("5.3.2", back)) {
            FundApp.getApp().getFlag().addFlag(64);
        }

        // The else branch queues the post-5.3.5 news copy and adds flag 128, and it is reached
        // only when the 5.3.5 check fails.
        if (isVersionBelow("5.3.5",back)) {
           migrateAccountsTo54();
        } else if (isVersionBelow("5.4.0",back)) {
            FundApp.getApp().getFlag().addFlag(128);
             NewsCollectMigrator.migrateNewsAfter535();
        }

        if (isVersionBelow("5.5.0",back)){
            Log.d("FundApp", "doUpdate: 升级到5.5.0");
            UserDataDao.clearAcctInfo();
            UserDataDao.clearAccounts();
            Log.d("FundApp", "已删除account和acctInfo表中的记录");
            FundApp.getApp().getFlag().addFlag(256);
        }

        if (isVersionBelow("5.6.1",back)) {
            Log.d("FundApp", "doUpdate: 升级到5.6.1");
            // News items move into collections only for a logged-in user, and they are deleted
            // only after addCollectionsSilently returns; otherwise they stay in the table.
            List<FundInfoItem> newsItems = UserDataDao.getNewsItems(null);
            if (newsItems != null && newsItems.size() > 0) {
                if (UserCache.getCurrentUser().isLogined()) {
                     InfoHelper.addCollectionsSilently(newsItems);
                    UserDataDao.deleteNewsItems(newsItems);
                }
            }
        }

        if (isVersionBelow("5.7.2", back)) {
            Log.d("FundApp", "doUpdate: 升级到5.7.2-公募自选升级");
            // 清空搜索
            GlobalApp.getApp().getsF().edit().putString("search_history","").apply();
            FavoriteFundMigrator.migrateFavorites();
        }

        // Unlike the favourite copy, the account re-encryption runs on the calling thread.
        if (isVersionBelow("6.0.8",back)) {
            TradeUserAccountMigrator.migrateTradeUsers();
        }

        // Reset on every upgrade, whatever the stored version.
        GlobalApp.getApp().getsF().edit().putInt("SF_APP_START_TIMES", 0).apply();

        if (isVersionBelow("6.3.5",back)){
            SearchHistoryUtil.pruneCompanyHistory();
        }

        if (isVersionBelow("7.3.6",back)){
            Log.d("FundApp", "doUpdate: 升级到7.3.6-devicedId加密保存sf");
            DeviceIds.saveEncryptedDeviceId(context);
        }
    }

    /**
     * True only when SysUtils.compareVersionName(target, back) returns 2; -1 and every other
     * result give false.
     */
    private boolean isVersionBelow(String target, String back) {
        int compareResult = SysUtils.compareVersionName(target, back);
        return compareResult != -1 && compareResult == 2;
    }

    /**
     * Exceptions thrown out of restoreLegacyData are logged and swallowed, so doUpdate carries on.
     * The news copy is queued, so its errors never reach this catch.
     */
    private void migrateAccountsTo54() {
        try {
             NewsCollectMigrator.migrateLegacyNews();
            LegacyDataRestorer.restoreLegacyData();
            Log.d(GlobalApp.TAG, "updateVersion533To54: bak success");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(GlobalApp.TAG, "updateVersion533To54: bak failed");
        }
    }

    /**
     * Queued on TaskRunner, so the auto-login runs after doUpdate has already moved on.
     */
    private void refreshLoginInfo() {
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LoginInfoManager.autoLogin();
                String hboneNo = UserCache.getCurrentUser().getHboneNo();
                StringUtils.isEmpty(hboneNo);
            }
        });
    }
}
