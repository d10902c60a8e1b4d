/*
 * Hosts a tabbed set of chart pages in a ViewPager, styles the tab strip and builds the page
 * adapter for the chosen chart kind. onFinishInflate finds and styles the tab strip, and the red
 * and gray style methods can restyle it later. setChartDefaultPos has to come before setChartType,
 * which builds the adapter and, for the newer details type, selects the default tab. loadPage then
 * attaches that adapter to the pager and binds the tabs to it.
 */
package com.evlavo.fund.simu.archive.tendcy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.common.BaseChartAdapter;
import com.evlavo.fund.chart.common.ChartLayoutBase;
import com.evlavo.fund.chart.common.CycleListFactory;
import com.evlavo.fund.chart.widget.HbFundChartTabLayout;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.tendcy.adp.FragSmPageChartAdp;
import com.evlavo.fund.simu.archive.tendcy.adp.FragSmPageChartAdpNew;
import com.evlavo.fund.simu.pk.chart.FragSmPKChartAdp;
import com.evlavo.lib.utils.SysUtils;

public class SmDetailsChartLayout extends ChartLayoutBase {
    private HbFundChartTabLayout tabLayout;
    /**
     * Stays -1 until setChartDefaultPos is called; it is read only when setChartType builds the
     * newer details adapter.
     */
    private int defaultPos = -1;

    public SmDetailsChartLayout(Context context) {
        super(context);
    }

    public SmDetailsChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmDetailsChartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Default tab look; setRedTabStyle and setGrayTabStyle later replace the tab backgrounds,
        // the text colour and the divider colour.
        tabLayout = findViewById(R.id.indicator);
        tabLayout.setTextSize((int) SysUtils.getDimension(getContext(), 2, 13f));
        tabLayout.setTabBackgroundLeft(R.drawable.bg_tab_left_sm_fbe3e3);
        tabLayout.setTabBackground(R.drawable.bg_tab_center_sm_fbe3e3);
        tabLayout.setTabBackgroundRight(R.drawable.bg_tab_right_sm_fbe3e3);
        tabLayout.setTextColorId(R.drawable.xml_text_color_red_sm);
        tabLayout.setVerticalColor(ContextCompat.getColor(getContext(), R.color.cl_e0e0e0));
        // Indicator and underline heights are set to zero, so the selected tab is shown through
        // the tab backgrounds and the text colour selector.
        tabLayout.setIndicatorHeight(0);
        if (tabLayout != null) {
            this.tabLayout.setShowdivider(false);
            this.tabLayout.setUnderlineHeight(0);
        }
    }

    /** 设置红色tab样式 */
    public void setRedTabStyle(){
        tabLayout.setTabBackgroundLeft(R.drawable.bg_tab_left_sm_eb4547);
        tabLayout.setTabBackground(R.drawable.bg_tab_center_sm_eb4547);
        tabLayout.setTabBackgroundRight(R.drawable.bg_tab_right_sm_eb4547);
        tabLayout.setTextColorId(R.drawable.xml_text_color_white_sm);
        tabLayout.setVerticalColor(ContextCompat.getColor(getContext(), R.color.cl_cdd3e8));
    }

    /** 设置灰色tab样式 */
    public void setGrayTabStyle(){
        tabLayout.setTabBackgroundLeft(R.drawable.bg_tab_left_sm_eff0f4);
        tabLayout.setTabBackground(R.drawable.bg_tab_center_sm_eff0f4);
        tabLayout.setTabBackgroundRight(R.drawable.bg_tab_right_sm_eff0f4);
        tabLayout.setTextColorId(R.drawable.xml_text_color_black_sm);
        tabLayout.setVerticalColor(ContextCompat.getColor(getContext(), R.color.cl_e1e1e2));
    }

    @Override
    protected void loadPage(int pos, boolean viewLoaded) {
        // No page is bound until a data provider is set; the adapter must already exist, from
        // setChartType or setAdapter.
        if (dataProvider == null) {
            return;
        }
        viewPager.setAdapter(adapter);
        // Tabs are built from the adapter's data source, with pos as the tab selected at first.
        tabLayout.setViewPager(viewPager, this.adapter.getDataSource(), pos);
        // The listener is added, not replaced, so each loadPage call with a visible tab strip
        // registers one more on the pager.
        setSmPageChangeListener(new PageScrollListener(viewLoaded));
        // Keeps every page alive off screen; for example, 5 pages give a limit of 4. ViewPager
        // treats values below 1 as 1.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
    }

    @Deprecated
    public BaseChartAdapter setAdapter(BaseChartAdapter a) {
        adapter = a;
        return adapter;
    }

    /** 设置默认被选取的 tab */
    public void setChartDefaultPos(int defaultPos) {
        this.defaultPos = defaultPos;
    }

    public void setChartType(AbsHbFrag aFrg, ChartType type, boolean portraitOnly,boolean[] visible) {
        frag = aFrg;
        if (type == ChartType.TYPE_SM_FUND_DETAILS) {
            // Both details types turn off horizontal scrolling of the pager, so their pages are
            // switched through the tabs; the PK type leaves it on.
            viewPager.setCanHScroll(false);
            adapter = new FragSmPageChartAdp(frag, CycleListFactory.createSimuCycleList(visible), portraitOnly);
        }
        if (type == ChartType.TYPE_SM_FUND_DETAILS_NEW) {
            viewPager.setCanHScroll(false);
            adapter = new FragSmPageChartAdpNew(frag, CycleListFactory.createSimuCycleListNew(visible), portraitOnly);
            ((FragSmPageChartAdpNew) adapter).setSelectedItem(adapter.getDataSource().getEnabledIndex(defaultPos));
        } else if (type == ChartType.TYPE_SM_PK_DETAILS) {
            adapter = new FragSmPKChartAdp(frag, CycleListFactory.createSimuCompareCycleList(), portraitOnly);
        }
    }

    public void setSmPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // The listener is dropped when the tab strip is missing or not visible.
        if (tabLayout != null && tabLayout.getVisibility() == View.VISIBLE) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    public HbFundChartTabLayout getIndicator() {
        return tabLayout;
    }

    /**
     * Chart kinds accepted by setChartType; each one picks its own adapter class and cycle list.
     */
    public enum ChartType {
        /** 单个基金走势图 */
        TYPE_SM_FUND_DETAILS,
        TYPE_SM_FUND_DETAILS_NEW,
        /** 基金PK图 */
        TYPE_SM_PK_DETAILS
    }

}
