/*
 * Narrows the product options to those whose getXylx equals the protocol type of at least one
 * holding, keeping the order of the option list. hasFilterData repeats the input guard of
 * filterProducts, so whenever it returns false, filterProducts yields an empty list.
 */
package com.evlavo.fund.strategyquestion.filter;

import android.text.TextUtils;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.strategyquestion.entity.HoldBarGroupEntitiy;
import com.evlavo.fund.strategyquestion.entity.StrategyAnswerOptions;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品持仓过滤器：只保留协议类型与持仓中某一项相同的产品。
 */
public class HoldProductFilter implements ProductFilter {

  /**
   * 是否有持仓且有可过滤的产品<br>
   */
  @Override
  public boolean hasFilterData(HoldBarGroupEntitiy holdBarGroupEntitiy, StrategyAnswerOptions strategyAnswerOptions) {
    return holdBarGroupEntitiy != null && !holdBarGroupEntitiy.isEmpty() && strategyAnswerOptions != null && !FormatUtils.isEmpty
        (strategyAnswerOptions.getList());
  }

  @Override
  public List<StrategyAnswerOptions.StrategyAnswerOption> filterProducts(HoldBarGroupEntitiy holdBarGroupEntitiy,
                                                                         StrategyAnswerOptions strategyAnswerOptions) {
    List<StrategyAnswerOptions.StrategyAnswerOption> result = new ArrayList<>();
    if (holdBarGroupEntitiy == null || holdBarGroupEntitiy.isEmpty() ||
        strategyAnswerOptions == null || FormatUtils.isEmpty(strategyAnswerOptions.getList())) {
      return result;
    }

    for (StrategyAnswerOptions.StrategyAnswerOption answerOption : strategyAnswerOptions.getList()) {
      if (answerOption == null) {
        continue;
      }
      // The break stops at the first matching holding, so each option is added at most once even
      // when several holdings share its type; null options and holdings are skipped.
      for (HoldBarGroupEntitiy.HoldEntity holdEntity : holdBarGroupEntitiy.getPortHoldTotalBalList()) {
        // 根据协议类型过滤
        if (holdEntity != null && StringUtils.isEqual((Object) answerOption.getXylx(), (Object) holdEntity.getProtocolType())) {
          result.add(answerOption);
          break;
        }
      }
    }
    return result;
  }

  /**
   * 返回值从 1 开始，未找到时为 0
   */
  @Override
  public int indexOfProductCode(String productCode, List<StrategyAnswerOptions.StrategyAnswerOption> products) {
    if (TextUtils.isEmpty(productCode)) {
      return 0;
    }

    // The 1-based result lines up with the AdpStrategyProductPager tabs, where position 0 is the
    // all tab; a code matching products.get(2) returns 3. products must be non-null when
    // productCode is non-empty.
    for (int i = 0; i < products.size(); i++) {
      if (StringUtils.isEqual((Object) productCode, (Object) products.get(i).getCode())) {
        return i + 1;
      }
    }

    return 0;
  }
}
