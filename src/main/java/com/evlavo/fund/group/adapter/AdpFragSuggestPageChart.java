/*
 * A chart pager whose single page is a FragSuggestChartPort, built from the entity last passed to
 * setData.
 */
package com.evlavo.fund.group.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.entity.CompallocationEntity;
import com.evlavo.fund.property.config.configuraterecommend.FragSuggestChartPort;

import java.util.Collections;

/**
 * The pager of the recommendation's chart card (ConfigurateRecommendGroupFundChartView): one
 * FragSuggestChartPort page, which draws the allocation it gets as IT_ENTITY.
 */
public class AdpFragSuggestPageChart extends BaseAdpFragPageChart {
    private CompallocationEntity entity;

    public AdpFragSuggestPageChart(AbsHbFrag frag) {
        // A one-element primary list and a null secondary list are the whole cycle set this pager
        // is given.
        super(frag, Collections.singletonList(0), null);
    }

    public void setData(CompallocationEntity entity) {
        this.entity = entity;
        // The refresh comes after the assignment, so pages made afterwards read the new entity.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getFragment(int position) {
        FragSuggestChartPort page = new FragSuggestChartPort();
        Bundle args = new Bundle();
        // entity is null here if setData has not run yet, and it is stored as it is.
        args.putSerializable("IT_ENTITY", entity);
        page.setArguments(args);
        return page;
    }
}
