/*
 * Adapter for the hot-search list. Each row shows a title, a label that only the first item shows,
 * and a rank tag. The rank comes from the item's position in items. The top three ranks get
 * ordinal text and the rise color, and later ranks get a plain number and the help color.
 */
package com.evlavo.fund.simu.headline.adp;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHeadSearchHot;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class AdpSmHeadSearchHot extends AdapterProvider<SmHeadSearchHot.Item> {
    /**
     * Kept so bindData can resolve color resources.
     */
    private Context context;

    public AdpSmHeadSearchHot(Context context, List<SmHeadSearchHot.Item> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return inflater.inflate(R.layout.layout_head_search_hot_item, null);
    }

    @Override
    protected BaseViewHolder<SmHeadSearchHot.Item> createViewHolder() {
        return new HistoryHolder();
    }

    class HistoryHolder extends BaseViewHolder<SmHeadSearchHot.Item> {


        @BindView(R.id.tv_hot_name)
        TextView tvTitle;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        @Override
        protected void initView(View contentView, int viewType) {
            ButterKnife.bind(this, contentView);
        }

        @Override
        protected void bindData(SmHeadSearchHot.Item date, boolean isInEditMode) {
            // indexOf finds the first equal item, so equal items share the rank of the first one.
            int index = items.indexOf(date);
            tvLabel.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            tvTitle.setText(date.getTitle());
            // Indices 0 to 2 use the rise color and 3 onward use the help color, matching the
            // branches in rankLabel.
            if(index>2) {
                tvTag.setTextColor(context.getResources().getColor(R.color.fd_text_help));
            }else{
                tvTag.setTextColor(context.getResources().getColor(R.color.fd_rise ));
            }
            tvTag.setText(rankLabel(index));
        }

        /**
         * Example: index 0 gives "1st" with "st" at 10dip, and index 5 gives a plain "6".
         */
        private SpannableString rankLabel(int index) {
            if (index > 2) {
                return new SpannableString(String.valueOf(index + 1));
            } else {
                String rankText = String.valueOf(index + 1);
                if (index == 0) {
                    rankText = "1st";
                } else if (index == 1) {
                    rankText = "2nd";
                } else if (index == 2) {
                    rankText = "3rd";
                }
                SpannableString spanned = new SpannableString(rankText);
                // The span starts at 1, so the digit keeps its normal size and only the suffix is
                // shrunk to 10dip.
                spanned.setSpan(new AbsoluteSizeSpan(10, true), 1, rankText.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                return spanned;
            }
        }
    }
}
