/*
 * Shows each limit tip string as one read-only text row. The adapter inflates the row layout, the
 * holder finds its text view once in initView, and bindData writes the string into it. The tips
 * list is built and handed in by CardLimitUtils.showLimits.
 */
package com.evlavo.fund.user.transaction.carddetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.user.R;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class AmountLimitTipsAdapter extends AdapterProvider<String> {

    @Override
    protected View createItemView(int type, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_item_tips_bank_amount_limit, parent, false);
    }

    @Override
    protected BaseViewHolder createHolder() {
        return new AmountLimitTipsHolder();
    }

    private static class AmountLimitTipsHolder extends BaseViewHolder<String> {

        private TextView tipsView;

        @Override
        protected void initView(View varItem, int position) {
            tipsView = (TextView) varItem.findViewById(R.id.tv_tips_amount_limit);
            // The row is display-only: it is disabled and cannot take focus, clicks or long
            // clicks, so the list rows stay passive text.
            tipsView.setEnabled(false);
            tipsView.setFocusable(false);
            tipsView.setClickable(false);
            tipsView.setLongClickable(false);
        }

        @Override
        protected void bindData(String data, boolean isSelect) {
            tipsView.setText(data);
        }
    }

    public AmountLimitTipsAdapter(Context mContext, List<String> mData) {
        super(mContext, mData);
    }
}
