/*
 * Sets up a combined-holding income list. parseArgument removes the dividers, adds an inflated
 * header and a centred footer hint, and then attaches an AdpHistoryIncome that starts with no
 * data. setRefreshMode is given false for both arguments. Nothing in this class starts a request,
 * and onReqNetFinished only hides the exception layout.
 */
package com.evlavo.fund.hold.combination;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.DisplayUtils;

/**
 * 组合持有收益
 */

public class FragHistoryIncome extends FragNewHbList implements IReqNetFinished {

    private AdpHistoryIncome adapter;

    @Override
    protected void parseArgument(Bundle savedInstanceState) {
        super.parseArgument(savedInstanceState);
        listView.setDivider(null);
        // Starts with a null list, so the list is empty until the adapter is given data.
        adapter = new AdpHistoryIncome(getActivity(), null);

        View adp_history_income_header = LayoutInflater.from(getActivity())
                .inflate(R.layout.adp_history_income_header, null);
        // The header and footer are added before setAdapter, which ListView required before
        // Android 4.4.
        listView.addHeaderView(adp_history_income_header);
        addFooterText();
        listView.setAdapter(adapter);
        getExceptionLayout(true);
        initExtras();
    }

    private void addFooterText() {
        TextView tx = new TextView(getActivity());
        tx.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The hint text says only the last three months are shown. Nothing here limits the data to
        // that range.
        tx.setText("显示最近三个月的日收益");
        tx.setGravity(Gravity.CENTER);
        // The dip2px call turns 20 dp into pixels for the top and bottom padding.
        tx.setPadding(0, DisplayUtils.dip2px(20), 0, DisplayUtils.dip2px(20));
        tx.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tx.setTextColor(getResources().getColor(R.color.fd_text_help));
        listView.addFooterView(tx);
    }

    private void initExtras() {

    }

    @Override
    public void setupPullMode() {
        setRefreshMode(false, false);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqData) {
        // Hides the exception layout that parseArgument showed with true.
        getExceptionLayout(false);
    }
}
