/*
 * Loads chart data for one period and shows it as three headline figures, a benchmark line and two
 * linked charts. loadData fetches the model and stores it in chartModel, then bindView runs
 * doBindView through the trace aspect's around advice. doBindView fills the texts and splits the
 * model's delimited series into point models via ioMainTransformer. It then gives the points to
 * njbYxZstChart, whose ready callback passes an end index and a map to bindKLineView, which
 * reaches doBindKLineView the same way. The KLineChart listener swaps the panel between a selected
 * point's readout and the period totals in chartModel, and sets the shared ShareCompnjbqgxModel
 * flag to match.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.annotation.aop.TraceAspect;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxChartModel;
import com.evlavo.fund.group.recommend.njbyx.model.NjbyxChartDefineModel;
import com.evlavo.fund.group.recommend.njbyx.model.ShareCompnjbqgxModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FragNjbYxCjylsy extends AbsHbFrag {

    /**
     * 期间涨幅
     */
    @BindView(R.id.tv_1_value)
    TextView tv_1_value;
    /**
     * Each label is rewritten in code whenever the panel switches between the period totals and a
     * chart point readout, so the layout text only shows until the first bind.
     */
    @BindView(R.id.tv_1_label)
    TextView tv_1_label;
    /**
     * 期间年化波动率
     */
    @BindView(R.id.tv_2_value)
    TextView tv_2_value;
    @BindView(R.id.tv_2_label)
    TextView tv_2_label;
    /**
     * 最大回撤
     */
    @BindView(R.id.tv_3_value)
    TextView tv_3_value;
    @BindView(R.id.tv_3_label)
    TextView tv_3_label;
    /**
     * 业绩比较基准
     */
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * 上线时间
     */
    @BindView(R.id.tv_sxsj)
    TextView tv_sxsj;

    @BindView(R.id.tv_bzh)
    TextView tv_bzh;
    @BindView(R.id.tv_bjjz)
    TextView tv_bjjz;

    /**
     * Filled only after njbYxZstChart has reported, with that chart's end index and map along with
     * the same point list.
     */
    @BindView(R.id.kLineChart)
    KLineChart kLineChart;
    @BindView(R.id.njbYxZstChart)
    NjbYxZstChart njbYxZstChart;
    /**
     * Its background changes with the readout: an orange stroke while a point is selected, the
     * shadow drawable once the selection clears.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.view1)
    View view1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_njbyx_cjylsy;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ll_2.setBackground(
                new ShapeCreator()
                        .setStrokeWidth(1.0F)
                        .setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea))
                        .setColor(ContextCompat.getColor(getContext(), R.color.white))
                        .build());
        view1.setBackground(new ShapeCreator().setCornerRadius(3.0F).setColor(ContextCompat.getColor(getContext(), R.color.cl_ff5736)).build());

        // The dialog text embeds the launch date from chartModel.sxrq, reformatted from yyyyMMdd
        // to yyyy-MM-dd (for example 20200315 becomes 2020-03-15), and leaves it blank if nothing
        // has loaded yet.
        tv_sxsj.setOnClickListener(v -> {
            new DialogManager().showDialog(getContext(), new DialogManager.Builder("", "我知道了", "", "",
                    "上线时间：指APP上线该组合，为投资者提供交易功能的时间；\n" +
                            "组合上线时间" +
                            (chartModel != null ? DateUtils.formatDate(chartModel.sxrq, "yyyyMMdd", "yyyy-MM-dd") : "") +
                            "\n" +
                            "与创建时间区别：创建时间是指以组合形式按照策略规则运作的成立时间。").setCancelable(true).setCancelable(true), 0);
        });
    }

    /**
     * Last non-null response, null until the first onNext; the launch-date dialog and the readout
     * listener's cleared branch both read it.
     */
    CompnjbqgxChartModel chartModel;

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // With no bundle the period code JN is requested; otherwise the code stored under
        // IT_VALUE_1 is used, one of the codes the tab fragment lists, such as 1Y or CJ.
        String period = savedInstanceState == null ? "JN" : savedInstanceState.getString("IT_VALUE_1");
        FundApi.getCompNjbQgxChart(period)
                .compose(bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(this))
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {

                    @Override
                    public void onNext(ReqResult<ReqNetOpt> reqResult) {
                        // An empty response leaves the panel as it was and keeps the previous
                        // chartModel.
                        if (reqResult.mData == null) {
                            return;
                        }
                        // chartModel is assigned before binding, so the KLineChart listener can
                        // read the totals when a selection clears.
                        chartModel = (CompnjbqgxChartModel) reqResult.mData;
                        bindView(chartModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed; the panel keeps whatever it showed before.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Runs {@link #doBindView} through the aspect's around advice.
     */
    private void bindView(CompnjbqgxChartModel model) {
        // args holds the fragment, the model and the join point, in the same order as doBindView's
        // parameters.
        try {
            JoinPoint joinPoint = Factory.makeJP(bindViewJoinPoint, this, this, model);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] args = {this, model, joinPoint};
            aspect.aroundExecution(new BindViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice passes out unchanged and undeclared, so bindView needs
            // no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs {@link #doBindKLineView} through the aspect's around advice.
     */
    private void bindKLineView(List<NjbyxChartDefineModel> njbyxChartDefineModels, float xEndIndex, Map<String, String[]> map) {
        try {
            // The float is boxed because both the join point and the closure take their arguments
            // as Object values.
            JoinPoint joinPoint = Factory.makeJP(bindKLineViewJoinPoint, this, this,
                    new Object[]{njbyxChartDefineModels, Conversions.floatObject(xEndIndex), map});
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] args = {this, njbyxChartDefineModels, Conversions.floatObject(xEndIndex), map, joinPoint};
            aspect.aroundExecution(new BindKLineViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static JoinPoint.StaticPart bindKLineViewJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static signature records that bindView and bindKLineView pass to makeJP, so it
     * has to run from the static initializer before either method is called.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FragNjbYxCjylsy.java", FragNjbYxCjylsy.class);
        bindViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "bindView", "com.evlavo.fund.group.recommend.njbyx.FragNjbYxCjylsy", "com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxChartModel", "compnjbqgxChartModel", "", "void"), 134);
        bindKLineViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "bindKLineView", "com.evlavo.fund.group.recommend.njbyx.FragNjbYxCjylsy", "java.util.List:float:java.util.Map", "njbyxChartDefineModels:xEndIndex:map", "", "void"), 186);
    }

    /**
     * Static, so it reaches the views through the fragment passed in; it sets the chart data first
     * and then attaches the listener that drives the readout.
     */
    static final void doBindKLineView(FragNjbYxCjylsy fragNjbYxCjylsy, List<NjbyxChartDefineModel> njbyxChartDefineModels, float xEndIndex, Map<String, String[]> map, JoinPoint joinPoint) {
        fragNjbYxCjylsy.kLineChart.setData(njbyxChartDefineModels, xEndIndex, map);
        fragNjbYxCjylsy.kLineChart.setIndexChartListener(new KLineChart.IndexChartListener() {
            @Override
            public void onIndexChanged(String[] values) {
                // A non-null array means a point is selected; setting the shared flag to true
                // makes the tab fragment stop both pagers from intercepting touches while the user
                // scrubs the chart.
                if (values != null) {
                    ViewModels.of(fragNjbYxCjylsy.getActivity(), ShareCompnjbqgxModel.class).setFlag(true);
                    fragNjbYxCjylsy.ll_1.setBackground(new ShapeCreator()
                            .setStrokeWidth(1.0F)
                            .setStrokeColor(ContextCompat.getColor(fragNjbYxCjylsy.getContext(), R.color.cl_ff8f22))
                            .setColor(ContextCompat.getColor(fragNjbYxCjylsy.getContext(), R.color.cl_fffaf6))
                            .build());

                    fragNjbYxCjylsy.tv_1_label.setText("期间涨幅");
                    fragNjbYxCjylsy.tv_2_label.setText("业绩比较基准");
                    fragNjbYxCjylsy.tv_3_label.setText("时间");
                    // Entry 2 goes to the first value, entry 3 to the second and entry 1 to the
                    // time; entry 0 is not shown. With three or fewer entries the labels change
                    // but the values keep their old text.
                    if (values.length > 3) {
                        FormatUtils.setRateText(fragNjbYxCjylsy.tv_1_value, values[2]);
                        FormatUtils.setRateText(fragNjbYxCjylsy.tv_2_value, values[3]);
                        fragNjbYxCjylsy.tv_3_value.setText(values[1]);
                    }
                } else {
                    // A null array means the selection is gone, so the flag is cleared to let the
                    // pagers intercept again and the period totals are restored.
                    ViewModels.of(fragNjbYxCjylsy.getActivity(), ShareCompnjbqgxModel.class).setFlag(false);
                    fragNjbYxCjylsy.ll_1.setBackground(ContextCompat.getDrawable(fragNjbYxCjylsy.getContext(), R.drawable.bg_shadow_rectangle_new));

                    fragNjbYxCjylsy.tv_1_label.setText("期间涨幅");
                    // A hb of 5.32 shows as 5.32%.
                    fragNjbYxCjylsy.tv_1_value.setText(String.format("%1$s%2$s", fragNjbYxCjylsy.chartModel.hb, "%"));
                    fragNjbYxCjylsy.tv_2_label.setText("期间年化波动率");
                    // The fixed color is restored because during the readout this view was filled
                    // by FormatUtils.setRateText.
                    fragNjbYxCjylsy.tv_2_value.setTextColor(ContextCompat.getColor(fragNjbYxCjylsy.getContext(), R.color.cl_2a3050));
                    fragNjbYxCjylsy.tv_2_value.setText(String.format("%1$s%2$s", fragNjbYxCjylsy.chartModel.bdl, "%"));
                    fragNjbYxCjylsy.tv_3_label.setText("最大回撤");
                    fragNjbYxCjylsy.tv_3_value.setText(String.format("%1$s%2$s", fragNjbYxCjylsy.chartModel.maxhc, "%"));
                }
            }
        });

    }
    private static JoinPoint.StaticPart bindViewJoinPoint;

    /**
     * Static body behind bindView: writes the headline figures and benchmark at once, then builds
     * the chart series.
     */
    static final void doBindView(FragNjbYxCjylsy fragNjbYxCjylsy, CompnjbqgxChartModel model, JoinPoint joinPoint) {
        fragNjbYxCjylsy.tv_1_label.setText("期间涨幅");
        fragNjbYxCjylsy.tv_1_value.setText(String.format("%1$s%2$s", model.hb, "%"));
        fragNjbYxCjylsy.tv_2_label.setText("期间年化波动率");
        fragNjbYxCjylsy.tv_2_value.setTextColor(ContextCompat.getColor(fragNjbYxCjylsy.getContext(), R.color.cl_2a3050));
        fragNjbYxCjylsy.tv_2_value.setText(String.format("%1$s%2$s", model.bdl, "%"));
        fragNjbYxCjylsy.tv_3_label.setText("最大回撤");
        fragNjbYxCjylsy.tv_3_value.setText(String.format("%1$s%2$s", model.maxhc, "%"));
        // title2 is shown after the benchmark prefix.
        fragNjbYxCjylsy.tv_desc.setText(String.format("%1$s%2$s", "业绩比较基准：", model.title2));

        Observable.fromCallable(new Callable<List<NjbyxChartDefineModel>>() {
            @Override
            public List<NjbyxChartDefineModel> call() throws Exception {
                List<NjbyxChartDefineModel> list = new ArrayList<>();
                String splitStr = model.splitStr;
                // String.split takes a regex, so these three separators are escaped; with a bare
                // dot, "1.2.3" would split into no entries at all.
                if (StringUtils.isEqual((Object) ".", (Object) splitStr)) {
                    splitStr = "\\.";
                } else if (StringUtils.isEqual((Object) "|", (Object) splitStr)) {
                    splitStr = "\\|";
                } else if (StringUtils.isEqual((Object) "$", (Object) splitStr)) {
                    splitStr = "\\$";
                }
                // With no key string an empty list is emitted and both charts are bound with no
                // points.
                if (!TextUtils.isEmpty(model.dataListKey)) {
                    String[] dataKeys = model.dataListKey.split(splitStr);
                    String[] dataList1s = model.dataList1.split(splitStr);
                    String[] dataList2s = model.dataList2.split(splitStr);
                    // Entry i of each of the three strings makes one point, so keys "k1,k2" with
                    // values "1.0,1.1" and "0.9,1.0" give two models; dataList1 and dataList2 must
                    // hold at least as many entries as dataListKey.
                    for (int i = 0; i < dataKeys.length; i++) {
                        NjbyxChartDefineModel njbyxChartDefineModel = new NjbyxChartDefineModel(dataKeys[i], dataList1s[i], dataList2s[i]);
                        list.add(njbyxChartDefineModel);
                    }
                }
                return list;
            }
        })
                .compose(SchedulerTransformers.ioMainTransformer())
                .compose(fragNjbYxCjylsy.bindLifecycle())
                .subscribe(new SilentCompleteObserver<List<NjbyxChartDefineModel>>() {
                    @Override
                    public void onNext(List<NjbyxChartDefineModel> list) {
                        bindChart(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    private void bindChart(List<NjbyxChartDefineModel> list) {
                        // The KLineChart is bound only from this callback, so its data always
                        // follows what njbYxZstChart computed from the same list.
                        fragNjbYxCjylsy.njbYxZstChart.setData(list, model, new NjbYxZstChart.ChartCallback() {
                            @Override
                            public void onDataReady(float xEndIndex, Map<String, String[]> map) {
                                fragNjbYxCjylsy.bindKLineView(list, xEndIndex, map);
                            }
                        });
                    }
                });
    }

    /**
     * Rethrows any throwable from the advice without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the original throwable is thrown
        // as is; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
