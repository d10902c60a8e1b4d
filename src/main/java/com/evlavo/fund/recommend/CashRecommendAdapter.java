/*
 * Feeds an ExpandableListView with groups of recommended funds. Each group's header is inflated
 * here, while every fund row is drawn by one shared AdpFundRecommend. Before a child row is drawn,
 * that shared adapter is handed the group's fund list, so the child position indexes into the
 * right group. setData replaces the groups and asks the list to redraw, and ids are plain
 * positions declared unstable.
 */
package com.evlavo.fund.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evlavo.fund.entity.RecommendFundItem;
import com.evlavo.fund.entity.RecommendFundItemList;
import com.evlavo.lib.utils.StringUtils;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended funds of a type in groups (the money funds' list): each group's title and description as
 * its header, its funds as the rows of {@link AdpFundRecommend}.
 */
public class CashRecommendAdapter extends BaseExpandableListAdapter {

    /**
     * Protected so subclasses can inflate views and start pages with it.
     */
    protected final Context context;
    /**
     * One row adapter serves every group; getChildView swaps its items, so it holds whichever
     * group's funds were drawn last.
     */
    private final AdpFundRecommend rows;
    /**
     * Kept as given, not copied, and never null, because setData turns null into an empty list of
     * zero groups.
     */
    private List<RecommendFundItemList> groups = new ArrayList<>();

    public CashRecommendAdapter(Context context, List<RecommendFundItemList> groups) {
        this.context = context;
        this.rows = new AdpFundRecommend(context, null);
        setData(groups);
    }

    public void setData(List<RecommendFundItemList> data) {
        groups = data == null ? new ArrayList<RecommendFundItemList>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose fund array is null counts as having no rows; for example, groups [3 funds,
        // null] give counts 3 and 0.
        List<RecommendFundItem> funds = groups.get(groupPosition).getRecommendArray();
        return funds == null ? 0 : funds.size();
    }

    @Override
    public RecommendFundItemList getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public RecommendFundItem getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getRecommendArray().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.com_recommend_group_header, parent, false);
        RecommendFundItemList group = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.tv_group_title)).setText(group.getTitle());
        TextView desc = (TextView) view.findViewById(R.id.tv_group_desc);
        desc.setText(group.getDesc());
        // Visibility is set both ways because a recycled header may still carry the previous
        // group's state.
        desc.setVisibility(StringUtils.isEmpty(group.getDesc()) ? View.GONE : View.VISIBLE);
        return view;
    }

    /** The fund rows are the plain list's rows, bound from the group's funds. */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Example: child (1, 2) first loads group 1's funds into the shared adapter, then asks it
        // for its third row, so the order of these two calls matters.
        rows.setItems(groups.get(groupPosition).getRecommendArray(), false);
        return rows.getView(childPosition, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
