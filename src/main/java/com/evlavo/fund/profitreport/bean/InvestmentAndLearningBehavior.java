package com.evlavo.fund.profitreport.bean;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * The investing and learning behaviour reply (INVESTMENT_BEHAVIOR_PATH). The investing and the
 * learning parts, read by the profit report's options module.
 */
public class InvestmentAndLearningBehavior extends AbsBody {
    public InvestmentBehavior investmentBehavior;
    public StudyBehavior studyBehavior;
}
