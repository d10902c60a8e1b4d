/*
 * Shows the fund-company tab: a header of five label/value rows and a fund count, the company's
 * fund list, and a footer that expands that list past its first ten entries. It fetches nothing
 * itself. It observes the jjgs LiveData of the VmBasicInfo owned by its parent fragment and
 * rebinds the header and list on each value. Header rows get placeholders as soon as the views are
 * built, and tapping a fund row opens that fund's detail page.
 */
package com.evlavo.fund.archive.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.basicinfo.JjgsBean;
import com.evlavo.fund.archive.basicinfo.VmBasicInfo;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.widget.FundInfoRow;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 基金公司
 */
public class FragFundCompany extends FragNewHbList {

    private FundInfoRow nameItem;
    private FundInfoRow foundedItem;
    private FundInfoRow scaleItem;
    private FundInfoRow rankItem;
    private FundInfoRow managerCountItem;
    private TextView totalFundsText;
    private View titleLayout;
    private View expandLayout;
    private View headerView;
    private View footerView;
    private FundCompanyAdapter adapter;

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        super.initViews(v, savedInstanceState);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_company_header_layout, null);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_gm_fund_perfrom_foot_layout, null);
        // Header and footer are added before setAdapter is called, which older ListView versions
        // require.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        View layout1 = headerView.findViewById(R.id.lay_company_val1);
        View layout2 = headerView.findViewById(R.id.lay_company_val2);
        View layout3 = headerView.findViewById(R.id.lay_company_val3);
        View layout4 = headerView.findViewById(R.id.lay_company_val4);
        View layout5 = headerView.findViewById(R.id.lay_company_val5);
        totalFundsText = (TextView) headerView.findViewById(R.id.t_company_header_total_funds);
        titleLayout = headerView.findViewById(R.id.ll_title);
        expandLayout = footerView.findViewById(R.id.lay_gm_fund_perform_foot_expand);
        TextView expandText = footerView.findViewById(R.id.tv_gm_fund_perform_foot_expand);
        // The footer layout is borrowed from another screen, so its text is replaced and its icon
        // hidden.
        expandText.setText("点击查看更多");
        ImageView expandIcon = footerView.findViewById(R.id.iv_gm_fund_perform_foot_expand);
        expandIcon.setVisibility(View.GONE);

        nameItem = new FundInfoRow();
        nameItem.bindView(layout1);
        foundedItem = new FundInfoRow();
        foundedItem.bindView(layout2);
        scaleItem = new FundInfoRow();
        scaleItem.bindView(layout3);
        rankItem = new FundInfoRow();
        rankItem.bindView(layout4);
        managerCountItem = new FundInfoRow();
        managerCountItem.bindView(layout5);
        // Must follow the five bindView calls, since it writes into those rows; totalFundsText is
        // left as inflated.
        resetCompanyInfo();

        // Expanding only goes one way: showAll is set to true and neither this class nor bindFunds
        // sets it back.
        expandLayout.setOnClickListener(v2 -> {
            adapter.setShowAll(true);
            expandLayout.setVisibility(View.GONE);
        });
        // An existing adapter is kept when the views are rebuilt and is attached to the new
        // ListView.
        if (adapter == null) {
            adapter = new FundCompanyAdapter(getActivity(), null);
        }
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The parent is the FragTbBasicInfo that created this tab, so this is the same view model
        // the presenter filled.
        VmBasicInfo vmBasicInfo = ViewModels.of(getParentFragment(), VmBasicInfo.class);
        vmBasicInfo.getJjgsData().observe(this, data -> {
            // A new observer gets the last value at once, so a tab created after the fetch still
            // binds its data; a null value shows the no-data empty state.
            if (data == null) {
                setEmptyViewState(true, false, true, false, false);
                setEmptyContent(0, getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "");
            } else {
                bindCompanyInfo(data);
                bindFunds(data.dataList);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the indicator; nothing is reloaded.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 基金item
        if (position != 0) {
            JjgsBean.DataListBean item = (JjgsBean.DataListBean) parent.getItemAtPosition(position);
            // The footer row has no data item, so getItemAtPosition gives null there.
            if (item != null) {
                FundCollectHelper.openFundDetailByCode(this, item.jjdm, item.jjjc, item.wzfl, 0);
            }
        }
    }

    private void bindCompanyInfo(JjgsBean data) {
        if (data != null) {
            String companyName = data.jgmc;
            if (StringUtils.isEmpty(companyName)) {
                companyName = "暂无数据";
            }
            nameItem.setData("公司名称", companyName);
            String foundTime = DateUtils.formatDate(data.clrq, "yyyyMMdd", "yyyy-M-d");
            if (StringUtils.isEmpty(foundTime)) {
                foundTime = "暂无数据";
            }
            foundedItem.setData("成立时间", foundTime);
            // The "--" fallback is checked afterwards, so only a formatted number gets the unit:
            // for example 123.45 becomes 123.45亿元, while a value that cannot be formatted stays
            // --.
            String scale = FormatUtils.formatNumber(data.zgm, null, "--");
            if (!"--".equals(scale)) {
                scale = scale + "亿元";
            }
            scaleItem.setData("管理规模", scale);
            String rank = data.gmpm;
            if (StringUtils.isEmpty(rank)) {
                rank = "--";
            }
            String rankSum = data.gmtl;
            if (StringUtils.isEmpty(rankSum)) {
                rankSum = "--";
            }
			// Each side falls back on its own, so a known rank with no total shows as 5/--.
			rankItem.setData("规模排名", rank + "/" + rankSum);
            // The unit is added even to the fallback, so a missing jlsl shows --位.
            managerCountItem.setData("经理人数", valueOrDash(data.jlsl) + "位");
            // For example, jjsl "12" shows 旗下基金(12支) and a missing count shows 旗下基金(--支).
            totalFundsText.setText(String.format("旗下基金(%s支)", valueOrDash(data.jjsl)));
        }
    }

    private static String valueOrDash(String value) {
        return StringUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * Placeholder values shown until the first jjgs value is bound.
     */
    private void resetCompanyInfo() {
        nameItem.setData("公司名称", "暂无数据");
        foundedItem.setData("成立时间", "暂无数据");
        scaleItem.setData("管理规模", "--");
        rankItem.setData("规模排名", "--");
        managerCountItem.setData("经理人数", "--");
    }

    private void bindFunds(List<JjgsBean.DataListBean> data) {
        // A null list counts as zero funds, and the title row is only shown when there is at least
        // one.
        int size = data == null ? 0 : data.size();
        if (size > 0) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        // The footer appears only when the list is longer than the collapsed count: 11 funds show
        // it and 10 hide it.
        expandLayout.setVisibility(size <= adapter.getCollapsedCount() ? View.GONE : View.VISIBLE);
        adapter.setData(data, true);
    }

}
