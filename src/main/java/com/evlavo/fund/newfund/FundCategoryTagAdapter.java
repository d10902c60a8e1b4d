/*
 * Supplies one checkable tag view per fund category to the tag widget and reports taps by position
 * to an optional listener. The list is kept by reference, so its current contents decide both the
 * count and the labels.
 */
package com.evlavo.fund.newfund;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.widgets.tag.TagAdapter;

import java.util.List;

class FundCategoryTagAdapter implements TagAdapter {

    private List<FundCategory> categories;
    private OnTagSelectListener listener;

    /**
     * constructor of FundCategoryTagAdapter
     *
     * @param c        fund category collection
     * @param listener item click listener
     */
    public FundCategoryTagAdapter(List<FundCategory> c, OnTagSelectListener listener) {
        super();
        this.categories = c;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero tags.
        return CollectionUtils.isEmpty(categories) ? 0 : categories.size();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        // A new view is inflated on every call, and the layout root must be a CheckedTextView or
        // the cast fails.
        CheckedTextView v = (CheckedTextView) ItemViewInflater.inflateItem(R.layout.gm_item_tag_new_fund, parent);
        v.setText(categories.get(position).mc);
        v.setOnClickListener(view -> onItemClick(position));
        return v;
    }

    void onItemClick(int position) {
        // Without a listener, taps are ignored.
        if (null != listener) {
            listener.onTagSelected(position);
        }
    }

    /**
     * tag item selected listener
     */
    interface OnTagSelectListener {
        void onTagSelected(int position);
    }
}
