/*
 * Builds a leading "all" tab plus one tab per product, each a FragStrategyAskQuestionList; tab 0
 * gets a null product code and tab n gets the code of product n-1. With three products getCount is
 * 4, and position 2 uses product index 1; an empty list gives no tabs. mProducts must be non-null
 * and, since it is passed as IT_ENTITY, castable to Serializable.
 */
package com.evlavo.fund.strategyquestion.adaper;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.strategyquestion.FragStrategyAskQuestionList;
import com.evlavo.fund.strategyquestion.entity.StrategyAnswerOptions;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.io.Serializable;
import java.util.List;

public class AdpStrategyProductPager extends AbsFragPageAdp {
  private Context mContext;
  private List<StrategyAnswerOptions.StrategyAnswerOption> mProducts;

  public AdpStrategyProductPager(Context context, FragmentManager fm, List<StrategyAnswerOptions.StrategyAnswerOption> products) {
    super(fm);
    this.mContext = context;
    this.mProducts = products;
  }

  @Override
  public Fragment createFragment(int position) {
    Bundle args = new Bundle();
    if (position == 0) {
      args.putString("IT_VALUE_1", null);
    } else {
      args.putString("IT_VALUE_1", mProducts.get(position - 1).getCode());
    }
    // Every tab receives the whole product list, not just its own product.
    args.putSerializable("IT_ENTITY", (Serializable) mProducts);
    return Fragment.instantiate(mContext, FragStrategyAskQuestionList.class.getName(), args);
  }

  @Override
  protected String getTabTitle(int position) {
    if (mProducts.isEmpty()) {
      return "";
    }
    if (position == 0) {
      return "全部";
    } else {
      return mProducts.get(position - 1).getLabel();
    }
  }

  @Override
  public int getCount() {
    if (mProducts.isEmpty()) {
      return 0;
    } else {
      return mProducts.size() + 1;
    }
  }

  @Override
  public CharSequence getPageTitle(int position) {
    if (mProducts.isEmpty()) {
      return "";
    }
    if (position == 0) {
      return "全部";
    } else {
      return mProducts.get(position - 1).getLabel();
    }
  }
}
