/*
 * Shows a fund diagnosis screen by loading one Simujjzd response. initData reads IT_ID from the
 * bundle, shows a progress message and sends one request tagged REQUEST_DETAIL, with this fragment
 * as the callback. onReqNetFinished dismisses that message. On success it fills the rating bars,
 * both half-circle score views, the fund short name, the eight-row comparison table and the
 * statistics period; on failure it fills the table with placeholder rows and shows the error.
 * fundName is written by the response handler and read by the complete-report click.
 */
package com.evlavo.fund.simu.archive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.format.ScoreFormatter;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.proto.SimujjzdProto;
import com.evlavo.fund.simu.widget.HalfCircleView;
import com.evlavo.fund.simu.dialog.SmSubscribeDialog;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.adapter.AdpHbAchievement;
import com.evlavo.fund.simu.SimuManagerRequest;
import com.evlavo.fund.simu.entity.HbAchievement;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.NumberFormatUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 基金诊断。
 */
public class FragFundDiagnosis extends AbsHbFrag implements IReqNetFinished {

    @BindView(R.id.rb_level)
    RatingBar rbLevel;
    @BindView(R.id.tv_rate_score)
    TextView mTvRateScore;
    @BindView(R.id.lay_fund_hmpj)
    LinearLayout layFundHmpj;
    @BindView(R.id.hcv_left)
    HalfCircleView halfCircleViewLeft;
    @BindView(R.id.hcv_right)
    HalfCircleView halfCircleViewRight;
    @BindView(R.id.rb_level_1n)
    RatingBar rbLevel1n;
    @BindView(R.id.rb_level_3n)
    RatingBar rbLevel3n;
    @BindView(R.id.rb_level_5n)
    RatingBar rbLevel5n;

    @BindView(R.id.tv_fund_name)
    TextView tvFundName;

    @BindView(R.id.lv_hb_achievement)
    MoreItemLayout mLvHbAchievement;

    @BindView(R.id.tv_period)
    TextView tvPeriod;


    /**
     * Holds the getJjmc value from the last successful response and stays null until then, so a
     * report click before any response passes null to the subscribe dialog.
     */
    private String fundName = null;

    /**
     * Handle type passed to execute and checked in onReqNetFinished, so this fragment reacts only
     * to its own detail request.
     */
    private static final int REQUEST_DETAIL = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_diagnosis;
    }

    @Override
    protected void initView(View contentView, Bundle bundle) {

    }

    @Override
    protected void initData(Bundle bundle) {

        AdpHbAchievement adapter = new AdpHbAchievement(getActivity());
        mLvHbAchievement.setAdapter(adapter);

        // A missing or empty IT_ID skips the request, so no progress message is shown and the
        // table keeps no data.
        String productId = bundle.getString("IT_ID", "");
        if (!TextUtils.isEmpty(productId)) {
            // This message stays up until onReqNetFinished calls showDialog(null, 0) for a
            // REQUEST_DETAIL result.
            showMessageDialog("正在请求...", false, false);
            SimuManagerRequest.reqFundDiagnosis(productId).execute(REQUEST_DETAIL, this);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_get_complete_report) {

            SmSubscribeDialog.newInstance("106", fundName).show(getChildFragmentManager(), null);
        }
        // Still delegates to the base class and returns its result, so handling of other buttons
        // is left to it.
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

        // The callback can arrive after the fragment has left its activity; the result is then
        // dropped without touching any view.
        if (getActivity() == null) {
            return;
        }

        // Results with any other handle type are ignored completely, including the dialog
        // dismissal below.
        if (result.mReqOpt.getHandleType() == REQUEST_DETAIL) {
            // Dismisses the progress message on both success and failure.
            showDialog(null, 0);
            if (result.isSuccess() && result.mData != null) {
                SimujjzdProto.Simujjzd data = (SimujjzdProto.Simujjzd) result.mData;

                final String zhpj = data.getZhpj();
                final String jgnl = data.getJgnl();
                final String fynl = data.getFynl();

                fundName = data.getJjmc();
                // The rating block is shown only when zhpj, jgnl and fynl are all non-empty;
                // otherwise layFundHmpj is hidden and none of its child views are updated.
                if (TextUtils.isEmpty(zhpj) || TextUtils.isEmpty(jgnl) || TextUtils.isEmpty(fynl)) {
                    ViewUtils.setVisibility(layFundHmpj, View.GONE);
                } else {
                    ViewUtils.setVisibility(layFundHmpj, View.VISIBLE);
                    // 优先取5年评级，其次3年，最后1年
                    final String value;
                    // Example: with an empty getPj5N and "4" from getPj3N, the overall bar uses
                    // "4"; when all three are empty, getPj1N is still passed on as it is.
                    if (!StringUtils.isEmpty(data.getPj5N())) {
                        value = data.getPj5N();
                    } else if (!StringUtils.isEmpty(data.getPj3N())) {
                        value = data.getPj3N();
                    } else {
                        value = data.getPj1N();
                    }
                    rbLevel.setProgress(ScoreFormatter.toScore(value));
                    int jgnlScore = ScoreFormatter.toScore(jgnl);
                    // Both gauges convert their string with ScoreFormatter.toScore and differ only
                    // in the boolean passed to getScoreColor, so the left and right colors can
                    // differ for the same score.
                    halfCircleViewLeft.setScoreColor(ScoreFormatter.getScoreColor(jgnlScore, true)).setValue(jgnlScore);
                    int fynlScore = ScoreFormatter.toScore(fynl);
                    halfCircleViewRight.setScoreColor(ScoreFormatter.getScoreColor(fynlScore, false)).setValue(fynlScore);
                    // Each period bar shows its own value, whichever one fed the overall bar
                    // above.
                    rbLevel1n.setProgress(ScoreFormatter.toScore(data.getPj1N()));
                    rbLevel3n.setProgress(ScoreFormatter.toScore(data.getPj3N()));
                    rbLevel5n.setProgress(ScoreFormatter.toScore(data.getPj5N()));
                }

                ScoreFormatter.setTextValue(tvFundName, data.getJjjc(), 1);

                // The table is filled on every successful response, even when the rating block is
                // hidden.
                mLvHbAchievement.setMeasureData(buildAchievements(data));

                // Both dates are read as yyyyMMdd and rewritten in the year-month-day pattern; the
                // period line is set only when both conversions give non-empty text.
                String start = DateUtils.formatDate(data.getClrq(), "yyyyMMdd", "yyyy年M月d日");
                String end = DateUtils.formatDate(data.getJzrq(), "yyyyMMdd", "yyyy年M月d日");
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    ViewUtils.setVisibility(tvPeriod, View.VISIBLE);
                    tvPeriod.setText("*统计周期为" + start + "～" + end);
                }

            } else {
                // Failure or null data still produces the eight rows filled with "--".
                mLvHbAchievement.setMeasureData(buildAchievements((SimujjzdProto.Simujjzd) null));
                ErrorTips.show(result.mErr, true);
            }
        }
    }

    /**
     * Builds the eight table rows in a fixed order, each pairing the fund's value with its
     * matching *300 value. Null data gives the same labels with "--" in both columns, so the two
     * branches must keep the same labels in the same order. Percent rows go through
     * FormatUtils.formatPercent, the two ratio rows labeled Sharpe and Calmar through
     * NumberFormatUtils.format with an empty third argument, and the correlation and last rows
     * through formatRatio.
     */
    private List<HbAchievement> buildAchievements(SimujjzdProto.Simujjzd data) {

        List<HbAchievement> items = new ArrayList<>();

        if (data != null) {
            items.add(new HbAchievement("年化收益率", FormatUtils.formatPercent(null, data.getNhsyl()), FormatUtils.formatPercent(null, data.getNhsyl300())));
            items.add(new HbAchievement("年化波动率", FormatUtils.formatPercent(null, data.getNhbdl()), FormatUtils.formatPercent(null, data.getNhbdl300())));
            items.add(new HbAchievement("Sharpe比率", NumberFormatUtils.format(data.getXpbl(), null, ""), NumberFormatUtils.format(data.getXpbl300(), null, "")));
            // 与基准列一致，直接使用原始值
            items.add(new HbAchievement("区间最大回撤", FormatUtils.formatPercent(null, data.getZdhc()), FormatUtils.formatPercent(null, data.getZdhc300())));
            items.add(new HbAchievement("Calmar比率", NumberFormatUtils.format(data.getCalmarbl(), null, ""), NumberFormatUtils.format(data.getCalmarbl300(), null, "")));
            items.add(new HbAchievement("与沪深300相关系数", formatRatio(data.getClhs300Xgx()), formatRatio(data.getClhs300Xgx300())));
            items.add(new HbAchievement("投资胜率", FormatUtils.formatPercent(null, data.getTzsl()), FormatUtils.formatPercent(null, data.getTzsl300())));
            items.add(new HbAchievement("平均损益比", formatRatio(data.getPjsyb()), formatRatio(data.getPjsyb300())));
        } else {
            items.add(new HbAchievement("年化收益率", "--", "--"));
            items.add(new HbAchievement("年化波动率", "--", "--"));
            items.add(new HbAchievement("Sharpe比率", "--", "--"));
            items.add(new HbAchievement("区间最大回撤", "--", "--"));
            items.add(new HbAchievement("Calmar比率", "--", "--"));
            items.add(new HbAchievement("与沪深300相关系数", "--", "--"));
            items.add(new HbAchievement("投资胜率", "--", "--"));
            items.add(new HbAchievement("平均损益比", "--", "--"));
        }
        return items;
    }

    /**
     * Returns the ratio rounded to four decimals, or "--" for null, empty or unparsable input.
     * Example: "0.12345" gives "0.1235", "1" gives "1.0000", "abc" gives "--".
     */
    public String formatRatio(String ratio) {
        String value = "--";
        if (!TextUtils.isEmpty(ratio)) {
            BigDecimal valueBigDecimal = null;
            try {
                // Dividing by ONE leaves the value unchanged and only sets a scale of 4 with
                // half-up rounding; a parse failure leaves valueBigDecimal null, so the default is
                // kept.
                valueBigDecimal = new BigDecimal(ratio).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (null != valueBigDecimal) {
                value = valueBigDecimal.toString();
            }
        }

        return value;
    }
}
