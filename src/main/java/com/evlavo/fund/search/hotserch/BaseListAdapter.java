/*
 * Holds the list of tags that subclasses render and reports its size as the tag count. A null or
 * empty list passed to the constructor leaves a fresh empty LinkedList in place.
 */
package com.evlavo.fund.search.hotserch;

import com.evlavo.fund.widgets.tag.TagAdapter;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseListAdapter<T extends Object> implements TagAdapter {

    protected List<T> items = new LinkedList<>();

    public BaseListAdapter(List<T> tagList) {
        if(tagList!=null&&!tagList.isEmpty()){
            this.items = tagList;
        }

    }

    /**
     * Count。
     */
    @Override
    public final int getCount() {
        // The null check still matters because subclasses can reassign the protected items field.
        return items == null ? 0 : items.size();
    }

}
