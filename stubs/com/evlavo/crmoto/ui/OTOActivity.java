/*
 * Stand-in for the adviser call SDK's call screen (com.evlavo.crmoto.ui, not in the tree, not served), a video call
 * that can't be had: it shows the tree's OTOChartFragment, inviting from the registered channel's user
 * (OTOManager.getChannelId); with no call service, answering connects nothing and hanging up or refusing ends the
 * screen.
 */
package com.evlavo.crmoto.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class OTOActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.content + 1);
        setContentView(root);
        if (savedInstanceState == null) {
            OTOChartFragment chart = new OTOChartFragment();
            chart.setCallType(OTOChartFragment.CallType.RECEIVER);
            chart.setCallerUserName(com.evlavo.crmoto.OTOManager.getInstance().getChannelId());
            getSupportFragmentManager().beginTransaction().add(root.getId(), chart).commit();
        }
    }

    /** Show the call small (true) or full screen (false); the small window needs the call service. */
    public void bindService(boolean small) {
    }

    public void otoAnswer() {
    }

    public void otoHangUp() {
        finish();
    }

    public void otoRefuse() {
        finish();
    }

    public void handEvent(int event, Object data) {
    }
}
