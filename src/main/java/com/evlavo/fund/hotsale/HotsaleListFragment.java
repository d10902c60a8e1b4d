/*
 * Shows one column of funds decoded from protobuf bytes in the arguments. A hand-written
 * BaseAdapter draws name, code, rate and income type for each fund. Each row's buy view carries
 * the fund and the column title as tags, and tapping a row opens the fund's detail page.
 */
package com.evlavo.fund.hotsale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.wireless.entity.protobuf.HotSalesFundsProtos.HotSalesFundItem;
import com.evlavo.wireless.entity.protobuf.HotSalesFundsProtos.HotSalesModuleItem;

import java.util.Collections;
import java.util.List;

/**
 * One column of FragFundHotsale (written from its call): the column (IT_ENTITY, a HotSalesModuleItem's
 * bytes, titled IT_URL) lists its funds with their income; a row opens the fund, its buy button goes to the
 * page (android:onClick onXmlBtClick) tagged with the fund and, under key_tag0, the column's title.
 */
public class HotsaleListFragment extends AbsHbFrag implements AdapterView.OnItemClickListener {

    /**
     * This starts as an empty list, so a missing or unreadable column still leaves a usable, empty
     * page.
     */
    private List<HotSalesFundItem> funds = Collections.emptyList();
    private String columnTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hot_sale_list;
    }

    @Override
    protected void parseArgument(Bundle args) {
        columnTitle = args.getString("IT_URL");
        // Any exception while parsing is logged, leaving funds as the empty list.
        try {
            funds = HotSalesModuleItem.parseFrom(args.getByteArray("IT_ENTITY")).getFundArrayList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(View root, Bundle args) {
        ListView list = root.findViewById(R.id.lv_hot_sale);
        list.setAdapter(new FundAdapter());
        list.setOnItemClickListener(this);
        // The empty view depends only on what parseArgument decoded, since the list never changes
        // afterwards.
        root.findViewById(R.id.tv_empty).setVisibility(funds.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes funds directly, matching the adapter, which serves the same
        // list in order.
        HotSalesFundItem fund = funds.get(position);
        FundCollectHelper.openFundDetailByCode(getActivity(), fund.getFundCode(), fund.getFundName(), fund.getFundType(), 0);
    }

    private class FundAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return funds.size();
        }

        @Override
        public HotSalesFundItem getItem(int position) {
            return funds.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused and refilled in full on every call, so no stale text
            // remains.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotsale_fund, parent, false);
            HotSalesFundItem fund = getItem(position);
            ((TextView) row.findViewById(R.id.tv_fund_name)).setText(fund.getFundName());
            ((TextView) row.findViewById(R.id.tv_fund_code)).setText(fund.getFundCode());
            FormatUtils.setRateText((TextView) row.findViewById(R.id.tv_income_value), fund.getIncomeValue());
            ((TextView) row.findViewById(R.id.tv_income_type)).setText(fund.getIncomeType());
            View buy = row.findViewById(R.id.tv_buy);
            // The tags are reset on every bind, so a recycled row's buy view always carries the
            // fund now shown.
            buy.setTag(fund);
            buy.setTag(R.id.key_tag0, columnTitle);
            return row;
        }
    }
}
