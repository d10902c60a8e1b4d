/*
 * Drives an expandable list of material groups, each with a title and a list of report entries as
 * its children. setMaterials stores the list and refreshes, and group and child views are recycled
 * through holders kept in view tags. Only the first group shows a PDF entry, and its click is
 * forwarded to a listener set through setOnPdfClickListener. Group and child ids are simply their
 * positions.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmMaterialsDetailItem;
import com.evlavo.fund.simu.entity.SmMaterialsItem;

import java.util.List;

public class MaterialsExpandAdapter extends BaseExpandableListAdapter {

    private List<SmMaterialsItem> materials;
    private Context context;

    public MaterialsExpandAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty list is ignored, so the previous data stays shown; this method cannot empty
     * the adapter.
     */
    public void setMaterials(List<SmMaterialsItem> materials) {
        if (materials == null || materials.isEmpty()) {
            return;
        }

        // The list is kept by reference, so changes the caller makes to it appear at the next
        // refresh.
        this.materials = materials;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return materials == null ? 0 : materials.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there is no data, the group is null or its report list is null, so such
        // groups expand to nothing.
        return materials == null || materials.get(groupPosition) == null || materials.get(groupPosition).getReportList() == null ? 0 : materials.get(groupPosition).getReportList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public SmMaterialsItem getGroupItem(int groupPosition) {
        return materials == null || materials.get(groupPosition) == null ? null : materials.get(groupPosition);
    }

    public SmMaterialsDetailItem getChildItem(int groupPosition, int childPosititon) {
        // Uses the same null guards as getChildrenCount. Report entries are cast to
        // SmMaterialsDetailItem, so an element of any other type throws ClassCastException.
        return materials == null || materials.get(groupPosition) == null || materials.get(groupPosition).getReportList() == null ? null : (SmMaterialsDetailItem) materials.get(groupPosition).getReportList().get(childPosititon);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return getChildItem(groupPosition, childPosititon);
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
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        MaterialGroupHolder holder;
        // A recycled view carries its holder in its tag, so findViewById runs only when a row is
        // first inflated.
        if (view != null) {
            holder = (MaterialGroupHolder) view.getTag();
        } else {
            view = View.inflate(context, R.layout.list_sm_material_group, null);
            holder = new MaterialGroupHolder();
            holder.titleView = (TextView) view.findViewById(R.id.tv_name);
            holder.pdfView = (TextView) view.findViewById(R.id.tv_see_pdf);
            view.setTag(holder);
        }
        // only the first group shows the PDF entry
        if (groupPosition == 0) {
            holder.pdfView.setVisibility(View.VISIBLE);
            // A fresh click handler is attached on each bind. Because it reads listener at click
            // time, a listener set after binding still receives the click.
            holder.pdfView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPdfClick();
                    }
                }
            });
        } else {
            // Hiding is explicit because a view recycled from the first group may arrive here
            // still visible.
            holder.pdfView.setVisibility(View.GONE);
        }
        // The title is set only when the group exists.
        if (materials != null && !materials.isEmpty() && materials.get(groupPosition) != null) {
            holder.titleView.setText(materials.get(groupPosition).getTitle());
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        MaterialChildHolder holder;
        if (view != null) {
            holder = (MaterialChildHolder) view.getTag();
        } else {
            view = View.inflate(context, R.layout.list_sm_material_child, null);
            holder = new MaterialChildHolder();
            holder.titleView = (TextView) view.findViewById(R.id.tv_pdf);
            holder.divider = view.findViewById(R.id.view_group);
            view.setTag(holder);
        }
        // This path has no null guards; it relies on the list only asking for children counted by
        // getChildrenCount.
        holder.titleView.setText(((SmMaterialsDetailItem) materials.get(groupPosition).getReportList().get(childPosition)).getReportTitle());

        // divider after the last child of every group except the last one
        if (groupPosition == materials.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            // Example: with three groups of two reports each, the divider shows under child 1 of
            // groups 0 and 1, and nowhere in group 2.
            if (childPosition == materials.get(groupPosition).getReportList().size() - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class MaterialGroupHolder {
        TextView titleView;
        TextView pdfView;
    }

    private static class MaterialChildHolder {
        TextView titleView;
        View divider;
    }

    /**
     * Stays null until set; a PDF click before that does nothing.
     */
    private OnPdfClickListener listener;

    public interface OnPdfClickListener {
        void onPdfClick();
    }

    public void setOnPdfClickListener(OnPdfClickListener listener) {
        this.listener = listener;
    }
}
