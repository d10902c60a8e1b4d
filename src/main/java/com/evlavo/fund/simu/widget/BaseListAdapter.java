package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * The private-fund pages' list adapter: {@link AdapterProvider} whose holders are set up with the
 * row's view type, and which, when not expanded, shows at most maxCount rows (a folded list that
 * its page can open up).
 */
public abstract class BaseListAdapter<T> extends AdapterProvider<T> {

    private boolean expand = true;
    private int maxCount;

    public BaseListAdapter(Context context, List<T> items) {
        super(context, items);
    }

    public BaseListAdapter(Context context, List<T> items, boolean expand, int maxCount) {
        super(context, items);
        this.expand = expand;
        this.maxCount = maxCount;
    }

    public boolean isExpand() {
        return expand;
    }

    /** Opens or folds the list and redraws it. */
    public void setExpand(boolean expand) {
        setExpanded(expand, true);
    }

    /** Opens (all rows) or folds (maxCount rows) the list; notify redraws it. */
    public void setExpanded(boolean expand, boolean notify) {
        this.expand = expand;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // Folded with a positive limit: only the first maxCount rows.
        if (!expand && maxCount > 0) {
            return Math.min(count, maxCount);
        }
        return count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder;
        if (convertView == null || !(convertView.getTag() instanceof BaseViewHolder)) {
            int viewType = getItemViewType(position);
            convertView = createItemView(viewType, parent);
            holder = createViewHolder();
            holder.attachForType(convertView, viewType);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder<T>) convertView.getTag();
        }
        holder.bind(getItem(position), position, getBindFlag(position));
        return convertView;
    }

    /** Header row: whether the list has one and its layout, set by adapters that show one. */
    protected boolean hasHead;
    protected int headLayoutId;

    /** The header row's view (headLayoutId unless an adapter builds its own). */
    protected View createHeaderView(int position, ViewGroup parent) {
        return layoutInflater.inflate(headLayoutId, parent, false);
    }
}
