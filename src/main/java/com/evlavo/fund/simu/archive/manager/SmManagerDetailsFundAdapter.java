/*
 * Fills one row per fund item, reusing convertView when given one. All views are looked up again
 * on every call instead of being cached in a holder.
 */
package com.evlavo.fund.simu.archive.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmManagerDetailsFundItem;
import com.evlavo.lib.adp.AbsAdapter;

import java.util.List;

/**
 * The funds a manager runs as rows: name, NAV with its date, the one-year return.
 */
public class SmManagerDetailsFundAdapter extends AbsAdapter<SmManagerDetailsFundItem> {

    public SmManagerDetailsFundAdapter(Context context, List<SmManagerDetailsFundItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, which is safe here because all four texts are set again
        // on every call, so no stale values remain.
        View row = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_rain_glass_fund, parent, false);
        SmManagerDetailsFundItem item = getItem(position);
        ((TextView) row.findViewById(R.id.tv_rain_fund_name)).setText(item.getFundName());
        ((TextView) row.findViewById(R.id.tv_rain_fund_sub)).setText(item.getFundCode());
        ((TextView) row.findViewById(R.id.tv_rain_fund_value)).setText(item.getJjjz() + " " + FormatUtils.formatText(item.getJzrq(), 0, ""));
        // FormatUtils.setRateText formats getHb1n into the change view.
        FormatUtils.setRateText((TextView) row.findViewById(R.id.tv_rain_fund_change), item.getHb1n());
        return row;
    }
}
