/*
 * Shows a grid of letters and colors each one by its checked flag. The AdapterProvider base
 * supplies the inflater and the list of LetterEntity values. For each cell, createItemView
 * inflates the layout and LetterViewHolder keeps its text view. initView looks up that text view
 * before bindData uses it.
 */
package com.evlavo.fund.rank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.rank.entity.LetterEntity;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * <div>描述: 公司字母GRID ADAPTER</div>
 */
public class LetterGridAdapter extends AdapterProvider<LetterEntity> {

    Context context;

    public LetterGridAdapter(Context context, List values) {
        super(context, values);
        this.context = context;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // A null parent means the item root's layout attributes from XML are not applied.
        return inflater.inflate(R.layout.gm_rank_letter_grid_item,null);
    }

    @Override
    protected BaseViewHolder<LetterEntity> createViewHolder() {
        return new LetterViewHolder();
    }

    class LetterViewHolder extends BaseViewHolder<LetterEntity> {
        TextView nameView;

        @Override
        protected void initView(View convertView, int init) {
            nameView = convertView.findViewById(R.id.name);
        }

        @Override
        protected void bindData(LetterEntity o, boolean selected) {
            // Checked letters get the red color and unchecked ones the grey-blue one; the selected
            // argument is not consulted.
            nameView.setTextColor(o.isChecked() ? Color.parseColor("#f14a51") : Color.parseColor("#4b4c61"));
            nameView.setText(o.getLetter());
        }
    }
}
