package com.evlavo.fund.hold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.entity.TradeHistoryInf;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.adapter.BaseHolderAdapter;
import com.evlavo.lib.utils.DateUtils;

import evlavo.android.palmfund.R;

import java.util.List;

/**
 * A held fund's trade records: the day, the amount and the state of each; a row's click (routed by the
 * layout to the page's onXmlBtClick) carries its holder, and so its record, as the row's tag.
 */
public class TradeRecordAdapter extends BaseHolderAdapter<TradeHistoryInf> {

    public TradeRecordAdapter(Context context, List<TradeHistoryInf> items) {
        super(context, items);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.adp_trade_record_item, parent, false);
    }

    @Override
    protected AbsViewHolder<TradeHistoryInf> createViewHolder() {
        return new TradeRecordHolder();
    }

    public static class TradeRecordHolder extends AbsViewHolder<TradeHistoryInf> {
        /** The record shown in the row. */
        public TradeHistoryInf info;
        private TextView date;
        private TextView amount;
        private TextView state;

        @Override
        protected void initView(View view, int position) {
            view.findViewById(R.id.layout_trade_record).setTag(this);
            date = view.findViewById(R.id.tv_trade_date);
            amount = view.findViewById(R.id.tv_trade_amt);
            state = view.findViewById(R.id.tv_trade_status);
        }

        @Override
        protected void initData(TradeHistoryInf item, boolean flag) {
            info = item;
            date.setText(DateUtils.formatDate(item.getAppDt(), "yyyyMMdd", "yyyy-MM-dd"));
            amount.setText(item.getTradeAmt());
            state.setText(item.getTradeStatusMemo());
        }
    }
}
