/*
 * Stand-in for the live-broadcast SDK's message service (com.pelvador.framework.connect, not served; its message
 * server can't be had): keeps the services joined to it by channel; with no message server no message arrives,
 * and a joined service is told the connection is down.
 */
package com.pelvador.framework.connect;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.message.ConnectServer;

import java.util.HashMap;
import java.util.Map;

public class PelvadorConnectService extends Service {

    public interface OnConnectStateChangedListener {
        void onStateChanged(ConnectServer.State state, int errorCode);
    }

    public class ConnectBinder extends Binder {
        public PelvadorConnectService getService() {
            return PelvadorConnectService.this;
        }
    }

    private final Map<String, IVHService> services = new HashMap<>();
    private PelvadorSDK.InitCallback initCallback;
    private String userId;
    private String userInfo;
    private boolean hide;

    @Override
    public IBinder onBind(Intent intent) {
        return new ConnectBinder();
    }

    public void setInitCallback(PelvadorSDK.InitCallback callback) {
        this.initCallback = callback;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Whether the viewer is hidden from the room's online list; no room server keeps the list here. */
    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void updateUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    /** Bound is ready: the stand-in service needs no activation. */
    public boolean isInited() {
        return true;
    }

    public void join(IVHService service) {
        services.put(service.getChannelId(), service);
        service.onConnectStateChanged(ConnectServer.State.STATE_DISCONNECT, -1);
    }

    public void leave(IVHService service) {
        services.remove(service.getChannelId());
    }

    public void disPatchMsg(String event) {
        for (IVHService service : services.values()) {
            service.onMessage(event);
        }
    }
}
