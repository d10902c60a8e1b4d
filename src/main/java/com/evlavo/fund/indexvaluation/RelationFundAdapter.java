/*
 * Shows related funds in a list through AdapterProvider. Each row shows name and code, a type
 * badge, the income value and a collect checkbox. The stored getXunan value is the collected flag:
 * a value of 1 or more counts as collected. bindData checks the box from that value, and a tap
 * calls toggleCollect, which asks FundCollectHelper to change the status and updates the item only
 * when that call succeeds.
 */
package com.evlavo.fund.indexvaluation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.entity.IndexValuationDetailEntity;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * 相关基金列表
 */
public class RelationFundAdapter extends AdapterProvider<IndexValuationDetailEntity.FundEntity> {
    public RelationFundAdapter(Context cxt, List datas) {
        super(cxt, datas);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return inflater.inflate(R.layout.com_list_relation_fund_item, null);
    }

    @Override
    protected BaseViewHolder<IndexValuationDetailEntity.FundEntity> createViewHolder() {
        return new RelationFundViewHolder();
    }

    public class RelationFundViewHolder extends BaseViewHolder<IndexValuationDetailEntity.FundEntity> {
        TextView fundNameText, indexTypeText, increaseText, valueText;
        CheckBox collectBox;

        @Override
        protected void bindViews(View rootView, int position) {
            fundNameText = rootView.findViewById(R.id.tv_name);
            indexTypeText = rootView.findViewById(R.id.index_type);
            increaseText = rootView.findViewById(R.id.tv_increase);
            valueText = rootView.findViewById(R.id.tv_value);
            collectBox = rootView.findViewById(R.id.cb_collect);
            // The holder is stored as the checkbox's tag, so code that receives only the checkbox
            // can reach its row holder.
            collectBox.setTag(this);
            collectBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A CheckBox has already flipped its checked state before this click callback
                    // runs, so toggleCollect reads the new state. The return value is ignored
                    // here.
                    toggleCollect();
                }
            });
        }

        /**
         * 收藏
         */
        public int toggleCollect() {
            // The method returns 1 when a collect succeeds and -1 when an uncollect succeeds. For
            // example, checking a row whose value is 0 with a successful update sets the value to
            // 1 and returns 1.
            if (collectBox.isChecked()) {
                if (item.getXunan() < 1) {
                    if (FundCollectHelper.updateCollectStatus(item.getJjdm(),
                            1, item.getJjmc(), item.getJjfl())) {
                        item.setXunan(1);
                        return 1;// 成功
                    }
                }
            } else {
                if (item.getXunan() >= 1) {
                    if (FundCollectHelper.updateCollectStatus(item.getJjdm(), 0, item.getJjmc(), item.getJjfl())) {
                        item.setXunan(0);
                        return -1;// 成功
                    }
                }
            }
            // This is reached when the update fails or the stored value already matched.
            // Refreshing the list lets bindData reset the box from the unchanged stored value, and
            // the method returns 0.
            RelationFundAdapter.this.notifyDataSetChanged();
            return 0;
        }

        @Override
        protected void bindData(IndexValuationDetailEntity.FundEntity entity, boolean isLastItem) {
            if (entity == null) {
                return;
            }

            fundNameText.setText(entity.getJjmc() + "(" + entity.getJjdm() + ")");
            indexTypeText.setText(entity.getType());
            // The badge gets a 1px-wide stroke on a white fill.
            indexTypeText.setBackground(new ShapeCreator().setStrokeWidth(1.0F)
                    .setStrokeColor(Color.parseColor("#6272af"))
                    .setColor(Color.parseColor("#ffffff"))
                    .build());
            // FormatUtils formats the income text, and the fixed caption below labels it as the
            // one-year return.
            FormatUtils.setIncomeText(increaseText, entity.getIncomeValue());

            valueText.setText("近一年收益");

            // 收藏
            collectBox.setChecked(entity.getXunan() >= 1);
        }
    }
}
