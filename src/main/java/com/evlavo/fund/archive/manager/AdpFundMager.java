/*
 * Lists the funds a manager currently runs. The adapter inflates one row layout per item and hands
 * it to a GmManagerHolder. That holder binds its views through ButterKnife in initViews and fills
 * them from a CurManagedFundInfo in bindData. FragFundManager builds this adapter with a null list
 * and supplies the items later through setItems.
 */
package com.evlavo.fund.archive.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.proto.MultiManagerinfoProto;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;

import java.util.List;

/**
 * Description: 基金经理当前管理基金
 * <p>
 */
public class AdpFundMager extends AdapterProvider<MultiManagerinfoProto.CurManagedFundInfo> {

    public AdpFundMager(Context context, List list) {
        super(context, list);
    }

    @Override
    protected View getItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.frag_fund_gm_mager_item_layout, null);
    }

    @Override
    protected BaseViewHolder createHolder() {
        return new GmManagerHolder();
    }

    class GmManagerHolder extends BaseViewHolder<MultiManagerinfoProto.CurManagedFundInfo> {
        @BindView(R.id.tv_mager_start_time)
        TextView tvMagerStartTime;
        @BindView(R.id.tv_mager_end_time)
        TextView tvMagerEndTime;
        @BindView(R.id.tv_mager_fund_name)
        TextView tvMagerFundName;
        @BindView(R.id.tv_mager_income)
        TextView tvMagerIncome;

        @Override
        protected void initViews(View view,int type) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(MultiManagerinfoProto.CurManagedFundInfo item, boolean varChanged) {
            // The getQsrj value is read as yyyyMMdd and rewritten without zero padding, so
            // 20190305 becomes 2019-3-5.
            String startTime = DateUtils.formatDate(item.getQsrj(), "yyyyMMdd", "yyyy-M-d");
            TextHelper.setTextOrDefault(tvMagerStartTime, startTime, 0);

            String endTime = DateUtils.formatDate(item.getJsrq(), "yyyyMMdd", "yyyy-M-d");
            // An empty result from formatting getJsrq is replaced by a fixed placeholder text, so
            // the end column is never blank, unlike the start column, which is left to
            // setTextOrDefault.
            if(TextUtils.isEmpty(endTime)){
                endTime = "至今";
            }
            tvMagerEndTime.setText(endTime);

            TextHelper.setTextOrDefault(tvMagerFundName, item.getJjjc(), 0);
            FormatUtils.setRateText(tvMagerIncome, item.getHbrq());
        }

    }
}
