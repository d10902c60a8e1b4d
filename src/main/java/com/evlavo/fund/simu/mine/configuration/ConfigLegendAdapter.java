/*
 * Feeds an ExpandableListView with legend rows: each SmConfigLegend is a group and its details are
 * the group's children. Groups and children share one row layout and one filler, bindRow. They
 * differ only in the left indent, which is zero for groups and 14 dp for children. The list is
 * kept as given, so changes made to it show only after the caller notifies the adapter.
 */
package com.evlavo.fund.simu.mine.configuration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmConfigLegend;
import com.evlavo.lib.utils.ColorParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The allocation legend: one group per asset type (colour, name, share) with its sub-types as
 * children, in the pie charts' colours.
 */
public class ConfigLegendAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<SmConfigLegend> legends;

    public ConfigLegendAdapter(Context context, List<SmConfigLegend> legends) {
        this.context = context;
        // A null list becomes an empty one, so every count and lookup below can assume legends is
        // set.
        this.legends = legends != null ? legends : new ArrayList<SmConfigLegend>();
    }

    @Override
    public int getGroupCount() {
        return legends.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<SmConfigLegend.TypeDetails> details = legends.get(groupPosition).getDetails();
        // A group without details reports no children, so getChild is not asked about it.
        return details == null ? 0 : details.size();
    }

    @Override
    public SmConfigLegend getGroup(int groupPosition) {
        return legends.get(groupPosition);
    }

    @Override
    public SmConfigLegend.TypeDetails getChild(int groupPosition, int childPosition) {
        return legends.get(groupPosition).getDetails().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds reports false, so the list does not rely on
        // ids across data changes.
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
        SmConfigLegend legend = getGroup(groupPosition);
        return bindRow(convertView, parent, legend.getColor(), legend.getTypeName(), legend.getRate(), 0);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SmConfigLegend.TypeDetails details = getChild(groupPosition, childPosition);
        // Converts 14 dp to pixels and truncates the result: at density 2.75 this is 38.5, which
        // becomes 38.
        int indent = (int) (14 * context.getResources().getDisplayMetrics().density);
        return bindRow(convertView, parent, details.getColor(), details.getName(), details.getRate(), indent);
    }

    private View bindRow(View convertView, ViewGroup parent, String color, String name, String rate, int indent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_config_detail, parent, false);
        // The left padding is set on every bind, so a reused row never keeps the indent of the row
        // it showed before.
        row.setPadding(indent, row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        // The colour string is parsed by ColorParser. A null rate shows as "--", and any other
        // rate gets a percent sign, so "12.5" shows as 12.5%.
        row.findViewById(R.id.tv_color_tag).setBackgroundColor(ColorParser.parseColor(color));
        ((TextView) row.findViewById(R.id.tv_title)).setText(name);
        ((TextView) row.findViewById(R.id.tv_percent)).setText(rate == null ? "--" : rate + "%");
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
