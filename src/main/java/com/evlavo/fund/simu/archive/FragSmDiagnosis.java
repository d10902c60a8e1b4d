/*
 * Shows a diagnosis of one fund. initData reads the fund id from the arguments under "IT_ID",
 * shows a wait dialog and sends the request. onReqNetFinished then fills the screen from the
 * returned SimujjzdProto.Simujjzd: the star ratings, two half-circle gauges, the fund name, an
 * eight-row comparison table built by buildAchievements, and the statistics-period line. The fund
 * name from the reply is kept in a field so the complete-report button can pass it to the
 * subscribe dialog, so a click before a successful reply passes null.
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
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.proto.SimujjzdProto;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SmNetworkApi;
import com.evlavo.fund.simu.archive.adapter.AdpHbAchievement;
import com.evlavo.fund.simu.dialog.SmSubscribeDialog;
import com.evlavo.fund.simu.entity.HbAchievement;
import com.evlavo.fund.simu.widget.HalfCircleView;
import com.evlavo.http.provider.error.ErrorHandler;
import com.evlavo.lib.interfaces.IReqNetFinished;
import com.evlavo.lib.net.ReqResult;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberFormatUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 基金诊断
 */
public class FragSmDiagnosis extends AbsHbFrag implements IReqNetFinished {
    /**
     * Handle type sent with the request and matched in onReqNetFinished to route the reply;
     * replies with any other handle type fall through the switch and change nothing.
     */
    private static final int REQ_DIAGNOSIS = 1; // 基金诊断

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
     * Set from getJjmc() on each successful reply; stays null until then, and after a failed
     * request.
     */
    private String fundName = null;

    public FragSmDiagnosis() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_diagnosis;
    }

    @Override
    protected void initView(View contentView, Bundle bundle) {
    }

    @Override
    protected void initData(Bundle bundle) {
        // The table gets its rows later, through setMeasureData in onReqNetFinished.
        AdpHbAchievement adpHbAchievement = new AdpHbAchievement(getActivity(), null);
        mLvHbAchievement.setAdapter(adpHbAchievement);
        // A missing or empty id means no request is sent and no wait dialog is shown, so the table
        // never gets rows.
        String itId = bundle.getString("IT_ID", "");
        if (!TextUtils.isEmpty(itId)) {
            showMessageDialog("正在请求...", false, false);
            SmNetworkApi.reqFundDiagnosis(itId, REQ_DIAGNOSIS, this);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Only the complete-report button is handled here; every click, handled or not, is still
        // passed to the superclass, and its result is returned.
        if (v.getId() == R.id.tv_get_complete_report) {
            // 获取完整报告
            SmSubscribeDialog.newInstance("106", fundName).show(getChildFragmentManager(), null);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ResponseData> result) {
        // A reply that arrives after the fragment has left its activity is dropped before any view
        // is touched.
        if (getActivity() == null) return;
        switch (result.mReqOpt.getHandleType()) {
            case REQ_DIAGNOSIS: // 基金诊断
                // Called before the success check, so it runs on both success and failure, after
                // the wait dialog that initData showed.
                showDialog(null, 0);
                if (result.isSuccess() && result.mData != null) {
                    SimujjzdProto.Simujjzd md = (SimujjzdProto.Simujjzd) result.mData;
                    String zhPjStr = md.getZhpj();
                    String jgnlStr = md.getJgnl();
                    String fynlStr = md.getFynl();
                    fundName = md.getJjmc();
                    // The rating block needs all three of zhpj, jgnl and fynl; if any one is
                    // empty, the whole block is hidden and none of its bars or gauges are set.
                    if (TextUtils.isEmpty(zhPjStr) || TextUtils.isEmpty(jgnlStr) || TextUtils.isEmpty(fynlStr)) {
                        // 获取数据为空
                        ViewUtils.setVisibility(layFundHmpj, View.GONE);
                    } else {
                        ViewUtils.setVisibility(layFundHmpj, View.VISIBLE);
                        // 综合评级取第一个非空的评级，优先级：五年>三年>一年
                        String ratingLvStr = null;
                        if (!StringUtils.isEmpty(md.getPj5N())) {
                            ratingLvStr = md.getPj5N();
                        } else if (!StringUtils.isEmpty(md.getPj3N())) {
                            ratingLvStr = md.getPj3N();
                        } else {
                            // Reached even when pj1N is also empty, so rbLevel can be given an
                            // empty string.
                            ratingLvStr = md.getPj1N();
                        }
                        rbLevel.setProgress(com.evlavo.fund.base.utils.FundViewUtils.toStarProgress(ratingLvStr));

                        // jgnl and fynl each become an integer percentage, and each gauge's style
                        // is chosen from that same value, with true for the left gauge and false
                        // for the right.
                        int leftValue = com.evlavo.fund.base.utils.FundViewUtils.toPercentInt(jgnlStr);
                        halfCircleViewLeft.setStyle(com.evlavo.fund.base.utils.FundViewUtils.getCircleStyle(leftValue, true))
                                .setValue(leftValue);
                        int rightValue = com.evlavo.fund.base.utils.FundViewUtils.toPercentInt(fynlStr);
                        halfCircleViewRight.setStyle(com.evlavo.fund.base.utils.FundViewUtils.getCircleStyle(rightValue, false))
                                .setValue(rightValue);
                        // Each period's bar reads its own rating directly, unlike rbLevel above,
                        // so an empty rating for a period goes to toStarProgress as it is.
                        rbLevel1n.setProgress(com.evlavo.fund.base.utils.FundViewUtils.toStarProgress(md.getPj1N()));
                        rbLevel3n.setProgress(com.evlavo.fund.base.utils.FundViewUtils.toStarProgress(md.getPj3N()));
                        rbLevel5n.setProgress(com.evlavo.fund.base.utils.FundViewUtils.toStarProgress(md.getPj5N()));
                    }
                    // The visible name comes from getJjjc(), while fundName holds getJjmc().
                    com.evlavo.fund.base.utils.FundViewUtils.setTextOrDefault(tvFundName, md.getJjjc(), 1);
                    // Built on every successful reply, even when the rating block above was
                    // hidden.
                    mLvHbAchievement.setMeasureData(buildAchievements(md));
                    // Both dates are reformatted from the yyyyMMdd pattern. The period line is
                    // shown only when both results are non-empty; otherwise its visibility is left
                    // as it was.
                    String startTime = DateUtils.formatDate(md.getClrq(), "yyyyMMdd", "yyyy年M月d日");
                    String endTime = DateUtils.formatDate(md.getJzrq(), "yyyyMMdd", "yyyy年M月d日");
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        ViewUtils.setVisibility(tvPeriod, View.VISIBLE);
                        tvPeriod.setText("*统计周期为" + startTime + "～" + endTime);
                    }
                } else {
                    // On failure the table still gets its eight rows, with "--" in both columns,
                    // before the error goes to ErrorHandler.
                    mLvHbAchievement.setMeasureData(buildAchievements((SimujjzdProto.Simujjzd) null));
                    ErrorHandler.handleError(result.mErr, true);
                }
                break;
        }
    }

    /**
     * Produces the eight comparison rows in a fixed order, each pairing the fund's value with the
     * matching ...300 value from the same message. Percent rows go through
     * FormatUtils.formatPercent, the getXpbl and getCalmarbl rows through NumberFormatUtils.format
     * with an empty fallback, and the getClhs300Xgx and getPjsyb rows through formatDecimal.
     */
    private List<HbAchievement> buildAchievements(SimujjzdProto.Simujjzd md) {
        List<HbAchievement> achievements = new ArrayList<>();
        // A null message, passed from the failure path, gives the same eight labels with "--" in
        // place of every value.
        if (md != null) {
            achievements.add(new HbAchievement("年化收益率", FormatUtils.formatPercent(null, md.getNhsyl()),
                    FormatUtils.formatPercent(null, md.getNhsyl300())));
            achievements.add(new HbAchievement("年化波动率", FormatUtils.formatPercent(null, md.getNhbdl()),
                    FormatUtils.formatPercent(null, md.getNhbdl300())));
            achievements.add(new HbAchievement("Sharpe比率", NumberFormatUtils.format(md.getXpbl(), null, ""),
                    NumberFormatUtils.format(md.getXpbl300(), null, "")));
            // The drawdown is passed through unscaled, the same way as the benchmark value beside it.
            achievements.add(new HbAchievement("区间最大回撤", FormatUtils.formatPercent(null, md.getZdhc()),
                    FormatUtils.formatPercent(null, md.getZdhc300())));
            achievements.add(new HbAchievement("Calmar比率", NumberFormatUtils.format(md.getCalmarbl(), null, ""),
                    NumberFormatUtils.format(md.getCalmarbl300(), null, "")));
            achievements.add(new HbAchievement("与沪深300相关系数", formatDecimal(md.getClhs300Xgx()),
                    formatDecimal(md.getClhs300Xgx300())));
            achievements.add(new HbAchievement("投资胜率", FormatUtils.formatPercent(null, md.getTzsl()),
                    FormatUtils.formatPercent(null, md.getTzsl300())));
            achievements.add(new HbAchievement("平均损益比", formatDecimal(md.getPjsyb()),
                    formatDecimal(md.getPjsyb300())));
        } else {
            achievements.add(new HbAchievement("年化收益率", "--", "--"));
            achievements.add(new HbAchievement("年化波动率", "--", "--"));
            achievements.add(new HbAchievement("Sharpe比率", "--", "--"));
            achievements.add(new HbAchievement("区间最大回撤", "--", "--"));
            achievements.add(new HbAchievement("Calmar比率", "--", "--"));
            achievements.add(new HbAchievement("与沪深300相关系数", "--", "--"));
            achievements.add(new HbAchievement("投资胜率", "--", "--"));
            achievements.add(new HbAchievement("平均损益比", "--", "--"));
        }
        return achievements;
    }


    /**
     * Rounds a numeric string to exactly four decimal places, half up, by dividing by one at scale
     * 4: "0.123456" gives "0.1235" and "2" gives "2.0000". Null, empty or non-numeric input
     * returns "--".
     */
    public String formatDecimal(String val) {
        String decimalResult = "--";
        if (!TextUtils.isEmpty(val)) {
            BigDecimal tempDecimal = null;
            // new BigDecimal throws on text such as "abc". The exception is caught, and
            // tempDecimal then stays null, so the method returns "--" instead of throwing.
            try {
                tempDecimal = new BigDecimal(val).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            } catch (Exception e) {
                com.google.b.a.a.a.a.a_2.b(e);
            }
            if (tempDecimal  != null) {
                decimalResult = tempDecimal.toString();
            }
        }
        return decimalResult;

    }
}
