/*
 * Static trade-notes screen: it only supplies its layout id and ignores its arguments and views.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;

/**
 * 智能再平衡交易声明
 */

public class FragNotesBalance extends AbsHbFrag {


    @Override
    protected int getLayoutId() {
        return R.layout.frag_recommend_trade_notes_balance;
    }

    @Override
    protected void parseArguments(Bundle bundle) {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }
}
