/*
 * Shows one row for each net-value record. createItemView inflates the row, and
 * HistoryReturnViewHolder finds its three text views. For a user's own group, the holder hides the
 * net-value column when the row is created. bindData then writes the reformatted day, the net
 * value and the day's change.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.proto.HistoryFixedCompHbProto;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;

import java.util.List;

/**
 * The net value history of a group (FragHistoryReturn): one row a day with the day, the group's net value
 * and that day's change. A user's own group (fromHistory) has no net value of its own, so its rows show the
 * change only.
 */
public class AdpHistoryReturn extends AdapterProvider<HistoryFixedCompHbProto.CompositeHbInfo> {

    /**
     * This is fixed at construction, so every row of one adapter uses the same column layout.
     */
    private final boolean fromHistory;

    public AdpHistoryReturn(Context context, List<HistoryFixedCompHbProto.CompositeHbInfo> list, boolean fromHistory) {
        super(context, list);
        this.fromHistory = fromHistory;
    }

    @Override
    protected View createItemView(int tag, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_history_return_item, parent, false);
    }

    @Override
    protected BaseViewHolder<HistoryFixedCompHbProto.CompositeHbInfo> createViewHolder() {
        return new HistoryReturnViewHolder();
    }

    class HistoryReturnViewHolder extends BaseViewHolder<HistoryFixedCompHbProto.CompositeHbInfo> {
        TextView dateView;
        TextView netValueView;
        TextView increaseView;

        @Override
        protected void initView(View view, int tag) {
            dateView = (TextView) view.findViewById(R.id.tv_date);
            netValueView = (TextView) view.findViewById(R.id.tv_net_value);
            increaseView = (TextView) view.findViewById(R.id.tv_day_increase);
            // Visibility is set in initView rather than bindData because it depends only on the
            // adapter, not on the row, so a recycled row keeps the right state.
            netValueView.setVisibility(fromHistory ? View.GONE : View.VISIBLE);
        }

        @Override
        protected void bindData(HistoryFixedCompHbProto.CompositeHbInfo t, boolean isSelect) {
            // The day arrives as yyyyMMdd and is shown in dashed yyyy-MM-dd form.
            dateView.setText(DateUtils.formatDate(t.getJzrq(), "yyyyMMdd", "yyyy-MM-dd"));
            // The net value is filled even when its column is hidden, with -- passed as the
            // fallback text.
            netValueView.setText(FormatUtils.formatValue(t.getZhjz(), 0, "--"));
            // Protobuf string getters give an empty string for an unset field, so a length of 0 is
            // the absent case and shows --. A non-empty change goes to formatPercent, which writes
            // the view itself.
            if (t.getHbdr().length() > 0) {
                FormatUtils.formatPercent(increaseView, t.getHbdr());
            } else {
                increaseView.setText("--");
            }
        }
    }
}
