/*
 * Shows the title area above a group line chart: a summary with 期间涨幅 and 期间年化波动率 values, each with
 * a rank sentence, plus mTvMaxRetrace and mTvSharpRatio values, and two overlays used while the
 * chart is long-pressed. After inflation ButterKnife binds the views and placeholders are written.
 * setChartBarInfo then fills the summary from a CompChartProto message or from raw strings, and
 * through setRecommend it records whether the recommend variant is active. setOnChartLongClickInfo
 * reads that recorded flag to pick an overlay, so until setChartBarInfo runs, long presses use the
 * non-recommend overlay. setGroupTypeCode should come before setChartBarInfo, because the rank
 * sentences embed its label.
 */
package com.evlavo.fund.group;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.proto.CompChartProto;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 组合折线图-title
 */
public class ChartTitleView extends LinearLayout {

    @BindView(R.id.lay_title_normal)
    View mLayTitle;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_left_content1)
    TextView mTvLeftContent1;
    @BindView(R.id.tv_left_content2)
    TextView mTvLeftContent2;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_right_content1)
    TextView mTvRightContent1;
    @BindView(R.id.tv_right_content2)
    TextView mTvRightContent2;
    @BindView(R.id.tv_max_retrace)
    TextView mTvMaxRetrace;
    @BindView(R.id.tv_sharp_ratio)
    TextView mTvSharpRatio;
    @BindView(R.id.lay_title_press_recommend)
    View mLayRecommendPress;
    @BindView(R.id.tv_recommend_name)
    TextView mTvRecommendName;
    @BindView(R.id.tv_left_content_recommend)
    TextView mTvRecommendRatio;
    @BindView(R.id.tv_right_content_recommend)
    TextView mTvRecommendCompareRatio;
    @BindView(R.id.tv_select_time_recommend)
    TextView mTvRecommendSelectTime;
    @BindView(R.id.lay_title_press_my)
    View mLayMyPress;
    @BindView(R.id.tv_left_content_my)
    TextView mTvMyRatio;
    @BindView(R.id.tv_recommend_name_my)
    TextView mTvRecommendNameMy;
    @BindView(R.id.tv_right_content_my_1)
    TextView mTvRecommendRatioMy;
    @BindView(R.id.tv_right_content_my_2)
    TextView mTvMyCompareRatio;
    @BindView(R.id.tv_select_time_my)
    TextView mTvMySelectTime;
    @BindView(R.id.tv_press_benchmark)
    TextView tvPressBenchmark;
    @BindView(R.id.view_modify_stock)
    View mViewModifyStock;
    @BindView(R.id.tv_modify_stock)
    TextView mTvModifyStock;
    /**
     * Passed to GroupAdjustHelper.getTypeLabel while the rank sentences are built; it is read only
     * inside setChartBarInfo, so changing it later leaves the text already shown unchanged.
     */
    private String groupTypeCode;
    /**
     * Written only by setRecommend; selects which long-press overlay setOnChartLongClickInfo
     * fills.
     */
    private boolean recommend;

    public ChartTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before the text calls below, because the @BindView fields stay null
        // until ButterKnife.bind assigns them.
        ButterKnife.bind(this);
        mTvLeftTitle.setText("期间涨幅");
        mTvLeftContent1.setText("--");
        // The placeholders have the same shape as the sentences setChartBarInfo writes later, with
        // dashes in place of the rank and the label.
        mTvLeftContent2.setText("超过--的--基金");
        mTvRightTitle.setText("期间年化波动率");
        mTvRightContent1.setText("--");
        mTvRightContent2.setText("小于--的--基金");

        // tv_calculate_tips is not a bound field, so it is looked up directly; a tap opens a page
        // under ApiConfig's base URL through PushHelper.
        findViewById(R.id.tv_calculate_tips).setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        PushHelper.show(getContext(),
                                ApiConfig.getBaseUrl() + "/subject/xgmcztzz1807/");
                    }
                });
    }

    public String getGroupTypeCode() {
        return groupTypeCode;
    }

    public void setGroupTypeCode(String groupTypeCode) {
        this.groupTypeCode = groupTypeCode;
    }

    /**
     * When compChartInfo is null, only the recommend state changes, and earlier or placeholder
     * values stay on screen.
     */
    public void setChartBarInfo(CompChartProto.CompChartProtoInfo compChartInfo,boolean recommend) {
        setRecommend(recommend);
        if (compChartInfo != null) {
            CompChartProto.ChartNfzh nfzhb = compChartInfo.getNhzf();
            if (nfzhb != null) {
                // The value is formatted into the view, and that text is then read back and
                // wrapped so that its '%' part gets the larger size.
                FormatUtils.formatValue(mTvLeftContent1, nfzhb.getQjzfhb());
                mTvLeftContent1.setText(formatPercentText(mTvLeftContent1.getText().toString()));
                String text = nfzhb.getQjzfpm();
                // Example: rank "35" gives 超过35%的 plus the type label plus 基金; an empty or null
                // rank puts "--" in place of the number.
                mTvLeftContent2.setText(
                        "超过" + (TextUtils.isEmpty(text) ? "--" : text) + "%的" + GroupAdjustHelper
                                .getTypeLabel(groupTypeCode) + "基金");
            }
            CompChartProto.ChartNhbdl nhbdl = compChartInfo.getNhbdl();
            if (nhbdl != null) {
                String nfhbdlhb = nhbdl.getNhbdlhb();
                // Here formatValue gets no view, so its returned text is set first and then read
                // back for the same percent styling.
                mTvRightContent1.setText(FormatUtils.formatValue(null, nfhbdlhb));
                mTvRightContent1.setText(
                        formatPercentText(mTvRightContent1.getText().toString()));
                String text = nhbdl.getNhbdlpm();
                mTvRightContent2.setText(
                        "小于" + (TextUtils.isEmpty(text) ? "--" : text) + "%的" + GroupAdjustHelper
                                .getTypeLabel(groupTypeCode) + "基金");

            }
            mTvMaxRetrace.setText(FormatUtils.formatValue(null, compChartInfo.getMaxhc()));
            mTvSharpRatio.setText(FormatUtils.formatNumber(compChartInfo.getXpbl(), 0, "--"));
        }
    }

    /**
     * String form of the method above for callers that hold raw values; every field is rewritten
     * except the left gain, which keeps its previous text when качество is empty.
     */
    public void setChartBarInfo(String качество, String rank, String compare, String compareRank,
                                String maxRetraceTxt, String sharpRatioTxt,boolean recommend) {
        setRecommend(recommend);
        if (!StringUtils.isEmpty(качество)) {
            FormatUtils.formatValue(mTvLeftContent1, качество);
            mTvLeftContent1.setText(formatPercentText(mTvLeftContent1.getText().toString()));
        }
        mTvLeftContent2.setText(
                "超过" + (TextUtils.isEmpty(rank) ? "--" : rank) + "%的" + GroupAdjustHelper
                        .getTypeLabel(groupTypeCode) + "基金");

        /**波动率*/
        mTvRightContent1.setText(FormatUtils.formatValue(null, compare));
        mTvRightContent1.setText(formatPercentText(mTvRightContent1.getText().toString()));
        mTvRightContent2.setText(
                "小于" + (TextUtils.isEmpty(compareRank) ? "--" : compareRank) + "%的"
                        + GroupAdjustHelper.getTypeLabel(groupTypeCode) + "基金");

        mTvMaxRetrace.setText(FormatUtils.formatValue(null, maxRetraceTxt));
        mTvSharpRatio.setText(FormatUtils.formatNumber(sharpRatioTxt, 0, "--"));
    }

    /**
     * Always reveals lay_label and stores the flag. In recommend mode the modify-stock views show
     * and the caption reads 业绩比较基准; otherwise they hide and the caption reads 比较基准.
     */
    private void setRecommend(boolean rcdType) {
        findViewById(R.id.lay_label).setVisibility(VISIBLE);
        recommend = rcdType;
        if (mViewModifyStock != null) {
            mViewModifyStock.setVisibility(rcdType ? VISIBLE : GONE);
            mTvModifyStock.setVisibility(rcdType ? VISIBLE : GONE);
        }
        tvPressBenchmark.setText(rcdType ? "业绩比较基准" : "比较基准");
    }

    /**
     * With longPressed false, both overlays hide and the normal title returns, and infos is
     * ignored.
     */
    public void setOnChartLongClickInfo(boolean longPressed, String... infos) {
        if (!longPressed) {
            mLayTitle.setVisibility(VISIBLE);
            mLayRecommendPress.setVisibility(GONE);
            mLayMyPress.setVisibility(GONE);
            return;
        }
        if (mLayTitle.getVisibility() != INVISIBLE) {
            // INVISIBLE rather than GONE keeps the title's space in the layout while an overlay
            // shows.
            mLayTitle.setVisibility(INVISIBLE);
        }
        if (recommend) {
            // The recommend overlay expects exactly four values: name, ratio, compare ratio and
            // time. Any other count returns early, leaving the normal title invisible and the
            // overlay unchanged.
            if (infos == null || infos.length != 4) {
                return;
            }
            if (mLayRecommendPress.getVisibility() != VISIBLE) {
                mLayRecommendPress.setVisibility(VISIBLE);
                mLayMyPress.setVisibility(GONE);
            }
            mTvRecommendName.setText(infos[0]);
            FormatUtils.formatValue(mTvRecommendRatio, infos[1]);
            mTvRecommendRatio.setText(formatPercentText(mTvRecommendRatio.getText().toString()));
            FormatUtils.formatValue(mTvRecommendCompareRatio, infos[2]);
            mTvRecommendCompareRatio.setText(
                    formatPercentText(mTvRecommendCompareRatio.getText().toString()));
            mTvRecommendSelectTime.setText(infos[3]);
        } else {
            if (mLayMyPress.getVisibility() != VISIBLE) {
                mLayMyPress.setVisibility(VISIBLE);
                mLayRecommendPress.setVisibility(GONE);
            }
            // This overlay needs at least four values, read at indexes 0 to 3. A fifth value is
            // read only when the length is exactly five, and only that one gets the enlarged
            // percent span.
            if (infos == null) {
                return;
            }
            mTvRecommendNameMy.setText(infos[0]);
            FormatUtils.formatValue(mTvRecommendRatioMy, infos[1]);
            FormatUtils.formatValue(mTvMyCompareRatio, infos[2]);
            mTvMySelectTime.setText(infos[3]);
            if (infos.length != 5) {
                return;
            }
            FormatUtils.formatValue(mTvMyRatio, infos[4]);
            mTvMyRatio.setText(formatPercentText(mTvMyRatio.getText().toString()));
        }
    }

    /**
     * Sizes everything from the first '%' to the end at DensityUtils.dp(16.0F). For example,
     * "12.34%" spans index 5 to 6, so only the percent sign changes; text without '%' comes back
     * unstyled.
     */
    private SpannableString formatPercentText(String contentVal) {
        SpannableString spannableString = new SpannableString(contentVal);
        if (contentVal.contains("%")) {
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dp(16.0F)), contentVal.indexOf("%"), contentVal.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
