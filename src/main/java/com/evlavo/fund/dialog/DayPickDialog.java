/*
 * Shows a bottom dialog listing days 1 to 28 of a month. The previously chosen day is parsed from
 * an incoming label and marked with a check icon. Tapping a row sends "2" and a label of
 * MONTHLY_LABEL, the day number and "日" to the OnDateSelectedListener, then closes the dialog.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.dialog.OnDateSelectedListener;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 每月日期选择弹出框
 */
public class DayPickDialog extends Dialog {
    private Context context;
    private ListView listView;
    private OnDateSelectedListener listener;
    /**
     * A 1-based day, or -1 when the label could not be parsed. In that case no row shows the check
     * icon.
     */
    private int selectedDay;

    public DayPickDialog(Context context, String selectedDayStr, OnDateSelectedListener listener) {
        super(context, R.style.uMengDialog);
        this.context = context;
        this.selectedDay = parseDay(selectedDayStr);
        this.listener = listener;
    }

    // 取出前缀之后、末尾一个字符之前的日期数字
    private int parseDay(String item) {
        // The substring always starts at index 2, which assumes a two-character prefix. For a
        // label made of such a prefix, 15 and one final character, substring(2, length - 1) gives
        // "15". Text that is not numeric throws NumberFormatException.
        if (!StringUtils.isEmpty(item) && item.contains(PlanCycleDialog.MONTHLY_LABEL)) {
            return Integer.parseInt(item.substring(2, item.length() - 1));
        }
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_each_data_pick);
        // Width is the full screen width and height is 30 percent of the second display value. The
        // cast to int drops any fraction.
        getWindow().setLayout((int) (SysUtils.getWidth(context) * 1f), (int) (SysUtils.getDisplay(context)[1] * 0.3f));
        listView = (ListView) findViewById(R.id.lvDay);
        DayAdapter adapter = new DayAdapter(selectedDay);
        listView.setAdapter(adapter);
        // Scrolls so the selected day's row is shown. Day 15 is row 14, since rows are 0-based.
        listView.setSelection(selectedDay - 1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is 0-based, so adding 1 gives the day. The listener is called without a
                // null check, so the constructor must receive one.
                listener.onDateSelected("2", PlanCycleDialog.MONTHLY_LABEL + (position + 1) + "日");
                dismiss();
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }

    class DayAdapter extends BaseAdapter {
        int selectedDay;

        public DayAdapter(int selectedDay) {
            this.selectedDay = selectedDay;
        }

        @Override
        public int getCount() {
            // Fixed at 28 rows, so the list never offers days 29 to 31.
            return 28;
        }

        @Override
        public Object getItem(int position) {
            // Rows are built from position alone, so no item object is needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is made on every call but replaced by the tag when a row is recycled.
            // Both text and icon visibility are reset every time because recycled rows keep their
            // old state.
            ItemHolder itemHolder = new ItemHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_day_slt, null);
                itemHolder.dayText = (TextView) convertView.findViewById(R.id.tvDaySlt);
                itemHolder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_choose);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
            int day = position + 1;
            itemHolder.dayText.setText("每月" + day + "日");
            if (selectedDay == day) {
                itemHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space, so row layout stays the same whether or not a
                // row is selected.
                itemHolder.checkIcon.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ItemHolder {
            private TextView dayText;
            private ImageView checkIcon;
        }
    }
}
