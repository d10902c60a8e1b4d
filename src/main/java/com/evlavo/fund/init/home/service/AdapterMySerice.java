/*
 * Adapts a list of ServiceGroup objects to the grouped base adapter. Each group gets a header row
 * from a fixed layout, and each entry in its items list gets a HolderMyService row. Child rows are
 * created through createServiceHolder and filled through bindServiceHolder, which works out the
 * row's flat adapter index and hands it to the holder along with the item. The owning
 * FragMyService is passed to every child holder, and refreshData is the call to make after the
 * data behind the groups changes.
 */
package com.evlavo.fund.init.home.service;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.adapter.group.GroupRecyclerAdapter;
import com.evlavo.fund.init.R;

import java.util.List;

public class AdapterMySerice extends GroupRecyclerAdapter {

    private FragMyService fragment;

    public AdapterMySerice(List<ServiceGroup> data, FragMyService fragment) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateGroupHolder(ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
        // inflated group layout.
        return new RecyclerView.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_service_group, parent, false)) {
        };
    }

    @Override
    protected int getChildrenCount(Object object) {
        return countItems((ServiceGroup) object);
    }

    /**
     * Group rows show only what the inflated layout contains; nothing is bound per group.
     */
    @Override
    protected void onBindGroupHolder(RecyclerView.ViewHolder holder, int po) {

    }

    @Override
    protected void onBindChildHolder(RecyclerView.ViewHolder holderItem, int gp, int po) {
        bindServiceHolder((HolderMyService) holderItem, gp, po);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildHolder(ViewGroup parent) {
        return createServiceHolder(parent);
    }

    protected HolderMyService createServiceHolder(ViewGroup parent) {
        return HolderMyService.create(parent, fragment);
    }

    /**
     * 绑定holder
     *
     * @param holderItem 需要绑定的holder
     * @param gp         holder代表的数据属于第几个组
     * @param cp         holder代表的数据属于组内的第几个
     */
    protected void bindServiceHolder(HolderMyService holderItem, int gp, int cp) {
        // A group index out of range, a null group, an empty group or a child index out of range
        // all return without touching the holder.
        if (gp < 0 || gp >= groups.size()) {
            return;
        }

        ServiceGroup group = (ServiceGroup) groups.get(gp);
        if (group == null || group.items.size() <= 0 || cp < 0 || cp >= group.items.size()) {
            return;
        }
        // Adds the child's offset plus one for the group's own header row. A group at position 3
        // gives its first child index 4 and its third child index 6.
        final int index = getGroupPosition(group) + cp + 1;
        holderItem.bind(group.items.get(cp), index);
    }

    /**
     * 统计对象中的数据个数
     *
     * @param arry 需要统计的对象
     * @return 对象包含的数据个数
     */
    protected int countItems(ServiceGroup arry) {
        if (arry == null || arry.items == null) {
            return 0;
        }
        return arry.items.size();
    }

    public void refreshData() {
        // FragMyService calls this whenever a repository setter reports true. It resets the base
        // adapter's positions and then rebinds every row.
        resetPositions();
        notifyDataSetChanged();
    }
}
