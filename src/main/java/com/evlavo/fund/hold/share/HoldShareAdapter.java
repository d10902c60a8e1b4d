/*
 * Feeds an expandable list of holdings: each group is a VolProtocolItem showing its protocol type
 * and total available volume, and each child is one HoldInfoOfCard from that group's
 * balVolDetailList. Data enters only through setItems, which replaces the internal list and
 * refreshes the view. Rows recycle their views through holder objects stored as view tags, and
 * child rows are delegated to a single HoldInfoOfCardBinder reused for every card.
 */
package com.evlavo.fund.hold.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.hold.FragHoldShareProList;

import java.util.LinkedList;
import java.util.List;

public class HoldShareAdapter extends BaseExpandableListAdapter {

    /**
     * Owned by the adapter; setItems copies element references into it, so later changes to the
     * caller's list do not alter what is shown.
     */
    private List<VolProtocolItem> items = new LinkedList<>();
    protected Context context;

    private HoldInfoOfCardBinder cardBinder;


    public HoldShareAdapter(Context context) {
        this.context = context;
        cardBinder = new HoldInfoOfCardBinder();
    }

    /**
     * A null or empty argument clears the list, leaving zero groups.
     */
    public void setItems(List<VolProtocolItem> items) {
        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }


    /**
     * 父节点的个数
     *
     * @return
     */
    @Override
    public int getGroupCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * 子节点的个数
     *
     * @return
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Null entries are tolerated here, so a group without a detail list shows no child rows.
        VolProtocolItem item = items.get(groupPosition);
        if (item == null || item.balVolDetailList == null) {
            return 0;
        } else {
            return item.balVolDetailList.size();
        }
    }

    /**
     * 得到父节点
     *
     * @param groupPosition
     * @return
     */
    @Override
    public Object getGroup(int groupPosition) {
        return items != null ? items.get(groupPosition) : null;
    }

    /**
     * 得到子节点
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        VolProtocolItem item = items.get(groupPosition);

        if (item.balVolDetailList == null) {
            return null;
        }
        return item.balVolDetailList.get(childPosition);
    }

    /**
     * 得到父节点的ID
     *
     * @param groupPosition
     * @return
     */
    @Override
    public long getGroupId(int groupPosition) {
        // IDs are just positions; since hasStableIds returns false, the list does not rely on them
        // across data changes.
        return groupPosition;
    }

    /**
     * 得到子节点ID
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 通过重复利用ConvertView控制效率
     *
     * @param groupPosition
     * @param isExpanded
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        View view;
        // A fresh row is inflated and its views looked up once, then the holder is kept in the
        // view's tag so recycled rows skip the lookups.
        if (convertView == null) {
            holder = new GroupViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.share_hold_parent_item, null);
            holder.shareTypeText = (TextView) view.findViewById(R.id.tvShareType);
            holder.typeIcon = (ImageView) view.findViewById(R.id.ivType);
            holder.detailText = (TextView) view.findViewById(R.id.tvDetail);
            holder.shareNumText = (TextView) view.findViewById(R.id.tvShareNum);
            holder.expandIcon = (ImageView) view.findViewById(R.id.iv_expand);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
            view = convertView;
        }
        bindGroupView(groupPosition, isExpanded, holder);
        return view;
    }


    /**
     * Bounds-checked lookup that returns null instead of throwing for an empty list or an index
     * outside 0 to size minus one; for example, index 3 on a three-item list gives null.
     */
    protected VolProtocolItem getItem(int index) {
        if (items == null) {
            return null;
        }
        if (items.isEmpty()) {
            return null;
        }
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }



    /**
     * Caches the group row's subviews found in getGroupView.
     */
    private static class GroupViewHolder {
        ImageView typeIcon;
        TextView shareTypeText;
        TextView detailText;
        TextView shareNumText;
        ImageView expandIcon;
    }


    private void bindGroupView(int groupPosition, boolean isExpanded, GroupViewHolder holder) {
        VolProtocolItem item = items.get(groupPosition);
        holder.shareTypeText.setText(item.protocalTypeDemo);

        // Resource id 0 removes any background the label carried, including one left on a recycled
        // row.
        holder.shareTypeText.setBackgroundResource(0);

        String totalAvailVol = item.totalAvailVol;
        holder.shareNumText.setText(String.format("%s份可用", totalAvailVol));

        // The arrow drawable follows the current expanded state, using the up variant when open
        // and the down variant when collapsed.
        if (isExpanded) {
            holder.expandIcon.setBackgroundResource(R.drawable.arrow_totalreturn_up);
        } else {
            holder.expandIcon.setBackgroundResource(R.drawable.arrow_totalreturn_down_white);
        }
    }

    /**
     * 设置子item的组件
     *
     * @param groupPosition
     * @param childPosition
     * @param isLastChild
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.share_hold_child_item, null);
            holder.bankIcon = (ImageView) convertView.findViewById(R.id.iv_bank_card);
            holder.bankNameText = (TextView) convertView.findViewById(R.id.tvBankName);
            holder.bankAccText = (TextView) convertView.findViewById(R.id.tvBankAcc);
            holder.availVolText = (TextView) convertView.findViewById(R.id.tvAvailVol);
            holder.sellingText = (TextView) convertView.findViewById(R.id.tv_sell_ing);
            holder.appointSellText = (TextView) convertView.findViewById(R.id.tv_appoint_sell);
            holder.statusText = (TextView) convertView.findViewById(R.id.tvStatus);
            holder.statusText1 = (TextView) convertView.findViewById(R.id.tvStatus1);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Binding and tagging both run on every call, so a recycled row carries the data of its
        // current position.
        bindChildView(groupPosition, childPosition, holder);

        // The status view carries the group item and the card under the two keys from
        // FragHoldShareProList, letting code that receives this view read back which holding it
        // shows.
        holder.statusText.setTag(FragHoldShareProList.TAG_PROTOCOL_ITEM, getItem(groupPosition));
        holder.statusText.setTag(FragHoldShareProList.TAG_HOLD_CARD, getChild(groupPosition, childPosition));


        return convertView;
    }

    /**
     * Returns without binding if the group, its detail list or the card is null; otherwise the
     * shared cardBinder fills the holder.
     */
    private void bindChildView(int groupPosition, int childPosition, ChildViewHolder holder) {

        VolProtocolItem item = items.get(groupPosition);
        if(item == null){
            return;
        }
        if(item.balVolDetailList == null){
            return;
        }

        HoldInfoOfCard card = item.balVolDetailList.get(childPosition);
        if (card == null) {
            return;
        }
        cardBinder.bind(card, holder);
    }



    /**
     * 是否设置点击事件
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver click events for every child row.
        return true;
    }
}
