package com.evlavo.fund.profitreport.bean;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * The user's behaviour analysis reply (MEMBER_V742Z_BEHAVIORANALYSIS). Its sections (ydxw, tzscylgl,
 * dtylgl, dtscylgl) are read by the profit report, which is not in the build yet; they join with it.
 */
public class DehydrationDataSet extends AbsNormalBody {
}
