/*
 * List adapter that renders MyGroupDetail rows for picking a group, inflating one row layout per
 * item and binding it through the inner holder. Each row shows the group's type tag, name, rate,
 * creation date and a days text, all taken from the item's group detail. A group status of 2 greys
 * the row in bindData and also makes isEnabled report false, so the row's look and the list's
 * choice of pickable items stay in step.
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
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.proto.UserCompositeListProto;
import com.evlavo.fund.entity.MyGroupDetail;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class AdpAdjustByGroup extends BaseHbAdapter<MyGroupDetail> {
    public AdpAdjustByGroup(Context context, List<MyGroupDetail> list) {
        super(context, list);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_adjust_by_group_item, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new AdjustByGroupViewHolder();
    }

    @Override
    public boolean isEnabled(int position) {
        MyGroupDetail bean = null;
        // A position outside mItems is caught and logged, leaving bean null, so the answer falls
        // back to the base adapter instead of throwing.
        try {
            bean = mItems.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // status 2: the group is shown greyed out and cannot be picked
        if (bean != null && bean.getGroupStatusType() == 2) {
            return false;
        }
        return super.isEnabled(position);
    }

    /**
     * Its view fields are filled by ButterKnife.bind in initView, so bindData depends on initView
     * having run first for the same item view.
     */
    class AdjustByGroupViewHolder extends BaseViewHolder<MyGroupDetail> {
        @BindView(R.id.lay_adjust_by_group_item) View rootView;
        @BindView(R.id.tv_adjust_by_group_type) TextView mTvType;
        @BindView(R.id.tv_adjust_by_group_name) TextView mTvName;
        @BindView(R.id.tv_adjust_by_group_income) TextView mTvIncome;
        @BindView(R.id.tv_adjust_by_group_income_tip) TextView mTvIncomeTip;
        @BindView(R.id.tv_adjust_by_group_date) TextView mTvDate;
        @BindView(R.id.tv_adjust_by_group_days) TextView mTvDays;
        @BindView(R.id.tv_adjust_by_group_buy_tag) TextView mTvBuyTag;

        @Override
        protected void initView(View itemView, int viewType) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bindData(MyGroupDetail bean, boolean isSelect) {
            // A row without group detail has its texts cleared; colours, enabled state and
            // visibilities still follow the group status below.
            UserCompositeListProto.UserCompositeInfo entity = bean.getGroupDetail();
            if (null == entity) {
                mTvType.setText("");
                mTvType.setBackgroundResource(0);
                mTvName.setText("");
                mTvIncome.setText("");
                mTvDate.setText("");
                mTvDays.setText("");
            } else {
                // The helper sets both the tag text and its background from the type code and
                // name.
                GroupAdjustHelper.bindTypeBackground(mTvType, entity.getZhlxcode(), entity.getZhlxname());
                TextHelper.setTextOrDefault(mTvName, entity.getZhame(), 0);
                // The income text comes from formatRate applied to hbValue, with the income view
                // passed in directly.
                FormatUtils.formatRate(mTvIncome, entity.getHbValue());
                // Converts the create date from the date-and-time pattern to the date-only
                // pattern, dropping the time part.
                String createTime = DateUtils.convertDateFormat(entity.getCreateDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                mTvDate.setText(createTime);
                TextHelper.setTextOrDefault(mTvDays, entity.getCreateDateDesc(), 0);
            }

            // Both branches set the enabled flag, the name, date and days colours, and the three
            // visibilities, because a recycled row view may still show the other state from the
            // item it displayed before.
            if (bean.getGroupStatusType() == 2) {
                rootView.setEnabled(false);
                // Replaces any type background set above, so disabled rows show the disabled tag
                // whatever their type.
                mTvType.setBackgroundResource(R.drawable.fd_bg_unable_tag_fillet);
                mTvName.setTextColor(0xFFDDDDDD);
                mTvDate.setTextColor(0xFFDDDDDD);
                mTvDays.setTextColor(0xFFDDDDDD);

                // The rate and its tip are hidden, and the buy tag is shown in their place.
                ViewUtils.setVisibilityIfChanged(mTvIncome, View.GONE);
                ViewUtils.setVisibilityIfChanged(mTvIncomeTip, View.GONE);
                ViewUtils.setVisibilityIfChanged(mTvBuyTag, View.VISIBLE);
            } else {
                rootView.setEnabled(true);
                mTvName.setTextColor(0xFF333333);
                mTvDate.setTextColor(0xFF999999);
                mTvDays.setTextColor(0xFF999999);

                ViewUtils.setVisibilityIfChanged(mTvIncome, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(mTvIncomeTip, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(mTvBuyTag, View.GONE);
            }
        }
    }
}
