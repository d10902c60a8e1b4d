/*
 * Tracks the lifecycle of one cached request so callers can decide whether to fetch again. An idle
 * state or the never-run state (-1) allows a request at once; a success allows another only once
 * more than a minute has passed since it returned, and an in-flight request allows a retry only
 * once more than a minute has passed since it started. Callers call shouldRequest, optionally
 * letting it mark the state as requesting, then call complete with the result; reset returns
 * everything to the never-run state.
 */
package com.evlavo.fund.user;

import com.evlavo.fund.net.error.WrapException;

/**
 * Request state
 */
public class RequestState<T> {
    private static final int STATE_IDLE = 0;

    private static final int STATE_REQUESTING = 1;

    private static final int STATE_SUCCESS = 2;

    /**
     * -1 means never requested or reset; shouldRequest treats it the same as idle.
     */
    private int requestFlag = -1;

    private long returnTime = 0;

    private long requestStartTime = 0;

    /**
     * request cache timeout,millis
     */
    private static final int CACHE_TIMEOUT_MS = 60 * 1000;

    /**
     * repeat request min interval,millis
     */
    private static final int MIN_REQUEST_DURATION_MS = 60 * 1000;

    RequestState() {

    }

    T data = null;

    public WrapException error = null;

    /**
     * set request flag
     */
    private void setFlag(int flag) {
        requestFlag = flag;
        // Only entering the requesting state stamps the times, and it sets the start time and the
        // return time to the same moment.
        if (requestFlag == STATE_REQUESTING) {
            requestStartTime = System.currentTimeMillis();
            returnTime = requestStartTime;
        }
    }

    public void markRequesting() {
        setFlag(STATE_REQUESTING);
    }


    /**
     * Non-null data marks success and clears the error. Null data drops back to idle, so the next
     * shouldRequest allows a retry at once; the previous data is kept and only the error is
     * replaced. Example: complete(null, e) after a success leaves the old data readable with e
     * stored as the error.
     */
    public void complete(T data, WrapException error) {
        long currTimeMs = System.currentTimeMillis();
        if (null != data) {
            requestFlag = STATE_SUCCESS;
            this.data = data;
            this.error = null;
        } else {
            requestFlag = STATE_IDLE;
            this.error = error;
        }
        returnTime = currTimeMs;
    }


    /**
     * determine whether can request data, marking the state as requesting when allowMark1st is set
     */
    public boolean shouldRequest(boolean allowMark1st) {
        boolean ret = false;
        if (requestFlag == STATE_IDLE || requestFlag == -1) {
            ret = true;
        } else {
            long currTimeMs = System.currentTimeMillis();
            if (requestFlag == STATE_SUCCESS) {
                // Example: a success returned at t=0; a check at 60,000 ms gives false and a check
                // at 60,001 ms gives true, because the comparison is strict.
                ret = currTimeMs - returnTime > CACHE_TIMEOUT_MS;
            } else if (requestFlag == STATE_REQUESTING) {
                ret = currTimeMs - requestStartTime > MIN_REQUEST_DURATION_MS;
            }
        }
        // When the request is allowed and allowMark1st is true, the check and the mark happen in
        // the same call, so a later caller sees the requesting state and is refused for the next
        // minute.
        if (ret && allowMark1st) {
            setFlag(STATE_REQUESTING);
        }
        return ret;
    }

    /**
     * Unlike a failed complete, reset also drops the cached data and the error.
     */
    void reset() {
        data = null;
        error = null;
        requestFlag = -1;
        returnTime = 0;
        requestStartTime = 0;
    }

    @Override
    public String toString() {
        return "[mRequestFlag=" + requestFlag + ", mReturnTime=" + returnTime + ", mMinRequestDuration="
                + MIN_REQUEST_DURATION_MS + "]";
    }

}
