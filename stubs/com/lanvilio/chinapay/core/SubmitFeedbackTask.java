/*
 * Stand-in for the ChinaPay plugin's feedback upload (com.lanvilio.chinapay.core, not in the tree, not served):
 * ChinaPay's server can't be had, so the feedback isn't sent and the user is told.
 */
package com.lanvilio.chinapay.core;

import android.app.Activity;
import android.widget.Toast;

public class SubmitFeedbackTask {

    private final Activity activity;

    public SubmitFeedbackTask(Activity activity, String content, String userId, String token, String sessionId,
                              String phone) {
        this.activity = activity;
    }

    public void execute(Integer... params) {
        Toast.makeText(activity, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
