/*
 * Click handler for one JinXuan tab. If the tab is not yet selected, it styles the captured views
 * as checked, marks the item selected and stores the item's content type on recView. In either
 * case it then calls recView.selectJinXuan with the item and the adapter's tab list.
 */
package com.evlavo.fund.simu.main.head.adp;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHomeJinXuan;

class JinXuanTabClickListener implements View.OnClickListener {
    final RelativeLayout layout;
    final TextView title;
    final SmHomeJinXuan item;

    final JinXuanTabAdapter adapter;

    JinXuanTabClickListener(JinXuanTabAdapter jinXuanTabAdapter, SmHomeJinXuan dto, RelativeLayout llContent, TextView cbTitle) {
        this.adapter = jinXuanTabAdapter;
        this.item = dto;
        this.layout = llContent;
        this.title = cbTitle;
    }

    @Override
    public void onClick(View v) {
        // Already-selected tabs skip the restyling.
        if (!item.isSelect()) {
            layout.setBackgroundResource(R.drawable.bg_sm_headline_tab_checked);
            title.setTextColor(((Activity) adapter.mContext).getResources().getColor(R.color.fd_red));
            item.setSelect(true);
            adapter.recView.selectedJinXuanType = item.getJxlrContentType();
        }
        // Runs on every click, including clicks on an already-selected tab.
        adapter.recView.selectJinXuan(item, adapter.items);
    }
}
