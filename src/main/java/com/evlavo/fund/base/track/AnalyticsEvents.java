/*
 * Sends the app's analytics to Umeng's MobclickAgent through one shared instance from get().
 * onEvent forwards an event id with its parameters, and onPageStart and onPageEnd mark when a
 * named page is shown and left. The class holds no fields of its own, so every call goes straight
 * through to the agent.
 */
package com.evlavo.fund.base.track;

import android.content.Context;

import com.evlavo.lib.interfaces.IAnalyticsHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * The app's analytics helper (GlobalApp.getAnalyticsHelper()): events and pages go to the Umeng agent,
 * which the Application sets to manual page collection. The event codes below are given no values
 * anywhere in the code, so each carries its own name as its value.
 */
public class AnalyticsEvents implements IAnalyticsHelper {

    /**
     * These are the ids callers pass as eventId to onEvent; changing a string here changes the id
     * that is reported.
     */
    public static final String ADJUST_ENTRANCE = "ADJUST_ENTRANCE";
    public static final String ADJUST_SUBMIT = "ADJUST_SUBMIT";
    public static final String CLICK_BUY_RESULT = "CLICK_BUY_RESULT";
    public static final String EVENT_ASSET_ANALYSIS = "EVENT_ASSET_ANALYSIS";
    public static final String EVENT_BUY_GROUP = "EVENT_BUY_GROUP";
    public static final String EVENT_CREATE_GROUP = "EVENT_CREATE_GROUP";
    public static final String EVENT_GET_REDPKG = "EVENT_GET_REDPKG";
    public static final String EVENT_MINE_ENTRY = "EVENT_MINE_ENTRY";
    public static final String EVENT_OPEN_ACCOUNT = "EVENT_OPEN_ACCOUNT";
    public static final String EVENT_PROPERTY_ANALYSIS = "EVENT_PROPERTY_ANALYSIS";
    public static final String FIXED_INCOME_LIST = "FIXED_INCOME_LIST";
    public static final String FIX_PLAN_CLICK = "FIX_PLAN_CLICK";
    public static final String HOME_STOCK_INDEX = "HOME_STOCK_INDEX";
    public static final String MINE_FIX_PLAN_CLICK = "MINE_FIX_PLAN_CLICK";
    public static final String MINE_SERVICE = "MINE_SERVICE";
    public static final String MINE_SERVICE_CLICK = "MINE_SERVICE_CLICK";
    public static final String NOVICE_ZONE = "NOVICE_ZONE";
    public static final String OPTIONAL_MY_GROUP = "OPTIONAL_MY_GROUP";
    public static final String REMOTE_LOGIN_SUCCESS = "REMOTE_LOGIN_SUCCESS";
    public static final String RISK_LEVEL_CLICK = "RISK_LEVEL_CLICK";
    public static final String TAB_MINE = "TAB_MINE";
    public static final String TAB_OPTIONAL = "TAB_OPTIONAL";
    public static final String TAB_SXY = "TAB_SXY";
    public static final String THEME_DETAIL_STAY = "THEME_DETAIL_STAY";
    public static final String THEME_FUND_BUY = "THEME_FUND_BUY";

    /**
     * Created when the class loads; get() always returns this one object.
     */
    private static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    public static AnalyticsEvents get() {
        return INSTANCE;
    }

    @Override
    public void onEvent(Context context, String eventId, Map<String, String> params) {
        // The id and params go to the agent as they are; nothing is checked here.
        MobclickAgent.onEvent(context, eventId, params);
    }

    @Override
    public void onPageStart(String page) {
        // Pair each start with an onPageEnd for the same page name, since the agent times the page
        // between the two calls.
        MobclickAgent.onPageStart(page);
    }

    @Override
    public void onPageEnd(String page) {
        // Use the exact name given to onPageStart, or the start and end will not match.
        MobclickAgent.onPageEnd(page);
    }
}
