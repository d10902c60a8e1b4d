/*
 * List adapter that shows an array of strings, one text row each. The row at selectedPosition is
 * shaded grey and all other rows are white. Rows reuse the recycled view through a holder stored
 * in its tag.
 */
package com.evlavo.fund.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlavo.fund.R;

public final class OptionAdapter extends BaseAdapter {
    private Context context;
    private String[] items;

    /*记录List的position的*/
    private int selectedPosition = 0;


    public OptionAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(String[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array yields no rows.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; the strings are only reachable through items.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder2 vh = null;
        if (view == null) {
            // Inflated with no parent, so the row layout's own layout params are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.com_drawer_optional_item, null);
            vh = new ViewHolder2();
            vh.textView = view.findViewById(R.id.filter_txt);
            view.setTag(vh);
        } else {
            vh = (ViewHolder2) view.getTag();
        }

        vh.textView.setText(items[i]);
        if (selectedPosition == i) {
            vh.textView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        } else {
            vh.textView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        return view;
    }

    /*设置现在选择位置*/
    public void setSelectedPosition(int position) {
        // Does not notify the list, so the highlight moves only when rows are next rebound, for
        // example after setItems.
        selectedPosition = position;
    }

    private class ViewHolder2 {
        TextView textView;
    }
}
