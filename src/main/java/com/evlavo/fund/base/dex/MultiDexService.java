/*
 * Installs MultiDex for the application in this service's process, then signals the caller by
 * sending an empty Message through the Messenger passed under the "MESSENGER" extra. After
 * replying, the service ends its own process.
 */
package com.evlavo.fund.base.dex;

import android.app.IntentService;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.multidex.MultiDex;

public class MultiDexService extends IntentService {


    public MultiDexService() {
        super("MultiDexService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            Messenger mMessenger = (Messenger) intent.getParcelableExtra("MESSENGER");
            MultiDex.install(getApplication());
            try {
                // The empty message is sent only after MultiDex.install returns, so its arrival
                // tells the caller that installation finished.
                mMessenger.send(new Message());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The process is killed only after the reply is sent.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
