/*
 * Reacts only to the update action broadcast. When the IT_ENTITY extra is a byte array, it
 * forwards those bytes to the update screen. Otherwise it releases the dialog priority helper and
 * runs the extra as a push command if it is a PushMessage.
 */
package com.evlavo.fund.init.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.evlavo.fund.core.Actions;
import com.evlavo.fund.entity.PushCmd;
import com.evlavo.fund.init.dialog.DialogPriorityHelper;
import com.evlavo.fund.push.entity.PushMessage;
import com.evlavo.upgrade.AtyUpdate;

/**
 * Opens the update screen when the broadcast carries update bytes, otherwise runs the attached push command.
 */
public class UpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (Actions.ACTION_UPDATE.equals(action)) {
            // The same IT_ENTITY key carries either raw bytes or a parcelable, and the byte array
            // is tried first.
            byte[] entity = intent.getByteArrayExtra("IT_ENTITY");
            if (entity != null) {
                Intent itUpdate = new Intent(context, AtyUpdate.class);
                itUpdate.putExtra("IT_ENTITY", entity);
                // A receiver context has no activity task, so NEW_TASK is needed to start a screen
                // from here; NO_HISTORY keeps the update screen off the back stack once it is
                // left.
                itUpdate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(itUpdate);
            } else {
                DialogPriorityHelper.getInstance().release();
                Parcelable pmg = intent.getParcelableExtra("IT_ENTITY");
                if (pmg instanceof PushMessage) {
                    new PushCmd(context, (PushMessage) pmg).startCmd();
                }
            }
        }
    }
}
