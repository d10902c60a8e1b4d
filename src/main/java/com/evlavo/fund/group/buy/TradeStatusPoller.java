/*
 * Polls a trade-status query on a Handler until a final status, the retry budget or the time limit
 * ends it, then reports to a RetryCallback. configure sets the interval, time limit and number of
 * attempts. start stores the query and type and schedules the first request. Each network reply
 * comes back through onReqNetFinished, and computeNextStep either reschedules (result 0) or ends
 * with a status for notifyCallback. These methods share the mutable fields (retryCount, startTime,
 * lastTime, error, resultData), so one instance serves one poll at a time.
 */
package com.evlavo.fund.group.buy;

import android.os.Handler;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.entity.RobotTradeStatus;
import com.evlavo.fund.entity.TradeBuyStatus;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * <strong>交易状态轮询, 在设置间隔时间后请求并处理结果并在适当时机通过回调传递结果</strong>
 *
 */
public class TradeStatusPoller implements IReqNetFinished
{
    public interface RetryCallback{
        int TYPE_BUY_STATUS = 3;//查询购买交易状态
        int TYPE_ROBOT_STATUS = 4;//查询机器人交易状态
        /**
         * 返回结果, 最终的结果会回传给调用者
         * @param result 正常的请求结果
         * @param error 出错的结果
         * @param ftype 类型码,标记请求发起的类型
         * @param status 状态:1或-1为查到的交易结果,0表示未得到结果
         * @return true 继续, 轮询任务由回调者管理, 否则{@link TradeStatusPoller#reset()}
         */
        boolean onResult(Object result, WrapException error, int ftype, int status);
    }

    /**
     * Sent unchanged with each request; the robot-status type casts it to String, and a null
     * argument to start keeps the previous value.
     */
    private Object queryParam;
    private Object resultData;
    /**
     * Set by a failed reply that carries mErr and cleared only by a successful one, so a later
     * final status can still report an earlier error.
     */
    private WrapException error = null;
    
    private Handler handler = null;

    private long startTime = 0;
    /**
     * 上次请求的时间点, 在请求提交前设置
     */
    private long lastTime = 0;
    /**
     * 请求间隔,若请求持续的时间为t, 则实际的间隔为 {@link #interval}-t
     */
    private int interval = 0;
    /**
     * 持续总的超时时间,从第一次请求开始,若当前时间-开始时间>{@link #timeoutMs},则超时
     */
    private int timeoutMs = 0;
    /**
     * 剩余请求数{@link #retryCount},在每次处理结果时递减
     */
    private int retryCount = 1;

    private RetryCallback callback = null;
    int handleType = 0;// 查询类型, 见 RetryCallback
    /**
     * With a null handler, new Handler() binds to the calling thread's Looper, and every delayed
     * request later runs on that thread.
     */
    public TradeStatusPoller (Handler handler,RetryCallback callback) {
        this.handler = handler;
        if(null==this.handler){
            this.handler = new Handler();
        }
        setCallback(callback);
    }

    public void setCallback (RetryCallback callback) {
        this.callback = callback;
    }

    public TradeStatusPoller configure (int intervalMs, int timeoutMs, int retryCount ) {
        this.interval = intervalMs;
        this.timeoutMs = timeoutMs;
        this.retryCount = retryCount;
        // Example: retryCount 5 with timeoutMs 1000 gives minTimeout 2500, so the time limit
        // becomes 2500; a timeoutMs of 0 or below is left alone and means no time limit.
        if(retryCount>1){//保证超时时间不小于重试次数*500毫秒
            int minTimeout = retryCount*500;
            if(this.timeoutMs<minTimeout&&this.timeoutMs>0)
                this.timeoutMs = minTimeout;
        }
        return this;
    }

    public boolean start (Object param,int type) {
        if(null!=param) queryParam=param;
        handleType= type;
        // Always returns true; any request already posted by an earlier start is not removed from
        // the handler.
        schedule(true);
        return true;
    }

    private void schedule(boolean first){
        int timeDelta;
        long curTime = System.currentTimeMillis();
        // The first request waits the full interval and marks the start time for the timeout
        // check.
        if (first) {
            timeDelta = interval;
            startTime = lastTime = curTime;
        } else {
            // Later delays subtract the time since the previous schedule call; e.g. interval 2000
            // and 2500 ms elapsed gives -500, so the request goes out at once.
            timeDelta = (int)(interval - (curTime - lastTime));
            lastTime = curTime;
        }
        // A non-positive delay sends the request synchronously on the current thread, inside the
        // reply handler.
        if (timeDelta <= 0) {
            requestStatus(handleType);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus(handleType);
                }
            },timeDelta);
        }
    }

    /**
     * Only the two known types send a request; any other type sends nothing, so no reply arrives
     * and the callback is never called.
     */
    private void requestStatus (int handleType) {
        String userNo = UserCache.getCurrentUser().getHboneNo();
        if (handleType == RetryCallback.TYPE_BUY_STATUS) {
            FundTradeApi.requestBatchTradeDetail(userNo, queryParam,handleType,this);
        } else if (handleType == RetryCallback.TYPE_ROBOT_STATUS) {
            FundTradeApi.requestGroupDetail(userNo,(String)queryParam,handleType,this);
        }
    }

    @Override
    public void onReqNetFinished (ReqResult<ReqNetOpt> result) {
        // Replies whose handle type is not one of the two polling types are ignored, and the poll
        // state is left unchanged.
        int ftype = result.mReqOpt.getHandleType();
        if (ftype == RetryCallback.TYPE_BUY_STATUS || ftype == RetryCallback.TYPE_ROBOT_STATUS) {
            resultData = null;
            // A reply counts as a success only when it succeeded and carried non-null data;
            // resultData is cleared first so a failure reports null.
            boolean succ = result.isSuccess()&&null!=result.mData;
            if (succ) {
                resultData= result.mData ;
                error = null;
            } else if (null != result.mErr) {
                error = result.mErr;
            }
            // Results: 0 means poll again, -1 or 1 is a trade status, 2 is a timeout and 3 means
            // the attempts ran out; 2 and 3 both reach the callback as status 0.
            int curResult = computeNextStep(succ);
            if(0==curResult){
                schedule(false);
            }else{
                notifyCallback(resultData, curResult > 1 ? 0 : curResult);
            }
        }
    }

    private int computeNextStep (boolean succ){
        int curResult =succ ? checkTradeStatus(resultData) : 0;
        if(curResult!=0){
            return curResult;
        }

        // The count is decremented only when no final status was found, so it counts total
        // requests: with 3, the third empty reply ends the poll with 3.
        boolean hasRetry = --retryCount>0;
        boolean timeoutZore = timeoutMs<=0;
        boolean timeout = !timeoutZore&&(System.currentTimeMillis()-startTime)>timeoutMs;
        // A timeout with attempts left gives 2; with no attempts left the result is 3 however much
        // time has passed.
        int result =(hasRetry&&!timeout)?0: 3;
        if(0!=result) result= hasRetry? 2:3; // 2表示超时, 3表示重试次数用尽
        return result;
    }

    /**
     * Buy status: the first map entry with status "1" gives -1 and "4" or "6" gives 1, in HashMap
     * iteration order; other or null statuses are skipped, giving 0. Robot status: "1" or "4"
     * gives -1 and any other value gives 1, so that type ends on its first successful reply.
     */
    private int checkTradeStatus(Object data) {
        if(null==data) return 0;
        if(handleType==RetryCallback.TYPE_BUY_STATUS){
            HashMap<String,TradeBuyStatus> map= (HashMap<String, TradeBuyStatus>)data;
            Set<Map.Entry<String,TradeBuyStatus>> set=map.entrySet();
            for (Map.Entry<String,TradeBuyStatus> item:set) {
                TradeBuyStatus bean = item.getValue();
                String tradeStatus = bean.getTradeStatus();
                if (null == tradeStatus) { // 状态为空时跳过
                } else if ("1".equals(tradeStatus)) {
                    return -1;
                }else if ("4".equals(tradeStatus) || "6".equals(tradeStatus)) {
                    return 1;
                }
            }
        }else if(handleType==RetryCallback.TYPE_ROBOT_STATUS){
            RobotTradeStatus item = (RobotTradeStatus)data;
            if (StringUtils.isEqual((Object) "1", (Object) item.getTradeStatus()) || StringUtils.isEqual((Object) "4", (Object) item.getTradeStatus())) {
                return -1;
            }else {
                return 1;
            }
        }
        return 0;
    }

    /**
     * 回调给调用者
     */
    private void notifyCallback (Object result,int status) {
        if (null != callback) {
            // A true return leaves the poll state as it is for the caller to manage; false resets
            // it.
            boolean goOn = callback.onResult(result, error, handleType, status);
            if (!goOn) {
                reset();
            }
        }
    }

    /**
     * Restores the configure defaults but keeps queryParam, error and handleType and does not
     * remove posted requests; a later start without configure makes a single request with no
     * delay.
     */
    private void reset () {
        resultData = null;
        interval  = timeoutMs  = 0;
        retryCount  = 1;
    }
}
