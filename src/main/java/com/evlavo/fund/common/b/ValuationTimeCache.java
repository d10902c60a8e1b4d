/*
 * Keeps an estimate of the server clock and whether today is a trading day, so callers can read
 * server time without a request each time. At each successful fetch, localTime records the device
 * clock and serverTime the server value at that moment. Both values and the trade flag are saved,
 * and the singleton's constructor reloads them and then forces a fetch. getCurrentTime applies
 * that offset, getTradeStatus maps it to a market phase, and requestRefresh uses isCacheExpired to
 * decide when to fetch again.
 */
package com.evlavo.fund.common.b;

import com.evlavo.wireless.entity.protobuf.FundValuationTimeProto;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 系统时钟缓存
 */
public class ValuationTimeCache {
    //6小时
    public static long maxAge = 6*60 * 60 * 1000l;
    public static final String logTag = "vk";
    private static String timeFormat = "yyyyMMddHHmm";
    public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    private int refreshState ; // <=0准备重新获取 1请求中 2-失败 3-成功
    private boolean tradeDay = false;
    private long serverTime = 0;
    private long localTime = 0;

    private ValuationTimeCache() {
        // Stored as "local_server_trade", the layout updateServerTime writes; any other shape
        // leaves all three fields at their defaults.
        String initData = GlobalApp.getApp().getsF().getString("SF_FUND_VALUE_TIME", null);
        if (!StringUtils.isEmpty(initData)) {
            String[] data = initData.split("_");
            if (data != null && data.length == 3) {
                localTime = parseTime(data[0], 0l);
                serverTime = parseTime(data[1], 0l);
                tradeDay = Boolean.parseBoolean(data[2]);
            }
        }
        // Forced, so cache age is ignored, but a reported network error still skips the request.
        requestRefresh(true,0);
    }

    private void log (String msg){
        AppLog.logTagged(logTag, msg);
    }

    private volatile static ValuationTimeCache instance = null;

    public static ValuationTimeCache getInstance() {
        if (instance == null) {
            synchronized (ValuationTimeCache.class) {
                if (instance == null) {
                    instance = new ValuationTimeCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns dtime when timestr is empty or not a valid long, so "abc" gives the default.
     */
    private long parseTime(String timestr, long dtime) {
        try {
            if (!StringUtils.isEmpty(timestr)) {
                dtime = Long.parseLong(timestr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dtime;
    }

    /**
     * 更新服务器估值时间与是否是交易日
     *
     * @param timestr
     *            服务器时间
     * @param tradeFlag
     *            是否是交易日;
     * @return boolean
     */
    private boolean updateServerTime(String timestr, String tradeFlag) {
        long curtime = parseTime(timestr, 0l);
        // A zero or unparseable time, or an empty flag, keeps the old offset and returns false. If
        // the device reads 1000 ms and the server 400 ms here, getCurrentTime later subtracts 600
        // from the device clock.
        if (curtime != 0l && !StringUtils.isEmpty(tradeFlag)) {
            localTime = System.currentTimeMillis();
            serverTime = curtime;
            log(DateUtils.format(localTime, null)+">"+DateUtils.format(serverTime, null));
            tradeDay = "1".equals(tradeFlag.trim());
            String updateTime =  localTime + "_" + serverTime+"_"+tradeDay;
            GlobalApp.getApp().getsF().edit().putString("SF_FUND_VALUE_TIME", updateTime).putLong("SF_SERVER_LONG_TIME",serverTime).apply();
            return true;
        }
        return false;
    }

    public int getTradeStatus(boolean chkTrade) {
        int state = 0;
        // Closed (1) only when the trade flag belongs to the same calendar day as the current
        // server time; a flag from an earlier day is ignored and only the clock rules below apply.
        if (chkTrade && serverTime > 0
                && StringUtils.equals(DateUtils.format(ValuationTimeCache.getInstance().getCurrentTime(),"yyyyMMdd"), DateUtils.format(serverTime,"yyyyMMdd"))) {
            if (!isTradeDay()) {
                state = 1;// 休市
            }
        }
        if(state == 0){
            try{
                // Formatting then parsing HH:mm drops the date, so all the Dates compare by time
                // of day alone. Bounds are exclusive: 09:29 gives 2, 12:00 gives 3 and 15:01 gives
                // 4, while exactly 11:30, 13:00 or 15:00 stays 0.
                Date nowDate = hourMinuteFormat.parse(hourMinuteFormat.format(getCurrentTime()));
                Date today0930 = hourMinuteFormat.parse("09:30");
                Date today1500 = hourMinuteFormat.parse("15:00");
                if (nowDate.before(today0930)) {
                    state = 2;// 竞价
                    return state;
                }
                if (nowDate.after(today1500)) {
                    state = 4;// 收盘
                    return state;
                }
                Date today1130 = hourMinuteFormat.parse("11:30");
                Date today1300 = hourMinuteFormat.parse("13:00");
                if (nowDate.after(today1130) && nowDate.before(today1300)) {
                    state = 3;// 午间休市
                    return state;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return state;
    }

    public String formatTime(long serverTime) {
        if(serverTime<=0) {
            // A non-positive argument means now, shifted by the stored offset as in
            // getCurrentTime.
            serverTime = System.currentTimeMillis()-(localTime- this.serverTime);
        }
        return DateUtils.format(serverTime,timeFormat);
    }

    public long getCurrentTime() {
        long tts = System.currentTimeMillis();
        if(serverTime != -1){
            // For example, with the device at 10:00:30 and the device 30 s ahead of the server,
            // this gives 10:00:00 server time.
            tts -= (localTime - serverTime);
            log(DateUtils.format(tts, null));
        }
        return tts;
    }

    public boolean isTradeDay() {
        return tradeDay;
    }

    public boolean isCacheExpired(long ageMs) {
        boolean expired = false;
        if(serverTime==-1) {
            expired = true;
        }
        if (!expired) {
            long now = System.currentTimeMillis();
            // Ages under one minute are raised to one minute, so ageMs 0 expires the cache only
            // after 60 s; with localTime still 0 (never synced) it counts as expired.
            if(ageMs<60*1000){
                ageMs = 1*60*1000;
            }
            if (now - localTime > ageMs) {
                expired = true;
            }
        }
        return expired;
    }

    /**
     * @param force 是否强制刷新
     * @param ageMs 缓存有效时长
     * @return 是否发起了请求
     */
    public boolean requestRefresh(boolean force,long ageMs){
        boolean canQuery = true;
        // By operator precedence, force bypasses the in-flight and freshness checks but not the
        // network-error check, so forced calls can overlap.
        if (!force && refreshState ==1 || !force && !isCacheExpired(ageMs) ||GlobalApp.getApp().netError()) {
            canQuery = false;
        }else {
            refreshState =1;
            log("refush force="+force+",cachetime="+ageMs);
            CommonRequests.getValuationTime(1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                    if (result.isSuccess()&& result.mData!=null) {
                        FundValuationTimeProto.FundValuationTimeProtoInfo info = (FundValuationTimeProto.FundValuationTimeProtoInfo) result.mData;
                        if(info!=null) {
                            ValuationTimeCache.this.updateServerTime(info.getNow(), info.getIsTradeDay());
                        }
                        // Success is recorded even when updateServerTime rejects the payload.
                        refreshState  = 3;
                    } else {
                        refreshState =2;
                    }
                }});

        }
        return canQuery;
    }

}
