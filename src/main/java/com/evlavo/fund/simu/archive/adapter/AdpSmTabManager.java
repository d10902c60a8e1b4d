/*
 * Adapts a list of SimuManager45ProtoItem records into one detail row per manager. getItemView
 * inflates the row layout and getViewHolder supplies a SmTabManagerHolder. The holder's initView
 * binds its view fields with ButterKnife and must run before bindData. bindData reads that one
 * item and fills in the name, education, experience, return, avatar, star rating, rank, radar
 * chart, summary, fund count and best fund, hiding the parts whose data is empty.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem;
import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.fund.simu.widget.SmMgrRadarView;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adapter.ViewHolder;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 私募经理
 */
public class AdpSmTabManager extends AbsAdapter<SimuManager45ProtoItem> {

    private Context context;

    public AdpSmTabManager(Context context, List<SimuManager45ProtoItem>
            data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new SmTabManagerHolder();
    }

    @Override
    protected View getItemView(int position, ViewGroup parent) {
        // A new row view is inflated on every call. With a null parent, the row's root gets no
        // layout params from its parent.
        View convertView = inflater.inflate(R.layout.lay_sm_tab_manager_item,
                null);
        return convertView;
    }

    class SmTabManagerHolder extends ViewHolder<SimuManager45ProtoItem> {

        @BindView(R.id.tv_manager_name)
        TextView tvManagerName;
        @BindView(R.id.tv_manager_education)
        TextView tvManagerEducation;
        @BindView(R.id.tv_good_at_type)
        TextView tvGoodAtType;
        @BindView(R.id.tv_work_history)
        TextView tvWorkHistory;
        @BindView(R.id.tv_work_year)
        TextView tvWorkYear;
        @BindView(R.id.tv_year_return)
        TextView tvYearReturn;
        @BindView(R.id.iv_manager_header)
        ImageView ivManagerHeader;
        @BindView(R.id.tv_zhpj)
        TextView tvZhpj;
        @BindView(R.id.tv_totla_rank)
        TextView tvTotlaRank;
        @BindView(R.id.ll_totla_rank)
        LinearLayout llTotlaRank;
        @BindView(R.id.radar_view)
        SmMgrRadarView radarView;
        @BindView(R.id.etv_manager_description)
        ExpandTextView etvManagerDescription;
        @BindView(R.id.tv_manager_fund_count)
        TextView tvManagerFundCount;
        @BindView(R.id.ll_manager_fund)
        LinearLayout llManagerFund;
        @BindView(R.id.pb_zhpj)
        RatingBar mPbZhpj;
        @BindView(R.id.tv_sm_manager_best_fund)
        TextView mTvSmManagerBestFund;
        @BindView(R.id.tv_manager_name_ability)
        TextView mTvManagerNameAbility;

        @Override
        protected void initView(View convertView, int position) {
            // Binds every @BindView field from this row. bindData depends on it, since it writes
            // into those fields.
            ButterKnife.bind(this, convertView);
        }

        @Override
        protected void bindData(SimuManager45ProtoItem item, boolean bSelf) {
            TextHelper.setText(tvManagerName, item.getManagerName(), 1);
            String ryxl = item.getRyxl();
            if (!TextUtils.isEmpty(ryxl)) {
                // The education is shown in brackets, e.g. "硕士" becomes "[硕士]". When it is empty
                // the view is cleared.
                tvManagerEducation.setText(String.format("[%1$s]", ryxl));
            } else {
                tvManagerEducation.setText("");
            }
            TextHelper.setText(tvGoodAtType, item.getSclx(), 1);//擅长类型
            TextHelper.setText(tvWorkHistory, item.getJjjlly(), 1);//职业经历
            // Years in the business get a "年" suffix: "8" becomes "8年". When the value is empty
            // the view is cleared.
            String cysj = item.getCysj();
            if (!StringUtils.isEmpty(cysj)) {
                tvWorkYear.setText(String.format("%1$s年", cysj));
            } else {
                tvWorkYear.setText("");
            }
            com.evlavo.fund.base.utils.FormatUtils.setRateText(tvYearReturn, item.getCypjhb());//从业平均回报
            String jltx = item.getJltx();//经理头像地址
            // With an avatar file name, the image is loaded from the fixed base path plus that
            // name. Without one, a built-in drawable is chosen by the gender code: "1" gives the
            // boy image and any other value gives the girl image.
            if (!TextUtils.isEmpty(jltx)) {
                ImageLoader.loadImage("http://static.fund.example/images/www/fdb/manager/" + jltx, ivManagerHeader);
            } else {
                if (StringUtils.isEqual((Object) "1", (Object) item.getRyxb())) {//性别
                    ivManagerHeader.setImageResource(R.drawable.boy);
                } else {
                    ivManagerHeader.setImageResource(R.drawable.girl);
                }
            }

            //获取综合评分:
            String zhpf = item.getZhpf();
            if (!StringUtils.isEmpty(zhpf)) {
                // parseFloat is given 0 as its fallback, so unparseable text rates 0 stars.
                float zhpjf = NumberUtils.parseFloat(zhpf, 0.0F);
                // The score is rounded to a whole number before halving, which puts the stars on
                // half steps. "7.6" becomes 8 and then 4.0 stars, and "7.4" becomes 7 and then 3.5
                // stars.
                float rating = Math.round(zhpjf);
                mPbZhpj.setRating(rating / 2);
                // The raw score string is formatted for display, with "--" passed as the
                // placeholder, and "分" is appended.
                tvZhpj.setText(FormatUtils.formatValue(zhpf, null, "--") + "分");
            } else {
                mPbZhpj.setRating(0);
                tvZhpj.setText("暂无评分");
            }

            //获取基金总排名:
            String pm1N = item.getPm1N();
            String sl1N = item.getSl1N();
            // The rank row appears only when both the rank and the total count exist. For example,
            // "12" and "350" show as "12/350"; if either is empty the whole row is hidden.
            if (!TextUtils.isEmpty(pm1N) && !TextUtils.isEmpty(sl1N)) {
                ViewUtils.setVisibility(llTotlaRank, View.VISIBLE);
                tvTotlaRank.setText(String.format("%1$s/%2$s",
                        TextHelper.formatText(pm1N, 1), TextHelper.formatText(sl1N, 1)));
            } else {
                ViewUtils.setVisibility(llTotlaRank, View.GONE);
            }


            //设置雷达图
            float f1 = NumberUtils.parseFloat(item.getJgnlpf(), 0F);
            float f2 = NumberUtils.parseFloat(item.getFynlpf(), 0F);
            float f3 = NumberUtils.parseFloat(item.getFxsynlpf(), 0F);
            float f4 = NumberUtils.parseFloat(item.getYjwdxpf(), 0F);
            float f5 = NumberUtils.parseFloat(item.getCyjypf(), 0F);
            float[] currentScores = new float[]{f1, f2, f3, f4, f5};

            // The same five abilities in the same order, this time as averages, reuse the f1 to f5
            // locals.
            f1 = NumberUtils.parseFloat(item.getJgnlpfpj(), 0F);
            f2 = NumberUtils.parseFloat(item.getFynlpfpj(), 0F);
            f3 = NumberUtils.parseFloat(item.getFxsynlpfpj(), 0F);
            f4 = NumberUtils.parseFloat(item.getYjwdxpfpj(), 0F);
            f5 = NumberUtils.parseFloat(item.getCyjypfpj(), 0F);

            float[] averageScores = new float[]{f1, f2, f3, f4, f5};
            radarView.setData(currentScores, averageScores);

            // 点评
            String summary = item.getSummary();
            // The expandable comment is shown only when a summary exists. Otherwise it is hidden
            // so it takes no space.
            if (TextUtils.isEmpty(summary)) {
                ViewUtils.setVisibility(etvManagerDescription, View.GONE);
            } else {
                ViewUtils.setVisibility(etvManagerDescription, View.VISIBLE);
                etvManagerDescription.setContent(summary);
            }

            mTvManagerNameAbility
                    .setText(item.getManagerName() + "能力值");

            // 基金-支数:
            int fundArrayCount = item.getFundArrayCount();
            // Both branches keep the count visible. Zero shows just "管理基金", while 3 shows "管理基金
            // (3支)".
            if (fundArrayCount == 0) {
                ViewUtils.setVisibility(tvManagerFundCount, View.VISIBLE);
                tvManagerFundCount.setText("管理基金");
            } else {
                ViewUtils.setVisibility(tvManagerFundCount, View.VISIBLE);
                tvManagerFundCount.setText(String.format("管理基金 " +
                        "(%1$d支)", fundArrayCount));
            }

            // 最优基金:
            mTvSmManagerBestFund.setText(StringUtils.isEmpty(item.getZyjjjc())
                    ? "--" : item.getZyjjjc());
            // The whole item, not only its name, is stored as the view's tag, so anything that
            // reads the tag gets the full row data.
            mTvSmManagerBestFund.setTag(item);
        }
    }
}
