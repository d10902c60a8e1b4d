/*
 * Declares the two interfaces of the PK chart screen: PkChartView, which a presenter calls to push
 * state into the screen, and ChartEventListener, through which chart selection, detail, tip,
 * submit and scroll events flow back. PkChartView groups its calls by section in the numbered
 * order shown: loading and page switching, basic info, risk income, replace list, and the combined
 * chart with its income area, titles and bubble data. The tab calls each take a mode together with
 * an SmPkTableAdapter. Neither interface carries behaviour, so threading and call order are left
 * to each implementation.
 */
package com.evlavo.fund.simu.pk;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.android.material.appbar.AppBarLayout;
import com.evlavo.component.widgets.VerticalNestScrollView;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.chart.ChartConfig2;
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout;
import com.evlavo.fund.simu.entity.SmPkBasicInfoBody;
import com.evlavo.fund.simu.entity.SmPkIncomeAreaBody;
import com.evlavo.fund.simu.entity.SmPkReplaceBody;
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody;
import com.evlavo.lib.utils.SpanBuilder;

import java.util.List;
import java.util.Map;

/**
 * 基金详情图表的交互逻辑<br>
 */
public class PkChartContract {

    /**
     * 交互接口
     */
    public interface PkChartView extends MvpView {

        /* 0. 加载状态页 */

        void showLoading();

        void setCycleType(int cycleType);

        /** 切换到PK组合 */
        void showPkPage(int primaryIndex,FundBasicInfoAdapter primaryTableAdapter);

        /** 切换到标段导航 */
        void showTabPage(int primaryIndex,SmPkTableAdapter primaryTableAdapter);

        /** 设置图表参数 */
        void setTitleBarParam(ChartConfig2 bubbleData);

        /* 1. 基本信息 */
        /** 显示基本信息 */
        void showBasicInfo(SmPkBasicInfoBody.Item firstItem, List<Integer> levels, boolean showDetails, boolean isDark);

        /* 2. 风险收益 */
        /** 显示风险收益表 */
        void showRiskIncome(SpanBuilder builder, SmPkRiskIncomeBody body);

        /* 3. 调仓列表 */
        /** 显示调仓列表 */
        void showReplaceList(List<SmPkReplaceBody.Item> replaceList);

        /* 4. 组合图表 */
        /** 显示组合图表 */
        void showCombinedChart(List<NetWorthBean> funds, float maxPercent, float minPercent,
                float maxMoney, CombinedData data, float startDate);

        /** 显示收益区间 */
        void showIncomeArea(List<NetWorthBean> funds, SmPkIncomeAreaBody body);

        /** 显示标题状态 */
        void showTitles(Map<Integer, String> titles);

        /** 重置图表状态 */
        void resetChart();

        /** true 显示 false 隐藏**/
        boolean isChartVisible();

        /** pk 小组件根据组合设置数据 */
        void setBubbleData(float startMoney, float startDate, float endDate, BubbleData bubbleData);

        /**  显示选择框 */
        void showSelectionDialog(boolean single, String title, String[] values);

        /**标签页设置可用*/
        void enableTab(int mode,SmPkTableAdapter tableAdapter);

        /**标签页设置不可用*/
        void disableTab(int mode,SmPkTableAdapter tableAdapter);

        /**标签页选择*/
        void selectTab(int mode, SmPkTableAdapter tableAdapter);

        /**
         * Completes the tab calls above and takes the same mode and SmPkTableAdapter pair as
         * enableTab, disableTab and selectTab.
         */
        void hideTab(int mode, SmPkTableAdapter tableAdapter);

        /**分享是否可用*/
        void setShareEnabled(boolean enable);

        /**提交是否可用*/
        void setSubmitEnabled3(boolean enable);

        Activity getHostActivity();

        /** 刷新图表状态（重新加载图表，isReset 时各页都重新加载） */
        void reloadChart(boolean isReset);

        /** 清除标签页状态 */
        void clearTabs();

        /** 显示生成图片中 */
        void showGeneratingImage();

    }

    /* ************************************************************************************************************** */

    /**
     * 图表交互监听器
     */
    public interface ChartEventListener{
        void onDetailsShown(FragmentManager fragmentManager, SmDetailsChartLayout result);

        /**
         * Carries the touched Entry with its Highlight and the current BubbleData; the unselected
         * flag lets this one callback cover both selecting and clearing.
         */
        void onChartValueSelected(Entry e, BubbleData bubbleData, Highlight highlight, boolean unselected);

        /** 点击tips弹窗 */
        void onTipRequested(View anchorView, String tipKey);

        /** 准备提交数据 */
        void prepareSubmitData();

        /**
         * Passes the scroll delta together with both the nested scroll view and the AppBarLayout,
         * so the listener can act on either container.
         */
        void onScrollChanged(int dy, VerticalNestScrollView nsv, AppBarLayout appBarLayout);
    }

   
}
