/*
 * Shows one hot-sale column handed over as a parcelable argument. Its funds go into a ListView of
 * order, name, code with type name, income, income type and reason rows. An empty view replaces
 * the list when the column is missing or has no funds, and tapping a row opens that fund's detail
 * page.
 */
package com.evlavo.fund.hotsale;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.entity.HotSaleList;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * One hot-sale column (IT_ENTITY, handed over by {@link FragHotSaleTabParent}): its funds in their
 * order, each with its type, its income and the reason it is recommended; a row opens the fund.
 */
public class FragHotSaleList extends AbsHbFrag implements AdapterView.OnItemClickListener {

    private HotSaleList.HostSaleClumnItem column;
    private ListView listView;
    private TextView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hot_sale_list;
    }

    @Override
    protected void parseArgument(Bundle args) {
        // This is null when the argument is absent; initData then treats the page as empty.
        column = args.getParcelable("IT_ENTITY");
    }

    @Override
    protected void initView(View root, Bundle args) {
        listView = root.findViewById(R.id.lv_hot_sale);
        emptyView = root.findViewById(R.id.tv_empty);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle args) {
        List<HotSaleList.HotSaleItem> funds = column == null ? null : column.getColumnArray();
        // The adapter is set even when funds is null, so the list always has one.
        listView.setAdapter(new HotSaleAdapter(getActivity(), funds));
        // A null column and a column with an empty fund array both show only the empty view.
        boolean empty = funds == null || funds.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read through the adapter, and the instanceof check makes clicks on rows that
        // are not funds do nothing.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof HotSaleList.HotSaleItem) {
            HotSaleList.HotSaleItem fund = (HotSaleList.HotSaleItem) item;
            FundCollectHelper.openFundDetailByCode(getActivity(), fund.getFundCode(), fund.getFundName(),
                    fund.getFundType(), 0);
        }
    }

    /**
     * Supplies the row layout and a FundHolder for each row; the fund list itself is handed to
     * AdapterProvider.
     */
    static class HotSaleAdapter extends AdapterProvider<HotSaleList.HotSaleItem> {

        HotSaleAdapter(Context context, List<HotSaleList.HotSaleItem> items) {
            super(context, items);
        }

        @Override
        protected View createItemView(int viewType, ViewGroup parent) {
            return layoutInflater.inflate(R.layout.item_hot_sale_fund, parent, false);
        }

        @Override
        protected BaseViewHolder<HotSaleList.HotSaleItem> createViewHolder() {
            return new FundHolder();
        }
    }

    static class FundHolder extends BaseViewHolder<HotSaleList.HotSaleItem> {
        TextView tvOrder;
        TextView tvName;
        TextView tvCode;
        TextView tvIncome;
        TextView tvIncomeType;
        TextView tvReason;

        @Override
        protected void initView(View root, int position) {
            tvOrder = root.findViewById(R.id.tv_order);
            tvName = root.findViewById(R.id.tv_fund_name);
            tvCode = root.findViewById(R.id.tv_fund_code);
            tvIncome = root.findViewById(R.id.tv_income_value);
            tvIncomeType = root.findViewById(R.id.tv_income_type);
            tvReason = root.findViewById(R.id.tv_reason);
        }

        @Override
        protected void bindData(HotSaleList.HotSaleItem item, boolean flag) {
            // position + 1 is passed as the fallback order, so the row at position 2 would show 3.
            tvOrder.setText(FormatUtils.valueOrDefault(item.getOrdIdx(), 0, String.valueOf(position + 1)));
            tvName.setText(FormatUtils.valueOrDefault(item.getFundName(), 0, "--"));
            // Code and type name are joined by two spaces, and the type part is given an empty
            // fallback.
            tvCode.setText(FormatUtils.valueOrDefault(item.getFundCode(), 0, "--") + "  "
                    + FormatUtils.valueOrDefault(item.getFundTypeName(), 0, ""));
            FormatUtils.setIncreaseText(tvIncome, item.getIncomeValue(), "--", true);
            tvIncomeType.setText(FormatUtils.valueOrDefault(item.getIncomeType(), 0, ""));
            tvReason.setText(FormatUtils.valueOrDefault(item.getHmtj(), 0, ""));
            // This reads the text actually set, so an empty reason hides the line instead of
            // leaving a blank gap.
            tvReason.setVisibility(tvReason.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
