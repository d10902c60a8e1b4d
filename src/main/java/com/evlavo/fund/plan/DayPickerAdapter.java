/*
 * Grid adapter for picking a day of the month. It always offers 28 cells, labelled 1 to 28 for
 * positions 0 to 27, and draws the cell at selectedPosition with the selector background and white
 * text. Recycled views keep their TextView in a tag holder.
 */
package com.evlavo.fund.plan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlavo.fund.R;

public class DayPickerAdapter extends BaseAdapter {
    /**
     * -1 matches no position, so no day is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置
    private Context context;
    public DayPickerAdapter(Context context) {
        this.context=context;
    }

    /**
     * Does not notify the adapter; the highlight moves only when getView next runs, for example
     * after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    private class DayPickerHolder{
        TextView dayView;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DayPickerHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_day_choice,null);
            holder = new DayPickerHolder();
            holder.dayView=(TextView) convertView.findViewById(R.id.tvDay);
            convertView.setTag(holder);
        }else {
            holder = (DayPickerHolder) convertView.getTag();
        }
        holder.dayView.setText(String.valueOf(position+1));
        if (selectedPosition == position) {
            holder.dayView.setBackgroundResource(R.drawable.day_chose_selector_bg);
            holder.dayView.setTextColor(Color.WHITE);
        } else {
            // Unselected cells reset both the background and the text colour, because a recycled
            // view may still carry the selected styling.
            holder.dayView.setBackgroundColor(Color.WHITE);
            holder.dayView.setTextColor(Color.parseColor("#1a1a1a"));
        }
        return convertView;
    }
    @Override
    public int getCount() {
        return 28;
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
}
