/*
 * Shows a list of plain strings, one per row, each as the text of a single TextView in an inflated
 * row layout. The holder finds that view once in initView and reuses it on every bindData call.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class HmdpDetailsAdapter extends AdapterProvider<String> {
    public HmdpDetailsAdapter(Context ctx, List<String> data) {
        super(ctx, data);
    }

    @Override
    protected View createItemView(int pos, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.item_sm_hmdp_details_layout, null);
    }

    @Override
    protected BaseViewHolder<String> createViewHolder() {
        return new HmdpDetailsViewHolder();
    }

    class HmdpDetailsViewHolder extends BaseViewHolder<String> {
        private TextView textView;

        @Override
        protected void initView(View v, int pos) {
            textView = (TextView) v.findViewById(R.id.tv_hmdp);
        }

        /**
         * A null item clears the row's text.
         */
        @Override
        protected void bindData(String item, boolean selected) {
            textView.setText(item);
        }
    }
}
