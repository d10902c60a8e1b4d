package com.evlavo.fund.group;

import android.view.View;

/** The group builder's cancel button: it leaves the builder. */
public class CancelClickListener implements View.OnClickListener {

    private final FragFoundGroup page;

    public CancelClickListener(FragFoundGroup page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (page.getActivity() != null) {
            page.getActivity().finish();
        }
    }
}
