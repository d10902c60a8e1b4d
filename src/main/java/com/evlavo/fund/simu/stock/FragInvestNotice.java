/*
 * Fragment that only inflates the fixed frag_invest_notice layout; it sets up no views and ignores
 * its arguments. The detail adapter opens it inside AtyEmpty.
 */
package com.evlavo.fund.simu.stock;

import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.simu.R;

/**
 * 证券 投资须知
 */
public class FragInvestNotice extends AbsHbFrag {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_invest_notice;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void parseArguments(Bundle bunlde) {

    }
}
