/*
 * Stand-in for the live-broadcast SDK's network helper (com.pelvador.net, not served): the network state (-1 none,
 * 0 mobile, 1 wifi) and a connectivity receiver registered for the player while it lives.
 */
package com.pelvador.net;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    private Context context;
    private NetBroadcastReceiver receiver;

    public NetUtil(Context context, NetBroadcastReceiver.NetChangeListener listener) {
        this.context = context.getApplicationContext();
        receiver = new NetBroadcastReceiver(listener);
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static int getNetWorkState(Context context) {
        if (context == null) {
            return 0;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    public void release() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
