/*
 * Supplies tag views for a list of strings. Each tag is a TextView inflated from the tag layout,
 * holding one string.
 */
package com.evlavo.fund.group.recommend.tag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.search.hotserch.BaseListAdapter;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class TagListAdapter extends BaseListAdapter<String> {

    public TagListAdapter(List<String> items) {
        super(items);
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        TextView v = (TextView) ItemViewInflater.inflateItem(R.layout.gm_tag_list_recommend, parent);
        // An out-of-range position is treated like an empty item rather than throwing.
        String item = (position >= 0 && position < getCount()) ? items.get(position) : null;
        if (StringUtils.isEmpty(item)) {
            // Empty or null tags yield no view at all. The view inflated just above is then
            // discarded, so callers must handle null.
            return null;
        }
        v.setText(item);
        return v;
    }
}
