package com.evlavo.fund.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of groups (the recommended funds by topic): one row a group, the group's container view (which
 * holds its own header row) made and filled by the {@link CollectionAdapter}.
 */
public class CollectionView extends ListView {

    private CollectionAdapter collectionAdapter;
    private final GroupAdapter groupAdapter = new GroupAdapter();
    private DataSet dataSet = new DataSet();

    public CollectionView(Context context) {
        super(context);
    }

    public CollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCollectionAdapter(CollectionAdapter adapter) {
        collectionAdapter = adapter;
        if (getAdapter() != groupAdapter) {
            setAdapter(groupAdapter);
        }
    }

    /** Shows the groups of the data set (animate: whether rows fade in; they are shown at once). */
    public void updateData(DataSet data, boolean animate) {
        dataSet = data == null ? new DataSet() : data;
        groupAdapter.notifyDataSetChanged();
    }

    /** The groups shown, in order. */
    public static class DataSet {
        private final List<Group> groups = new ArrayList<>();

        public void addGroup(Group group) {
            groups.add(group);
        }

        public List<Group> getGroups() {
            return groups;
        }
    }

    /** One group: its type (the header type handed to the adapter) and its data. */
    public static class Group {
        private final int headerType;
        private Object data;

        public Group(int headerType) {
            this.headerType = headerType;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }

    private class GroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return collectionAdapter == null ? 0 : dataSet.groups.size();
        }

        @Override
        public Group getItem(int position) {
            return dataSet.groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** Each section's container is made for it (its rows depend on the section), so none is reused. */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Group group = getItem(position);
            Context context = parent.getContext();
            View container = collectionAdapter.createContainerView(context, position, parent);
            collectionAdapter.bindContainerView(context, container, group.headerType, position, 0, group.data);
            return container;
        }
    }
}
