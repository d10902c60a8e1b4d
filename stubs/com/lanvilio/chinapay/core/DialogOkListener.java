/*
 * Stand-in for the ChinaPay plugin's call confirmation (com.lanvilio.chinapay.core, not in the tree, not served): it
 * opens the dialer with the service number the help screen shows.
 */
package com.lanvilio.chinapay.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lanvilio.chinapay.util.ChinapayUtils;

public class DialogOkListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public DialogOkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TextView tel = activity.findViewById(ChinapayUtils.getResId(ChinapayUtils.packageName, "id", "tel_number"));
        String number = tel == null ? "" : tel.getText().toString().replaceAll("[^0-9-]", "");
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
