/*
 * Base child page with layout id 0 and empty view and argument hooks; initData just forwards its
 * bundle to parseArguments, which subclasses override.
 */
package com.evlavo.fund.simu.archive;

import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.frag.AbsHbFrag;

/**
 * 私募详情子页的基类，默认不提供布局
 */
public class FragSmDetailsChild extends AbsHbFrag {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {

    }

    protected void initData(Bundle argument) {
        parseArguments(argument);
    }
}
