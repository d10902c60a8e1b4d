/*
 * Maps ProfitEntity fields to the row values IncreaseAdapter shows: jjdm as code, jjmc as name,
 * wzfl as category, flmc as label and hb1n as change rate. The value label is a fixed string, and
 * the collect state is delegated to the entity.
 */
package com.evlavo.fund.indexrank.adapter;

import com.evlavo.fund.indexrank.entity.ProfitEntity;

public class ProfitRankItemAccessor implements RankItemAccessor<ProfitEntity> {
	@Override
	public String getFundCode(ProfitEntity item) {
		return item.jjdm;
	}

	@Override
	public String getFundName(ProfitEntity item) {
		return item.jjmc;
	}

	@Override
	public String getCategoryCode(ProfitEntity item) {
		return item.wzfl;
	}

	@Override
	public String getLabelName(ProfitEntity item) {
		return item.flmc;
	}

	@Override
	public String getChangeRate(ProfitEntity item) {
		return item.hb1n;
	}

	@Override
	public boolean isCollected(ProfitEntity item) {
		return item.isCollected();
	}

	@Override
	public void collect(ProfitEntity item) {
		item.collect();
	}

	@Override
	public void uncollect(ProfitEntity item) {
		item.uncollect();
	}

	@Override
	public String getValueLabel(ProfitEntity item) {
		return "年涨幅";
	}
}
