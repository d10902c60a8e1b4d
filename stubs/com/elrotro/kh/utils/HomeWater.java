/*
 * Stand-in for the account-opening SDK's home-key watch (com.elrotro.kh.utils, not in the tree, not served): the
 * receiver the video screen registers for the system dialogs broadcast; it notes when the home key left the app.
 */
package com.elrotro.kh.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomeWater {

    public static boolean homePressed;

    public static BroadcastReceiver homeListenerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            homePressed = "homekey".equals(intent.getStringExtra("reason"));
        }
    };
}
