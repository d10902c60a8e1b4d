/*
 * Contract for deriving a product subset from holdings and answer options, and for mapping a
 * product code to a position in that subset. HoldProductFilter implements it by matching protocol
 * types.
 */
package com.evlavo.fund.strategyquestion.filter;

import com.evlavo.fund.strategyquestion.entity.HoldBarGroupEntitiy;
import com.evlavo.fund.strategyquestion.entity.StrategyAnswerOptions;

import java.util.List;

/**
 * 产品过滤。可以根据不同条件规则将全部的产品过滤成不同的情况。
 */
public interface ProductFilter {

  boolean hasFilterData(HoldBarGroupEntitiy holdBarGroupEntitiy, StrategyAnswerOptions strategyAnswerOptions);

  List<StrategyAnswerOptions.StrategyAnswerOption> filterProducts(HoldBarGroupEntitiy holdBarGroupEntitiy, StrategyAnswerOptions
      strategyAnswerOptions);

  int indexOfProductCode(String productCode, List<StrategyAnswerOptions.StrategyAnswerOption> products);
}
