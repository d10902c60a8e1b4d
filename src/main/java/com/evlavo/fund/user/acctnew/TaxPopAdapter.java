/*
 * Lists strings in a popup and marks one of them, by default the first, with a selection icon.
 */
package com.evlavo.fund.user.acctnew;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.user.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class TaxPopAdapter extends AdapterProvider<String> {

    private int selectedIndex = 0;

    public TaxPopAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
    }

    public void setSelectedIndex(int index) {
        // Every row is redrawn so the old mark disappears and the new one shows; an index outside
        // the list leaves no row marked.
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.item_tax_pop_layout, null);
    }

    @Override
    protected BaseViewHolder<String> createViewHolder() {
        return new TaxItemHolder();
    }

    class TaxItemHolder extends BaseViewHolder<String> {

        private TextView nameView;
        private ImageView selectedIcon;

        @Override
        protected void initView(View rootView, int position) {
            nameView = rootView.findViewById(R.id.tv_tax_name);
            selectedIcon = rootView.findViewById(R.id.iv_tax_selected);
        }

        @Override
        protected void bindData(String data, boolean isCacheData) {
            nameView.setText(data);
            // itemPosition is compared with selectedIndex on each bind, so recycled views pick up
            // the current selection.
            if (selectedIndex == itemPosition) {
                ViewUtils.setVisibilityIfChanged(selectedIcon, View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or
                // not their row is selected.
                ViewUtils.setVisibilityIfChanged(selectedIcon, View.INVISIBLE);
            }
        }
    }
}
