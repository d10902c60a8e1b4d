/*
 * Adapter that lists SmSecurityBestHorseBody.TabDesc entries, one row per entry. Each row shows
 * the entry's two keywords in two text views that are found in initView and filled in bindData.
 */
package com.evlavo.fund.simu.security;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmSecurityBestHorseBody;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class SecurityDescAdapter extends AdapterProvider<SmSecurityBestHorseBody.TabDesc> {

    public SecurityDescAdapter(Context context, List<SmSecurityBestHorseBody.TabDesc> items) {
        super(context, items);
    }

    @Override
    protected View createView(int pos, ViewGroup parent) {
        // Inflating with a null parent means the row root's own layout_ attributes are not
        // applied.
        return mInflater.inflate(R.layout.item_sm_horse_best_desc_layout, null);
    }

    @Override
    protected BaseViewHolder<SmSecurityBestHorseBody.TabDesc> createViewHolder() {
        return new DescViewHolder();
    }

    class DescViewHolder extends BaseViewHolder<SmSecurityBestHorseBody.TabDesc> {
        private TextView mTvKeyOne;
        private TextView mTvKeyTwo;

        @Override
        protected void initView(View convertView, int pos) {
            // These lookups run once per holder, not on each bind.
            mTvKeyOne = (TextView) convertView.findViewById(R.id.tv_horse_desc_desc1);
            mTvKeyTwo = (TextView) convertView.findViewById(R.id.tv_horse_desc_desc2);
        }

        @Override
        protected void bindData(SmSecurityBestHorseBody.TabDesc item, boolean isSelect) {
            // Both keywords are shown as returned, with no fallback text for empty values.
            mTvKeyOne.setText(item.getKeyWordOne());
            mTvKeyTwo.setText(item.getKeyWordTwo());
        }
    }
}
