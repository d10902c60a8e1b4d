/*
 * Keeps a server-corrected clock and a trade-day flag, and sorts the current moment into a
 * trading-session state. The singleton's constructor restores the last local time, server time and
 * trade-day flag from preferences, then forces a network fetch. Each accepted response overwrites
 * and saves those three values again. The offset localTime - serverTime is subtracted from the
 * device clock when reading the time, and isExpired measures the sync's age against localTime.
 * requestState is 1 while a request is in flight, 2 after a failure and 3 after a response.
 */
package com.evlavo.fund.common.util;

import app.prefs.PrefsStore;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.wireless.entity.protobuf.FundValuationTimeProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.LogUtils2;
import com.evlavo.lib.utils.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 基金估值时间管理类
 *
 */
public class FundValueTimeManager {
    /**
     * Year through minute with no separators, so formatTime returns twelve digits.
     */
    private static String DATE_TIME_PATTERN = "yyyyMMddHHmm";

    public final static String LOG_TAG = "vk";
    /**
     * 估值时间本地保存的key
     */
    private static final String KEY_FUND_VALUE_TIME = "SF_FUND_VALUE_TIME";
    /**
     * Holds the last server time as a long beside the combined string; this class never reads it
     * back.
     */
    private static final String KEY_SERVER_TIME = "SF_SERVER_LONG_TIME";
    // 午盘休市开始时间
    private static final String TRA_BREAK_START_TIME = "11:30";
    // 午盘休市结束时间
    private static final String TRA_BREAK_END_TIME = "13:00";

    // 盘前开盘时间
    public static final String OPEN_TRADE_TIME = "09:30";

    /**
     * Shared hour:minute formatter; getMarketStatus formats with it and parses back so only the
     * time of day is compared.
     */
    public static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile FundValueTimeManager INSTANCE = null;

    /**
     * 请求状态
     */
    private int requestState = 0;
    /**
     * 是否是交易日
     */
    private boolean isTradeDay = false;
    /**
     * 服务器时间
     */
    private long serverTime = 0;
    /**
     * 本机时间
     */
    private long localTime = 0;

    private FundValueTimeManager() {
        PrefsStore store = PrefsStore.INSTANCE;

        String savedTime = store.getString(KEY_FUND_VALUE_TIME, null);
        if (!StringUtils2.isEmpty(savedTime)) {
            String[] infos = savedTime.split("_");
            // The saved value must split into exactly local_server_flag; any other shape leaves
            // the defaults 0, 0 and false.
            if (infos != null && infos.length == 3) {
                // 保存获取到的本机时间
                localTime = parseLongOrDefault(infos[0], 0);
                // 保存获取到的更新时间
                serverTime = parseLongOrDefault(infos[1], 0);
                isTradeDay = Boolean.parseBoolean(infos[2]);
            }
        }
        // 主动请求估值时间
        fetchFundValueTime(true, 0);
    }

    public static FundValueTimeManager getInstance() {
        if (INSTANCE == null) {
            synchronized (FundValueTimeManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FundValueTimeManager();
                }
            }
        }
        return INSTANCE;
    }

    // 安全地解析长整型字符串，失败时返回默认值
    private long parseLongOrDefault(String value, long defaultValue) {
        try {
            if (!StringUtils2.isEmpty(value)) {
                defaultValue = Long.parseLong(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 保存估值时间,
     *
     * @param dataTime 更新时间
     */
    private boolean saveServerTime(String dataTime, String isTradeDays) {
        long serverTime = parseLongOrDefault(dataTime, 0);
        // A response with a missing, unparseable or zero time, or an empty flag, is ignored and
        // the previous sync stays in force.
        if (serverTime != 0 && !StringUtils2.isEmpty(isTradeDays)) {
            // 保存估值时间并判断是否是交易日
            localTime = System.currentTimeMillis();
            this.serverTime = serverTime;
            log(DateUtils.formatDate(localTime, null) + ">" + DateUtils.formatDate(this.serverTime, null));
            // 保存是否是交易日
            this.isTradeDay = "1".equals(isTradeDays.trim());
            // Same underscore-joined three-part format that the constructor splits.
            String time = localTime + "_" + serverTime + "_" + isTradeDay;

            GlobalApp.getApp().getPreferences().edit().putString(KEY_FUND_VALUE_TIME, time).putLong(KEY_SERVER_TIME, serverTime)
                .apply();
            return true;
        }
        return false;
    }

    /**
     * <p>
     * 判断当前估值时间状态:是否是正常交易日，是否已开盘等
     * </p>
     * <p>
     * mState=1，不是交易日;<br/>
     * mState=2，估值时间未到盘前开盘时间:09:30;<br/>
     * mState=3，估值时间处于午盘休市时间:11:30-13:00;<br/>
     * mState=4，估值时间超过盘后结束时间;
     */
    public int getMarketStatus(boolean isFund) {
        // 0 正常
        int mState = 0;// 缺省为正常
        // 服务器时间与当前时间为同一天时，根据是否交易日判断
        if (isFund && serverTime > 0
                && StringUtils2.isSameDate(DateUtils.formatDate(FundValueTimeManager.getInstance().
                getCurrentTimeMillis(), "yyyyMMdd"), DateUtils.formatDate(serverTime, "yyyyMMdd"))) {
            // 不是交易日返回1
            mState = isTradeDay() ? 0 : 1;
        }
        // 按当前时间判断是否处于盘前、午休或收盘后
        if (mState == 0) {
            // Reached for non-fund calls, for a sync from another day, or on a trade day; state 1
            // skips the session checks.
            try {
                // The HH:mm round trip drops the date, so now and the session bounds sit on one
                // reference day; e.g. a corrected 12:10 is after 11:30 and before 13:00 and gives
                // 3.
                Date now = TIME_FORMAT.parse(TIME_FORMAT.format(getCurrentTimeMillis()));
                Date tradeDay = TIME_FORMAT.parse(OPEN_TRADE_TIME);
                Date tradeNight = TIME_FORMAT.parse("15:00");
                // All comparisons are strict, so exactly 09:30, 11:30, 13:00 or 15:00 keeps state
                // 0.
                if (now.before(tradeDay)) {
                    // 2:开盘前；
                    mState = 2;
                } else if (now.after(tradeNight)) {
                    // 4:收盘后；
                    mState = 4;
                } else {
                    Date tradeBreakStart = TIME_FORMAT.parse(TRA_BREAK_START_TIME);
                    Date tradeBreakEnd = TIME_FORMAT.parse(TRA_BREAK_END_TIME);
                    if (now.after(tradeBreakStart) && now.before(tradeBreakEnd)) {
                        mState = 3;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mState;
    }

    /**
     * 判断是否是交易日
     */
    public boolean isTradeDay() {
        return isTradeDay;
    }

    /**
     * 将指定的时间格式化输出
     *
     * @param time 时间毫秒值（小于等于0时使用校正后的当前时间）
     */
    public String formatTime(long time) {
        if (time <= 0) {
            // Shifts the device clock onto server time; e.g. synced at device 1,000,000 with
            // server 1,000,500, a device reading of 1,060,000 becomes 1,060,500.
            time = System.currentTimeMillis() - (localTime - serverTime);
        }
        return DateUtils.formatDate(time, DATE_TIME_PATTERN);
    }

    public long getCurrentTimeMillis() {
        long now = System.currentTimeMillis();
        if (serverTime != -1L) {
            // With no sync both fields are 0, so the offset is 0 and the device clock comes back
            // unchanged.
            now = now - (localTime - serverTime);
            log(DateUtils.formatDate(now, null));
        }
        return now;
    }

    /**
     * @param refreshWaitTime 如果你想每隔1分钟请求一次估值时间那么设置为60*1000
     */
    public boolean isExpired(long refreshWaitTime) {
        boolean isExpired = serverTime == -1L;
        if (!isExpired) {
            long currentTime = System.currentTimeMillis();
            // Waits under a minute are raised to one minute, so 0 means expired after 60 seconds;
            // while localTime is still 0 the result is always true.
            if (refreshWaitTime < 60 * 1000) {
                refreshWaitTime = 60 * 1000;
            }
            isExpired = (currentTime - localTime) > refreshWaitTime;
        }
        return isExpired;
    }

    /**
     * 请求估值时间
     *
     * @param force 是否强制请求
     */
    public boolean fetchFundValueTime(boolean force, long refreshWaitTime) {
        // A forced call skips both the in-flight and expiry checks; an unforced one needs no
        // request in flight and an expired sync.
        if ((force || (requestState != 1)) && (force || isExpired(refreshWaitTime)) &&
                !GlobalApp.getApp().isRequestDisabled()) {
            // Set before sending so overlapping unforced calls are refused until the callback sets
            // 2 or 3.
            requestState = 1;
            log("refush force=" + force + ",cachetime=" + refreshWaitTime);
            CommonRequests.getValuationTime(1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> r) {
                    if (r.isSuccess() && r.mData != null) {
                        FundValuationTimeProto.FundValuationTimeProtoInfo data = (FundValuationTimeProto.FundValuationTimeProtoInfo) r.mData;
                        // State becomes 3 even when saveServerTime rejects the body, so 3 means a
                        // response came back, not that the clock changed.
                        saveServerTime(data.getNow(), data.getIsTradeDay());
                        requestState = 3;
                    } else {
                        requestState = 2;
                    }
                }
            });
            return true;
        }
        return false;
    }

    private void log(String log) {
        LogUtils2.logVerbose(LOG_TAG, log);
    }
}
