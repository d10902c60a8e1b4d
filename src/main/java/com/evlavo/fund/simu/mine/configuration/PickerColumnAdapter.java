package com.evlavo.fund.simu.mine.configuration;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * One column of the other-channel asset dialog's pickers (the product types, then the chosen
 * type's sub-types): a row per coded value showing its description, the row at the selected
 * index marked.
 */
public class PickerColumnAdapter extends AbsAdapter<RiskLevel2> {

    private int selectedIndex = -1;

    public PickerColumnAdapter(Context context, List<? extends RiskLevel2> items) {
        super(context, (List<RiskLevel2>) items);
    }

    /** Marks the row at index (-1 marks none). */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected View getItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.item_sm_config_picker, parent, false);
    }

    @Override
    protected boolean getBindFlag(int position) {
        return position == selectedIndex;
    }

    @Override
    protected BaseViewHolder<RiskLevel2> newHolder() {
        return new BaseViewHolder<RiskLevel2>() {
            private TextView name;

            @Override
            protected void bindView(View rootView, int position) {
                name = rootView.findViewById(R.id.tv_picker_name);
            }

            @Override
            protected void bindItem(RiskLevel2 item, boolean selected) {
                name.setText(item.getDescribe());
                name.setSelected(selected);
            }
        };
    }
}
