/*
 * A ClearViewModel subclass whose only state is a public tab name.
 */
package com.evlavo.fund.rank;

import com.evlavo.fund.base.arch.ClearViewModel;

/**
 * 排行榜 ViewModel
 */
public class VmRankFundViewModel extends ClearViewModel {
    public String tabName;
}
