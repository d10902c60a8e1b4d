/*
 * Fills a list of funds belonging to a company, one row per SimuCompanyFund45ProtoItem. createView
 * inflates the row layout and createHolder supplies a SmManagerHolder. That holder's initView
 * binds its view fields through ButterKnife, and bindData then writes the item's name, value,
 * value date, formatted hbxx and the sfqj-driven visibility of ivOffice into them.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.lib.adapter.BaseListAdapter;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.proto.SimuCompany45Proto;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * Describe：公司旗下基金
 */

public class AdpSmCompanyFund extends BaseListAdapter<SimuCompany45Proto.SimuCompanyFund45ProtoItem> {
    public AdpSmCompanyFund(Context context, List<SimuCompany45Proto.SimuCompanyFund45ProtoItem> list) {
        super(context, list);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_sm_company_fund_item, null);
    }

    @Override
    protected AbsViewHolder createHolder() {
        return new SmManagerHolder();
    }

    /**
     * Holder used for every row. Its fields are filled by the matching _ViewBinding class when
     * initView runs, and they must not be read before that.
     */
    class SmManagerHolder extends AbsViewHolder<SimuCompany45Proto.SimuCompanyFund45ProtoItem> {


        @BindView(R.id.tv_fund_name)
        TextView tvFundName;
        @BindView(R.id.iv_office)
        ImageView ivOffice;
        @BindView(R.id.tv_fund_value)
        TextView tvFundValue;
        @BindView(R.id.tv_fund_value_date)
        TextView tvFundValueDate;
        @BindView(R.id.tv_fund_income)
        TextView tvFundIncome;

        @Override
        protected void initView(View v, int position) {
            // ButterKnife.bind finds the SmManagerHolder binding class and fills the fields from
            // v, and bindData depends on this having run first.
            ButterKnife.bind(this, v);
        }

        @Override
        protected void bindData(SimuCompany45Proto.SimuCompanyFund45ProtoItem item, boolean empty) {

            TextHelper.setText(tvFundName, item.getFundName(), 1);
            tvFundValue.setText(FormatUtils.format(item.getJjjzStr(), 0,"--"));
            // jzrq is read as yyyyMMdd and shown as month-day only, dropping the year.
            String date = DateUtils.formatDate(item.getJzrq(), "yyyyMMdd", "MM-dd");
            TextHelper.setText(tvFundValueDate, date, 1);
            // A value that fails to parse becomes -9999, and "--" is shown as a placeholder.
            float hb = NumberUtils.parseFloat(item.getHbxx(), -9999);
            // The sentinel doubles as the failure marker, so an hbxx that itself parses to -9999
            // also shows the placeholder.
            if (hb == -9999) {
                tvFundIncome.setText("--");
            } else {
                // The parsed value is scaled by 100 before formatting, so 0.05 is passed on as the
                // string 5.0.
                FormatUtils.setFormattedText(tvFundIncome, String.valueOf(hb * 100));
            }
            boolean isOffice = item.getSfqj();
            // GONE rather than INVISIBLE, so rows without sfqj reserve no space for ivOffice.
            ViewUtils.setVisibility(ivOffice, isOffice ? View.VISIBLE : View.GONE);


        }
    }
}
