/*
 * Expandable-list adapter for holdings: each SimuHoldStockDateProtoItem is a group titled with its
 * expire date, and its items are child rows showing fund name, code, cgsl and a ratio formatted
 * from cgbl. setData swaps the whole list and calls notifyDataSetChanged so the list asks for
 * counts and views again. Every group and child view is inflated fresh, ignoring convertView, so
 * no state from a previous row carries over.
 */
package com.evlavo.fund.simu.archive.heavy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.proto.SimuHoldStockProto;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <p>HeavyHoldAdapter
 * <p>Package com.evlavo.fund.simu.archive.heavy
 * <p><p>
 *
 */
public class HeavyHoldAdapter extends BaseExpandableListAdapter {


    /**
     * Groups in display order; the constructor never leaves this null.
     */
    private List<SimuHoldStockProto.SimuHoldStockDateProtoItem> holdings;
    private Context context;

    public HeavyHoldAdapter(Context context, List<SimuHoldStockProto.SimuHoldStockDateProtoItem> holdings) {
        this.context = context;
        // A null list becomes an empty one so counts can be asked for before any data arrives, as
        // FragSMHeavyHold does by passing null.
        this.holdings = holdings == null ? new ArrayList<>() : holdings;
    }

    @Override
    public int getGroupCount() {
        return holdings == null ? 0 : holdings.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count is the group's item count; groupPosition must be within the current list.
        return (holdings.get(groupPosition)).getItemsList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return holdings.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (holdings.get(groupPosition)).getItems(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids are tied to places in the
        // list, not to items.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflated with a null parent, so root layout attributes that need a parent are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.frag_sm_heavy_hold_group_layout, null);
        TextView tvGroupTitle = view.findViewById(R.id.tv_sm_heavy_group_title);
        // expireDate is read as yyyyMMdd and shown as yyyy-M-d, dropping leading zeros of month
        // and day, after the prefix 截止.
        tvGroupTitle.setText("截止"+ DateUtils.convertFormat(holdings.get(groupPosition).getExpireDate(),"yyyyMMdd","yyyy-M-d"));
        ImageView ivArr = view.findViewById(R.id.iv_arrow);
        if (isExpanded){
            // The arrow follows isExpanded: ic_jt_two when open, ic_jt_one when closed.
            ivArr.setImageResource(R.drawable.ic_jt_two);
        }else {
            ivArr.setImageResource(R.drawable.ic_jt_one);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.frag_sm_heavy_hold_child_layout, null);
        View lay_child_content = view.findViewById(R.id.lay_child_content);
        View lay_child = view.findViewById(R.id.lay_child);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvCode = view.findViewById(R.id.tv_code);
        TextView tvCurrent = view.findViewById(R.id.tv_current);
        TextView tvYesterdayIncome = view.findViewById(R.id.tv_yesterday_income);
        // Only the first child shows lay_child, so it appears once at the top of each group's
        // children.
        if (childPosition==0) {
            lay_child.setVisibility(View.VISIBLE);
        }else {
            lay_child.setVisibility(View.GONE);
        }
        // The last child gets 20dp bottom padding; with 3 items that is childPosition 2. Other
        // rows need no reset because each view is newly inflated.
        if (childPosition==holdings.get(groupPosition).getItemsList().size()-1){
            lay_child_content.setPadding(0,0,0,DensityUtils.dpToPx(20.0F));
        }
        SimuHoldStockProto.SimuHoldStockProtoItem items = holdings.get(groupPosition).getItems(childPosition);
        String fundName = items.getFundName();
        // Empty name or code shows 暂无数据; an empty cgsl shows --.
        tvName.setText(StringUtils.isEmpty(fundName)?"暂无数据":fundName);
        String fundCode = items.getFundCode();
        tvCode.setText(StringUtils.isEmpty(fundCode)?"暂无数据":fundCode);
        String cgsl = items.getCgsl();
        tvCurrent.setText(StringUtils.isEmpty(cgsl)?"--":cgsl);
        String cgbl = items.getCgbl();
        // cgbl goes to FormatUtils.formatRatio as it is, so empty values are left to that method.
        tvYesterdayIncome.setText(FormatUtils.formatRatio(null, cgbl));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so row taps are not treated as selections.
        return false;
    }

    public void setData(List<SimuHoldStockProto.SimuHoldStockDateProtoItem> holdings) {
        // The caller's list is stored by reference and used from then on for every count and view.
        this.holdings = holdings;
        this.notifyDataSetChanged();
    }
}
