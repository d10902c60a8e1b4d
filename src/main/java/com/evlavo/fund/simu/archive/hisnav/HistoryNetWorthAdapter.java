/*
 * Binds each history Info to one row layout. netValueType, which the page sets, decides whether
 * the third column shows getLjjz or a dash. The adapter starts with no list, so its rows come from
 * data added later.
 */
package com.evlavo.fund.simu.archive.hisnav;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos;

/**
 * The private fund's NAV history rows: date, unit NAV, the chosen second value (0: cumulative NAV,
 * 1: adjusted NAV, which the page's reply does not carry, so "--") and the change.
 */
public class HistoryNetWorthAdapter extends AdapterProvider<HistoryFundNetValueOfPageProtos.Info> {

    /**
     * 0 selects getLjjz, and any other value shows "--". Setting the type does not rebind rows by
     * itself; shown rows change only when they are bound again.
     */
    private int netValueType = 0;

    public HistoryNetWorthAdapter(Context context) {
        super(context, null);
    }

    public int getNetValueType() {
        return netValueType;
    }

    public void setNetValueType(int netValueType) {
        this.netValueType = netValueType;
    }

    @Override
    protected View createView(int type, ViewGroup parent) {
        return mInflater.inflate(R.layout.item_sm_history_networth, parent, false);
    }

    @Override
    protected BaseViewHolder<HistoryFundNetValueOfPageProtos.Info> createViewHolder() {
        return new NetWorthHolder();
    }

    class NetWorthHolder extends BaseViewHolder<HistoryFundNetValueOfPageProtos.Info> {
        private TextView dateText;
        private TextView netValueText;
        private TextView secondValueText;
        private TextView increaseText;

        @Override
        protected void initView(View view, int position) {
            dateText = view.findViewById(R.id.tv_date);
            netValueText = view.findViewById(R.id.tv_value);
            secondValueText = view.findViewById(R.id.tv_valued);
            increaseText = view.findViewById(R.id.tv_increase);
        }

        @Override
        protected void bindData(HistoryFundNetValueOfPageProtos.Info info, boolean flag) {
            // getJzrq is expected in yyyyMMdd form and is shown as yyyy-MM-dd.
            dateText.setText(DateUtils.convertFormat(info.getJzrq(), "yyyyMMdd", "yyyy-MM-dd"));
            // "--" is the fallback that formatValue is given for a value it cannot format.
            netValueText.setText(FormatUtils.formatValue(info.getJjjz(), 0, "--"));
            secondValueText.setText(netValueType == 0 ? FormatUtils.formatValue(info.getLjjz(), 0, "--") : "--");
            // FormatUtils.setIncreaseValue fills the change column straight from getHbxx.
            FormatUtils.setIncreaseValue(increaseText, info.getHbxx());
        }
    }
}
