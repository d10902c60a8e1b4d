/*
 * Abstract application base that stores itself in a static field once created, so any code can
 * reach the running instance through getApp, and declares integer codes for global stages and
 * event sources. exitApp empties DataCache and then closes every activity through AbsAty. Concrete
 * subclasses supply the network request builder, global service manager, decoupling helpers and
 * access keys. getMapJSParams hands out one shared map by reference, so every caller reads and
 * writes the same unsynchronized HashMap.
 */
package com.evlavo.fund.core;

import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.lib.aty.AbsAty;
import com.evlavo.lib.compont.GlobalApp;

import java.util.HashMap;

public abstract class FundApp extends GlobalApp {
    //TODO 目前全局应用在创建应用时初始化
    public static final int GLOBAL_APP_CREATED = 0x01 << 2;
    public static final int GLOBAL_INITAPP_PROCESS = 0x01 << 3;
    public static final int GLOBAL_SERVICE_SERVICE = 0x01 << 4;
    public static final int GLOBAL_SERVICE_TIMER = 0x01 << 5;
    // 升级交易帐户并同步自选
    public static final int GLOBAL_UPGRADE_TRADE_ACCOUNT_OPTIONAL_SYNC = 0x01 << 6;
    //v5.4 升级操作
    public static final int GLOBAL_UPGRADE_VERION_TO_V54 = 0x01 << 7;
    //v5.5 升级操作
    public static final int GLOBAL_UPGRADE_VERION_TO_V55 = 0x01 << 8;


    /**
     * Event source codes reuse values of the stage codes (FROM_OPTIONAL_CHNAGED and
     * GLOBAL_APP_CREATED are both 4), so a bare number does not say which group it came from.
     */
    public static final int FROM_OPTIONAL_CHNAGED = 0x01 << 2;
    public static final int FROM_OPTIONAL_SYNC = 0x01 << 3;
    public static final int FROM_UPDATE_GM_NETVAL = 0x01 << 5;
    public static final int FROM_UPDATE_LAUNCH = 0x01 << 1;
    public static final int FROM_TRADE_USER = 0x01 << 6;
    public static final int FROM_TRADE_CARD = 0x01 << 7;
    public static final int FROM_TRADE_PROPERTY = 0x01 << 8;
    public static final int FROM_START_UPDATE_APP = 0x01 << 10;
    /**
     * The composite codes from here down to FROM_SM_CHARACTER_ATTENTION are sums of bits, e.g. 128
     * | 2 | 1 = 131; each shares bit 7 with FROM_TRADE_CARD, so only an exact == comparison tells
     * them apart from it.
     */
    public static final int FROM_UPDATE_BANK_CARD = 0x01 << 7 | 0x01 << 1 | 0x01 << 0;
    /**
     * 退出全部广播需要处理
     **/
    public static final int FROM_QUIT_ALL_POINT_BROAD = 0x01 << 7 | 0x01 << 2;
    /**
     * 修改了 我的分组 ，通知刷新
     **/
    public static final int FROM_MY_GROUP_CHANGE = 0x01 << 7 | 0x01 << 2 | 0x01 << 1;
    public static final int FROM_ADD_MODIFY_MY_PLAN = 0x01 << 7 | 0x01 << 2 | 0x01 << 1 | 0x01 << 0;
    public static final int FROM_DELETE_MY_PLAN = 0x01 << 7 | 0x01 << 3;
    /**
     * 风险等级变更成功
     **/
    public static final int FROM_RISK_LEVEL = 0x01 << 7 | 0x01 << 2 | 0x01 << 3;
    /*
    *  启动基金分组管理
     */
    public static final int FROM_INTENT_OPTIONAL_GROUP = 0x01 << 7 | 0x01 << 2 | 0x01 << 3 | 0x01 << 0;
    public static final int FROM_XMLY_SOUND_PLAYING_BACKGROUND = 0x01 << 7 | 0x01 << 2 | 0x01 << 3 | 0x01 << 1;
    public static final int FROM_UPDATE_SM_NETVAL = 0x01 << 7 | 0x01 << 2 | 0x01 << 3 | 0x01 << 1 | 0x01 << 0;
    public static final int FROM_SM_CHARACTER_ATTENTION = 0x01 << 7 | 0x01 << 4 | 0x01 << 2 | 0x01 << 1;
    public static final int FROM_FINGER_CHECK_SUCCESS = 0x01 << 9;
    protected final HashMap<String, Object> mMapJSParams = new HashMap<String, Object>();
    /**
     * Static and mutable; nothing in this class resets it, so it keeps its last value for the life
     * of the process.
     */
    public static boolean isFromFixedTradeList = false;//判断是否从列表进新增定投

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only after super.onCreate returns, so getApp yields null before that point,
        // including during the superclass's own onCreate.
        mApp = this;
    }

    public static FundApp getApp() {
        return mApp;
    }


    public void exitApp(boolean clearBaseTask) {
        DataCache.clear();
        AbsAty.exitAll(clearBaseTask);
    }

    public abstract void initNetRequestBuilder();

    public abstract GlobalServiceManager getGlobalServiceMger();

    /**
     * 取得项目的访问接口
     */
    public abstract DecoupleHelper  getDecoupleHelper();

    /**
     * 取得WebActionHelper
     */
    public abstract DecoupleWebActionHelper getDecoupleWebActionHelper();

    public abstract String[] getAccessKey();

    public HashMap<String, Object> getMapJSParams() {
        return mMapJSParams;
    }
    private static FundApp mApp = null;
}
