/*
 * List adapter for the company's funds. It caps the visible rows at ten until setShowAll(true) and
 * gives the first and last visible rows top and bottom backgrounds. Each row is inflated from one
 * layout and bound by FundItemHolder from jjjc, wzflmc and hb1n.
 */
package com.evlavo.fund.archive.company;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.basicinfo.JjgsBean;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 基金公司下基金列表
 */
public class FundCompanyAdapter extends AdapterProvider<JjgsBean.DataListBean> {

    /**
     * Starts false, and setShowAll is the only place that changes it.
     */
    private boolean showAll = false;

    private FundClassTypes sharedHelper;

    public FundCompanyAdapter(Context context, List<JjgsBean.DataListBean> dataList) {
        super(context, dataList);
        if (sharedHelper == null) {
            sharedHelper = FundClassTypes.getInstance();
        }
    }

    @Override
    public int getCount() {
        // Lists shorter than the collapsed count show everything; otherwise the count is 10 until
        // expanded. For example, 7 items give 7, and 25 items give 10 collapsed or 25 expanded.
        if (super.getCount() < getCollapsedCount()) {
            return super.getCount();
        }

        return showAll ? super.getCount() : 10;
    }

    @Override
    protected View createView(int itemViewType, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.frag_company_item_layout, null);
    }

    @Override
    protected BaseViewHolder createHolder() {
        return new FundItemHolder();
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // Refreshing makes the ListView ask getCount again, so the hidden rows appear.
        notifyDataSetChanged();
    }

    public int getCollapsedCount() {
        return 10;
    }

    public class FundItemHolder extends BaseViewHolder<JjgsBean.DataListBean> {

        private TextView nameText;
        private TextView typeText;
        private TextView incomeText;
        private View itemLayout;
        private View divider;
        private Drawable defaultBackground;

        @Override
        protected void initView(View convertView, int position) {
            itemLayout = convertView.findViewById(R.id.lay_com_item);
            defaultBackground = itemLayout.getBackground();
            nameText = (TextView) convertView.findViewById(R.id.tv_company_item_fund_name);
            typeText = (TextView) convertView.findViewById(R.id.tv_company_item_fund_type);
            incomeText = (TextView) convertView.findViewById(R.id.tv_company_item_fund_income);
            divider = convertView.findViewById(R.id.line);
        }

        @Override
        protected void bindData(JjgsBean.DataListBean data, boolean selected) {
            String name = data.jjjc;
            // A missing name shows as empty text, while wzflmc is passed through as it is.
            if (StringUtils.isEmpty(name)) {
                name = "";
            }
            nameText.setText(name);
            String type = data.wzflmc;
            typeText.setText(type);
            FormatUtils.setRateText(incomeText, data.hb1n);

            // Row 0 always takes the top style, so a one-row list never gets the bottom
            // background.
            if (itemPosition == 0) {// 第一条
                itemLayout.setBackgroundResource(R.drawable.fd_bg_item_top);
                ViewUtils.setVisibilityIfChanged(divider, View.GONE);
            } else if (itemPosition != AdapterView.INVALID_POSITION && itemPosition == (FundCompanyAdapter.this.getCount() - 1)) {// 最后一条
                itemLayout.setBackgroundResource(R.drawable.fd_bg_item_bottom);
                ViewUtils.setVisibilityIfChanged(divider, View.VISIBLE);
            } else {
                // Middle rows get back the background captured in initView, replacing any top or
                // bottom background the view had before.
                itemLayout.setBackgroundDrawable(defaultBackground);
                ViewUtils.setVisibilityIfChanged(divider, View.VISIBLE);
            }
        }
    }
}
