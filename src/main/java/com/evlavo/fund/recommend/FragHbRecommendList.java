/*
 * Loads a list of recommended funds for the type in mType and shows it in a ListView with
 * pull-to-refresh. The lazy-load hook and each swipe refresh send the same request, tagged with
 * REQUEST_RECOMMEND. onTaskResponse then hides the progress view, stops the refresh spinner and
 * fills the adapter. The empty view appears when no usable group comes back, or when a failed
 * request leaves the list empty.
 */
package com.evlavo.fund.recommend;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evlavo.datalib.api.DataApi;
import com.evlavo.fund.entity.HbRecommendFund60Bean;
import com.evlavo.fund.entity.RecommendFundItemList;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.lib.utils.ViewUtils;

import evlavo.android.palmfund.R;

import java.util.Iterator;
import java.util.List;

public class FragHbRecommendList extends FragLazyLoad implements SwipeRefreshLayout.OnRefreshListener, DataCallback {
    @BindView(R.id.hb_swip_recom)
    SwipeRefreshLayout mSwipLayout;
    @BindView(R.id.listview_recom)
    ListView mListView;
    @BindView(R.id.ll_empty)
    LinearLayout mEmptyView;
    @BindView(R.id.layout_progress)
    RelativeLayout mPb;

    /**
     * Handle type sent with each request and checked in onTaskResponse; a successful response with
     * any other handle type changes no rows.
     */
    private static final int REQUEST_RECOMMEND = 2;

    private AdpFundRecommend mAdapter;

    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hb_recommend_list;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        mSwipLayout.setColorSchemeColors(getResources().getColor(com.evlavo.fund.chart.R.color.fd_highlight));
        mSwipLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mType is read only from a saved state; on a first creation with no saved state it falls
        // back to the default below.
        if (savedInstanceState != null) {
            mType = savedInstanceState.getString("IT_TYPE");
        }
        // A null value and an empty string both fall back to "40".
        if (mType == null || TextUtils.isEmpty(mType)) {
            mType = "40";
        }

        bindAdapter();
    }

    @Override
    public void onLazyLoad() {
        requestRecommendList();
    }

    /**
     * 绑定Adapter
     */
    protected void bindAdapter() {
        // Created once and kept, so rows that were already loaded show again when initData runs
        // again.
        if (mAdapter == null) {
            mAdapter = new AdpFundRecommend(getActivity(), null);
        }


        mListView.setAdapter(mAdapter);
        // When the reused adapter already has rows, the spinner is hidden at once instead of
        // waiting for a response.
        if (mPb.getVisibility() == View.VISIBLE && mListView.getAdapter().getCount() > 0) {
            mPb.setVisibility(View.GONE);
        }
    }


    /**
     * 请求推荐列表
     */
    protected void requestRecommendList() {
        DataApi.requestRecommendFunds(mType,REQUEST_RECOMMEND, this);

    }

    @Override
    public void onRefresh() {
        requestRecommendList();
    }

    @Override
    public void onTaskResponse(ResponseData<ResponseBean> info) {
        // With no activity the fragment is detached, so a late response is dropped before any view
        // is touched.
        if (getActivity() == null) {
            return;
        }
        if (mPb.getVisibility() == View.VISIBLE) {
            mPb.setVisibility(View.GONE);
        }
        mSwipLayout.setRefreshing(false);
        if (info.isSuccess() && info.mData != null && info.mReqOpt != null) {

            if (info.mReqOpt.getHandleType() == REQUEST_RECOMMEND) {
                HbRecommendFund60Bean mData = (HbRecommendFund60Bean) info.mData;
                if (mData.getRecommendItemArray() != null && mData.getRecommendItemArray().size() != 0) {
                    Iterator<RecommendFundItemList> iterator = mData.getRecommendItemArray().iterator();
                    while (iterator.hasNext()) {
                        RecommendFundItemList list = iterator.next();
                        // Removes groups whose inner array is null or empty, so the empty view
                        // reflects only groups that can show rows. For example, groups holding 3
                        // and 0 funds leave one group.
                        if (list.getRecommendArray() == null || list.getRecommendArray().isEmpty()) {
                            iterator.remove();
                        }
                    }
                    ViewUtils.setVisibility(mEmptyView, mData.getRecommendItemArray().isEmpty() ? View.VISIBLE : View.GONE);

                } else {
                    ViewUtils.setVisibility(mEmptyView, View.VISIBLE);
                }

                // Runs even after the empty view was shown; showRecommendList ignores null or
                // empty input.
                showRecommendList(mData.getRecommendItemArray());
            }


        } else {

            ErrorTips.showError(info.mErr, true);

            // A failed request keeps any rows already shown; the empty view appears only when the
            // list has none.
            ViewUtils.setVisibility(mEmptyView, mListView.getAdapter() == null || mListView.getAdapter().getCount() == 0 ? View.VISIBLE : View.GONE);
        }


    }

    protected void showRecommendList(List<RecommendFundItemList> data) {
      // Only the first group's inner array reaches the adapter. For example, after filtering [A
      // with 3 funds, B with 2], the list holds A's 3 funds.
      if(data != null &&  data.size() > 0) {
          mAdapter.setItems(data.get(0).getRecommendArray(), true);
      }
    }


}
