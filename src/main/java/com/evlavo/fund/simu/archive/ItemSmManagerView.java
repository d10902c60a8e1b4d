/*
 * Lists a private fund's managers as tappable rows inside this vertical layout. setManagerItemInfo
 * rebuilds the rows from the info's item list and tags each row with its item. A tap passes the
 * row itself to the listener, which can read the item back from the tag.
 */
package com.evlavo.fund.simu.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.proto.SimuManager45Proto;
import com.evlavo.fund.simu.R;

/**
 * The managers of a private fund as rows (name, years in office, return since), each row tagged with its
 * manager; a tap hands the tagged row to the listener.
 */
public class ItemSmManagerView extends LinearLayout implements View.OnClickListener {

    /**
     * Receives the tapped row; its tag holds the SimuManager45ProtoItem.
     */
    public interface OnSmManagerListItemClickListener {
        void onSmManagerListItemClick(View tagView);
    }

    private OnSmManagerListItemClickListener listener;

    public ItemSmManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSmManagerListItemClick(OnSmManagerListItemClickListener l) {
        listener = l;
    }

    public void setManagerItemInfo(SimuManager45Proto.SimuManager45ProtoInfo info) {
        // Old rows are dropped first, so calling this again replaces the rows rather than
        // appending to them.
        removeAllViews();
        for (SimuManager45Proto.SimuManager45ProtoItem item : info.getDataArrayList()) {
            // Inflated with this view as parent for its layout parameters, but attached only by
            // the addView below.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_fund_gm_mager, this, false);
            ((TextView) row.findViewById(R.id.tv_manager_name)).setText(item.getManagerName());
            ((TextView) row.findViewById(R.id.tv_mager_year)).setText(item.getCysj());
            FormatUtils.setText((TextView) row.findViewById(R.id.tv_mager_reback), item.getCypjhb());
            row.setTag(item);
            row.setOnClickListener(this);
            addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come before a listener is set are dropped.
        if (listener != null) {
            listener.onSmManagerListItemClick(v);
        }
    }
}
