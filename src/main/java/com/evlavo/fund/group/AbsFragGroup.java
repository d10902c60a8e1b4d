/*
 * Abstract AbsHbFrag whose subclasses return a GroupChartInfo from createPagerAdapter.
 */
package com.evlavo.fund.group;

import com.evlavo.fund.base.frag.AbsHbFrag;

public abstract class AbsFragGroup extends AbsHbFrag {
    public abstract GroupChartInfo createPagerAdapter();
}
