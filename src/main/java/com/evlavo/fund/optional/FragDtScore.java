/*
 * Shows a fund's scoring card. The fund id comes from the fragment arguments and is used to
 * request a score model from FundApi. When a non-null model arrives, bindModel writes its fields
 * into the bound text views, the rating bar and three DtScoreSectionsView widgets. The fundId
 * field links loadData to both the title text and the click handler, which opens a web page for
 * the same fund. On a failed request only the stack trace is printed, and the views keep whatever
 * the layout gave them.
 */
package com.evlavo.fund.optional;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.optional.entity.FundDtModel;
import com.evlavo.fund.optional.widgets.DtScoreSectionsView;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.SpanBuilder;

/**
 * Views are injected by field name through the FragDtScore_ViewBinding class in this package, so
 * the fields stay package-private.
 */
public class FragDtScore extends AbsHbFrag {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bdl)
    TextView tv_bdl;
    @BindView(R.id.tv_gzsp)
    TextView tv_gzsp;
    @BindView(R.id.tv_cbfy)
    TextView tv_cbfy;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_6)
    TextView tv_6;

    @BindView(R.id.tv_bdl_value)
    TextView tv_bdl_value;
    @BindView(R.id.tv_gzsp_value)
    TextView tv_gzsp_value;
    @BindView(R.id.tv_cbfy_value)
    TextView tv_cbfy_value;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.dt_score_sections_gzsp_view)
    DtScoreSectionsView dt_score_sections_gzsp_view;
    @BindView(R.id.dt_score_sections_bdl_view)
    DtScoreSectionsView dt_score_sections_bdl_view;
    @BindView(R.id.dt_score_sections_cbfy_view)
    DtScoreSectionsView dt_score_sections_cbfy_view;


    @BindView(R.id.tv_go_dt)
    TextView tv_go_dt;


    /**
     * Null until loadData runs; both the title span and the click handler read it at the time they
     * run.
     */
    String fundId;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_dt_score;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {

        // fundId is read when the click happens, not when the listener is created, so a click
        // after loadData passes the loaded id.
        tv_go_dt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Navigator.startPage(FragDtScore.this, "TI_FIXED_INVESTMENT", fundId, "定投评分");
            }
        });
    }

    @Override
    protected void loadData(Bundle data) {
        // Reads the id before the request is built, so the callback's bindModel can already use it
        // in the title.
        fundId = data.getString("IT_ID");
        FundApi.getFundAipScore(fundId)
                .compose(this.bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(this))
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> reqResult) {
                        handleResult(reqResult);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> reqResult) {
                        // A result without data leaves the screen untouched, with no error shown.
                        if (reqResult.mData == null) {
                            return;
                        }
                        // The payload is declared as ReqNetOpt but is used here as FundDtModel.
                        FundDtModel data = (FundDtModel) reqResult.mData;
                        bindModel(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }


    /**
     * Runs on the observer's onNext path and so assumes the fragment still has a context for
     * ContextCompat.getColor.
     */
    private void bindModel(FundDtModel data) {
        // Two-part span: the fund short name in the larger size 18, then the fund id in a lighter
        // color at size 14, separated by three spaces.
        tv_name.setText(SpanBuilder.buildSpan(data.jjjc, ContextCompat.getColor(getContext(), R.color.cl_2a3050), 18, "   " + fundId, ContextCompat.getColor(getContext(), R.color.cl_878ba5), 14));
        // Each of the three headings pairs a size 15 label with a size 12 hint in a lighter color;
        // the leading spaces in the hint set the gap after the label.
        tv_bdl.setText(SpanBuilder.buildSpan("波动率", ContextCompat.getColor(getContext(), R.color.cl_4b4e61), 15, "      波动率越大，均摊成本效果更明显", ContextCompat.getColor(getContext(), R.color.cl_bbbdcb), 12));
        tv_gzsp.setText(SpanBuilder.buildSpan("估值水平", ContextCompat.getColor(getContext(), R.color.cl_4b4e61), 15, "    估值越低，上涨潜力越大", ContextCompat.getColor(getContext(), R.color.cl_bbbdcb), 12));
        tv_cbfy.setText(SpanBuilder.buildSpan("费用水平", ContextCompat.getColor(getContext(), R.color.cl_4b4e61), 15, "    费率越低，越能有效的降低成本", ContextCompat.getColor(getContext(), R.color.cl_bbbdcb), 12));

        // Each of the three views gets its own drawable, built the same way: a 1.0 stroke in
        // cl_5a6efa around a white fill.
        tv_2.setBackground(new ShapeCreator().setStrokeWidth(1.0F).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa)).setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
        tv_4.setBackground(new ShapeCreator().setStrokeWidth(1.0F).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa)).setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
        tv_6.setBackground(new ShapeCreator().setStrokeWidth(1.0F).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa)).setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
        tv_bdl_value.setText(data.bdl);
        tv_gzsp_value.setText(data.gzdwmc);
        tv_cbfy_value.setText(data.fydwmc);
        // The raw score string plus the "分" suffix, so a score of "3.5" shows as "3.5分".
        tv_score.setText(data.score + "分");

        ratingBar.setNumStars(5);
        // The same score drives the stars: "3.5" fills 3.5 of the 5 stars, and a value that does
        // not parse falls back to 0.
        ratingBar.setRating(FormatUtils.parseFloatOr(data.score, 0.0F));

        // Each section view gets a parsed index, with 0 when the text does not parse, then
        // invalidate() so it is redrawn with the new selection.
        dt_score_sections_bdl_view.setSelect_num(FormatUtils.parseIntOr(data.bdldw, 0));
        dt_score_sections_bdl_view.invalidate();
        dt_score_sections_gzsp_view.setSelect_num(FormatUtils.parseIntOr(data.gzdw, 0));
        dt_score_sections_gzsp_view.invalidate();
        dt_score_sections_cbfy_view.setSelect_num(FormatUtils.parseIntOr(data.fydw, 0));
        dt_score_sections_cbfy_view.invalidate();
    }

}
