/*
 * Binds ranked fund entities to list rows, showing rank, name, code, a date, one increase figure,
 * one rate column picked by the current sort key, a recommend tag and a collect checkbox.
 * setSortOptions stores the mode and sort key, and bindItem and getColumnValue read them on every
 * bind, so rows reflect new options only once they are bound again. Clicking the checkbox goes
 * through toggleCollect, which writes the collect status and keeps the entity's xunan flag in step
 * with it.
 */
package com.evlavo.fund.rank;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.rank.entity.GmRankEntitiy;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class FundRankAdapter extends AdapterProvider<GmRankEntitiy.FundEntity> {

    Context mContext;
    /**
     * Set only through setSortOptions; mSortKey picks the rate column in bindItem and
     * getColumnValue.
     */
    String mTypeName, mSortKey;
    /**
     * Switches the increase text from jjjz to wfsy and changes which sort keys getColumnValue
     * accepts.
     */
    boolean mShowExtended;

    /**
     * Only stores the values; rows already on screen keep their old columns until they are bound
     * again.
     */
    public void setSortOptions(boolean showExtended, String typeName, String sortKey) {
        mShowExtended = showExtended;
        this.mTypeName = typeName;
        this.mSortKey = sortKey;
    }

    public FundRankAdapter(Context context, List<GmRankEntitiy.FundEntity> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    protected View inflateItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.com_list_rank_item, parent, false);
    }

    @Override
    protected BaseViewHolder<GmRankEntitiy.FundEntity> createViewHolder() {
        return new FundItemHolder();
    }

    /**
     * 点击选中，再点击取消选中
     */
    public class FundItemHolder extends BaseViewHolder<GmRankEntitiy.FundEntity> {

        TextView tvTitle, tvCode, tvValue, tvIncrease, tvDate, tvRank;
        CheckBox cbCollect;
        //基金推荐按钮
        TextView tvFundRecommend;

        /**
         * @return 0失败 1收藏成功 -1取消收藏成功
         */
        public int toggleCollect() {
            //勾选时表示收藏
            if (cbCollect.isChecked()) {
                // Skips the write when the item is already collected, so a checked box on a
                // collected item falls through to the refresh.
                if (mItem.getXunan() < 1) {
                    // Writes collected status 1 for this fund code and name; only a true result
                    // sets xunan, sends the analytics event and returns 1.
                    boolean sta = FundCollectHelper.updateCollectStatus(mItem.getJjdm(), 1, mItem.getJjjc(), null, new String[0]);
                    if (sta) {
                        mItem.setXunan(1);
                        GlobalApp.getApp().getAnalyticsHelper().onEvent(mContext, "ADD_CUSTOM_FUNDS", "from", "排行列表");
                        return 1;
                    }
                }
            } else if (mItem.getXunan() >= 1) {
                // Mirrors the add path: a successful write of status 0 clears xunan and returns
                // -1.
                boolean sta = FundCollectHelper.updateCollectStatus(mItem.getJjdm(), 0, mItem.getJjjc(), null, new String[0]);
                if (sta) {
                    mItem.setXunan(0);
                    GlobalApp.getApp().getAnalyticsHelper().onEvent(mContext, "DELETE_CUSTOM_FUNDS", "from", "排行列表");
                    return -1;
                }
            }
            // Reached when nothing changed or the write failed. For example, checking an
            // uncollected fund whose update returns false leaves xunan at 0, and the refresh lets
            // the next bind clear the box again from that value.
            FundRankAdapter.this.notifyDataSetChanged();
            return 0;
        }


        @Override
        protected void initView(View view, int type) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvCode = (TextView) view.findViewById(R.id.tv_code);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvIncrease = (TextView) view.findViewById(R.id.tv_increase);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvRank = (TextView) view.findViewById(R.id.tv_rank);
            cbCollect = (CheckBox) view.findViewById(R.id.cb_collect);
            cbCollect.setTag(this);

            tvFundRecommend = view.findViewById(R.id.tv_fund_recommend);
        }

        @Override
        protected void updateItem(GmRankEntitiy.FundEntity data, boolean isUpdate) {
            // the holder's chain goes on to bindItem from here
            super.updateItem(data, isUpdate);
        }

        @Override
        protected void bindItem(GmRankEntitiy.FundEntity itemEntity, int position) {
            // The box state comes from xunan on every bind, because holders are reused across
            // rows.
            cbCollect.setChecked(itemEntity.getXunan() >= 1);
            // By the time onClick runs, the CheckBox has already flipped its checked state, and
            // that new state is what toggleCollect reads.
            cbCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCollect();
                }
            });
            // 前三名使用不同颜色
            if (position == 0 || position == 1 || position == 2) {
                // Positions 0 to 2 are the top three ranks, shown as 1 to 3.
                tvRank.setTextColor(Color.parseColor("#ff5730"));
            }else {
                tvRank.setTextColor(Color.parseColor("#2a3050"));
            }
            tvRank.setText(String.valueOf(position + 1));
            TextHelper.setTextOrDefault(tvTitle, itemEntity.getJjjc(), 1);
            TextHelper.setTextOrDefault(tvCode, itemEntity.getJjdm(), 1);
            // Converts the jzrq date from yyyyMMdd to yyyy-M-d, which drops leading zeros in month
            // and day.
            tvDate.setText(DateUtils.formatDate(itemEntity.getJzrq(), "yyyyMMdd", "yyyy-M-d"));
            // Extended mode shows wfsy and normal mode shows jjjz; either falls back to "--" when
            // empty.
            if (mShowExtended) {
                tvIncrease.setText(TextUtils.isEmpty(itemEntity.getWfsy()) ? "--" : StringUtils.formatNumber(itemEntity.getWfsy()));
            }else{
                tvIncrease.setText(TextUtils.isEmpty(itemEntity.getJjjz()) ? "--" : StringUtils.formatNumber(itemEntity.getJjjz()));
            }
            // Only extended mode with key qrsy shows qrsy, in a fixed colour; every other case
            // goes through getColumnValue.
            if(mShowExtended &&  StringUtils.isEqual((Object) mSortKey,  (Object) "qrsy")) {
                String value = "--";
                tvValue.setText(!TextUtils.isEmpty(itemEntity.getQrsy()) ? FormatUtils.setRateText(tvValue, itemEntity.getQrsy()) : value);
                tvValue.setTextColor(Color.parseColor("#ff5736"));
            } else {
                FormatUtils.setRateText(tvValue, getColumnValue(itemEntity));
            }

            //推荐标签展示逻辑
            if (GmRankEntitiy.FundEntity.isRecommendFund(itemEntity.getHmtj())){
                //标签为推荐基金
                tvFundRecommend.setVisibility(View.VISIBLE);
            }else {
                tvFundRecommend.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Maps mSortKey to the matching return field. hb1z, hb1y, hb3y and hb1n work in both modes;
     * extended mode adds hb6y and hbjn, and normal mode adds hbdr, hb6y, hb2n, hb3n, hb5n, hbcl
     * and hbjn.
     */
    private String getColumnValue(GmRankEntitiy.FundEntity data) {
        if(StringUtils.isEqual((Object) mSortKey,  (Object) "hb1z")) {
            return data.getHb1z();
        }
        if(StringUtils.isEqual((Object) mSortKey,  (Object) "hb1y")) {
            return data.getHb1y();
        }
        if(StringUtils.isEqual((Object) mSortKey,  (Object) "hb3y")) {
            return data.getHb3y();
        }
        if(StringUtils.isEqual((Object) mSortKey,  (Object) "hb1n")) {
            return data.getHb1n();
        }
        if(mShowExtended) {
            if(StringUtils.isEqual((Object) mSortKey,  (Object) "hb6y")) {
                return data.getHb6y();
            }
            if(StringUtils.isEqual((Object) mSortKey,  (Object) "hbjn")) {
                return data.getHbjn();
            }
        } else {
            if(StringUtils.isEqual((Object) mSortKey,  (Object) "hbdr")) {
                return data.getHbdr();
            }
            if(StringUtils.isEqual((Object) mSortKey,  (Object) "hb6y")) {
                return data.getHb6y();
            }
            if(StringUtils.isEqual((Object) mSortKey,  (Object) "hb2n")) {
                return data.getHb2n();
            }
            if(StringUtils.isEqual((Object) mSortKey,  (Object) "hb3n")) {
                return data.getHb3n();
            }
            if(StringUtils.isEqual((Object) mSortKey,  (Object) "hb5n")) {
                return data.getHb5n();
            }
            if(StringUtils.isEqual((Object) mSortKey,  (Object) "hbcl")) {
                return data.getHbcl();
            }
            if(StringUtils.isEqual((Object) mSortKey,  (Object) "hbjn")) {
                return data.getHbjn();
            }
        }
        // Any other key falls back to hb1n; for example, hb3n or hbdr in extended mode, or qrsy in
        // normal mode, shows the hb1n field.
        return data.getHb1n();
    }

}
