/*
 * Lists RiskLevel2 categories as rows with a check icon. The row at selectedIndex shows the icon
 * on a light grey background with red text. Every other row hides the icon and uses a white
 * background with dark text. setSelectedIndex only records the index, so the highlight moves when
 * the rows are bound again.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * 排行榜分类的名单适配器
 */
public class RankTypeAdapter extends AdapterProvider<RiskLevel2> {
    /**
     * Starts at 0, so the first category is marked before any selection is made.
     */
    private int selectedIndex = 0;

    public RankTypeAdapter(Context context, List<RiskLevel2> data) {
        super(context, data);
    }

    @Override
    protected View createItemView(int pos, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.lay_sm_mger_rank_type_item, null);
    }

    @Override
    protected BaseViewHolder<RiskLevel2> createViewHolder() {
        return new RankTypeViewHolder();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    class RankTypeViewHolder extends BaseViewHolder<RiskLevel2> {
        private TextView textView;
        private ImageView selectedIcon;

        @Override
        protected void initView(View v, int pos) {
            textView = (TextView) v.findViewById(R.id.filter_txt);
            selectedIcon = (ImageView) v.findViewById(R.id.iv_select);
        }

        @Override
        protected void bindData(RiskLevel2 item, boolean selected) {
            textView.setText(item.getDescribe());
            // Selection follows the holder's position rather than the selected argument.
            if (selectedIndex == position) {
                selectedIcon.setVisibility(View.VISIBLE);
                textView.setBackgroundColor(Color.parseColor("#f0f0f0"));
                textView.setTextColor(Color.parseColor("#f14a51"));
            } else {
                // INVISIBLE keeps the icon's layout space, unlike GONE. Every style is reset here,
                // so a recycled row drops its earlier highlight.
                selectedIcon.setVisibility(View.INVISIBLE);
                textView.setBackgroundColor(Color.parseColor("#ffffff"));
                textView.setTextColor(Color.parseColor("#333333"));
            }

        }
    }
}
