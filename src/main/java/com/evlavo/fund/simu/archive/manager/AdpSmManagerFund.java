/*
 * Fills rows of a list showing the funds a private fund manager runs, from protobuf items. The
 * base adapter asks createItemView for a row view and createHolder for a holder. The holder binds
 * its views with ButterKnife and then copies each item's name, the begin date of management, a
 * return value and a flag icon into them.
 */
package com.evlavo.fund.simu.archive.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.base.adapter.AbsHbAdapter;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TextViewUtils;
import com.evlavo.fund.common.proto.SimuManager45Proto;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.R2;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * des:私募基金经理管理的基金列表适配器
 *
 */
public class AdpSmManagerFund extends AbsHbAdapter<SimuManager45Proto.SimuManagerFund45ProtoItem> {

    /**
     * The raw List is handed to the base adapter unchanged; its elements are expected to be
     * SimuManagerFund45ProtoItem.
     */
    public AdpSmManagerFund(Context cxt, List entity) {
            super(cxt, entity);
    }


    @Override
    protected View createItemView(int rowId, ViewGroup par) {
        // Each call inflates a fresh row from the item layout, with no parent attached.
        return mLayoutInflater.inflate(R.layout.lay_sm_manager_fund_item, null);
    }

    @Override
    protected AbsViewHolder createHolder() {
        // Every row gets its own holder, so the bound view fields are never shared between rows.
        return new SmManagerHolder();
    }


    class SmManagerHolder extends AbsViewHolder<SimuManager45Proto.SimuManagerFund45ProtoItem> {
        @BindView(R2.id.tv_fund_name)
        TextView tvFundName;

        @BindView(R2.id.iv_office)
        ImageView IvOffice;

        @BindView(R2.id.tv_fund_start_time)
        TextView tvFundStartTime;
        @BindView(R2.id.tv_fund_income)
        TextView tvFundIncome;
        @Override
        protected void bindViews(View itemView, int position) {
            // Fills the four @BindView fields from the row view. bindData reads those fields, so
            // they must be bound before any item is shown.
            ButterKnife.bind(this,itemView);
        }

        @Override
        protected void bindData(SimuManager45Proto.SimuManagerFund45ProtoItem item, boolean rest) {
            // The last argument is passed to TextViewUtils.setText unchanged, the same as for the
            // start time.
            TextViewUtils.setText(tvFundName, item.getFundName(), 1);
            boolean sfqj = item.getSfqj();
            // When sfqj is true the icon is shown; otherwise it is GONE, so it takes no space in
            // the row.
            ViewUtils.setVisibility(IvOffice, sfqj ? View.VISIBLE : View.GONE);
            // The begin time is passed with a source pattern yyyyMMdd and a target pattern
            // yyyy-MM-dd, so the stored compact digit form is shown with dashes.
            String startDatetakeEffect =DateUtils.formatDate(item.getManageBeginTime(), "yyyyMMdd", "yyyy-MM-dd");
            TextViewUtils.setText(tvFundStartTime, startDatetakeEffect, 1);
            FormatUtils.setIncomeText(tvFundIncome,item.getHbxx());
        }
    }

}
