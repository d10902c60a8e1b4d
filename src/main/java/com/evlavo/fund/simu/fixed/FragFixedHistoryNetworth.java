/*
 * Shows a fund's historical net values as a list that is fetched from the server one page at a
 * time. onInitView builds the adapter over the shared mInfoList. onInitData starts a refresh, and
 * the "more" text requests the next page. Every response comes back through onReqNetFinished,
 * which fills mInfoList, updates the "more" text and the empty view, and advances mPageIndex.
 * mLoadMode records which kind of request is in flight, so the response knows whether to append or
 * replace.
 */
package com.evlavo.fund.simu.fixed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos;
import com.evlavo.fund.common.widget.RecycleViewDivider;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 固收组合-历史净值
 */
public class FragFixedHistoryNetworth extends AbsHbFrag implements IReqNetFinished {
    /**
     * Any mode other than 4 restarts from the first page, and 4 appends the next page. Only 1 and
     * 4 are passed in this class.
     */
    private static final int MODE_REFRESH = 1;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    private String mItId;
    private AdpFixedHistoryNetworth mAdapter;
    private List<HistoryFundNetValueOfPageProtos.Info> mInfoList = new ArrayList<>();
    /**
     * mPageIndex is the page the next request will ask for. It is advanced only after a successful
     * response.
     */
    private int mPageIndex = 1;
    private int mPageSize = 5;
    private int mLoadMode;
    private CustomViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fixed_networth_list;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mItId = savedInstanceState.getString("IT_ID");
        }
        // The first load uses the refresh mode, so it always requests page 1 with mItId as read
        // above.
        loadPage(MODE_REFRESH);
    }

    @Override
    protected void onInitView(View view, Bundle savedInstanceState) {
        mAdapter = new AdpFixedHistoryNetworth(mInfoList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), RecyclerView.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);

        mTvMore.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // mode 4: load the next page
                loadPage(4);
            }
        });

        // Registers this fragment's root view with the pager at position 1. The pager must already
        // have been passed in through setViewPager before the view is initialised, or this step is
        // skipped.
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(contentView, 1);
        }
    }

    public void setViewPager(CustomViewPager viewPager) {
        mViewPager = viewPager;
    }

    private void loadPage(int mode) {
        mLoadMode = mode;
        // A load-more keeps the current mPageIndex, which the last successful response already
        // moved to the next page. Every other mode resets it to 1.
        if (mode != 4) {
            mPageIndex = 1;
        }

        // The page index and page size are sent as strings. The result comes back to this fragment
        // through onReqNetFinished.
        CommonRequests.getHistoryFundNetValue(mItId, "1", mPageIndex + "", mPageSize + "", 1, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> mRequest) {
        // Drops the response if the fragment is no longer attached to a live activity, so no views
        // are touched after the activity goes away.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (mRequest.isSuccess()) {
            HistoryFundNetValueOfPageProtos.HistoryFundNetValueOfPage rspEntity
                = (HistoryFundNetValueOfPageProtos.HistoryFundNetValueOfPage) mRequest.mData;
            List<HistoryFundNetValueOfPageProtos.Info> infoList = rspEntity.getInfoList();
            // A null list leaves the list, the "more" text and the page index untouched.
            if (infoList == null) {
                return;
            }

            // Appends only when this was a load-more and the list already has rows. A load-more
            // into an empty list replaces the contents, just like a refresh.
            if (mLoadMode == 4 && mAdapter.getItemCount() != 0) {
                mInfoList.addAll(infoList);
            } else {
                mInfoList.clear();
                mInfoList.addAll(infoList);
            }

            // A short page means the server has no more rows. With a size of 5, a first page of 3
            // hides "more". If page 2 returns 3, the text switches to the all-loaded message and
            // stops accepting clicks. A full page of 5 keeps "more" shown.
            if (infoList.size() < mPageSize) {
                if (mPageIndex == 1) {
                    mTvMore.setVisibility(View.GONE);
                } else {
                    mTvMore.setVisibility(View.VISIBLE);
                    mTvMore.setText("已加载全部数据");
                    mTvMore.setClickable(false);
                }
            } else {
                mTvMore.setVisibility(View.VISIBLE);
            }

            mAdapter.notifyDataSetChanged();

            if (mAdapter.getItemCount() == 0) {
                mTvEmpty.setVisibility(View.VISIBLE);
            }

            // Example: after page 1 succeeds the index becomes 2, so the next load-more asks for
            // page 2.
            mPageIndex++;
        } else {
            // A failed request only shows the empty view, and only when nothing has been shown
            // yet. Rows already loaded stay visible.
            if (mAdapter.getItemCount() == 0) {
                mTvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
