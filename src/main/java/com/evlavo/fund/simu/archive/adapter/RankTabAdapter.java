/*
 * Shows RiskLevel2 entries as tabs. The entry at selectedIndex gets red text and a stroked
 * background, and the others get dark grey text and the default background. setSelectedIndex only
 * stores the index, so rows restyle when they are next bound.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class RankTabAdapter extends AdapterProvider<RiskLevel2> {
    /**
     * Defaults to 0, so the first tab is highlighted until a caller sets another index.
     */
    private int selectedIndex;

    public RankTabAdapter(Context ctx, List<RiskLevel2> data) {
        super(ctx, data);
    }

    @Override
    protected View createItemView(int pos, ViewGroup content) {
        return inflater.inflate(R.layout.lay_sm_mger_rank_item_layout_1, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new RankTabViewHolder();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    class RankTabViewHolder extends BaseViewHolder<RiskLevel2> {
        TextView textView;

        @Override
        protected void initView(View v, int pos) {
            textView = (TextView) v.findViewById(R.id.tv_tab_item);
        }

        @Override
        protected void bindData(RiskLevel2 item, boolean sel) {
            textView.setText(item.getDescribe());

            // Selection compares selectedIndex with the holder's position; the sel flag passed in
            // is not consulted.
            if (selectedIndex == position) {
                updateTabStyle(textView, true);
            } else {
                updateTabStyle(textView, false);
            }
        }
    }

    /**
     * Both branches set colour and background, so a recycled tab never keeps the selected look.
     */
    private void updateTabStyle(TextView view, boolean sel) {
        if (sel) {
            view.setTextColor(Color.parseColor("#f14a51"));
            view.setBackgroundResource(R.drawable.rank_tab_item_selected_strock);
        } else {
            view.setTextColor(Color.parseColor("#333333"));
            view.setBackgroundResource(R.drawable.rank_tab_item_def);
        }
    }
}
