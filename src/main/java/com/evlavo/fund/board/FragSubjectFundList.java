/*
 * Shows subject funds by period: four fixed tabs request the keys "dr", "1z", "1y" and "3y", and a
 * fifth opens a dialog whose chosen period string is used as the key. Each key gets its own
 * three-column grid, built and requested on first use and cached in viewCache after a successful
 * reply, so later visits to that key reuse it with no request. currentKey records the key last
 * asked for; replies for other keys are cached but not shown, and retry from the error view
 * reloads currentKey. Tapping a fund tile opens its detail screen.
 */
package com.evlavo.fund.board;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.AppLog;

import java.util.HashMap;
import java.util.Map;

public class FragSubjectFundList extends AbsHbFrag{
    @BindView(R.id.lay_dr)
    SubjectFundTabView lay_dr;
    @BindView(R.id.lay_1z)
    SubjectFundTabView lay_1z;
    @BindView(R.id.lay_1y)
    SubjectFundTabView lay_1y;
    @BindView(R.id.lay_3y)
    SubjectFundTabView lay_3y;
    @BindView(R.id.lay_more)
    SubjectFundTabView lay_more;
    @BindView(R.id.fay_container)
    FrameLayout fay_container;
    @BindView(R.id.rootView)
    CommonExceptionEmptyView viewError;

    /**
     * Created on the first tap of the more tab and reused for every later tap.
     */
    private YearPeriodDialog moreDialog;
    private String currentKey;
    /**
     * Grids by key, filled only by successful replies and never cleared here, so each key is
     * fetched once while this fragment instance lives.
     */
    private Map<String, View> viewCache = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_subject_fund_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Retry reloads whichever key was last requested or shown, which may be a period chosen in
        // the dialog.
        viewError.setmRetryCallBack(() -> loadSubjectFunds(currentKey));

        // Each fixed tab marks its own indicator, logs its position and loads its key, in that
        // order.
        lay_dr.setOnClickListener(v -> {
            selectTab(lay_dr.getTvIndicator());
            openTab(0);
            loadSubjectFunds("dr");
        });
        lay_1z.setOnClickListener(v -> {
            selectTab(lay_1z.getTvIndicator());
            openTab(1);
            loadSubjectFunds("1z");
        });
        lay_1y.setOnClickListener(v -> {
            selectTab(lay_1y.getTvIndicator());
            openTab(2);
            loadSubjectFunds("1y");
        });
        lay_3y.setOnClickListener(v -> {
            selectTab(lay_3y.getTvIndicator());
            openTab(3);
            loadSubjectFunds("3y");
        });
        lay_more.setOnClickListener(v -> {
            if (moreDialog == null) {
                // An empty choice is ignored, so the indicator stays on the previous tab and
                // nothing loads.
                moreDialog = new YearPeriodDialog(getContext(), s -> {
                    if (!TextUtils.isEmpty(s)) {
                        selectTab(lay_more.getTvIndicator());
                        loadSubjectFunds(s);
                    }
                });
            }
            // The more tab is logged as position 4 on every opening, whether or not a period is
            // then chosen.
            openTab(4);
            moreDialog.show();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bindTabTitles();
        loadSubjectFunds("dr");
    }

    private void bindTabTitles() {
        lay_dr.getTvTitle().setText("日涨幅");
        lay_1z.getTvTitle().setText("近一周");
        lay_1y.getTvTitle().setText("近一月");
        lay_3y.getTvTitle().setText("近3月");
        lay_more.getTvTitle().setText("更多>");
        // The first tab starts marked, matching the initial load of "dr" in initData.
        selectTab(lay_dr.getTvIndicator());
    }

    private void selectTab(View view) {
        // Hide every indicator, then show only the one passed in.
        lay_dr.getTvIndicator().setVisibility(View.GONE);
        lay_1z.getTvIndicator().setVisibility(View.GONE);
        lay_1y.getTvIndicator().setVisibility(View.GONE);
        lay_3y.getTvIndicator().setVisibility(View.GONE);
        lay_more.getTvIndicator().setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);

        // Choosing any tab other than more calls highlightPeriod(null) on the dialog, but only
        // once the dialog has been created.
        if (view != lay_more.getTvIndicator())
            if(moreDialog != null)
                moreDialog.highlightPeriod(null);
    }

    private void loadSubjectFunds(String key) {
        // 存在空数据的时候
        if (TextUtils.isEmpty(key)) {
            // An empty key has nothing to request, so the error tips are shown and currentKey is
            // left unchanged.
            fay_container.removeAllViews();
            viewError.setVisibility(View.VISIBLE);
            viewError.showTips("", "请检查网络或稍后刷新重试");
            viewError.setViewsVisible(true, false, true, true);
            return;
        }
        // Set first, so that a retry after failure asks for this same key and a late reply for an
        // earlier key is not shown.
        currentKey = key;

        // A cached grid is swapped in directly with no request, even when its list was empty.
        if (viewCache.containsKey(key)) {
            View view = viewCache.get(key);
            viewError.setVisibility(View.GONE);
            fay_container.removeAllViews();
            fay_container.addView(view);
            return;
        }

        // Each new key gets a fresh grid with three tiles per row, bound one by one through
        // bindFundItem.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        TypedAdapter<SubjectFundModel.SubjectFundData> adapter = new TypedAdapter.AdapterBuilder<SubjectFundModel.SubjectFundData>()
                .viewFactory((parent, itemType) -> {
                    View itemView = ItemViewInflater.inflateItem(R.layout.gm_subject_fund_item, parent);
                    return new RecyclerView.ViewHolder(itemView) {
                    };
                }).binder((holder, pos, data) -> {
                    bindFundItem(holder.itemView, data, pos);
                }).build();
        recyclerView.setAdapter(adapter);
        // The request is tied to the fragment lifecycle and shows a loading state while it runs.
        FundApi.getSubjectFunds(key).compose(bindLifecycle()).compose(LoadingTransformers.loadingForFragment(this)).subscribe(new SilentCompleteObserver() {
            @Override
            public void onNext(Object o) {
                ReqResult<ReqNetOpt> result = (ReqResult<ReqNetOpt>) o;
                SubjectFundModel model = (SubjectFundModel) result.mData;
                // An empty list only raises a toast; it is still cached and shown as an empty
                // grid.
                if (CollectionUtils.isEmpty(model.resultList)) {
                    AppLog.showToast("数据为空");
                }
                adapter.setItems(model.resultList);
                // Caching happens before the key check, so a reply that arrived too late for its
                // tab is still kept for the next visit to that key.
                viewCache.put(key, recyclerView);
                if (!key.equals(currentKey)) {
                    return;
                }
                viewError.setVisibility(View.GONE);
                fay_container.removeAllViews();
                fay_container.addView(recyclerView);
            }

            @Override
            public void onError(Throwable e) {
                // Failures are not cached, so picking this key again sends a new request; a
                // failure for a key that is no longer current changes nothing.
                if (!key.equals(currentKey)) {
                    return;
                }
                fay_container.removeAllViews();
                viewError.setVisibility(View.VISIBLE);
                viewError.showTips("", "请检查网络或稍后刷新重试");
                viewError.setViewsVisible(true, false, true, true);
            }
        });
    }

    private void bindFundItem(View view, SubjectFundModel.SubjectFundData data, int i) {
        ConstraintLayout constraintLayout = view.findViewById(R.id.constraint);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_income = (TextView) view.findViewById(R.id.tv_income);
        LinearLayout lay_hot = (LinearLayout) view.findViewById(R.id.lay_hot);
        // The whole tile opens the theme fund detail, passing the sector code as its id.
        constraintLayout.setOnClickListener(v -> {
            RouterHelper.launchFrag(this, "/gm/FragThemeFundDetail", BundleBuilder.create("", "IT_ID",data.sectorcode));
        });
        tv_title.setText(data.sectorname);
        FormatUtils.setRateText(tv_income, data.sectorhb);
        // The hot badge is shown only when the item reports itself as hot.
        lay_hot.setVisibility(data.isHot() ? View.VISIBLE : View.GONE);
    }

    private void openTab(int pos) {
        // Positions past the end of the analytics code array are not tracked; the more tab at
        // position 4 is logged only if there are at least five entries.
        if (pos < AnalyticsHelper.codeGroup85310.length) {
            AnalyticsHelper.trackEventVarargs(getContext(), AnalyticsHelper.codeGroup85310[pos]);
        }
    }
}
