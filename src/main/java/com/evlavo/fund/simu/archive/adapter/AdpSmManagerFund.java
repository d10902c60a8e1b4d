/*
 * Fills a list of funds run by a manager, one row per SimuManagerFund45ProtoItem. createView
 * inflates the row layout and createHolder returns a SmManagerHolder. The holder's initView binds
 * its fields through ButterKnife, so that bindData can write the fund name, the sfqj-driven
 * IvOffice visibility, the manage start date and the hbxx text.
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
import com.evlavo.fund.common.proto.SimuManager45Proto;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * Describe：基金经理旗下基金
 */

public class AdpSmManagerFund extends BaseListAdapter<SimuManager45Proto.SimuManagerFund45ProtoItem> {
    public AdpSmManagerFund(Context context, List<SimuManager45Proto.SimuManagerFund45ProtoItem> list) {
        super(context, list);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_sm_manager_fund_item, null);
    }

    @Override
    protected AbsViewHolder createHolder() {
        return new SmManagerHolder();
    }


    /**
     * Shares its name with the holder in AdpSmCompanyFund, but it is a distinct nested class with
     * its own binding class and fields.
     */
    class SmManagerHolder extends AbsViewHolder<SimuManager45Proto.SimuManagerFund45ProtoItem> {

        @BindView(R.id.tv_fund_name)
        TextView tvFundName;
        @BindView(R.id.iv_office)
        ImageView IvOffice;
        @BindView(R.id.tv_fund_start_time)
        TextView tvFundStartTime;
        @BindView(R.id.tv_fund_income)
        TextView tvFundIncome;

        @Override
        protected void initView(View v, int position) {
            ButterKnife.bind(this, v);
        }

        @Override
        protected void bindData(SimuManager45Proto.SimuManagerFund45ProtoItem item, boolean empty) {

            TextHelper.setText(tvFundName, item.getFundName(), 1);
            boolean sfqj = item.getSfqj();
            // GONE takes IvOffice out of the layout entirely when sfqj is false.
            ViewUtils.setVisibility(IvOffice, sfqj ? View.VISIBLE : View.GONE);
            // manageBeginTime is parsed as yyyyMMdd and rewritten with the full year and dashes.
            String date = DateUtils.formatDate(item.getManageBeginTime(), "yyyyMMdd", "yyyy-MM-dd");
            TextHelper.setText(tvFundStartTime, date, 1);

            // hbxx goes to the formatter exactly as received, with no parse, no placeholder check
            // and no scaling by 100, unlike the company fund list.
            FormatUtils.setFormattedText(tvFundIncome, item.getHbxx());
        }
    }
}
