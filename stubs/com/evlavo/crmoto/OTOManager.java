/*
 * Stand-in for the adviser call SDK's manager (com.evlavo.crmoto.OTOManager, not in the tree and not served):
 * the advisory call room (simu.mine.oto.FragSmOtoRoom) registers the call token it polls for with initOTO and
 * releases it when no call is connected. This build has no call service: a token is taken as registered
 * (callback code 2, the room then keeps it) and no call ever connects; the registered channel's user (the adviser)
 * is whom the call screen names as the caller.
 */
package com.evlavo.crmoto;

import android.app.Application;

public class OTOManager {

    /** The SDK's answer to initOTO: code 2 registered, 3 stop polling, -1 poll again. */
    public interface InitCallback {
        void onResult(int code, String msg);
    }

    private static final OTOManager INSTANCE = new OTOManager();

    private String token;
    private String channelId;

    public static OTOManager getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return false;
    }

    public void initOTO(Application app, String token, boolean debug, String channelId, String initParam,
                        InitCallback callback) {
        this.token = token;
        this.channelId = channelId;
        if (callback != null) {
            callback.onResult(2, "registered");
        }
    }

    public void release() {
        token = null;
        channelId = null;
    }

    /** The user of the channel registered with initOTO (the adviser who calls), or null. */
    public String getChannelId() {
        return channelId;
    }

    /** The call's ring tone player (none plays: no call rings here). */
    public static class BeepManager {
        public void close() {
        }
    }

    private BeepManager beepManager;
    private boolean recording;

    public BeepManager getBeepManager() {
        return beepManager;
    }

    /** Whether the call's double recording is running (the call screen's record button). */
    public void setRecordingStatus(boolean recording) {
        this.recording = recording;
    }
}
