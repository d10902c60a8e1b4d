/*
 * Adapts a list of CompDetail entries into rows, each showing a title, a code-and-type line, an
 * optional new-fund tag and a share percentage. MViewHolder binds its views in bindView and
 * refills them in bindData. The special code "000000" gets fixed labels instead of fund fields.
 * Each bind also attaches a new ShowFundClickListener holding that row's data, so taps on a
 * recycled row act on its current entry.
 */
package com.evlavo.fund.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.lib.adapter.AbsAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.common.proto.CompDetailProto;

import evlavo.android.palmfund.R;

import java.util.List;

public class AdpShowFund extends AbsAdapter<CompDetailProto.CompDetail> {
    Context mContext;




    public AdpShowFund(Context context, List<CompDetailProto.CompDetail> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    protected AbsViewHolder<CompDetailProto.CompDetail> createViewHolder() {
        return new MViewHolder();
    }

    @Override
    protected View createItemView(int position, ViewGroup intoView) {
        return mLayoutInflater.inflate(R.layout.item_show_group, null);
    }

    class MViewHolder extends AbsViewHolder<CompDetailProto.CompDetail> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_tag)
        TextView mTvNewFundTag;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_percent)
        TextView mTvPercent;
        @BindView(R.id.tv_percent_tag)
        TextView mTvPercentTag;
        @BindView(R.id.ll_show_group)
        LinearLayout showGroupLl;

        /**
         * Fills the six annotated fields, which bindData uses without null checks.
         */
        @Override
        protected void bindView(View parentView, int posInList) {
            ButterKnife.bind(this, parentView);
        }

        @Override
        protected void bindData(CompDetailProto.CompDetail data, boolean isCurrent) {
            String jjdm = data.getJjdm();
            if (!"000000".equals(jjdm)) {
                String title = data.getJjjc();
                if (!TextUtils.isEmpty(title)) {
                    mTvTitle.setText(title);
                } else {
                    mTvTitle.setText("暂无数据");
                }
                // Builds the second line from the code and the mapped type name. Code "123456"
                // with a known type name N gives "(123456) N". If both are empty, the line shows
                // "--".
                StringBuilder contentBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(jjdm)) {
                    contentBuilder.append("(" + data.getJjdm() + ")");
                }
                String wzfl = data.getWzfl();
                if (!TextUtils.isEmpty(wzfl)) {
                    // The raw wzfl is replaced by the name from FundClassTypes. If there is no
                    // mapping, or the name is empty, nothing is appended.
                    FundClassTypes.FundTypeInfo typeInfo = FundClassTypes.getInstance().getTypeInfo(wzfl);
                    wzfl = typeInfo == null ? null : typeInfo.getFundName();
                    if (!TextUtils.isEmpty(wzfl))
                        contentBuilder.append(" " + wzfl);
                }
                if (contentBuilder.length() > 0) {
                    mTvContent.setText(contentBuilder.toString());
                } else {
                    mTvContent.setText("--");
                }
                // On "000000" rows the tag is hidden, so a recycled row does not keep the
                // previous fund's tag.
                if ("1".equals(data.getIpofund())) {
                    mTvNewFundTag.setVisibility(View.VISIBLE);
                } else {
                    mTvNewFundTag.setVisibility(View.GONE);
                }
            } else {
                mTvTitle.setText("储蓄罐");
                mTvContent.setText("活期资产");
                mTvNewFundTag.setVisibility(View.GONE);
            }

            // Percent text comes from the zhbl string. For example, "1234.5" gives "1,234.50%"
            // with tag "占比". Any value below 0.01, including 0 or a negative number, shows "0.01%"
            // with tag "小于".
            float percent;
            String percentStr, percentTag;
            try {
                percent = Float.valueOf(data.getZhbl());
                if (percent >= 0.01) {
                    percentStr = StrUtils.formatNumber(percent, "###,##0.00") + "%";
                    percentTag = "占比";
                } else {

                    percentStr = "0.01%";
                    percentTag = "小于";
                }
            } catch (Exception e) {
                percentStr = "--";
                percentTag = "占比";
                e.printStackTrace();
            }
            mTvPercent.setText(percentStr);
            mTvPercentTag.setText(percentTag);
            // A new listener is set on every bind so the click carries this row's data rather than
            // whatever the recycled view showed before.
            showGroupLl.setOnClickListener(new ShowFundClickListener(this, data));


        }
    }


}
