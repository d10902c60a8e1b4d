/*
 * Stand-in for the live-broadcast SDK's network change receiver (com.pelvador.net, not served): tells its
 * listener the network state (NetUtil.getNetWorkState) on each connectivity change.
 */
package com.pelvador.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetChangeListener {
        void onChangeListener(int status);
    }

    private final NetChangeListener listener;

    public NetBroadcastReceiver(NetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onChangeListener(NetUtil.getNetWorkState(context));
        }
    }
}
