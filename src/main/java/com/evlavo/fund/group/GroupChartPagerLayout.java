/*
 * Hosts chart pages in a ViewPager under a SlidingTabLayout of cycle tabs. After inflation
 * ButterKnife binds both views. setFragMger then, in recommend mode, clears tagged child fragments
 * of the given fragment, installs the page adapter, gives the tab strip its disabled positions and
 * titles, and selects a default tab computed by GroupAdjustHelper. The five-argument overload
 * builds an AdpFragPageChart from the lists, and the six-argument overload accepts any
 * BaseAdpFragPageChart.
 */
package com.evlavo.fund.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;

import com.evlavo.fund.group.adapter.AdpFragPageChart;
import com.evlavo.fund.group.adapter.BaseAdpFragPageChart;
import com.evlavo.fund.widgets.SlidingTabLayout;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合折线图-页面
 */

public class GroupChartPagerLayout extends FrameLayout {

    @BindView(R.id.vp_chart)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    SlidingTabLayout mTabs;

    public GroupChartPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * In recommend mode a null cycleAry reaches the adapter unchanged.
     */
    public void setFragMger(Fragment frag, String typeCode, boolean isCompRecommend, List<Integer> cycleAry, List<Integer> disableAry) {
        // Without a cycle list, non-recommend mode shows all five cycles: the pages are made for them too.
        if (!isCompRecommend && null == cycleAry) {
            cycleAry = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                cycleAry.add(i);
            }
        }
        setFragMger(frag, typeCode, isCompRecommend, cycleAry, disableAry, new AdpFragPageChart(frag, cycleAry, disableAry));
    }

    public void setFragMger(Fragment frag, String typeCode, boolean isCompRecommend, List<Integer> cycleAry, List<Integer> disableAry, BaseAdpFragPageChart adapter) {
        // Removes child fragments tagged "0" to "4" from frag's child manager before the new
        // adapter is set; commitAllowingStateLoss lets this run even after frag's state has been
        // saved.
        if (isCompRecommend) {
            FragmentTransaction transaction1 = frag.getChildFragmentManager().beginTransaction();
            for (int i = 0; i < 5; i++) {
                Fragment f = frag.getChildFragmentManager().findFragmentByTag("" + i);
                if (f != null) {
                    transaction1.remove(f);
                }
            }
            transaction1.commitAllowingStateLoss();
        }
        // Repeats the default for direct callers of this overload, because resolveDefaultType
        // below reads cycleAry.
        if (!isCompRecommend && null == cycleAry) {
            cycleAry = new ArrayList<>();
            for (int i = 0; i < 5; i++) {// 默认展示周期
                cycleAry.add(i);
            }
        }
        // The off-screen limit of five set next keeps up to five pages on each side of the current
        // one alive, so switching among five tabs does not recreate pages.
        mViewPager.setAdapter(adapter);
        /**设置 TAB*/
        mViewPager.setOffscreenPageLimit(5);
        mTabs.setDisablePositions(disableAry);
        // Recommend mode and normal mode read different title arrays.
        String[] cycleArr = getResources().getStringArray(isCompRecommend ? R.array.chart_recommend_group_cycle : R.array.chart_group_cycle);
        mTabs.setTitles(cycleArr);
        mTabs.setViewPager(mViewPager);
        int defPosition;
        if (isCompRecommend) {
            // Example: in recommend mode a null typeCode becomes "" before getCompTypeIndex maps
            // it to a tab index.
            typeCode = StringUtils.isEmpty(typeCode) ? "" : typeCode;
            defPosition = GroupAdjustHelper.getCompTypeIndex(isCompRecommend, typeCode);
        } else {
            defPosition = GroupAdjustHelper.resolveDefaultType(cycleAry, disableAry);
        }

        // Only positions 1 to 4 are applied. For example, defPosition 3 selects the fourth tab,
        // while 0, negatives, and 5 or more leave the current tab.
        if (defPosition > 0 && defPosition < 5) {
            mTabs.setCurrentItem(defPosition);
        }
    }

    /**
     * Exposes the bound pager, which is null after unbind.
     */
    public ViewPager getmViewPager() {
        return mViewPager;
    }
}
