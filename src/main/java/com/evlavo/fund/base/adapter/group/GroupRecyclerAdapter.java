package com.evlavo.fund.base.adapter.group;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of groups: each group is one header row followed by one row per child. The adapter
 * positions of the headers are worked out once and kept until resetPositions().
 */
public abstract class GroupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    protected List groups;
    /** group index -> adapter position of its header; empty until first needed */
    private final SparseIntArray groupPositions = new SparseIntArray();

    public GroupRecyclerAdapter(List groups) {
        this.groups = groups;
    }

    protected abstract RecyclerView.ViewHolder onCreateGroupHolder(ViewGroup parent);

    protected abstract RecyclerView.ViewHolder onCreateChildHolder(ViewGroup parent);

    protected abstract int getChildrenCount(Object group);

    protected abstract void onBindGroupHolder(RecyclerView.ViewHolder holder, int groupPosition);

    protected abstract void onBindChildHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

    public void setGroups(List groups) {
        this.groups = groups;
        resetPositions();
        notifyDataSetChanged();
    }

    /** Forgets the header positions, to be worked out again from the groups as they are now. */
    public void resetPositions() {
        groupPositions.clear();
    }

    private void countPositions() {
        if (groupPositions.size() > 0 || groups == null) {
            return;
        }
        int position = 0;
        for (int i = 0; i < groups.size(); i++) {
            groupPositions.put(i, position);
            position += 1 + getChildrenCount(groups.get(i));
        }
    }

    /** The adapter position of the group's header row, or -1 if the group is not in the list. */
    public int getGroupPosition(Object group) {
        int index = groups == null ? -1 : groups.indexOf(group);
        if (index < 0) {
            return -1;
        }
        countPositions();
        return groupPositions.get(index);
    }

    @Override
    public int getItemCount() {
        if (groups == null) {
            return 0;
        }
        int count = 0;
        for (Object group : groups) {
            count += 1 + getChildrenCount(group);
        }
        return count;
    }

    /** The group index of the row at position, found from the header positions. */
    private int groupAt(int position) {
        countPositions();
        int index = 0;
        for (int i = 0; i < groupPositions.size(); i++) {
            if (groupPositions.valueAt(i) <= position) {
                index = groupPositions.keyAt(i);
            }
        }
        return index;
    }

    @Override
    public int getItemViewType(int position) {
        int gp = groupAt(position);
        return groupPositions.get(gp) == position ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupHolder(parent) : onCreateChildHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int gp = groupAt(position);
        int header = groupPositions.get(gp);
        if (header == position) {
            onBindGroupHolder(holder, gp);
        } else {
            onBindChildHolder(holder, gp, position - header - 1);
        }
    }
}
