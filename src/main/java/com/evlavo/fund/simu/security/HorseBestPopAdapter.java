/*
 * Adapter for a pop-up list of SelectItem rows, each showing a name and a bracketed count. The row
 * at selectedIndex is drawn highlighted with a visible marker image. Calling setSelectedIndex
 * redraws all rows so the highlight moves.
 */
package com.evlavo.fund.simu.security;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class HorseBestPopAdapter extends AdapterProvider<SelectItem> {
    /**
     * Compared with each holder's mPosition in bindData; an index outside the list highlights no
     * row.
     */
    private int selectedIndex = 0; //默认为第一个

    public HorseBestPopAdapter(Context context, List<SelectItem> items) {
        super(context, items);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected View createView(int pos, ViewGroup parent) {
        return mInflater.inflate(R.layout.item_horse_best_pop_layout, null);
    }

    @Override
    protected BaseViewHolder<SelectItem> createViewHolder() {
        return new HorseBestPopViewHolder();
    }

    class HorseBestPopViewHolder extends BaseViewHolder<SelectItem> {
        private ImageView iv_best_sign;
        private TextView mTvInfoName;
        private TextView mTvInfoCount;

        @Override
        protected void initView(View convertView, int pos) {
            iv_best_sign = (ImageView) convertView.findViewById(R.id.iv_best_flag);
            mTvInfoName = (TextView) convertView.findViewById(R.id.tv_name_2);
            mTvInfoCount = (TextView) convertView.findViewById(R.id.tv_name_count_1);
        }

        @Override
        protected void bindData(SelectItem item, boolean isSelect) {
            mTvInfoName.setText(item.getItemName());
            // A count of 12 shows as "(12)".
            mTvInfoCount.setText("(" + item.getItemCount() + ")");
            // Both texts of the selected row use one highlight colour and all other rows share a
            // grey, so every row is repainted on each bind whether or not its state changed.
            if (selectedIndex == mPosition) {
                mTvInfoName.setTextColor(Color.parseColor("#f14a51"));
                mTvInfoCount.setTextColor(Color.parseColor("#f14a51"));
                iv_best_sign.setVisibility(View.VISIBLE);
            } else {
                mTvInfoName.setTextColor(Color.parseColor("#333333"));
                mTvInfoCount.setTextColor(Color.parseColor("#333333"));
                // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected
                // rows stay aligned.
                iv_best_sign.setVisibility(View.INVISIBLE);
            }
        }
    }
}
