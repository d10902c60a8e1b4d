/*
 * Shows one page of a pager with a back-test return chart, a trend chart and a k-line chart, plus
 * three summary label/value rows. loadData starts two independent sources: a shared model obtained
 * with the host activity fills the return chart, and a network request fills the summary rows and
 * the parsed chart series. The parsed series goes first to the trend chart, and its ready callback
 * then feeds the k-line chart. The k-line index listener switches the summary rows between the
 * selected point's values and the response totals kept in chartModel.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxChartModel;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;
import com.evlavo.fund.group.recommend.njbyx.model.NjbyxChartDefineModel;
import com.evlavo.fund.group.recommend.njbyx.model.ShareCompnjbqgxModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class FragNjbYxHcylsy extends AbsHbFrag {

    /**
     * Not bound by view injection; a caller supplies it through setViewPager, and it is read in
     * initView and by the k-line index listener.
     */
    CustomViewPager viewPager;

    @BindView(R.id.njbYxHcyl)
    NjbYxHcylsyChart njbYxHcylsyChart;

    @BindView(R.id.njbYxZstChart)
    NjbYxZstChart njbYxZstChart;

    @BindView(R.id.kLineChart)
    KLineChart kLineChart;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;

    @BindView(R.id.tv_1_label)
    TextView tv_1_label;


    @BindView(R.id.tv_1_value)
    TextView tv_1_value;


    @BindView(R.id.tv_2_label)
    TextView tv_2_label;


    @BindView(R.id.tv_2_value)
    TextView tv_2_value;

    @BindView(R.id.tv_3_label)
    TextView tv_3_label;


    @BindView(R.id.tv_3_value)
    TextView tv_3_value;


    @BindView(R.id.ll_2)
    LinearLayout ll_2;

    @BindView(R.id.tv_bzh)
    TextView tv_bzh;

    @BindView(R.id.tv_bjjz)
    TextView tv_bjjz;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.view_3)
    View view_3;

    @BindView(R.id.ll_3)
    LinearLayout ll_3;

    /**
     * Holds the last non-empty chart response so the index listener can restore the summary
     * numbers after a selection is cleared.
     */
    CompnjbqgxChartModel chartModel;


    /**
     * Must be called before initView runs, or the page root is never registered with the pager.
     */
    public void setViewPager(CustomViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_njbyx_hcylsy;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // When no pager was set, registration is skipped and nothing else here depends on it.
        if (viewPager != null) {
            viewPager.setObjectForPosition(contentView, 0);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // The shared model and the network request below run independently, so the return chart
        // and the summary rows may fill in either order.
        ShareCompnjbqgxModel compnjbqgxModel = ViewModels.getViewModel(getActivity(), ShareCompnjbqgxModel.class);
        compnjbqgxModel.request(compnjbqgxModel.getCompModel()).observe(new Observer<CompnjbqgxModel>() {
            @Override
            public void onChanged(CompnjbqgxModel compnjbqgxModel) {
                bindCompModel(compnjbqgxModel);
            }

            void bindCompModel(CompnjbqgxModel compModel) {
                // The return-chart section is hidden whenever the model, its ylyc part or that
                // part's list is null or empty.
                if (compModel == null || compModel.ylyc == null || CollectionUtils.isEmpty(compModel.ylyc.dataList)) {
                    ll_2.setVisibility(View.GONE);
                } else {
                    ll_2.setVisibility(View.VISIBLE);
                    njbYxHcylsyChart.setData(compModel.ylyc.dataList);
                }
            }
        });

        FundApi.getCompNjbQgxChart("HC")
                .compose(bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(this))
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {

                    @Override
                    public void onNext(ReqResult<ReqNetOpt> result) {
                        handleResult(result);
                    }

                    void handleResult(ReqResult<ReqNetOpt> result) {
                        // A response without data leaves every view and chartModel as they were.
                        if (result.mData == null) {
                            return;
                        }
                        // Assumes the payload is a CompnjbqgxChartModel; it is stored in the field
                        // before binding because the index listener reads it later.
                        chartModel = (CompnjbqgxChartModel) result.mData;
                        bindView(chartModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }


    /**
     * Fills the summary rows from the response totals, hides the point-detail row, then splits the
     * three delimited strings into chart points and hands them to the trend chart. For example,
     * bdl "12.3" is shown as "12.3%".
     */
    @ExceptionAnnotation
    private void bindView(CompnjbqgxChartModel chartModel) {
        tv_1_label.setText("回测期间涨幅");
        FormatUtils.setRateText(tv_1_value,chartModel.hb);

        tv_2_label.setText("期间年化波动率");
        tv_2_value.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_2a3050));
        tv_2_value.setText(String.format("%1$s%2$s", chartModel.bdl, "%"));

        tv_3_label.setText("最大回撤");
        tv_3_value.setText(String.format("%1$s%2$s",chartModel.maxhc,"%"));

        tv_desc.setText(String.format("%1$s%2$s", "业绩比较基准：", chartModel.title2));
        // The detail row stays hidden until the k-line chart reports a selected index.
        view_3.setVisibility(View.GONE);
        ll_3.setVisibility(View.GONE);

        Observable.fromCallable(new Callable<List<NjbyxChartDefineModel>>() {
            @Override
            public List<NjbyxChartDefineModel> call() throws Exception {
                List<NjbyxChartDefineModel> list = new ArrayList<>();
                //escape separators that are regex metacharacters
                String splitStr=chartModel.splitStr;
                // String.split takes a regular expression, so with an unescaped "." the input
                // "a.b" would yield an empty array, since every character matches and trailing
                // empties are dropped.
                if(StringUtils.isEqual(".",splitStr))
                    splitStr="\\.";
                else if(StringUtils.isEqual("|",splitStr))
                    splitStr="\\|";
                else if(StringUtils.isEqual("$",splitStr))
                    splitStr="\\$";
                //date list1 list2
                if (TextUtils.isEmpty(chartModel.dataListKey)) {
                    // An empty key string produces an empty list, which is still passed on to the
                    // trend chart.
                    return list;
                }
                // The three strings are matched by position: with splitStr "|" and dataListKey
                // "d1|d2", point i combines dates[i] with element i of dataList1 and dataList2.
                String[] dates = chartModel.dataListKey.split(splitStr);
                String[] dataList1 = chartModel.dataList1.split(splitStr);
                String[] dataList2 = chartModel.dataList2.split(splitStr);

                for (int i = 0; i < dates.length; i++) {
                    list.add(new NjbyxChartDefineModel(dates[i], dataList1[i], dataList2[i]));
                }
                return list;
            }
        }).compose(SchedulerTransformers.ioMainTransformer())
            .compose(bindLifecycle())
            .subscribe(new SilentCompleteObserver<List<NjbyxChartDefineModel>>() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(List<NjbyxChartDefineModel> defines) {
                    bindChartData(defines);
                }

                void bindChartData(List<NjbyxChartDefineModel> defines) {
                    // The k-line chart is bound only from this callback, using the end index and
                    // map the trend chart produced.
                    njbYxZstChart.setData(defines, null, new NjbYxZstChart.ChartCallback() {
                        @Override
                        public void onDataReady(float xEndIndex, Map<String, String[]> map) {
                            bindKLineView(defines, xEndIndex, map);
                        }
                    });
                }
        });

    }

    /**
     * Binds the k-line chart and reacts to index changes: a non-null array shows the selected
     * point in the summary rows, and null restores the response totals.
     */
    @ExceptionAnnotation
    private void bindKLineView(List<NjbyxChartDefineModel> defines, float xEndIndex, Map<String, String[]> map) {
        kLineChart.setData(defines, xEndIndex, map);
        kLineChart.setIndexChartListener(new KLineChart.IndexChartListener() {
            @Override
            public void onIndexChanged(String[] split) {
                if (split != null) {
                    view_3.setVisibility(View.VISIBLE);
                    ll_3.setVisibility(View.VISIBLE);
                    // Stops the parent pager from taking the touch while a point is selected; the
                    // null branch hands it back.
                    viewPager.requestDisallowInterceptTouchEvent(true);
                    ll_1.setBackground(new ShapeCreator()
                            .setStrokeWidth(1.0F)
                            .setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_ff8f22))
                            .setColor(ContextCompat.getColor(getContext(), R.color.cl_fffaf6))
                            .build());
                    tv_1_label.setText("回测期间涨幅");
                    tv_2_label.setText("业绩比较基准");
                    tv_3_label.setText("时间");
                    // Elements 1 to 3 are read, so shorter arrays change the labels and the
                    // background but keep the previous values.
                    if (split.length > 3) {
                        FormatUtils.setRateText(tv_1_value,split[2]);
                        FormatUtils.setRateText(tv_2_value,split[3]);
                        tv_3_value.setText(split[1]);
                    }
                } else {
                    view_3.setVisibility(View.GONE);
                    ll_3.setVisibility(View.GONE);
                    viewPager.requestDisallowInterceptTouchEvent(false);
                    // Restores the same text and colours bindView set, reading the stored
                    // chartModel.
                    ll_1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_shadow_rectangle_new));
                    tv_1_label.setText("回测期间涨幅");
                    FormatUtils.setRateText(tv_1_value,chartModel.hb);
                    tv_2_label.setText("期间年化波动率");
                    tv_2_value.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_2a3050));
                    tv_2_value.setText(String.format("%1$s%2$s", chartModel.bdl, "%"));
                    tv_3_label.setText("最大回撤");
                    tv_3_value.setText(String.format("%1$s%2$s",chartModel.maxhc,"%"));
                }
            }
        });
    }
}
