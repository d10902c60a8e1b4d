/*
 * List fragment that loads a depth-analysis result for the type passed in the IT_TYPE argument and
 * shows it as a header, list rows and a footer. parseArguments must set type before loadData runs,
 * because an empty type skips the request. The response fills the adapter and GroupRelationHeader
 * from getJjxgx and attaches GroupRelationFooter when getBdfx has entries. It shows an empty page
 * when both lists are empty, and a failed request shows an error page whose retry calls loadData
 * again.
 */
package com.evlavo.fund.group.recommend;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.entity.DepthAnalysis;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

/**
 * 深度分析
 */
public class FragDepthAnalysis extends FragNewHbList {

    /**
     * Stays empty until parseArguments copies IT_TYPE, and loadData sends nothing while it is
     * empty.
     */
    private String type = "";
    private RecommendRelationAdapter adapter;
    private GroupRelationHeader header;
    private GroupRelationFooter footer;

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        super.initViews(v, savedInstanceState);

        header = new GroupRelationHeader(getActivity());
        footer = new GroupRelationFooter(getActivity());

        // The header is attached before setAdapter; the response handler removes it later when
        // getJjxgx has no entries.
        listView.addHeaderView(header);

        //去掉滑动条
        listView.setVerticalScrollBarEnabled(false);
        listView.setDivider(null);
        adapter = new RecommendRelationAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        // Passes false for both refresh flags of the base list, so this page reloads through
        // loadData and the error retry.
        initPullMode();
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        if (bundle == null) {
            // Without arguments there is no type to query, so the hosting activity is closed
            // instead.
            getActivity().finish();
            return;
        }
        type = bundle.getString("IT_TYPE");
    }

    @Override
    public void loadData() {
        if (!StringUtils.isEmpty(type)) {
            FundApi.getDepthAnalysis(type, this).compose(bindLifecycle())
                    .compose(LoadingTransformers.visibilityForView(progressView))
                    .subscribe(new SilentCompleteObserver() {
                        @Override
                        public void onNext(Object o) {
                            // The untyped item from SilentCompleteObserver is cast to ReqResult
                            // before it is handled.
                            showResult((ReqResult) o);
                        }

                        public void showResult(ReqResult<ReqNetOpt> result) {
                            // A result without data leaves the current views as they are,
                            // including any earlier empty or error state.
                            if (result.mData == null) return;

                            DepthAnalysis mData = (DepthAnalysis) result.mData;

                            //基金相关
                            if (mData.getJjxgx() != null && mData.getJjxgx().size() > 0) {
                                adapter.setItems(mData.getJjxgx(), true);
                                header.setData(mData.getJjxgx());
                            } else {
                                //移除相关
                                if (listView.getHeaderViewsCount() > 0) {
                                    // Drops the header when there is nothing to put in it, so the
                                    // list does not start with an empty header.
                                    listView.removeHeaderView(header);
                                }
                            }
                            //策略风格分析
                            if (mData.getBdfx() != null && mData.getBdfx().size() > 0) {
                                // The footer is attached each time a response has getBdfx entries,
                                // and is then filled with them.
                                listView.addFooterView(footer);
                                footer.bindData(mData.getBdfx());
                            }
                            // The empty page is shown only when both lists are null or empty; one
                            // non-empty list is enough to show content.
                            if (mData == null || (mData.getJjxgx() == null || mData.getJjxgx().isEmpty()) && (mData.getBdfx() == null || mData.getBdfx().isEmpty())) {
                                //显示空页面
                                showEmptyLayout(true, false, true, false, false);
                                showEmptyInfo(R.drawable.icon_nodate, getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "");
                                // The title colour is set directly on the empty view's title after
                                // the empty info has been filled in.
                                exceptionEmptyView.getmTitle().setTextColor(Color.parseColor("#ffcccccc"));
                            } else {
                                showEmptyLayout(false, false, false, false, false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            //显示错误页面
                            showEmptyLayout(true, true, false, true, true);
                            exceptionEmptyView.setmRetryCallBack(new CommonExceptionEmptyView.RetryCallBack() {
                                @Override
                                public void onRetry() {
                                    // The isFastClick check stops repeated taps from each starting
                                    // another load.
                                    if (!SysUtils.isFastClick())
                                        loadData();
                                }
                            });
                        }
                    });
        }
    }

    public void initPullMode() {
        setRefreshMode(false, false);
    }

}
