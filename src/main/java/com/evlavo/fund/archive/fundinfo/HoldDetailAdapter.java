package com.evlavo.fund.archive.fundinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.HeavyHoldAdapter;
import com.evlavo.fund.archive.mode.HeavyHoldItem;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class HoldDetailAdapter extends HeavyHoldAdapter {
    public HoldDetailAdapter(Context context, List<HeavyHoldItem> data, boolean isETF, String fundType) {
        super(context, data, isETF);
        this.fundType = fundType;
    }


    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return inflater.inflate(R.layout.gm_hold_detail_item_layout, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new CompareViewHolder(fundType);
    }

    private static class CompareViewHolder extends HeavyHoldViewHolder {
        private TextView compareView;

        public CompareViewHolder(String fundType) {
            super(fundType);
        }

        @Override
        protected void initView(View itemView, int viewType) {
            super.initView(itemView, viewType);
            compareView = itemView.findViewById(R.id.tv_value_compare);
        }

        @Override
        protected void bindData(HeavyHoldItem data, boolean isETF) {
            super.bindData(data, isETF);
            if (StringUtils.isEmpty(data.jsqcz)) {
                compareView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                compareView.setText("--");
                return;
            }
            BigDecimal zbB = NumberUtils.parseBigDecimal(data.zb);
            BigDecimal zbCz = NumberUtils.parseBigDecimal(data.jsqcz);
            if (zbB.compareTo(zbCz) == 0) {
                compareView.setText("");
                return;
            }
            String value = data.jsqcz + "%";
            compareView.setText(value);
            if (NumberUtils.parseBigDecimal(data.jsqcz).compareTo(BigDecimal.ZERO) > 0) {
                compareView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_group_arrow_up, 0);
            } else if (NumberUtils.parseBigDecimal(data.jsqcz).compareTo(BigDecimal.ZERO) < 0) {
                compareView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_group_arrow_down, 0);
            } else {
                compareView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
