/*
 * Backs the selected-fund panel: each row shows a fund's name and percent, with minus, plus and
 * delete buttons. Every button changes both the row item's percent and the shared
 * SelectedFundCache.counter, then writes the item back to or removes it from the cache. The
 * fragment observes the cache's live data and redraws the panel, so bindItem sees the new values.
 * The counter is kept between 0 and 100, and reaching 100 drops funds weighted 0%.
 */
package com.evlavo.fund.simu.combination.create;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DelegatingClickListener;

import java.util.List;

public class GroupAddResultAdapter extends AdapterProvider<CombinationFundItem> {

    public GroupAddResultAdapter(Context context, List<CombinationFundItem> list) {
        super(context, list);
    }

    @Override
    protected View createItemView(int i, ViewGroup viewGroup) {
        // Rows are inflated with no parent.
        return mInflater.inflate(R.layout.item_sm_group_add_result_layout, null);
    }

    @Override
    protected BaseViewHolder<CombinationFundItem> createViewHolder() {
        return new GroupAddResultHolder();
    }

    class GroupAddResultHolder extends BaseViewHolder<CombinationFundItem> implements View.OnClickListener{

        private TextView tvName;
        private ImageView ivDelete;
        private ImageView ivMinus;
        private TextView tvShare;
        private ImageView ivPlus;


        @Override
        protected void initView(View convertView, int position) {
            ivDelete = convertView.findViewById(R.id.iv_sm_group_delete);
            tvName = convertView.findViewById(R.id.tv_sm_group_add_fund_name);

            ivMinus = convertView.findViewById(R.id.iv_group_result_minus);
            tvShare = convertView.findViewById(R.id.tv_sm_group_result_share);
            ivPlus = convertView.findViewById(R.id.iv_group_result_plus);

            // All three listeners wrap this holder, and onClick dispatches on the view id.
            ivDelete.setOnClickListener(new DelegatingClickListener(this));
            ivMinus.setOnClickListener(new DelegatingClickListener(this));
            ivPlus.setOnClickListener(new DelegatingClickListener(this));
        }

        @Override
        protected void bindItem(CombinationFundItem entity, boolean useCache) {

            tvName.setText(entity.getFundName());

            String share = entity.getPercent()+"%";
            tvShare.setText(share);

            // The plus icon switches once the total reaches 100.
            if (SelectedFundCache.counter >= 100) {
                ivPlus.setImageResource(R.drawable.sm_icon_group_add2);
            } else {
                ivPlus.setImageResource(R.drawable.sm_icon_group_add);
            }
            // At 0% the minus button is disabled, so the button cannot take the row below zero.
            if (entity.getPercent() == 0) {
                ivMinus.setEnabled(false);
                ivMinus.setImageResource(R.drawable.sm_icon_group_minus2);
            } else {
                ivMinus.setEnabled(true);
                ivMinus.setImageResource(R.drawable.sm_icon_group_minus);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_sm_group_delete) {
                //减去删除的基金所占比例
                SelectedFundCache.counter -= mItem.getPercent();

                SelectedFundCache.INSTANCE.removeFund(mItem.getFundCode());
            } else if (v.getId() == R.id.iv_group_result_minus) {
                SelectedFundCache.counter--;
                // The counter is clamped at 0.
                if(SelectedFundCache.counter <= 0) {
                    SelectedFundCache.counter = 0;
                }

                mItem.setPercent(mItem.getPercent()-1);
//改变基金选择panel上的percent
                SelectedFundCache.INSTANCE.addFund(mItem.getFundCode(), mItem);
            } else if (v.getId() == R.id.iv_group_result_plus) {
                //总数量已达到100，不可再增加
                if (SelectedFundCache.counter >= 100) {
                    // At 100 the click only shows a toast and leaves the percent unchanged.
                    SelectedFundCache.counter = 100;
                    AppLog.showToast("您所选的基金权重占比之和等于100%，无法增加权重了~");
                    return;
                }
                SelectedFundCache.counter++;
                // For example, 99 becomes 100, and the zero-percent funds are removed first. The
                // clicked row is written back afterwards with its new percent.
                if(SelectedFundCache.counter >= 100) {
                    SelectedFundCache.counter = 100;
                    //==100时 移除比列为0的已选个体
                    SelectedFundCache.INSTANCE.removeZeroPercent();
                }

                mItem.setPercent(mItem.getPercent()+1);
//改变基金选择panel上的percent
                SelectedFundCache.INSTANCE.addFund(mItem.getFundCode(), mItem);
            }
        }
    }
}
