/*
 * Stand-in for the vss2 co-host (on-stage) requests (not in the tree, not served; the RTC engine is native):
 * each request is refused.
 */
package pelvador.com.vss2.module.rtc;

import pelvador.com.vss2.CallBack;

public class VssRtcManager {
    private static final VssRtcManager INSTANCE = new VssRtcManager();

    public static VssRtcManager getInstance() {
        return INSTANCE;
    }

    public void apply(CallBack callBack) { refuse(callBack); }

    public void cancelApply(CallBack callBack) { refuse(callBack); }

    public void agreeInvite(CallBack callBack) { refuse(callBack); }

    public void rejectInvite(CallBack callBack) { refuse(callBack); }

    private static void refuse(CallBack callBack) {
        if (callBack != null) {
            callBack.onError(-1, "rtc not available");
        }
    }
}
