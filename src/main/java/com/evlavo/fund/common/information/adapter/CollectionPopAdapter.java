/*
 * Supplies the rows of a selection popup list from a list of strings, each row showing one string
 * in a TextView. One index is held as the selected row; bindData compares it with each holder's
 * position to pick the highlighted or plain color and background, and setSelectedPosition moves
 * the highlight and redraws every row.
 */
package com.evlavo.fund.common.information.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.common.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * 收藏选择弹窗
 */
public class CollectionPopAdapter extends AdapterProvider<String> {
    /**
     * Starts at 0, so the first row is shown highlighted until another index is set; an index
     * outside the list highlights no row.
     */
    private int selectedPosition = 0;

    public CollectionPopAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int i, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.item_collection_pop_layout,null);
    }

    @Override
    protected BaseViewHolder<String> createViewHolder() {
        return new CollectionPopViewHolder();
    }

    class CollectionPopViewHolder extends BaseViewHolder<String> {
        private TextView nameText;

        @Override
        protected void initView(View view, int i) {
            nameText = view.findViewById(R.id.tv_colect_name);
        }

        @Override
        protected void bindData(String data, boolean isNewView) {
            nameText.setText(data);
            // Both branches set color and background, so a recycled row that was highlighted is
            // reset when it now holds an unselected string.
            if (selectedPosition == position) {
                // 选中
                nameText.setTextColor(Color.parseColor("#f14a51"));
                nameText.setBackgroundResource(R.drawable.xml_fav_item_selected);
            } else {
                // 未选中
                nameText.setTextColor(Color.parseColor("#bbbdcb"));
                nameText.setBackgroundResource(R.drawable.xml_fav_item_un_selected);
            }
        }
    }
}
