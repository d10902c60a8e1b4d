/*
 * Renders NetWorthBean rows of a ranked list, using a single layout type. Each row's holder binds
 * a rank number, name, code, two value texts, a view shown only for flagged items, and a collect
 * checkbox. The checkbox carries its holder as its tag. A click listener elsewhere can therefore
 * reach the holder and call handleClick. handleClick writes the requested collected state through
 * FundCollectHelper and mirrors it in the item's xunan.
 */
package com.evlavo.fund.valuation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class ValuationRankAdapter extends AdapterProvider<NetWorthBean> {
    /**
     * The hmtj value that makes tvRecommend visible.
     */
    private static final String CHECKED_FLAG = "1";

    public ValuationRankAdapter(Context context, List<NetWorthBean> source) {
        super(context, source);
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        return inflater.inflate(R.layout.com_list_valuation_rank_item, parent, false);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    protected BaseViewHolder<NetWorthBean> createViewHolder() {
        return new RankItemViewHolder();
    }

    public class RankItemViewHolder extends BaseViewHolder<NetWorthBean> {
        TextView tvTitle;
        TextView tvCode;
        TextView tvValue;
        TextView tvIncrease;
        TextView tvRank;
        TextView tvRecommend;
        CheckBox cbCollect;

        @Override
        protected void initView(View root, int position) {
            tvTitle = root.findViewById(R.id.tv_title);
            tvCode = root.findViewById(R.id.tv_code);
            tvValue = root.findViewById(R.id.tv_value);
            tvIncrease = root.findViewById(R.id.tv_increase);
            tvRank = root.findViewById(R.id.tv_rank);
            cbCollect = root.findViewById(R.id.cb_collect);
            // The tag lets a listener that only receives the checkbox view reach this holder and
            // its current item.
            cbCollect.setTag(this);
            tvRecommend = root.findViewById(R.id.tv_fund_recommend);
        }

        // Returns 1 when the fund was added to the collection, -1 when removed, 0 when nothing changed.
        public int handleClick(int viewId) {
            // isChecked is the state the user asked for, while xunan is the stored state. An xunan
            // of 1 or more counts as collected.
            if (cbCollect.isChecked()) {
                if (item.getXunan() < 1) {
                    // Only a successful update changes xunan and returns a non-zero value. A false
                    // result falls through to the reset below.
                    if (FundCollectHelper.updateCollectStatus(item.getJjdm(), 1, item.getJjmc(), item.getJjfl(), new String[0])) {
                        item.setXunan(1);
                        return 1;
                    }
                }
            } else {
                if (item.getXunan() >= 1) {
                    if (FundCollectHelper.updateCollectStatus(item.getJjdm(), 0, item.getJjmc(), item.getJjfl(), new String[0])) {
                        item.setXunan(0);
                        return -1;
                    }
                }
            }
            // Reached when nothing changed, and the checkbox is put back to match xunan. For
            // example, a fund with xunan 2 left checked makes no update call, stays checked and
            // returns 0. A failed uncheck of a collected fund is re-checked.
            cbCollect.setChecked(item.getXunan() >= 1);
            return 0;
        }

        protected void bindExpandState(NetWorthBean data, boolean expand) {

        }

        @Override
        protected void bindItem(NetWorthBean data, int position) {
            // The checkbox is set from the bound item's xunan, so it shows the stored state rather
            // than a previous interaction.
            cbCollect.setChecked(data.getXunan() >= 1);
            // Positions 0 to 2 get one text color and all others a second. The shown rank is
            // position + 1, so position 0 displays 1.
            if (position == 0 || position == 1 || position == 2) {
                tvRank.setTextColor(Color.parseColor("#ff5730"));
            } else {
                tvRank.setTextColor(Color.parseColor("#2a3050"));
            }
            tvRank.setText(String.valueOf(position + 1));
            TextHelper.setTextOrDefault(tvTitle, data.getJjmc(), 1);
            TextHelper.setTextOrDefault(tvCode, data.getJjdm(), 1);
            // tvValue shows gzzf through the rate formatter, while tvIncrease shows gzjz exactly
            // as stored.
            FormatUtils.setRateText(tvValue, data.getGzzf());
            tvIncrease.setText(data.getGzjz());
            // CHECKED_FLAG is compared first, so a null hmtj hides the view instead of throwing.
            if (CHECKED_FLAG.equals(data.getHmtj())) {
                tvRecommend.setVisibility(View.VISIBLE);
            } else {
                tvRecommend.setVisibility(View.GONE);
            }

        }
    }
}
