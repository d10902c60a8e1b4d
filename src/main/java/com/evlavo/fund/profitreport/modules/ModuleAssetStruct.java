/*
 * Drives the asset-structure section: it binds a pie chart, a two-page pager of ratio lists and a
 * domestic/overseas segmented switch, then observes the asset-analysis response to choose between
 * an empty state and the content. A null response or model, or domestic plus overseas ratios that
 * sum to zero or less, shows only the empty view; otherwise the pie, the radio labels and both
 * list pages are filled. The pie switch, a pager swipe and a segment check all go through
 * selectTab, which keeps the chart, the pager page and the checked radio in step. Page 0 is
 * domestic and page 1 is overseas.
 */
package com.evlavo.fund.profitreport.modules;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.WrapContentViewPager;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.bean.AssetAnalysisResponse;
import com.evlavo.fund.profitreport.modules.assetstruct.AdpAssetsStructPage;
import com.evlavo.fund.profitreport.modules.assetstruct.FragAssetRatioList;
import com.evlavo.fund.widgets.XPieChart;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.HashSet;

public class ModuleAssetStruct extends ContractAssetProfitOptionsReport.Module {
    private XPieChart pieChart;
    private WrapContentViewPager assetPager;
    private RadioButton domesticRadio;
    private RadioButton abroadRadio;
    private View emptyView;
    private AdpAssetsStructPage pageAdapter;
    private SegmentedGroup segmentGroup;
    // 有资产时显示的视图列表
    private final Collection<View> visibleViews = new HashSet<>();

    @Override
    protected void setView(ContractAssetProfitOptionsReport.View2 v) {
        super.setView(v);
        // Every lookup below runs against the fragment's root view, so this needs the fragment's
        // view to exist already.
        View modView = v.getFragment().getView();
        pieChart = modView.findViewById(R.id.xPieChart);
        assetPager = modView.findViewById(R.id.vp_assets_assets_analysis);
        domesticRadio = modView.findViewById(R.id.rbt_in);
        abroadRadio = modView.findViewById(R.id.rbt_out);
        emptyView = modView.findViewById(R.id.lay_no_assets_analysis);
        segmentGroup = modView.findViewById(R.id.segment_group);

        // 资产分布点击事件
        TextView goMonitor = modView.findViewById(R.id.tv_entrance_asset_analysis);
        goMonitor.setOnClickListener(it -> v.getPresenter().showProfitPage());

        // 添加有资产时需要展示的视图
        visibleViews.add(pieChart);
        visibleViews.add(assetPager);
        visibleViews.add(segmentGroup);
        // 监听资产数据
        v.createViewModel().request(v.createViewModel().assetAnalysis).observe(rsp -> {
            if (rsp == null || rsp.analysisModel == null) {
                // 没有资产
                showEmpty();
                hideContent();
                return;
            }

            // Both ratios are parsed and summed. For example, "0" and "0" sum to 0 and count as no
            // assets, while "60.5" and "39.5" sum to 100 and show the content.
            if (NumberUtils.parseBigDecimal(rsp.analysisModel.domesticRatio).add(NumberUtils.parseBigDecimal(rsp.analysisModel.abroadRatio)).compareTo(BigDecimal.ZERO) <= 0){
                // 没有资产
                showEmpty();
                hideContent();
                return;
            }

            hideEmpty();
            showContent();
            // showContent has just made the pie visible, but updatePie can hide it again when the
            // chart rejects the response, while the pager and switch stay shown.
            updatePie(rsp);
            updateRatioTexts(rsp);
        });
        bindSwitchListener();
        setupPager();
        bindSegmentListener();
    }

    private void bindSegmentListener() {
        segmentGroup.updateBackground();
        // Only the two known radio ids select a tab and send a tracking event; any other id leaves
        // the action empty and returns without tracking.
        segmentGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String action = "";
            if (checkedId == R.id.rbt_in) {
                selectTab(false);
                action = "81740";
            } else if (checkedId == R.id.rbt_out) {
                selectTab(true);
                action = "81750";
            }

            if (StringUtils.isEmpty(action)) {
                return;
            }

            AnalyticsHelper.trackEventVarargs(segmentGroup.getContext(), action, new String[0]);
        });
    }

    /**
     * 绑定饼图切换监听
     */
    private void bindSwitchListener() {
        pieChart.setOnSwitchListener(oversea -> selectTab(oversea));
    }

    /**
     * 显示饼图
     */
    private void showPie() {
        pieChart.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏饼图
     */
    private void hidePie() {
        pieChart.setVisibility(View.GONE);
    }

    /**
     * 处理饼图数据并显示
     */
    private void updatePie(AssetAnalysisResponse response) {
        // setAnalysisResponse returns whether the chart accepted the data, and that result alone
        // decides the pie's visibility.
        if (pieChart.setAnalysisResponse(response)) {
            showPie();
        } else {
            hidePie();
        }
    }

    /**
     * 配置 ViewPager
     */
    private void setupPager() {
        if (view == null) return;
        // 配置ViewPager
        assetPager.setOffscreenPageLimit(2);
        // The child fragment manager ties the page fragments to the host fragment's lifecycle.
        pageAdapter = new AdpAssetsStructPage(view.getFragment().getChildFragmentManager());
        assetPager.setAdapter(pageAdapter);
        // 页面切换监听
        assetPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 maps to domestic and position 1 to overseas; any other position is
                // ignored.
                switch (position) {
                    case 0:
                        selectTab(false);
                        break;
                    case 1:
                        selectTab(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 选中国内/海外资产tab
     *
     * @param oversea 是否海外资产
     */
    private void selectTab(boolean oversea) {
        // This may re-enter through the pager or segment listeners. The repeated call carries the
        // same value and targets the page and radio already set.
        pieChart.setOverSea(oversea);
        assetPager.setCurrentItem(oversea ? 1 : 0);
        if (oversea) {
            abroadRadio.setChecked(true);
        } else {
            domesticRadio.setChecked(true);
        }
    }

    /**
     * 更新比例文字，同时更新列表数据
     */
    private void updateRatioTexts(AssetAnalysisResponse response) {
        // Every new response resets the checked radio to domestic.
        domesticRadio.setChecked(true); // 默认选中国内
        if (response.analysisModel == null || StringUtils.isEmpty(response.analysisModel.domesticRatio)) {
            domesticRadio.setText("国内");
        } else {
            // For example, a domesticRatio of "1234.5" is formatted to "1,234.50", which gives the
            // label "国内  1,234.50%".
            domesticRadio.setText(String.format("国内  %s",
                    formatPercent(NumberUtils.parseBigDecimal(response.analysisModel.domesticRatio)) + "%"));
        }

        if (response.analysisModel == null || StringUtils.isEmpty(response.analysisModel.abroadRatio)) {
            abroadRadio.setText("海外");
        } else {
            abroadRadio.setText(String.format("海外  %s",
                    formatPercent(NumberUtils.parseBigDecimal(response.analysisModel.abroadRatio)) + "%"));
        }

        // 同时更新列表数据
        ((FragAssetRatioList) pageAdapter.getPageFragment(0))
                .setItems(response.analysisModel.analysisList);
        ((FragAssetRatioList) pageAdapter.getPageFragment(1))
                .setItems(response.analysisModel.abroadAnalysisList);
    }

    /**
     * 显示无资产状态
     */
    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        // The message is written into the tv_text view inside the empty layout each time the empty
        // state is shown.
        TextView emptyTextView = emptyView.findViewById(R.id.tv_text);
        emptyTextView.setText("您当前无资产");
    }

    /**
     * 隐藏无资产状态
     */
    private void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 显示有资产时的视图
     */
    private void showContent() {
        for (View view : visibleViews) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏有资产时的视图
     */
    private void hideContent() {
        for (View view : visibleViews) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The pattern groups thousands and always shows at least one integer digit and exactly two
     * decimals. DecimalFormat rounds HALF_EVEN by default and uses the default locale's symbols,
     * so 0.125 gives "0.12" and 12345.678 gives "12,345.68".
     */
    static String formatPercent(BigDecimal value) {
        String pattern = "###,##0.00";
        DecimalFormat formatter = new DecimalFormat(pattern);
        return formatter.format(value);
    }
}
