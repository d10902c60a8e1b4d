/*
 * Builds each tag view in code rather than from a layout: a centred, single-line TextView with
 * equal side padding, dark text and a light rounded background. A click passes both the position
 * and the entry to the listener.
 */
package com.evlavo.fund.init.search.tag;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.fund.search.hotserch.BaseListAdapter;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

/**
 * The search history as tags: one rounded chip per entry, named by the entry; a tap hands the
 * entry to the listener.
 */
public class HistoryTagAdapter extends BaseListAdapter<HistoryEntity> {

    public interface OnItemClickListener {
        void onItemClick(int position, HistoryEntity entity);
    }

    private final OnItemClickListener listener;

    public HistoryTagAdapter(List<HistoryEntity> tagList, OnItemClickListener listener) {
        super(tagList);
        this.listener = listener;
    }

    @Override
    public View getView(ViewGroup parent, final int position) {
        final HistoryEntity entity = items.get(position);
        TextView tag = new TextView(parent.getContext());
        int padding = DensityUtils.dp2px(12.0F);
        tag.setPadding(padding, 0, padding, 0);
        tag.setGravity(Gravity.CENTER);
        tag.setSingleLine(true);
        // A bare number here is in sp units.
        tag.setTextSize(13);
        tag.setTextColor(0xFF333333);
        tag.setBackground(ShapeCreator.createRounded(0xFFF5F5F9, DensityUtils.dp2px(20.0F)));
        tag.setText(entity.getHisItemName());
        // Position and entry are captured when the view is built, and with a null listener a tap
        // does nothing.
        tag.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, entity);
            }
        });
        // Every call makes a new view, and none is reused.
        return tag;
    }
}
