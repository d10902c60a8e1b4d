package com.evlavo.fund.base;

import com.evlavo.fund.group.ChartDataProvider;

/** The page base ({@link AbsHbFrag}) under the name its older pages use. */
public abstract class BaseFragment extends AbsHbFrag {

    /** The older group pages' chart settings, which their chart pages read from them; none by default. */
    public ChartDataProvider getChartProvider() {
        return null;
    }
}
