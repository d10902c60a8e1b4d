/*
 * Fragment that only supplies the frag_group_trade_notes_rate layout to AbsHbFrag. It binds no
 * views and reads no arguments.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;

public class FragGroupNotesRate extends AbsHbFrag {


    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_group_trade_notes_rate;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {

    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {

    }
}
