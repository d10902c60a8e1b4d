/*
 * Adapter listing AdjustRecommendItem rows of recommended groups. Name and description come from
 * the item, while the daily rate and its date come from the item's optional detail. A detail whose
 * group status is 2 makes isEnabled return false and greys the row in bindData, so the row's look
 * and the list's choice of pickable items stay in step. Each bind first resets the row to the
 * enabled look, then applies detail data only when it is present.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.BaseHbAdapter;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.proto.CompResultProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.entity.AdjustRecommendItem;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class AdpAdjustRecommendGroup extends BaseHbAdapter<AdjustRecommendItem> {

    public AdpAdjustRecommendGroup(Context context, List<AdjustRecommendItem> list) {
        super(context, list);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_adjust_recommend_group_item, null);
    }

    @Override
    public boolean isEnabled(int position) {
        AdjustRecommendItem item = null;
        try {
            // An out-of-range position is caught and logged, leaving item null, so the base
            // adapter's answer is used instead.
            item = mItems.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // status 2: the group is shown greyed out and cannot be picked
        if (item != null && item.getDetail() != null && item.getDetail().getGroupStatusType() == 2) {
            return false;
        }
        return super.isEnabled(position);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new AdjustRecommendGroupViewHolder();
    }

    /**
     * Its fields are bound in initView, and bindData relies on that binding having been done for
     * the same item view.
     */
    class AdjustRecommendGroupViewHolder extends BaseViewHolder<AdjustRecommendItem> {
        @BindView(R.id.tv_adjust_recommend_group_name) TextView tvAdjustRecommendGroupName;
        @BindView(R.id.tv_adjust_recommend_group_income) TextView tvAdjustRecommendGroupIncome;
        @BindView(R.id.tv_adjust_recommend_group_info) TextView tvAdjustRecommendGroupInfo;
        @BindView(R.id.tv_adjust_recommend_group_income_date) TextView tvAdjustRecommendGroupIncomeDate;
        @BindView(R.id.tv_adjust_recommend_by_group_buy_tag) TextView tvAdjustRecommendByGroupBuyTag;
        @BindView(R.id.ll_adjust_recommend_group_item) View rootView;

        @Override
        protected void initView(View itemView, int viewType) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bindData(AdjustRecommendItem bean, boolean isSelect) {
            // The reset comes before any data check because of the early return further down.
            // Without it, a recycled row could keep the previous item's greyed colours, rate text
            // or buy tag.
            tvAdjustRecommendGroupName.setText(bean.getName());
            tvAdjustRecommendGroupInfo.setText(bean.getDescription());
            rootView.setEnabled(true);
            tvAdjustRecommendGroupName.setTextColor(0xFF333333);
            tvAdjustRecommendGroupInfo.setTextColor(0xFF999999);
            tvAdjustRecommendGroupIncome.setText("");
            tvAdjustRecommendGroupIncomeDate.setText("");
            ViewUtils.setVisibilityIfChanged(tvAdjustRecommendByGroupBuyTag, View.GONE);

            // Name and description are always set; without detail or group info the income
            // and date stay empty and the row keeps the default enabled look.
            if (bean.getDetail() != null) {
                CompositeProto.CompositeProtoInfo protoInfo = bean.getDetail().getGroupDetail();
                if (null == protoInfo) {
                    return;
                }
                CompResultProto.CompResultProtoInfo resultProto = protoInfo.getResultInfo();
                FormatUtils.formatRate(tvAdjustRecommendGroupIncome, resultProto.getZdf());
                // jzrq is reformatted from yyyyMMdd to MM-dd and placed inside the fixed label's
                // parentheses.
                tvAdjustRecommendGroupIncomeDate.setText("日涨幅(" + DateUtils.convertDateFormat(resultProto.getJzrq(), "yyyyMMdd", "MM-dd") + ")");

                // Greyed rows hide the rate and date that were just filled in and show the buy tag
                // in their place.
                if (bean.getDetail().getGroupStatusType() == 2) {
                    rootView.setEnabled(false);
                    tvAdjustRecommendGroupName.setTextColor(0xFFDDDDDD);
                    tvAdjustRecommendGroupInfo.setTextColor(0xFFDDDDDD);

                    ViewUtils.setVisibilityIfChanged(tvAdjustRecommendGroupIncome, View.GONE);
                    ViewUtils.setVisibilityIfChanged(tvAdjustRecommendGroupIncomeDate, View.GONE);
                    ViewUtils.setVisibilityIfChanged(tvAdjustRecommendByGroupBuyTag, View.VISIBLE);
                } else {
                    // Visibility is restored explicitly, because a recycled row may have had these
                    // views hidden by an earlier status-2 item.
                    ViewUtils.setVisibilityIfChanged(tvAdjustRecommendGroupIncome, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(tvAdjustRecommendGroupIncomeDate, View.VISIBLE);
                }
            }
        }
    }
}
