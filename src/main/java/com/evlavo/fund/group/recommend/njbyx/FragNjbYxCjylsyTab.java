/*
 * Hosts the period tabs for the chart: the five label and code pairs feed both a tab bar and a
 * pager whose adapter receives the same pairs. The tab bar and vp_char are bound in loadData
 * through one shared CycleListAdapter. It also observes the activity-scoped ShareCompnjbqgxModel:
 * the comp model controls the jdsy list section, and the flag set by the chart page controls
 * whether both pagers may intercept touches. setViewPager must be called before initView for the
 * outer pager to register this page.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.component.widgets.CustmonListView;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.chart.common.CycleItem;
import com.evlavo.fund.chart.common.CycleListAdapter;
import com.evlavo.fund.chart.widget.HbFundChartTabLayout;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;
import com.evlavo.fund.group.recommend.njbyx.model.ShareCompnjbqgxModel;
import com.evlavo.lib.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

public class FragNjbYxCjylsyTab extends AbsHbFrag {

    /**
     * Created lazily by getChartTabHelper and kept across reloads; loadData only resets it.
     */
    private CycleListAdapter chartTabHelper;
    /**
     * Each pair holds a tab label and a period code; list order is tab order, filled in the
     * constructor so it is ready before loadData.
     */
    private List<Pair> periodPairs = new ArrayList<>();
    @BindView(R.id.indicator)
    HbFundChartTabLayout indicator;
    @BindView(R.id.listView)
    CustmonListView listView;
    @BindView(R.id.vp_char)
    CanScrollViewPager vp_char;
    @BindView(R.id.tv_cesy)
    TextView tv_cesy;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;

    public FragNjbYxCjylsyTab() {
        super();
        periodPairs.add(new Pair("近1月", "1Y"));
        periodPairs.add(new Pair("近3月", "3Y"));
        periodPairs.add(new Pair("近6月", "6Y"));
        periodPairs.add(new Pair("今年以来", "JN"));
        periodPairs.add(new Pair("最大", "CJ"));
    }

    /**
     * Outer pager; it may stay null, in which case initView and the flag observer skip it.
     */
    private CustomViewPager viewPager;

    public void setViewPager(CustomViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_njbyx_cjylsy_tab;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        listView.setExpanded(true);
        // Registers this root view as page 1 of the outer pager, which happens only if
        // setViewPager ran first.
        if (viewPager != null) {
            viewPager.setObjectForPosition(rootView, 1);
        }
        // 14sp is converted to a dimension and truncated to int.
        indicator.setTextSize((int) SysUtils.getDimension(getContext(), TypedValue.COMPLEX_UNIT_SP, 14));
        indicator.setTabBackgroundLeft(R.drawable.bg_tab_left_fund_details_chart_selector);
        indicator.setTabBackgroundRight(R.drawable.bg_tab_right_fund_details_chart_selector);
        indicator.setTabBackground(R.drawable.bg_tab_center_fund_details_chart_selector);
        indicator.setTextColorId(R.drawable.xml_text_color_gray);
        // With no indicator, underline or divider, only the tab backgrounds mark the selected
        // period.
        indicator.setIndicatorHeight(0);
        indicator.setShowdivider(false);
        indicator.setUnderlineHeight(0);

        tv_cesy.setOnClickListener(v -> {
            new DialogManager().showDialog(getContext(), new DialogManager.Builder("", "我知道了", "", "",
                    "超额收益指本组合超出业绩比较基准的收益。").setCancelable(true).setCancelable(true), 0);
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        NjbyxCjylsyPagerAdapter adapter = new NjbyxCjylsyPagerAdapter(this, periodPairs);
        // Unchecks the period items (it keeps them) before the tab bar is bound again on a reload.
        getChartTabHelper().reset();
        vp_char.setAdapter(adapter);
        // The limit equals the page count (five), so every period page stays alive when switching
        // tabs.
        vp_char.setOffscreenPageLimit(adapter.getCount());
        indicator.setViewPager(vp_char, getChartTabHelper(), 3);

        // Scoped to the activity, so this is the same instance the chart page sets its flag on.
        ShareCompnjbqgxModel shareModel = ViewModels.of(getActivity(), ShareCompnjbqgxModel.class);
        shareModel.request(shareModel.getCompModel()).observe(new Observer<CompnjbqgxModel>() {
            @Override
            public void onChanged(CompnjbqgxModel compnjbqgxModel) {
                updateJdsy(compnjbqgxModel);
            }

            private void updateJdsy(CompnjbqgxModel compnjbqgxModel) {
                // The section is hidden for a null model, a null jdsy or an empty dataList;
                // otherwise a new adapter is created on each update.
                if (compnjbqgxModel == null || compnjbqgxModel.jdsy == null || CollectionUtils.isEmpty(compnjbqgxModel.jdsy.dataList)) {
                    ll_3.setVisibility(View.GONE);
                } else {
                    ll_3.setVisibility(View.VISIBLE);
                    listView.setAdapter(new JdsyListAdapter(getContext(), compnjbqgxModel.jdsy.dataList));
                }
            }
        });
        shareModel.request(shareModel.getFlag()).observe(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                updateFlag(b);
            }

            private void updateFlag(Boolean b) {
                // The view binding's unbind nulls vp_char, so an update arriving after the views
                // are released is dropped.
                if (viewPager == null || vp_char == null) {
                    return;
                }
                // true while a chart point is selected, so horizontal drags reach the chart
                // instead of paging.
                viewPager.requestDisallowInterceptTouchEvent(b);
                vp_char.requestDisallowInterceptTouchEvent(b);
            }
        });
    }

    private CycleListAdapter getChartTabHelper() {
        // Built once, with one item per pair in list order, labelled by the pair's first value.
        if (chartTabHelper == null) {
            chartTabHelper = new CycleListAdapter(null);
            for (Pair pair : periodPairs) {
                chartTabHelper.addItem(new CycleItem(pair.first.toString(), true), true, false);
            }
        }
        return chartTabHelper;
    }
}
