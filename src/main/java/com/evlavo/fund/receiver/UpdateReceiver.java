/*
 * Handles the update broadcast by reading the IT_ENTITY extra as either a byte array or a
 * Parcelable. A byte array opens AtyUpdate, and a PushArgs value runs a PushCmd.
 */
package com.evlavo.fund.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.evlavo.aty.AtyUpdate;
import com.evlavo.util.PushHelper;
import com.evlavo.fund.entity.PushCmd;
import com.evlavo.fund.core.Actions;
import com.evlavo.fund.push.model.PushArgs;

public class UpdateReceiver extends BroadcastReceiver {
   
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Actions.ACTION_UPDATE.equals(action)) {
			// The same key can hold either a byte array or a Parcelable, and the byte array is
			// tried first.
			byte[] entity = intent.getByteArrayExtra("IT_ENTITY");
			if(entity!=null){
				Intent in = new Intent(context,AtyUpdate.class);
				in.putExtra("IT_ENTITY", entity);
				// NEW_TASK is needed to start an activity from a receiver's context. NO_HISTORY
				// keeps AtyUpdate off the back stack once the user leaves it.
				in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(in);
			}else{
				PushHelper.prepare();
				Parcelable pushArgs = intent.getParcelableExtra("IT_ENTITY");
				// Any other Parcelable type, or a missing extra, is ignored.
				if(pushArgs instanceof PushArgs){
					new PushCmd(context, (PushArgs)pushArgs).startCmd();
				}
			}
		}
	}
}
