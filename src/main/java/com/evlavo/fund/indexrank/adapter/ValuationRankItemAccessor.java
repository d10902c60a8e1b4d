/*
 * Maps ValuationEntity fields to the row values IncreaseAdapter shows, the same way
 * ProfitRankItemAccessor does, except that the change rate comes from gzdrhb and the value label
 * is a different fixed string. isCollected, collect and uncollect all delegate to the entity.
 */
package com.evlavo.fund.indexrank.adapter;

import com.evlavo.fund.indexrank.entity.ValuationEntity;

public class ValuationRankItemAccessor implements RankItemAccessor<ValuationEntity> {
	@Override
	public String getFundCode(ValuationEntity item) {
		return item.jjdm;
	}

	@Override
	public String getFundName(ValuationEntity item) {
		return item.jjmc;
	}

	@Override
	public String getCategoryCode(ValuationEntity item) {
		return item.wzfl;
	}

	@Override
	public String getLabelName(ValuationEntity item) {
		return item.flmc;
	}

	@Override
	public String getChangeRate(ValuationEntity item) {
		return item.gzdrhb;
	}

	@Override
	public boolean isCollected(ValuationEntity item) {
		return item.isCollected();
	}

	@Override
	public void collect(ValuationEntity item) {
		item.collect();
	}

	@Override
	public void uncollect(ValuationEntity item) {
		item.uncollect();
	}

	@Override
	public String getValueLabel(ValuationEntity item) {
		return "估算涨幅";
	}
}
