package com.evlavo.fund.profitreport.bean;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * The investing and learning behaviour reply (INVESTMENT_BEHAVIOR_PATH). Its investmentBehavior and
 * studyBehavior parts are read only by the profit report's options module, whose model types are not
 * written yet; until then the reply carries its header only.
 */
public class InvestmentAndLearningBehavior extends AbsBody {
}
