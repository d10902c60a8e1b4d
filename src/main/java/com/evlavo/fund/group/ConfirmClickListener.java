package com.evlavo.fund.group;

import android.view.View;

/**
 * The group builder's cancel button while a created group is being edited: it goes back to the group's
 * analysis with the group as it was created.
 */
public class ConfirmClickListener implements View.OnClickListener {

    private final FragFoundGroup page;

    public ConfirmClickListener(FragFoundGroup page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.openGroupDetail();
    }
}
