/*
 * Lists strings for a popup and shows the entry at selectedIndex in one text colour and every
 * other entry in another. setSelectedIndex redraws all rows, so only one entry is highlighted at a
 * time. Index 0 is highlighted until a caller picks another; an index outside the list highlights
 * none.
 */
package com.evlavo.fund.simu.college;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * 学院弹窗列表的adapter
 */
public class CollegeSelectAdapter extends AdapterProvider<String> {

    private int selectedIndex = 0;

    public CollegeSelectAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // With no parent passed, the layout_ attributes on the item layout's root are not turned
        // into layout params.
        return inflater.inflate(R.layout.item_college_pop_layout, null);
    }

    @Override
    protected BaseViewHolder<String> createViewHolder() {
        return new SelectHolder();
    }

    class SelectHolder extends BaseViewHolder<String> {

        private TextView nameView;

        @Override
        protected void initView(View convertView, int position) {

            nameView = (TextView) convertView.findViewById(R.id.tv_colect_name);
        }

        @Override
        protected void bindData(String data, boolean isSelected) {

            nameView.setText(data);
            // Compares selectedIndex with the holder's position field from BaseViewHolder; the
            // isSelected argument plays no part in the colour.
            if (selectedIndex == position) {
                nameView.setTextColor(Color.parseColor("#f14a51"));
            } else {
                nameView.setTextColor(Color.parseColor("#4b4e61"));
            }
        }
    }
}
