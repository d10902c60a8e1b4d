/*
 * Renders the letter grid: each cell shows one LetterEntity's letter, in a highlight color when
 * that entry is checked. The adapter holds no selection state of its own, so callers change the
 * checked flags on the list they passed in and then refresh the adapter to repaint.
 */
package com.evlavo.fund.rank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.rank.entity.LetterEntity;
import com.evlavo.lib.adp.ItemHolder;
import com.evlavo.lib.adp.ObjectListAdapter;

import java.util.List;

public class LetterAdapter extends ObjectListAdapter<LetterEntity> {
    Context context;

    /**
     * Keeps a reference to the name view from initView so that onBind can recolor and relabel it
     * for whatever entry the cell currently shows.
     */
    static class LetterViewHolder extends ItemHolder<LetterEntity> {
        TextView nameView;

        @Override
        protected void onBind(LetterEntity item, boolean bIsNewView) {
            nameView.setTextColor(item.isChecked() ?Color.parseColor("#f14a51"):Color.parseColor("#4b4c61"));
            nameView.setText(item.getLetter());

        }

        @Override
        protected void initView(View convertView, int position) {
            nameView = convertView.findViewById(R.id.name);
        }
    }

    public LetterAdapter(Context context, List<LetterEntity> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected View createItemView(int positon, ViewGroup parent) {
        // Inflates with no parent, so the cell does not take layout params from the grid at
        // inflation time.
        return inflater.inflate(R.layout.gm_rank_letter_grid_item, null);
    }

    @Override
    protected ItemHolder<LetterEntity> createItemHolder() {
        return new LetterViewHolder();
    }

}
